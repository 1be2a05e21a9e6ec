/*
 * Shows the details of one base passed in as a parcelable argument: a swipeable image banner, a
 * set of labelled text fields, an HTML introduction and two buttons leading to a calendar screen.
 * onCreateView sets the order: it inflates the layout, binds views through ButterKnife and reads
 * the detail, then builds the banner or hides it, and finally fills the text. The banner pairs a
 * ViewPager with an adapter that reports an effectively endless page count and wraps positions
 * back onto the image list. A page listener keeps an "n/total" counter in step with the pager. The
 * bindings are released in onDestroyView.
 */
package com.dravator.basic.civilization.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.dao.model.response.practice.BaseListBean;
import com.dravator.basic.dao.model.response.practice.FilesBean;

import java.util.List;

import app.base.BaseFragment2;

import app.download.ImageLoader;

import app.utils.HtmlImageUtils;
import app.utils.TypeNameUtils;

@Route(path = "/civilization/BaseSubsDetailsFragment")
public class BaseSubsDetailsFragment extends BaseFragment2 {
    /**
     * Argument key under which the caller must put the BaseListBean parcelable. onCreateView reads
     * it before anything else uses detail.
     */
    public static final String DETAIL_RESULT = "detail_result";
    /**
     * Set in onCreateView and read by bindDetails and the click handler, so neither may run before
     * the view is created.
     */
    public BaseListBean detail;
    @BindView(12053)
    public RelativeLayout mBannerLayout;
    @BindView(12421)
    public TextView mTvAddress;
    @BindView(12439)
    public TextView mTvBaseAddress;
    @BindView(12440)
    public TextView mTvBaseArea;
    @BindView(12441)
    public TextView mTvBaseContent;
    @BindView(12442)
    public TextView mTvBaseName;
    @BindView(12443)
    public TextView mTvBaseType;
    @BindView(12472)
    public TextView mTvContent;
    @BindView(12493)
    public TextView mTvDepartment;
    @BindView(12596)
    public TextView mTvPersonName;
    @BindView(12597)
    public TextView mTvPersonPhone;
    @BindView(12671)
    public TextView mTvSubsHis;
    @BindView(12813)
    public ViewPager mViewPager;
    @BindView(12438)
    public TextView tvBannerCount;
    public Unbinder unbinder;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Pages through the images of a list. Positions past the end wrap with a modulo, so the list
     * must not be empty.
     */
    public static class ImagePagerAdapter extends PagerAdapter {
        public List<FilesBean> images;

        public static void onImageClick(View view) {
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            // Each page object is the ImageView itself, as returned by instantiateItem.
            return view == obj;
        }

        public ImagePagerAdapter(List<FilesBean> list) {
            this.images = list;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            // Removes the ImageView that instantiateItem added, once the pager drops that
            // position.
            viewGroup.removeView((View) obj);
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            ImageView imageView = new ImageView(viewGroup.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Context context = viewGroup.getContext();
            List<FilesBean> list = this.images;
            // Example: with 3 images, position 7 loads image 7 % 3 = 1, the second one.
            ImageLoader.load(0, context, imageView, list.get(i % list.size()).getPath());
            viewGroup.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BaseSubsDetailsFragment.ImagePagerAdapter.onImageClick(view);
                }
            });
            return imageView;
        }

        // Practically endless, so the banner can keep paging; positions wrap around the image list.
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }
    }

    public final void bindDetails() {
        // The values 0 and 8 are View.VISIBLE and View.GONE, so the history button is shown only
        // when getIsHaveReservation() returns 1.
        this.mTvSubsHis.setVisibility(this.detail.getIsHaveReservation() == 1 ? 0 : 8);
        setInfoText(this.mTvBaseName, R.string.base_name, this.detail.getBaseName());
        setInfoText(this.mTvPersonName, R.string.base_person, this.detail.getUserName());
        setInfoText(this.mTvPersonPhone, R.string.base_person_phone, this.detail.getUserPhone());
        setInfoText(this.mTvAddress, R.string.base_contact_address, this.detail.getAddress());
        setInfoText(this.mTvDepartment, R.string.base_department, this.detail.getDepartment());
        // The base type is an index, turned into a label through the base_type string array.
        setInfoText(this.mTvBaseType, R.string.base_type_str, TypeNameUtils.getStringArrayItem(R.array.base_type, this.detail.getBaseType()));
        setInfoText(this.mTvBaseAddress, R.string.base_address, this.detail.getAddress());
        setInfoText(this.mTvBaseArea, R.string.base_area, this.detail.getArea());
        setInfoText(this.mTvBaseContent, R.string.base_content, this.detail.getContent());
        // The introduction is HTML. HtmlImageUtils renders it into mTvContent, using the host
        // activity captured in onAttach.
        HtmlImageUtils.setHtmlText(this.activity, this.mTvContent, this.detail.getIntroduce());
    }

    /**
     * Fills one labelled field: the string resource is used as a format pattern, and the value is
     * substituted into it.
     */
    public final void setInfoText(TextView textView, @StringRes int i, String str) {
        if (TextUtils.isEmpty(str)) {
            // A null or empty value is replaced by a single space before formatting, so the label
            // is still written with a blank value.
            str = " ";
        }
        textView.setText(String.format(getString(i), str));
    }

    /**
     * The caller must pass a non-empty list, because both the adapter and the counter divide
     * positions by its size.
     */
    public final void showBanner(final List<FilesBean> list) {
        this.mViewPager.setAdapter(new ImagePagerAdapter(list));
        // The pager starts at position 0, so the counter starts at the first image.
        this.tvBannerCount.setText("1/" + list.size());
        this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Maps the endless pager position back to a 1-based image number; with 4 images,
                // position 9 shows "2/4".
                BaseSubsDetailsFragment.this.tvBannerCount.setText(((i % list.size()) + 1) + "/" + list.size());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for bindDetails, which passes it to HtmlImageUtils.
        this.activity = (Activity) context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_base_subs_details, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        // getArguments() and the parcelable are used directly, so the fragment must be created
        // with DETAIL_RESULT set.
        BaseListBean baseListBean = (BaseListBean) getArguments().getParcelable(DETAIL_RESULT);
        this.detail = baseListBean;
        // A null or empty attachment list hides the whole banner layout, which also keeps the
        // adapter's modulo away from an empty list.
        if (baseListBean.getContentAttachList() != null && !this.detail.getContentAttachList().isEmpty()) {
            showBanner(this.detail.getContentAttachList());
        } else {
            this.mBannerLayout.setVisibility(View.GONE);
        }
        bindDetails();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; onCreateView binds again if the view is recreated.
        this.unbinder.unbind();
    }

    @OnClick({12671, 12670})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both buttons open the same calendar route with the base id and max count. Only is_subs
        // differs: it is true for tv_subs and false for tv_subs_history. Any other id does
        // nothing.
        if (id != R.id.tv_subs_history) {
            if (id == R.id.tv_subs) {
                ARouter.getInstance().build("/civilization/calendarActivity").withString("base_id", this.detail.getId()).withInt("max_count", this.detail.getMaxNum()).withBoolean("is_subs", true).navigation();
            }
        } else {
            ARouter.getInstance().build("/civilization/calendarActivity").withString("base_id", this.detail.getId()).withInt("max_count", this.detail.getMaxNum()).withBoolean("is_subs", false).navigation();
        }
    }
}
