/*
 * Handles a tap on a title ad of the second health-plan fragment by ad type: app ads open a store
 * listing for the package named in Url, and web ads open Url itself.
 */
package comm.cchong.HealthPlan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.Data.Model.TitleAd;

class Fragment2AdClickListener implements View.OnClickListener {

	final TitleAd ad;
	final HealthPlanFragment2 fragment;
	
	Fragment2AdClickListener(HealthPlanFragment2 healthplanfragment, TitleAd ad) 
	{
		super();
		fragment = healthplanfragment;
		this.ad = ad;
	}

	@Override
	public void onClick(View v) 
	{
		// The literal is the receiver of equals, so a null Type matches neither branch and the tap
		// does nothing, as with any other type.
		if ("app".equals(ad.Type))
		{
			try
			{
				fragment.showAdWhenGoto(ad.Content);
				fragment.startActivity(
						new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ad.Url)));
			}
			catch (ActivityNotFoundException e)
			{
				// Reached when no installed activity handles the market scheme, so the web listing
				// opens instead; the ad text is shown a second time first.
				fragment.showAdWhenGoto(ad.Content);
				fragment.startActivity(
						new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + ad.Url)));
			}
		}
		else if ("web".equals(ad.Type))
		{
			fragment.showAdWhenGoto(ad.Content);
			fragment.startActivity(
					new Intent(Intent.ACTION_VIEW, Uri.parse(ad.Url)));
		}
	}
}
