package comm.cchong.HealthPlan;

import comm.cchong.Common.BaseFragment.CCCheckFragment;

/**
 * Placeholder tab (outside its package folder, so the pom excludes miss it) until the first commit's HealthPlanFragment2 compiles: delete this file together with
 * that file's exclude line in pom.xml.
 */
public class HealthPlanFragment2 extends CCCheckFragment {
}
