package comm.cchong.PersonCenter.AskQuestion;

import android.media.MediaPlayer;

class FragmentAudioErrorListener implements MediaPlayer.OnErrorListener
{
    final ProblemDetailActivity361 fragment;

    FragmentAudioErrorListener(ProblemDetailActivity361 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        return false;
    }
}
