/*
 * Shows the reward for a finished coin task, either as a toast at the bottom of the screen or as a
 * dialog fragment that is closed again after a delay. As an OperationCallback, it handles a
 * successful operation whose result carries a CoinTask by calling showCoinDialog. That method
 * posts ShowGoldDialogTask with a 500 delay through a DelayedHandler built on the main looper, and
 * the task then calls showGoldDialog. showGoldDialog attaches the dialog to
 * BloodApp.topMostActivity and schedules RemoveDialogTask for later. Both showCoin methods skip
 * tasks whose coinNum is zero or below.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.OperationResult;
import comm.cchong.BloodAssistant.util.DelayedHandler;
import comm.cchong.HeartRatePro.R;

public class CoinTaskHelper implements OperationCallback{

    public static void showCoinDialog(FragmentActivity activity, final CoinTask coinTask) {
        // A task with coinNum 0 shows nothing, while a task with coinNum 3 gets a dialog
        // scheduled.
        if( coinTask.coinNum > 0 )
        {
            DelayedHandler dh = new DelayedHandler(activity, Looper.getMainLooper());
            // Posting the dialog with a 500 delay lets the current call return before
            // ShowGoldDialogTask calls showGoldDialog.
            dh.postDelayed(new ShowGoldDialogTask(coinTask), 500);             
        }
    }
    
    public static void showCoinToast(Context context, final CoinTask coinTask) {
        if( coinTask.coinNum > 0 )
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The layout is inflated with no parent and used as the toast's own view. The title
            // shows the task name and the second text shows the reward, so coinNum 5 displays +5.
            View view = inflater.inflate(R.layout.toast_coin_finish_task, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.coinfinishtask_tv_text);
            TextView tvGold = (TextView) view.findViewById(R.id.coinfinishtask_tv_coin_num);
            tvTitle.setText(coinTask.name);
            tvGold.setText("+"+coinTask.coinNum);
            
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.show();     
        }
    }
    
    public static void showGoldDialog(final CoinTask coinTask)
    {
        // Showing the dialog needs a current top activity; with none, nothing is shown. The task
        // reaches the fragment as a Serializable argument under the key coin_task.
        if( BloodApp.topMostActivity != null )
        {
            CoinFinishDialogFragment dialog = new CoinFinishDialogFragment();
            Bundle b = new Bundle();
            b.putSerializable("coin_task", coinTask);
            dialog.setArguments(b);
            dialog.show(BloodApp.topMostActivity.getSupportFragmentManager(), "coin_task_dialog");
            
            Handler handler = new Handler(Looper.getMainLooper());
            // After 5000 ms, RemoveDialogTask removes the fragment with a commit that allows state
            // loss and ignores any exception. A dialog that was already dismissed therefore causes
            // no failure.
            handler.postDelayed(new RemoveDialogTask(dialog), 5000);            
        }

    }

    @Override
    public void operationExecutedFailed(Operation operation, Exception e) {
    }

    @Override
    public void operationExecutedSuccess(Operation operation,
            OperationResult operationResult) {
        // The dialog is shown only for a result that carries a CoinTask, from an operation that
        // still has a context. The failure callback above does nothing.
        if( operationResult != null )
        {
            final CoinTask coinTask = operationResult.getCoinTask();
            if( coinTask != null )
            {
                if( operation.getContext() != null )
                {
                    CoinTaskHelper.showCoinDialog(operation.getFragmentActivity(), coinTask);                    
                }
            }
        }

    }
}
