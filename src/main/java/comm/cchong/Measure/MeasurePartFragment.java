package comm.cchong.Measure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennonex.cardioface.MeasureCallback;

import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.G7Annotation.Annotation.ContentView;

/**
 * Base of the measure parts' fragments: shows the @ContentView layout, hands it to initView, and
 * keeps the callback told of the result and whether the part opens its result screen itself.
 */
public class MeasurePartFragment extends CCCheckFragment {
    protected boolean mbShowResult = true;
    protected MeasureCallback mCb = null;

    public void setCb(MeasureCallback cb) {
        this.mCb = cb;
    }

    public void setMbShowResult(boolean mbShowResult) {
        this.mbShowResult = mbShowResult;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(getClass().getAnnotation(ContentView.class).id(), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }
}
