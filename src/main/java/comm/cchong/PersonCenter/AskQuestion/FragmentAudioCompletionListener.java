package comm.cchong.PersonCenter.AskQuestion;

import android.media.MediaPlayer;

class FragmentAudioCompletionListener implements MediaPlayer.OnCompletionListener
{
    final ProblemDetailActivity361 fragment;

    FragmentAudioCompletionListener(ProblemDetailActivity361 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // Audio is closed first, then the playing row's animation stops.
        this.fragment.closeAudio();
        // Clearing mPlayingPost makes a later completion skip this block.
        if (this.fragment.mPlayingPost != null)
        {
            this.fragment.mAdapter.stopAudioAnim(this.fragment.mPlayingPost);
            this.fragment.mPlayingPost = null;
        }
    }
}
