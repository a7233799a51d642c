/*
 * Requires a logged-in user before coins can be taken. With a null or empty Username it opens
 * CChongLoginActivity40 with a message string under the key z13; otherwise it calls the result
 * fragment's takeCoin.
 */
package comm.cchong.Measure;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

class TakeCoinClickListener implements View.OnClickListener{
    TakeCoinClickListener(FastMeasureResultFragment f){
        fragment = f;
    }

    private final FastMeasureResultFragment fragment;
    @Override
    public void onClick(View v) {
        if(TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)){
            NV.o(fragment.getActivity(), CChongLoginActivity40.class, "z13", "登录后可领取健康币");
        }else{
            fragment.takeCoin();
        }
    }
}
