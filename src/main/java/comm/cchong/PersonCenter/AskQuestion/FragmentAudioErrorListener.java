package comm.cchong.PersonCenter.AskQuestion;

import android.media.MediaPlayer;

class FragmentAudioErrorListener implements MediaPlayer.OnErrorListener
{
    final ProblemDetailFragment fragment;

    FragmentAudioErrorListener(ProblemDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        return false;
    }
}
