/*
 * Shows a tabbed pager of either comment pages or collection pages, chosen by the isComment intent
 * extra and by AppFlags channel checks. initFragments builds the pages and the ViewPager adapter,
 * and initIndicator then builds a MagicIndicator title strip whose length follows
 * fragments.length, so the two must run in that order. The pager reports scroll and selection
 * events back to this activity, which passes them to the indicator. The edit button and the
 * edit-state flag are kept in step with the visible page. onPageSelected sets them back to the
 * idle state, and onViewClick toggles them and tells the current collection fragment.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import pager.CollectionPagerAdapter;
import pager.TitleNavigatorAdapter;

import app.advert.AppFlags;
import app.ui.AppRouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.fragment.CollectionFragment;
import com.dravator.basic.me.fragment.CollectionMediaFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/me/MyCollectActivity")
public class MyCollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Intent extra read in initView. When the extra is absent, the field's initial value false is
     * kept, so the page opens in collection mode.
     */
    public static final String IS_COMMENT_KEY = "isComment";
    @BindView(R2.id.edit_iv)
    public ImageView edit_iv;
    @BindView(R2.id.edit_tv)
    public TextView edit_tv;
    @BindView(R2.id.left_back_iv)
    public ImageView left_back_iv;
    @BindView(R2.id.edit_ll)
    public LinearLayout edit_ll;
    @BindView(R2.id.magic_title)
    public MagicIndicator mIndicatorTitle;
    @BindView(R2.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R2.id.ll_child_edit)
    public LinearLayout llChildEdit;
    @BindView(R2.id.right_comment)
    public ImageView right_comment;
    /**
     * True while the visible collection page is in edit mode. onViewClick flips it, and every page
     * change sets it back to false.
     */
    public boolean editing;
    public CollectionPagerAdapter pagerAdapter;
    /**
     * Set only by onPageSelected, so it stays 0 until the user changes page. getCurrentFragment
     * uses it, and it is sent as selectType when the received-comments page is opened.
     */
    public int currentPage = 0;
    /**
     * After the null filter in initFragments, index i is the fragment the adapter shows at
     * position i, because the adapter is built over Arrays.asList of this same array.
     */
    public Fragment[] fragments;
    public boolean isComment;

    /**
     * Given to TitleNavigatorAdapter as the tab-click callback. Moving the pager makes it call
     * onPageSelected, which then updates the indicator.
     */
    private void switchPage(int index) {
        mViewPager.setCurrentItem(index);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        isComment = getIntent().getBooleanExtra(IS_COMMENT_KEY, isComment);
        // Comment mode hides the edit bar and shows right_comment, which opens the
        // received-comments page. Collection mode leaves right_comment at whatever visibility the
        // layout gives it.
        if (isComment) {
            llChildEdit.setVisibility(View.GONE);
            right_comment.setVisibility(View.VISIBLE);
        } else {
            llChildEdit.setVisibility(View.VISIBLE);
        }
        // The edit bar background follows the app theme: blue when the blue theme is active, red
        // otherwise.
        llChildEdit.setBackgroundResource(AppThemeInstance.getInstance().isBlueTheme() ? R.drawable.shape_edit_bg_blue : R.drawable.shape_edit_bg_red);
        // initIndicator and initFragments pick their lists separately. The number of titles must
        // equal fragments.length or tabs and pages drift apart. For example, group D gives one
        // title and one page in either mode.
        // Pages first: initIndicator gives titles only to the pages that exist.
        initFragments();
        initIndicator();
    }

    /**
     * Page choice, traced through the branches. Comment mode on a channel or legacy build gives 3
     * pages: news, media and strait-circle comments. Comment mode on group D gives 1 page, and any
     * other comment-mode build gives 2. Collection mode gives 1 page on group D and 2 otherwise.
     */
    public final void initFragments() {
        if (isComment) {
            if (AppFlags.isChannelOrLegacy()) {
                fragments = new Fragment[3];
                fragments[0] = AppRouter.getFragmentByPath("/me/activity/NewsCommentFragment");
                fragments[1] = AppRouter.getFragmentByPath("/me/activity/MediaCommentFragment");
                fragments[2] = AppRouter.getFragmentByPath("/me/activity/StraitCircleCommentFragment");
            } else {
                if (AppFlags.isNewsChannelGroupD()) {
                    fragments = new Fragment[1];
                    fragments[0] = AppRouter.getFragmentByPath("/me/activity/NewsCommentFragment");
                } else {
                    fragments = new Fragment[2];
                    fragments[0] = AppRouter.getFragmentByPath("/me/activity/NewsCommentFragment");
                    fragments[1] = AppRouter.getFragmentByPath("/me/activity/MediaCommentFragment");
                }
            }
        } else {
            if (AppFlags.isNewsChannelGroupD()) {
                fragments = new Fragment[1];
                fragments[0] = AppRouter.getFragmentByPath("/me/activity/CollectionFragment");
            } else {
                fragments = new Fragment[2];
                fragments[0] = AppRouter.getFragmentByPath("/me/activity/CollectionFragment");
                fragments[1] = AppRouter.getFragmentByPath("/me/activity/CollectionMediaFragment");
            }
        }
        // A page whose route is absent (ARouter gives null) is left out.
        fragments = Arrays.stream(fragments).filter(Objects::nonNull).toArray(Fragment[]::new);
        pagerAdapter = new CollectionPagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments));

        mViewPager.setAdapter(pagerAdapter);
        // Registers this activity for page events, so swipes are passed on to the indicator and
        // reset the edit state.
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Needs fragments to be set already, because the title array is cut to fragments.length. It
     * also puts the edit label and icon in their idle, non-editing form.
     */
    public final void initIndicator() {
        edit_tv.setText(getString(R.string.m_string_editing));
        edit_iv.setBackgroundResource(R.drawable.ic_edit);
        String[] titles;
        if (isComment) {
            if (AppFlags.isChannelOrLegacy()) {
                // The tab titles come from a string array resource, whose entries are not in code.
                // Only the shorter of its length and the page count is used.
                titles = getResources().getStringArray(R.array.comment_item_title);
            } else {
                if (AppFlags.isNewsChannelGroupD()) {
                    titles = new String[1];
                    titles[0] = getString(R.string.collect_news);
                } else {
                    titles = getResources().getStringArray(R.array.collection_item_title);
                }
            }
        } else {
            if (AppFlags.isNewsChannelGroupD()) {
                titles = new String[1];
                titles[0] = getString(R.string.collect_news);
            } else {
                titles = getResources().getStringArray(R.array.collection_item_title);
            }
        }
        // Pages left out for an absent route are the trailing ones (the news pages always exist): drop their titles.
        titles = Arrays.copyOf(titles, Math.min(titles.length, fragments.length));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new TitleNavigatorAdapter(Arrays.asList(titles), this::switchPage, this));
        mIndicatorTitle.setNavigator(commonNavigator);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Passes the pager's scroll state to the indicator so the tab strip moves along with a
        // swipe.
        mIndicatorTitle.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mIndicatorTitle.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * Each page change leaves edit mode. It sets editing to false, puts back the idle label and
     * icon, and shows the back button again. The new page is then told to leave edit mode, and the
     * edit button is shown only if that page reports hasData. Comment pages are neither collection
     * type, so for them the edit button visibility is left as it was.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        mIndicatorTitle.onPageSelected(position);
        left_back_iv.setVisibility(View.VISIBLE);
        editing = false;
        edit_tv.setText(getString(R.string.m_string_editing));
        edit_iv.setBackgroundResource(R.drawable.ic_edit);
        if (pagerAdapter.getItem(position) instanceof CollectionFragment) {
            if (fragments[position] == null) {
                fragments[position] = AppRouter.getFragmentByPath("/me/activity/CollectionFragment");
                pagerAdapter.notifyDataSetChanged();
            }
            ((CollectionFragment) fragments[position]).handleEditState(false);
            changeState(((CollectionFragment) fragments[position]).hasData());
        } else if (pagerAdapter.getItem(position) instanceof CollectionMediaFragment) {
            if (fragments[position] == null) {
                fragments[position] = AppRouter.getFragmentByPath("/me/activity/CollectionMediaFragment");
                pagerAdapter.notifyDataSetChanged();
            }
            ((CollectionMediaFragment) fragments[position]).handleEditState(false);
            ((CollectionMediaFragment) fragments[position]).handleEditState(false);
            changeState(((CollectionMediaFragment) fragments[position]).hasData());
        }
    }

    /**
     * Three clicks share this handler: the edit toggle, back, and the received-comments button.
     */
    @OnClick({R2.id.edit_ll, R2.id.left_back_iv, R2.id.right_comment})
    public void onViewClick(View view) {
        if (view.getId() == R.id.edit_ll) {
            if (pagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof CollectionFragment) {
                ((CollectionFragment) fragments[mViewPager.getCurrentItem()]).handleEditState(!editing);
            } else if (pagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof CollectionMediaFragment) {
                ((CollectionMediaFragment) fragments[mViewPager.getCurrentItem()]).handleEditState(!editing);
            }
            // The fragment was given !editing before this flip, so the fragment and the activity
            // end up on the same state. For example, editing false sends true to the fragment, and
            // editing then becomes true.
            editing = !editing;
            if (editing) {
                edit_tv.setText(getString(R.string.m_string_edit_complete));
                edit_iv.setBackgroundResource(R.drawable.ic_complete);
                // Back is hidden while editing, so the user has to finish editing before the page
                // can be left.
                left_back_iv.setVisibility(View.GONE);
            } else {
                edit_tv.setText(getString(R.string.m_string_editing));
                edit_iv.setBackgroundResource(R.drawable.ic_edit);
                left_back_iv.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.left_back_iv) {
            onBackPressed();
        } else if (view.getId() == R.id.right_comment) {
            Bundle bundle = new Bundle();
            // The current tab index goes to the received-comments page. For example, being on the
            // second tab sends 1.
            bundle.putInt("selectType", currentPage);
            AppRouter.openPageWithBundle("/me/ReceivedCommentActivity", bundle);
        }
    }

    /**
     * Shows the edit button only when the page has data, so an empty page offers nothing to edit.
     */
    public void changeState(boolean editable) {
        edit_ll.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    /**
     * For fragments reporting their own data state. The identity check drops reports from any page
     * that is not currently shown, so an off-screen page finishing its load cannot change the
     * button.
     */
    public void changeState(boolean editable, Fragment fragment) {
        if (getCurrentFragment() == fragment) {
            edit_ll.setVisibility(editable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns null when the adapter is not yet set, is empty, or currentPage is outside its count.
     * For example, count 1 with currentPage 1 gives null.
     */
    public Fragment getCurrentFragment() {
        if (pagerAdapter != null && pagerAdapter.getCount() > 0 && pagerAdapter.getCount() > currentPage) {
            return pagerAdapter.getItem(currentPage);
        }
        return null;
    }

}
