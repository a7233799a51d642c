package comm.cchong.Measure;

import comm.cchong.Common.BaseFragment.CCCheckFragment;

/**
 * Placeholder tab (outside its package folder, so the pom excludes miss it) until the first commit's MeasureMenuFragment compiles: delete this file together with
 * that file's exclude line in pom.xml.
 */
public class MeasureMenuFragment extends CCCheckFragment {
}
