/*
 * Pages the breath-rate measuring fragments by measure type. The MeasureItem list given to
 * setItems decides how many pages there are and in what order. Each page's type string ("PPG",
 * "VOICE" or "HAND") picks one of the fragments built once in the constructor. setItems must be
 * called before the pager asks for getCount or getItem.
 */
package comm.cchong.Measure.breatheRate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fennonex.cardioface.BreathRateCardioFragment;

import comm.cchong.BloodAssistant.consult.MeasureItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class BreathRatePagerAdapter extends FragmentPagerAdapter {
    final BreathRateMeasureActivity activity;

    private ArrayList<MeasureItem> items;

    private Map<String, Fragment> fragments = new HashMap<String, Fragment>();

    public BreathRatePagerAdapter(BreathRateMeasureActivity a, FragmentManager fm) {
        super(fm);
        activity = a;
        fragments.put("PPG", new BreathRateCardioFragment());
        // The put with the same "PPG" key below replaces the plain fragment stored above, so the
        // paged PPG fragment is this one, which carries the callback and shows its result.
        BreathRateCardioFragment fragment = new BreathRateCardioFragment();
        fragment.setCb(new BreathRateMeasureCallback(this, activity));
        fragment.setMbShowResult(true);
        fragments.put("PPG", fragment);
        fragments.put("VOICE", new BreathRateSoundFragment());
        fragments.put("HAND", new BreathRateMeasureHandFragment());
    }

    public void setItems(ArrayList<MeasureItem> items) {
        this.items = items;
    }

    @Override
    public Fragment getItem(int i) {
        // A type that is not among the three keys yields a null fragment.
        return fragments.get(items.get(i).getType());
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
