/*
 * Forwards the MediaPlayer's end-of-playback event to the activity's closeAudio, so the player is
 * closed as soon as a clip finishes.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener
{
    final ProblemDetailActivity361 activity;

    AudioCompletionListener(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        this.activity.closeAudio();
    }
}
