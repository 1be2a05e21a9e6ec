/*
 * Builds the pages of a leader detail screen from a LeaderDetailBean. When the bean's show flag is
 * set there are two pages, the intro built from the detail HTML followed by the news fragment;
 * otherwise the news fragment is the only page.
 */
package app.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.main.fragment.LeaderIntroFragment;

import app.channel.ui.LeaderNewsContentFragment;

// 领导详情页内页  简介 + 相关新闻
public class LeaderDetailPagerAdapter extends FragmentStatePagerAdapter {

    public boolean showDetail;
    public String detailHtml;

    public final LeaderDetailBean detail;

    public LeaderDetailPagerAdapter(@NonNull FragmentManager fm, LeaderDetailBean detail) {
        super(fm);
        this.detail = detail;
        // With a null detail, showDetail stays false and detailHtml null, so there is one page and
        // its news fragment gets null.
        if (detail != null) {
            this.detailHtml = detail.getDetailHtml();
            // Only the value 1 turns the intro page on; any other value leaves it off.
            this.showDetail = detail.getIsShowDetail() == 1;
        }
    }

    @Override
    public int getCount() {
        return showDetail ? 2 : 1;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (showDetail) {
            switch (position) {
                case 0:
                    return LeaderIntroFragment.newInstance(detailHtml);
                // Covers position 1 and any higher position.
                default:
                    return LeaderNewsContentFragment.newInstance(detail);
            }
        } else {
            return LeaderNewsContentFragment.newInstance(detail);
        }
    }
}
