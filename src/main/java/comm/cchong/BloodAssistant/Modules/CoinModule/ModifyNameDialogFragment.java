/*
 * Name dialog that forwards a validated nickname to MyTaskActivity.modifyName.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

class ModifyNameDialogFragment extends SetNameDialogFragment {
	final MyTaskActivity activity;

	/**
	 * Keeps the activity that receives the submitted name.
	 */
	ModifyNameDialogFragment(MyTaskActivity myTaskActivity) {
		activity = myTaskActivity;
	}

	@Override
	protected void onSubmit(String nickname) {
		this.activity.modifyName(nickname);
	}
}
