/*
 * Builds the user center tab as one list: row 0 is the account header, and each later row is an
 * ENTRIES item shifted down by one. onResume rebuilds the rows every time the tab returns. For a
 * logged-in user it also asks the server for invitation details, which rewrite the header, and for
 * a VIP gift, which is shown in a dialog. Failures of those two requests change nothing. A tap on
 * a later row opens that entry's screen with the username, and a tap on the header opens login
 * only when nobody is logged in.
 */
package comm.cchong.PersonCenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.CoinModule.MyTaskActivity;
import comm.cchong.BloodAssistant.Modules.vip.HandselVipRequest;
import comm.cchong.BloodAssistant.Modules.vip.HandselVipResult;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.ClinicInvitationOperation;
import comm.cchong.BloodAssistant.net.ClinicInvitationResult;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.HeartRatePro.R;
import comm.cchong.Measure.breatheRate.BreathRateDirectMeasureActivity;
import comm.cchong.Measure.breatheRate.BreathRateMeasureActivity;
import comm.cchong.Measure.heartrate.HeartRateDirectMeasureActivity;
import comm.cchong.Measure.vision.VisionMeasureActivity;
import comm.cchong.Measure.vision.VisionSemangActivity;
import comm.cchong.PersonCenter.AskQuestion.MineProblemDetailActivity361;
import comm.cchong.PersonCenter.UserPage.UserPageDataListActivity;

import java.util.ArrayList;

/**
 * The user center tab: who is logged in (a tap logs in when nobody is) with their invitation code
 * and friends invited, then the entries to the user's own screens. A logged-in user is offered the
 * VIP gift when the server has one for them.
 */
public class UserCenterFragment extends Fragment {
	/** Each entry: its title and the screen it opens. */
	static final Object[][] ENTRIES = {
			{R.string.feedback_title, FeedbackActivity.class},
			{R.string.cc_measure_breathrate_title, BreathRateMeasureActivity.class},
			{R.string.cc_measure_heartrate_direct, HeartRateDirectMeasureActivity.class},
			{R.string.cc_measure_breathrate_direct, BreathRateDirectMeasureActivity.class},
			{R.string.mytask_title, MyTaskActivity.class},
			{R.string.cc_measure_vision_title, VisionMeasureActivity.class},
			{R.string.cc_measure_vision_tab_3, VisionSemangActivity.class},
			{R.string.ask_doctor, MineProblemDetailActivity361.class},
			{R.string.cc_user_page_tab_2, UserPageDataListActivity.class},
			{R.string.pin_code_title, PinCodeActivity.class},
			{R.string.push_settings_title, PushSettingActivity.class},
	};

	/**
	 * Filled in onResume; each row's position is its ENTRIES index plus one.
	 */
	private ArrayAdapter<String> mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = (ListView) inflater.inflate(R.layout.fragment_tab_list, container, false);
		// A mutable ArrayList backs the adapter so clear, add, remove and insert work; an adapter
		// built on a plain array would throw on them.
		mAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the family data screen reads whose records to list from "username"
				String username = BloodApp.getInstance().getCCUser().Username;
				// For example, position 3 opens ENTRIES[2], the direct heart rate screen. Every
				// entry gets the username extra, even when it is empty.
				if (position > 0) {
					NV.o(getActivity(), (Class<?>) ENTRIES[position - 1][1], "username", username);
				} else if (username.isEmpty()) {
					NV.o(getActivity(), CChongLoginActivity40.class);
				}
			}
		});
		return list;
	}

	@Override
	public void onResume() {
		super.onResume();
		String username = BloodApp.getInstance().getCCUser().Username;
		// Clearing first keeps the rows from doubling on each resume.
		mAdapter.clear();
		mAdapter.add(username.isEmpty() ? getString(R.string.usercenter_not_logged_in) : username);
		for (Object[] entry : ENTRIES) {
			mAdapter.add(getString((Integer) entry[0]));
		}
		if (!username.isEmpty()) {
			loadAccountExtras(username);
		}
	}

	/** The account's extras come unasked for: when the server can't give them, the tab stays as it is. */
	private abstract static class QuietCallback implements OperationCallback {
		@Override
		public void operationExecutedFailed(Operation operation, Exception exception) {
		}
	}

	/**
	 * Replies may arrive after the fragment has left its activity, so each callback checks isAdded
	 * before touching views, strings or the fragment manager.
	 */
	private void loadAccountExtras(final String username) {
		OperationSender sender = new OperationSender(getActivity());
		sender.sendOperation(new ClinicInvitationOperation(new QuietCallback() {
			@Override
			public void operationExecutedSuccess(Operation operation, OperationResult result) {
				ClinicInvitationResult invitation = (ClinicInvitationResult) result.getData();
				// The header is replaced only when a reply came back and the list still has rows.
				if (invitation != null && isAdded() && !mAdapter.isEmpty()) {
					// Removing and then inserting at 0 swaps the header in place, so the ENTRIES
					// rows stay at positions 1 onward and the click mapping still holds.
					mAdapter.remove(mAdapter.getItem(0));
					mAdapter.insert(username + "\n" + getString(R.string.usercenter_invitation, invitation.inviteCode, invitation.invitedNum), 0);
				}
			}
		}));
		sender.sendOperation(new HandselVipRequest(new QuietCallback() {
			@Override
			public void operationExecutedSuccess(Operation operation, OperationResult result) {
				HandselVipResult gift = (HandselVipResult) result.getData();
				// Only a gift marked success is shown; a null reply or a false flag shows nothing.
				if (gift != null && gift.success && isAdded()) {
					new AlertDialogFragment().setTitle(gift.title).setMessage(gift.content).setButtons(getString(R.string.ok))
							.show(getFragmentManager(), "handsel_vip");
				}
			}
		}));
	}
}
