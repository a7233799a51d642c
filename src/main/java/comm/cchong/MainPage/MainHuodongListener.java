/*
 * Takes an operation result whose data is a HuodongInfo. On a "success" status it calls NV.o with
 * HuodongActivity and the image, image target, URL and title under fixed keys. Failures are
 * ignored.
 */
package comm.cchong.MainPage;

import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.G7Annotation.Navigator.NV;

class MainHuodongListener implements OperationCallback {
	final MainActivity activity;

	MainHuodongListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception error) {
		
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		// A wrong data type or null data throws before NV.o is reached. The exception is caught
		// and only printed.
		try {
			HuodongInfo info = (HuodongInfo) result.getData();
			if ("success".equals(info.status)){
				NV.o(this.activity, HuodongActivity.class, "huodong_img", info.image,
						"huodong_imgURL", info.image_target, "huodong_url", info.url,
						"huodong_title", info.title);
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
