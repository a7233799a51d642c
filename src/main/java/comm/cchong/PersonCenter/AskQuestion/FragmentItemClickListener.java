package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.Data.ProblemPost;

class FragmentItemClickListener implements AdapterView.OnItemClickListener
{
    final ProblemDetailFragment fragment;

    FragmentItemClickListener(ProblemDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int relativePos, long id)
    {
        // The item is read at relativePos - 1. Null results and non-post rows are ignored.
        Object obj = adapterView.getItemAtPosition(relativePos - 1);
        if ((obj != null) && ((obj instanceof ProblemPost)))
            this.fragment.viewProblemPost((ProblemPost)obj, view);
    }
}
