/*
 * Stores subscribed health plans (ProgramPlan, each with a list of ScheduledPush tips) in a local
 * JSON-array file and answers tip lookups and next-tip queries from it. A tip's time is its plan's
 * subscribed date plus the tip's offset in days. The "phpc" preference controls fetching:
 * getRemoteData sends a PushMessagesRequest only while it is true, and HealthPlanCallback saves
 * the plans, sets it to false and schedules the next tip. setHasChange and setHasSubscribed set it
 * back to true. Every lookup re-reads and parses the file.
 */
package comm.cchong.BloodAssistant.reminder;

import android.content.Context;
import android.util.Pair;

import comm.cchong.BloodAssistant.notification.program.ProgramPlan;
import comm.cchong.BloodAssistant.notification.program.ScheduledPush;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.network.OperationSender;
import comm.cchong.BloodAssistant.net.request.PushMessagesRequest;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;

public class HealthPlanManager extends LocalDataManager<ArrayList<ProgramPlan>> {
    private static HealthPlanManager sInstance = null;

    public static HealthPlanManager getInstance() {
        if (sInstance == null)
            sInstance = new HealthPlanManager();

        return sInstance;
    }

    /**
     * Marks the plans as changed, so the next getRemoteData fetches them again.
     */
    public static void setHasChange(Context context) {
        setHasChange(context, true);
    }
    public static void setHasChange(Context context, boolean hasChange) {
        PreferenceUtils.set(context, "phpc", hasChange);
    }

    @Override
    protected String getDataFileName() {
        return "HealthPlanLocalPushManager";
    }

    /**
     * Time 0 sets no lower bound, so the result is the earliest tip that is not older than 12
     * hours.
     */
    public Pair<ScheduledPush, Date> getNextHealthTip() {
        return getNextHealthTipByTime(0);
    }

    /**
     * Finds the plan holding the tip, computes that tip's time and returns the next tip strictly
     * after it. If the tip is unknown or no subscribed date parses, it falls back to the earliest
     * tip overall.
     */
    public Pair<ScheduledPush, Date> getNextHealthTipById(int tipsId) {
        ScheduledPush curTips = getPlanTip(tipsId);
        if(curTips != null) {
            ArrayList<ProgramPlan> plansList = getLocalData();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for(ProgramPlan plan : plansList) {
                if(plan.getTipsList() != null) {
                    for(ScheduledPush task : plan.getTipsList()) {
                        if(task.getTipId() == tipsId) {
                            Date nextDate = null;
                            try {
                                nextDate = format.parse(plan.getSubscribedDate());
                            } catch (ParseException e) {
                                continue;
                            }
                            if(nextDate != null) {
                                Calendar calNextDate = Calendar.getInstance();
                                calNextDate.setTime(nextDate);
                                // The offset comes from curTips, the first match found by
                                // getPlanTip, while the date comes from the plan matched in this
                                // loop.
                                calNextDate.add(Calendar.DATE, curTips.getOffsetDays());
                                return getNextHealthTipByTime(calNextDate.getTime().getTime());
                            }
                        }
                    }
                }
            }
            return getNextHealthTipByTime(0);
        } else
            return getNextHealthTipByTime(0);
    }
    /**
     * Scans every tip of every plan and keeps the earliest one whose time is after the given time
     * and after now minus 12 hours. Example: a plan subscribed two days ago has tips at offsets 1
     * and 3. The offset-1 tip is a day old, outside the 12-hour window, so the offset-3 tip, due
     * tomorrow, is chosen.
     */
    public Pair<ScheduledPush, Date> getNextHealthTipByTime(long time) {
        ArrayList<ProgramPlan> plansList = getLocalData();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // With no cached list, both parts of the pair are null.
        if (plansList == null) {
            return new Pair<ScheduledPush, Date>(null, null);
        }

        long nextTipTime = 0;
        ScheduledPush nextTip = null;
        for (ProgramPlan plan : plansList) {
            if (plan.getTipsList() != null) {
                for (ScheduledPush task : plan.getTipsList()) {
                    Date nextDate = null;
                    try {
                        // The plan's date is parsed again for each tip; a date that does not parse
                        // skips that tip.
                        nextDate = format.parse(plan.getSubscribedDate());
                    } catch (ParseException e) {
                        continue;
                    }

                    if (nextDate != null) {
                        Calendar calNextDate = Calendar.getInstance();
                        calNextDate.setTime(nextDate);
                        calNextDate.add(Calendar.DATE, task.getOffsetDays());

                        long tipTime = calNextDate.getTime().getTime();
                        // earliest tip after the given time and not older than 12 hours
                        if (tipTime > time && tipTime > new Date().getTime() - 1000l * 60 * 60 * 12) {
                            // A nextTipTime of 0 means nothing has been chosen yet; on equal times
                            // the tip found first is kept.
                            if ((nextTipTime > 0 && tipTime < nextTipTime) || nextTipTime == 0) {
                                nextTip = task;
                                nextTipTime = tipTime;
                            }
                        }
                    }
                }
            }
        }

        // When no tip qualifies, the tip is null and the date is new Date(0), not null.
        return new Pair<ScheduledPush, Date>(nextTip, new Date(nextTipTime));
    }

    /**
     * Returns the first tip with this id in plan order, or null.
     */
    public ScheduledPush getPlanTip(int tipId) {
        ScheduledPush foundTip = null;
        ArrayList<ProgramPlan> plans = getLocalData();
        for (ProgramPlan plan : plans) {
            if (plan.getTipsList() != null) {
                for (ScheduledPush task : plan.getTipsList()) {
                    if (task.getTipId() == tipId) {
                        foundTip = task;
                        break;
                    }
                }
                if (foundTip != null)
                    break;
            }
        }
        return foundTip;
    }

    public ProgramPlan getProgram(int tipId) {
        ProgramPlan plan = null;
        for (ProgramPlan p : getLocalData()) {
            if (p.getTipsList() == null)
                continue;
            for (ScheduledPush task : p.getTipsList()) {
                if (task.getTipId() == tipId) {
                    plan = p;
                    break;
                }
            }
            if (plan != null)
                break;
        }

        return plan;
    }

	/**
	 * Compares the plan id as text, so planId must be its decimal string form.
	 */
	public ProgramPlan getProgramByPlanId(String planId) {
		ArrayList<ProgramPlan> plans = getLocalData();
        for(ProgramPlan plan : plans) {
            if(String.valueOf(plan.getPlanId()).equals(planId)) {
                return plan;
            }
        }
        return null;
	}

    /**
     * Returns the id of the first plan containing the tip, or -1 when no plan does.
     */
    public int getProgramId(int tipId) {
        int id = -1;
        ArrayList<ProgramPlan> plans = getLocalData();
        for (ProgramPlan plan : plans) {
            if (plan.getTipsList() == null)
                continue;
            for (ScheduledPush task : plan.getTipsList())
                if (task.getTipId() == tipId) {
                    return plan.getPlanId();
                }
        }
        return id;
    }

    @Override
    public void getRemoteData(Context context, RemoteDataCallback listener) {
        // The flag defaults to true, so the first call fetches when no value is stored; the
        // listener is not used.
        if (PreferenceUtils.get(context, "phpc", true)) {
            OperationSender sender = new OperationSender(context);
            OperationCallback callback = new HealthPlanCallback(this, context);
            sender.sendOperation(new PushMessagesRequest(callback));
        }
    }

    @Override
    protected ArrayList<ProgramPlan> localDataFromString(String dataString) {
        // Any parse failure discards plans already read and returns an empty list, never null.
        ArrayList<ProgramPlan> plans = new ArrayList<ProgramPlan>();
        try {

            JSONArray array = new JSONArray(dataString);
            for (int i = 0; i < array.length(); i++) {
                plans.add((ProgramPlan) new ProgramPlan().fromJSONObject(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            plans = new ArrayList<ProgramPlan>();
        }
        return plans;
    }

    @Override
    protected String localDataToString(ArrayList<ProgramPlan> data) {
        JSONArray array = new JSONArray();
        for (ProgramPlan plan : data) {
            array.put(plan.toJSONObject());
        }
        return array.toString();
    }

    /**
     * Marks a change only when subscribing while the cache is empty; false, or a non-empty cache,
     * leaves the flag as it is.
     */
    public void setHasSubscribed(Context context, boolean hasSubscribed) {
        int count = getLocalData().size();
        if (hasSubscribed && count == 0)
            HealthPlanManager.setHasChange(context);
    }

}
