/*
 * On tap, passes the URL fixed at construction to NV.o, together with the first health-plan
 * fragment's activity, CommonWebViewActivity40 and the array z5, url, z6 and an empty string.
 */
package comm.cchong.HealthPlan;

import android.view.View;

import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Navigator.NV;

class WebUrlClickListener implements View.OnClickListener {
	final String url;
	final HealthPlanFragment fragment;

	WebUrlClickListener(HealthPlanFragment healthplanfragment,
			String url) 
	{
		super();
		fragment = healthplanfragment;
		this.url = url;
	}

	@Override
	public void onClick(View v) 
	{
		NV.o(fragment.getActivity(), CommonWebViewActivity40.class, new Object[] {"z5", url, "z6", ""});
	}
}
