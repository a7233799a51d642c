package comm.cchong.PersonCenter.AskQuestion;

import android.media.MediaPlayer;

class FragmentAudioErrorListener implements MediaPlayer.OnErrorListener
{
    final ProblemDetailActivity361 activity;

    FragmentAudioErrorListener(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        return false;
    }
}
