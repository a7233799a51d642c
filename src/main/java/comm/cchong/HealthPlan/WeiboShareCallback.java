/*
 * Receives share results and turns each into a toast task posted through the fragment activity's
 * runOnUiThread. The toast therefore runs on the UI thread whichever thread reports the result,
 * and each task reaches the fragment back through this callback.
 */
package comm.cchong.HealthPlan;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;

class WeiboShareCallback implements WeiboShareListener
{

    final HealthPlanFragment2 fragment;

    WeiboShareCallback(HealthPlanFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onWeiboShareFailed(String errorMessage)
    {
        fragment.getActivity().runOnUiThread(new ShareFailureToastRunnable2(this, errorMessage));
    }

    @Override
    public void onWeiboShareOK()
    {
        fragment.getActivity().runOnUiThread(new ShareSuccessToastRunnable2(this));
    }
}
