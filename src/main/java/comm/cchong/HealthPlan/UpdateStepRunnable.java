/*
 * Reads today's step count from the fragment's daily data and shows it on the number switcher. It
 * also sets the step arc to run from -90 degrees to the fragment's angle for that count.
 */
package comm.cchong.HealthPlan;

class UpdateStepRunnable implements Runnable
{
    final HealthPlanFragment2 fragment;

    UpdateStepRunnable(HealthPlanFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        int nStep = fragment.mDailyData.getStep();
        fragment.mNumberSwitcher.setNumber(nStep);
        fragment.mArcViewStep.setDegreeFrom(-90.0f);
        fragment.mArcViewStep.setDegreeTo(fragment.getAngle(nStep));
        // Both bounds are set before start(), so the arc animates to the new count rather than a
        // stale one.
        fragment.mArcViewStep.start();
        fragment.mNumberSwitcher.start();
    }
}
