package comm.cchong.PersonCenter.AskQuestion;

import android.media.MediaPlayer;

import comm.cchong.BloodAssistant.problem.ProblemDetailAdapter;

class FragmentAudioCompletionListener implements MediaPlayer.OnCompletionListener
{
    final ProblemDetailFragment fragment;

    FragmentAudioCompletionListener(ProblemDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // Audio is closed first, then the playing row's animation stops.
        this.fragment.closeAudio();
        // Clearing mCurPlayingAudioPost makes a later completion skip this block. The cast
        // requires mAdapter to be a ProblemDetailAdapter.
        if (this.fragment.mCurPlayingAudioPost != null)
        {
            ((ProblemDetailAdapter)this.fragment.mAdapter).stopAudioAnim(this.fragment.mCurPlayingAudioPost);
            this.fragment.mCurPlayingAudioPost = null;
        }
    }
}
