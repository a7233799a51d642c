package comm.cchong.Measure.vision;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BloodAssistant.data.CoinGainChecker;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.HeartRatePro.R;

/**
 * Astigmatism test: the user looks at the dial chart with one eye and says whether all its lines
 * look equally dark. The answer ("0" even, "1" uneven) is stored under "visionSanguang".
 */
public class VisionSanguangFragment extends CCCheckFragment {
    private TextView mGuideInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_vision_sanguang, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        mGuideInfo = (TextView) findViewById(R.id.guide_info);
        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(false);
            }
        });
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(true);
            }
        });
    }

    final void answer(boolean uneven) {
        mGuideInfo.setText(uneven ? R.string.cc_measure_vision_sanguang_suspect : R.string.cc_measure_vision_sanguang_normal);
        CoinGainChecker.writeData(getActivity(), "visionSanguang", uneven ? "1" : "0");
    }
}
