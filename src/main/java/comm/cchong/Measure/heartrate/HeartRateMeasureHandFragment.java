/*
 * Builds a number gallery from mMinValue to mMaxValue, keeps the adapter's highlighted position in
 * step with the gallery's selection, and preselects mDefaultValue. Subclasses change the protected
 * bounds, default and guide text in their constructors, before the view is built. They may also
 * override createOkListener to change what confirming does; by default confirming goes to
 * HandMeasureClickListener.
 */
package comm.cchong.Measure.heartrate;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

import comm.cchong.HeartRatePro.R;

/**
 * Rate counted by hand: the user counts the pulse for a minute, picks the number on the gallery and
 * confirms it.
 */
public class HeartRateMeasureHandFragment extends Fragment {
    /**
     * Default lower bound; mMinValue copies it when an instance is built, so later changes reach
     * only new instances.
     */
    static int MIN_RATE = 30;

    protected Gallery mGallery;
    protected int mMinValue = MIN_RATE;
    protected int mMaxValue = 200;
    protected int mDefaultValue = 72;
    protected int mGuideText = R.string.cc_measure_heartrate_hand_guide;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_measure_hand, container, false);
        ((TextView) root.findViewById(R.id.guide_info)).setText(mGuideText);
        // Gallery position p stands for the value mMinValue + p.
        final NumberGalleryAdapter adapter = new NumberGalleryAdapter(getActivity(), mMinValue, mMaxValue);
        mGallery = (Gallery) root.findViewById(R.id.hand_gallery);
        mGallery.setAdapter(adapter);
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The default becomes a position by subtracting the minimum, 72 - 30 = 42. It is set on
        // the adapter as well, so the highlight matches from the start.
        mGallery.setSelection(mDefaultValue - mMinValue);
        adapter.setSelectedPosition(mDefaultValue - mMinValue);
        // Built through createOkListener so subclasses can swap the confirm action.
        root.findViewById(R.id.hand_measure_ok).setOnClickListener(createOkListener());
        return root;
    }

    protected View.OnClickListener createOkListener() {
        return new HandMeasureClickListener(this);
    }
}
