/*
 * Click listener whose onClick does nothing. Attaching it makes a view clickable while its clicks
 * have no effect.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final ProblemDetailActivity361 activity;

    NoOpClickListener(ProblemDetailActivity361 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
