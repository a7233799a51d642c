/*
 * Redraws the step counter of the health-plan fragment from its daily data, setting the number and
 * the arc from -90 to the step angle, then calls start on both views.
 */
package comm.cchong.HealthPlan;

class RefreshStepRunnable implements Runnable {

	final HealthPlanFragment fragment;
	
	RefreshStepRunnable(HealthPlanFragment healthplanfragment) 
	{
		super();
		fragment = healthplanfragment;
	}

	@Override
	public void run() 
	{
		int step = fragment.mDailyData.getStep();
        fragment.mNumberSwitcher.setNumber(step);
        fragment.mArcViewStep.setDegreeFrom(-90);
        fragment.mArcViewStep.setDegreeTo(fragment.getAngle(step));

        fragment.mArcViewStep.start();
        fragment.mNumberSwitcher.start();
	}
}
