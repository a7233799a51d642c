/*
 * Click handler for the follow-doctor control. A logged-in user triggers the activity's
 * followDoctor on the bound text view. Anyone else is sent to the login screen and no follow
 * request is made.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.TextView;

import comm.cchong.Common.user.UserManager;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

class FollowDoctorClickListener implements View.OnClickListener
{
    final ProblemDetailActivity361 activity;
    final TextView view;

    FollowDoctorClickListener(ProblemDetailActivity361 activity, TextView view)
    {
        this.activity = activity;

        this.view = view;
    }

    @Override
    public void onClick(View v)
    {
        // Login state is read at click time, not when the listener is created.
        if (UserManager.getUser(activity).isLoggedIn())
        {
            this.activity.followDoctor(this.view);
        }
        else
            NV.o(this.activity, CChongLoginActivity40.class);
    }
}
