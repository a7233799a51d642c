/*
 * Receives Weibo share results for the health-plan fragment and passes each to the activity's UI
 * thread as a toast runnable, so the toast is shown from that thread.
 */
package comm.cchong.HealthPlan;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareListener;

class ShareCallback implements WeiboShareListener {

	final HealthPlanFragment fragment;
	
	ShareCallback(HealthPlanFragment healthplanfragment) 
	{
		super();
		fragment = healthplanfragment;
	}

	@Override
	public void onWeiboShareFailed(String errorMessage) 
	{
		fragment.getActivity().runOnUiThread(
				new ShareFailureToastRunnable(this, errorMessage));
	}

	@Override
	public void onWeiboShareOK() 
	{
		fragment.getActivity().runOnUiThread(
				new ShareSuccessToastRunnable(this));
	}
}
