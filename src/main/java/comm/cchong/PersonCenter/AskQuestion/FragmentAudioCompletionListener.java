/*
 * When playback finishes, closes the activity's audio and stops the list animation of the post
 * that was playing.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.media.MediaPlayer;

class FragmentAudioCompletionListener implements MediaPlayer.OnCompletionListener
{
    final ProblemDetailActivity361 activity;

    FragmentAudioCompletionListener(ProblemDetailActivity361 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // closeAudio always runs first, and the animation is stopped only while mPlayingPost is
        // still set.
        this.activity.closeAudio();
        // Clearing mPlayingPost makes a later completion skip this block.
        if (this.activity.mPlayingPost != null)
        {
            this.activity.mAdapter.stopAudioAnim(this.activity.mPlayingPost);
            this.activity.mPlayingPost = null;
        }
    }
}
