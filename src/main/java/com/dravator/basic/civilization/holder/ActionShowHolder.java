/*
 * Binds one activity-showcase row: organizer, title, intro text, creation time, like count and an
 * image grid built from the attachments. The intro text goes to a fresh TopicViewModel, and that
 * model's blocked state decides whether tapping the text opens the detail screen for this action
 * id. Each attachment becomes an ImageInfo whose size is parsed from a "width*height" string. When
 * there is exactly one image, that size sets the grid's aspect ratio. Every branch sets visibility
 * both ways, so a recycled row drops the previous row's state.
 */
package com.dravator.basic.civilization.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.civilization.R;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.model.response.practice.FilesBean;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import civilization.adapter.ActionTypeAdapter;
import app.holder.BaseItemHolder;
import app.adapter.PhotoGridAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import app.advert.DateUtil;
import topic.TopicViewModel;
import app.download.AppContext;

import java.util.ArrayList;
import java.util.List;

public class ActionShowHolder<T> extends BaseItemHolder<ActionTypeAdapter, XYBaseViewHolder, T> {

    /**
     * Public and reassigned on each bind, so it refers to the like-count view of the last row
     * bound.
     */
    public TextView tvLikeCount;

    public ActionShowHolder(ActionTypeAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, T data, int position) {

        ActionShowBean mActionBean = (ActionShowBean) data;

        viewHolder.setTextOrHide(R.id.tv_location, mActionBean.getOrganizerName());

        viewHolder.setTextOrHide(R.id.tv_title, mActionBean.getTitle());
        TextView tvInfo = viewHolder.getView(R.id.tv_info);
        // A new view model is built per bind. The click listener below captures this instance, so
        // isBlocked answers for the text set on this row.
        TopicViewModel viewModel = new TopicViewModel.Builder(AppContext.getApplication()).build();
        viewModel.setText(tvInfo, mActionBean.getIntroduceText());
        viewModel.setActionId(mActionBean.getId());
        viewHolder.setTextOrHide(R.id.tv_time, DateUtil.formatTime(mActionBean.getCreatetime()));
        tvLikeCount = viewHolder.getView(R.id.tv_like_count);
        int likeCount = Integer.valueOf(mActionBean.getPraiseCount());
        // A count of zero or less hides the label; a positive count is formatted into praise_num.
        if (likeCount > 0) {
            tvLikeCount.setVisibility(View.VISIBLE);
            tvLikeCount.setText(String.format(AppContext.getString(R.string.praise_num), mActionBean.getPraiseCount()));
        } else {
            tvLikeCount.setVisibility(View.GONE);
        }

        viewHolder.setOnClick(R.id.tv_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the view model reports blocked, the tap does nothing. Otherwise it routes
                // to the detail screen with this row's id under "action_id".
                if (!viewModel.isBlocked()) {
                    ARouter.getInstance().build("/civilization/actionShowDetailActivity").withString("action_id", mActionBean.getId()).navigation();
                }

            }
        });
        NineGridView nineGridView = viewHolder.getView(R.id.nineGridView);
        List<FilesBean> attachments = mActionBean.getContentAttachList();
        if (attachments != null && attachments.size() > 0) {
            List<ImageInfo> mImageInfos = new ArrayList<>();
            for (int i = 0; i < attachments.size(); i++) {
                ImageInfo mImageInfo = new ImageInfo();
                mImageInfo.setPath(attachments.get(i).getPath());
                mImageInfo.setPath_s(attachments.get(i).getPath_s());

                // size comes as "width*height"
                if (!TextUtils.isEmpty(attachments.get(i).getWh()) && attachments.get(i).getWh().contains("*")) {
                    // split takes a regex, so the asterisk is escaped. For example, "800*600"
                    // gives width 800 and height 600. A part that is not a number makes
                    // Integer.valueOf throw NumberFormatException.
                    String[] strings = attachments.get(i).getWh().split("\\*");
                    mImageInfo.setImgW(Integer.valueOf(strings[0]));
                    mImageInfo.setImgH(Integer.valueOf(strings[1]));
                } else {
                    // A missing or malformed size is stored as 0, and the single-image branch
                    // below treats 0 as unknown.
                    mImageInfo.setImgH(0);
                    mImageInfo.setImgW(0);
                }
                mImageInfos.add(mImageInfo);
            }
            viewHolder.setViewVisibility(R.id.item_content_img_layout, View.VISIBLE);
            nineGridView.setVisibility(View.VISIBLE);
            nineGridView.setRounded(BaseApplication.instance().isRoundImg());
            nineGridView.setAdapter(new PhotoGridAdapter(viewHolder.getContext(), mImageInfos, true));

            // Only a lone image gets an explicit ratio. An 800 by 600 image gives 800/600 ≈ 1.33,
            // while an unknown size falls back to 1, a square.
            if (mImageInfos.size() == 1) {
                ImageInfo imageInfo = mImageInfos.get(0);
                int ih = imageInfo.getImgH();
                int iw = imageInfo.getImgW();
                if (iw > 0 && ih > 0) {
                    nineGridView.setSingleImageRatio((float) iw / ih);
                } else {
                    nineGridView.setSingleImageRatio(1);
                }
            }

        } else {
            // With no attachments, both the grid and its container are hidden.
            viewHolder.setViewVisibility(R.id.item_content_img_layout, View.GONE);
            nineGridView.setVisibility(View.GONE);
        }
    }
}
