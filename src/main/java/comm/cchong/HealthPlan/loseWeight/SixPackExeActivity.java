/*
 * Shows a six-card abdominal workout in a cover-flow gallery and animates the selected exercise
 * card by cycling its picture frames. onContinueCreate builds the card list, gives it to
 * SixPackCardAdapter and installs a selection listener. Selecting an exercise card points the
 * shared fields mCurrentFlashView and mCurrentRow at that card and restarts timeunnable on
 * timehandler. Each run advances mTimeIdx by 600 and swaps the image when the frame changes, then
 * reschedules itself. onDestroy messages handlerStop, which zeroes mCurrentID and drops queued
 * runs, and selecting the last card records a completion flag through CoinGainChecker.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HeartRatePro.R;

import java.util.ArrayList;

//! 6块腹肌训练
@ContentView(id = R.layout.activity_fast_exe)
public class SixPackExeActivity extends CCSupportNetworkActivity {

	@ViewBinding(id = R.id.fancyCoverFlow)
	protected FancyCoverFlow mCoverFlow;

    /**
     * Cards in gallery order; positions 0 to 4 must line up with the rows of mFlashIDs.
     */
    ArrayList<SixPackCard> mList;

    /**
     * Image view of the selected card that the runnable draws into; null until an exercise card is
     * first selected.
     */
    ImageView mCurrentFlashView = null;
    /**
     * Drawable now shown; the starting -1 matches no frame, so the first run always sets an image.
     */
    int mCurrentID = -1;
    int mCurrentRow = 0;
    /**
     * Frame drawables for each exercise, one row per card position 0 to 4 in the same order the
     * cards are built; rows hold two or three frames.
     */
    final int[][] mFlashIDs = {
            {R.drawable.icon_crunch_0, R.drawable.icon_crunch_1},
            {R.drawable.icon_cyclingcrunch_0, R.drawable.icon_cyclingcrunch_1, R.drawable.icon_cyclingcrunch_2},
            {R.drawable.icon_glutebridge_0, R.drawable.icon_glutebridge_1},
            {R.drawable.icon_jackknifecrunch_0, R.drawable.icon_jackknifecrunch_1, R.drawable.icon_jackknifecrunch_2},
            {R.drawable.icon_leglift_0, R.drawable.icon_leglift_1}
    };

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		this.setTitle(getString(R.string.cc_train_workout_sixpack));

		// Six cards: five exercises with their repeat counts, then a completion card that is no exercise
		// and a checkmark image.
		mList = new ArrayList<SixPackCard>();
        SixPackCard itemTmp;

        {
            itemTmp = new SixPackCard(this);
            itemTmp.isExercise = true;
            itemTmp.label = getString(R.string.workout_crunch) + " x8";
            itemTmp.imageId = R.drawable.icon_question;
            mList.add(itemTmp);
        }

        {
            itemTmp = new SixPackCard(this);
            itemTmp.isExercise = true;
            itemTmp.label = getString(R.string.workout_cyclingcrunch) + " x6";
            itemTmp.imageId = R.drawable.icon_question;
            mList.add(itemTmp);
        }

        {
            itemTmp = new SixPackCard(this);
            itemTmp.isExercise = true;
            itemTmp.label = getString(R.string.workout_glutebridge) + " x4";
            itemTmp.imageId = R.drawable.icon_question;
            mList.add(itemTmp);
        }

        {
            itemTmp = new SixPackCard(this);
            itemTmp.isExercise = true;
            itemTmp.label = getString(R.string.workout_jackknifecrunch) + " x4";
            itemTmp.imageId = R.drawable.icon_question;
            mList.add(itemTmp);
        }

        {
            itemTmp = new SixPackCard(this);
            itemTmp.isExercise = true;
            itemTmp.label = getString(R.string.workout_leglift) + " x6";
            itemTmp.imageId = R.drawable.icon_question;
            mList.add(itemTmp);
        }

        {
            itemTmp = new SixPackCard(this);
            itemTmp.isExercise = false;
            itemTmp.label = getString(R.string.workout_complete_title);
            itemTmp.imageId = R.drawable.icon_checkmark;
            mList.add(itemTmp);
        }

		// Gallery positions are indexes into mList, which the listener's position checks rely on.
		mCoverFlow.setAdapter(new SixPackCardAdapter(this, this, mList));
        mCoverFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the five exercise cards animate; position 5 is the completion card. A notice
                // sent while the gallery holds no card view has nothing to animate.
                if(position < 5 && view != null) {
                    // 当前选中的动作项显示闪动图片
                    mCurrentFlashView = (ImageView) view.findViewById(R.id.cc_lost_card_image);

                    // Selecting a card restarts its cycle from the first frame, replacing the running one.
                    mCurrentRow = position;
                    mTimeIdx = 0;
                    // Removing before posting keeps a single chain of runs; without it each
                    // selection would add another 600 ms loop.
                    timehandler.removeCallbacks(timeunnable);
                    timehandler.post(timeunnable);
                } else if (position == 5) {
                    // Reaching the done card finishes today's workout.
                    CoinGainChecker.writeData(SixPackExeActivity.this, "weightTrain1", "1");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
		
		// If no card is selected by then, the runnable returns without rescheduling, so this post
		// changes nothing.
		timehandler.postDelayed(timeunnable, 2000);// 第一次显示加个延时
		
	}

    /**
     * Elapsed time in the selected row's cycle, in steps of 600.
     */
    int mTimeIdx = 0;
    /**
     * Created with the activity, so its runs execute on the thread that built the activity, the
     * same thread that delivers selection events.
     */
    Handler timehandler = new Handler();
    Runnable timeunnable = new Runnable() {
        @Override
        public void run() {
        	// Nothing flashes until a card is selected; the selection starts the cycle.
        	if (mCurrentFlashView == null) {
        		return;
        	}
        	// The selected card's frames each last 1200; the step is 600, so the index wraps exactly
        	// back to 0 after its last frame.
        	int[] frames = mFlashIDs[mCurrentRow];
        	// For a three-frame row, mTimeIdx runs 0 and 600 for frame 0, 1200 and 1800 for frame
        	// 1, 2400 and 3000 for frame 2, then 3600 wraps to 0.
        	if(mTimeIdx >= frames.length * 1200) {
        		mTimeIdx -= frames.length * 1200;
        	}

            // Setting the image only when the frame changes skips the repeat on every second tick.
            if (mCurrentID != frames[mTimeIdx / 1200]) {
                mCurrentID = frames[mTimeIdx / 1200];
                
                mCurrentFlashView.setImageResource(mCurrentID);
            }

            mTimeIdx += 600;
            
            if (mCurrentID != 0) {
                // The 600 ms delay with a 600 step gives each frame two ticks, 1200 ms, on screen.
                timehandler.postDelayed(this, 600);
            }
        }
    };
	
    /**
     * Stops the flashing loop by setting mCurrentID to 0 and removing any queued run of
     * timeunnable.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        	mCurrentID = 0;
        	timehandler.removeCallbacks(timeunnable);
        }
    };
    
	@Override
	public void onDestroy() {
		super.onDestroy();
        // The stop is queued through handlerStop, so it runs after onDestroy returns rather than
        // inside it.
        Message msg = new Message();
        handlerStop.sendMessage(msg);
	}
	
}
