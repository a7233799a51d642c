package comm.cchong.BloodAssistant.Modules.consult.doctor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import comm.cchong.BloodAssistant.Modules.doctorproblem.DoctorProblemViewHolder;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.consult.ProblemInfo;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.net.request.JsonListRequest;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.HeartRatePro.R;

import java.util.List;

/**
 * A doctor's page, opened from the doctor's portrait in a problem thread: the problems the doctor
 * answered, each with its patient's rating, one DoctorProblemViewHolder a row.
 */
@ContentView(id = R.layout.activity_doctor_page)
public class DoctorPageActivity extends CCSupportNetworkActivity implements OperationCallback {
	public static final String ARG_DOCTOR_ID = "doctor_id";
	public static final String ARG_DOCTOR_NAME = "doctor_name";

	@IntentArgs(key = ARG_DOCTOR_ID)
	String mDoctorId;
	@IntentArgs(key = ARG_DOCTOR_NAME)
	String mDoctorName;

	ArrayAdapter<ProblemInfo> mAdapter;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(mDoctorName);
		ListView list = (ListView) findViewById(R.id.doctor_problem_list);
		list.setEmptyView(findViewById(R.id.doctor_problem_empty));
		mAdapter = new ArrayAdapter<ProblemInfo>(this, 0) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				DoctorProblemViewHolder holder = convertView == null ? new DoctorProblemViewHolder()
						: (DoctorProblemViewHolder) convertView.getTag();
				return holder.getView(getContext(), getItem(position), convertView, parent);
			}
		};
		list.setAdapter(mAdapter);
		new OperationSender(this).sendOperation(new JsonListRequest(String.format("/api/v5/doctor/%s/problems/", mDoctorId),
				ProblemInfo.class, this));
	}

	@Override
	@SuppressWarnings("unchecked")
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		if (result.getData() != null) {
			mAdapter.addAll((List<ProblemInfo>) result.getData());
		}
	}

	@Override
	public void operationExecutedFailed(Operation operation, Exception error) {
		showToast(R.string.network_error);
	}
}
