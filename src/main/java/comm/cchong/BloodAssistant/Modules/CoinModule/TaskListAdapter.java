/*
 * Adapter that draws each CoinTask as a row with its name, a "+coins" count and a done or pending
 * look. Rows are recycled: a TaskViewHolder is bound once for each inflated view and kept in its
 * tag. Each getView call resets every visibility, check state and click listener, so a reused row
 * keeps nothing from its last task. Only install-app tasks get a click handler.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import comm.cchong.G7Annotation.Utils.ViewBinder;
import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;

public class TaskListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Package-visible because DownloadAppsClickListener casts it to Activity.
	 */
	Context context;
	/**
	 * The list is used as given; changes to it show only after the adapter is told its data
	 * changed.
	 */
	private ArrayList<CoinTask> data;

	public TaskListAdapter(Context context, ArrayList<CoinTask> data) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.data = data;
	}
	
	/**
	 * Runs after the visibility block in getView and overrides it for install-app rows: the goto
	 * label is shown and the status hidden, even for finished tasks.
	 */
	private void setClick(CoinTask task, View convertView) {
		TaskViewHolder holder = (TaskViewHolder)convertView.getTag();
		// equals is called on task.attribute, so every task must carry an attribute.
		if(task.attribute.equals(TaskKeys.INSTALL_APP)){
			convertView.setOnClickListener(new DownloadAppsClickListener(this));
			holder.gotoText.setVisibility(View.VISIBLE);
			holder.statusText.setVisibility(View.GONE);
		}else {
			// Clearing the listener keeps a recycled row from holding an earlier install-app
			// handler.
			convertView.setOnClickListener(null);
		}
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the row's place, not the task.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskViewHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so the layout params of the row's XML root are not
			// applied.
			convertView = inflater.inflate(R.layout.cell_mytask_today_task, null);
			holder = new TaskViewHolder();
			ViewBinder.bindView(convertView, holder);
			convertView.setTag(holder);
		}else {
			holder = (TaskViewHolder)convertView.getTag();
		}
		
		CoinTask task = (CoinTask)getItem(position);
		
		// Adding "" turns a null name into the text "null" instead of failing.
		holder.nameText.setText(task.name + "");
		// Example: a coinNum of 5 shows "+5".
		holder.coinNumText.setText("+"+task.coinNum);
		
		// A row counts as done only when isFinished is true and getFinishStatus() returns null;
		// any non-null status draws it as pending.
		if (task.isFinished && task.getFinishStatus() == null) {
			holder.coinNumText.setChecked(true);
			holder.checkDot.setChecked(true);
			holder.finishedIcon.setVisibility(View.VISIBLE);
			holder.statusText.setVisibility(View.INVISIBLE);
			holder.gotoText.setVisibility(View.INVISIBLE);
		} else {
			holder.gotoText.setVisibility(View.GONE);
			holder.coinNumText.setChecked(false);
			holder.checkDot.setChecked(false);
			holder.finishedIcon.setVisibility(View.INVISIBLE);
			holder.statusText.setVisibility(View.VISIBLE);
		}
		
		setClick(task, convertView);
		
		return convertView;
	}

}
