/*
 * Error listener for the activity's MediaPlayer. Returning false marks the error as unhandled, so
 * Android then calls the player's completion listener.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.media.MediaPlayer;

class AudioErrorListener implements MediaPlayer.OnErrorListener
{
    final ProblemDetailActivity361 activity;

    AudioErrorListener(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        return false;
    }
}
