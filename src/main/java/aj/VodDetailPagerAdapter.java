package aj;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravator.basic.dao.model.response.rtf.ProgramBean;

import app.rft.fragment.RtfOnDemandDetailFragment;

/**
 * Pages of the radio programme detail: the on-demand player of the programme. The tab titles are
 * R.array.rtf_on_demand_detail_channels, one a page.
 */
public class VodDetailPagerAdapter extends FragmentStateAdapter {

    private final ProgramBean program;

    public VodDetailPagerAdapter(@NonNull FragmentActivity activity, ProgramBean program) {
        super(activity);
        this.program = program;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return RtfOnDemandDetailFragment.newInstance(program);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
