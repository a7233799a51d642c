/*
 * Shows three push options as a multiple-choice list built in code. Each row starts checked from
 * its stored DeviceSetting value, and each tap writes that row's new state back to DeviceSetting.
 */
package comm.cchong.PersonCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import comm.cchong.BloodAssistant.reminder.DeviceSetting;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HeartRatePro.R;

/**
 * The user center's push settings: doctor replies, health plan tips and team messages, each turned on
 * or off by a tap (DeviceSetting keeps them).
 */
public class PushSettingActivity extends CCSupportActivity {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		setTitle(getString(R.string.push_settings_title));
		final DeviceSetting setting = DeviceSetting.getDeviceSetting(getApplicationContext());
		final ListView list = (ListView) getLayoutInflater().inflate(R.layout.fragment_tab_list, null);
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// The row order here fixes the positions the click handler maps: 0 is data sync, 1 is
		// health plan, 2 is team messages.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, new String[] {
				getString(R.string.setting_data_sync), getString(R.string.setting_health_plan), getString(R.string.setting_team_message)}));
		list.setItemChecked(0, setting.getIsDataSync());
		list.setItemChecked(1, setting.getIsHealthPlanPush());
		list.setItemChecked(2, setting.getIsTeamMessagePush());
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list toggles the row before the click listener runs, so isItemChecked
				// already gives the new state.
				boolean on = list.isItemChecked(position);
				if (position == 0) {
					setting.setIsDataSync(on);
				} else if (position == 1) {
					setting.setIsHealthPlanPush(on);
				} else {
					setting.setIsTeamMessagePush(on);
				}
			}
		});
		// The inflated list replaces the whole content view.
		setContentView(list);
	}
}
