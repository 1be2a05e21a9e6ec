/*
 * Binds each countdown activity card. The days left until the item's time are shown one character
 * per cell in a nested horizontal list. The background image is sized to the card's width and the
 * picture's aspect ratio before it loads. Tapping a cell opens the item's link when it has one.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.advert.DateUtil;
import app.widget.DisplayUtils;
import app.download.ImageLoader;
import app.pager.BaseSectionAdapter;
import app.pager.ItemHolder;
import app.ui.AppRouter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CountdownAdapter extends BaseSectionAdapter<ActivityCountdownResult.ActivityBean> {

    public CountdownAdapter(List<ActivityCountdownResult.ActivityBean> data) {
        super(com.dravator.basic.core.R.layout.layout_activity_countdown, data);
    }

    @Override
    public void convert(@NonNull ItemHolder helper, ActivityCountdownResult.ActivityBean item) {
        RCImageView ivBg = (RCImageView) helper.itemView.findViewById(com.dravator.basic.core.R.id.iv_countdown_bg);
        TextView tvCountdown = (TextView) helper.itemView.findViewById(com.dravator.basic.core.R.id.tv_countdown);
        TextView tvCountdownDay = (TextView) helper.itemView.findViewById(com.dravator.basic.core.R.id.tv_day);
        String day;
        int size = 18;
        List<String> list = new ArrayList<>();
        // Zero or fewer days means the activity has started or passed. The day labels are then
        // hidden, and hddjsend, or a fixed fallback text when it is empty, is shown instead with
        // size 18.
        long times = DateUtil.daysUntil(item.getTime());
        if (times <= 0) {
            tvCountdown.setVisibility(View.GONE);
            tvCountdownDay.setVisibility(View.GONE);
            String hddjsend = item.getHddjsend();
            if (TextUtils.isEmpty(hddjsend)) {
                hddjsend = "今日开始";
            }
            day = hddjsend;
        } else {
            size = 22;
            // Day counts are padded to three digits: 7 becomes "007" and 45 becomes "045", while
            // 1234 keeps all four digits.
            day = new DecimalFormat("000").format(times);
            tvCountdown.setVisibility(View.VISIBLE);
            tvCountdownDay.setVisibility(View.VISIBLE);
        }


        // one item per character
        for (int i = 0; i < day.length(); i++) {
            list.add(String.valueOf(day.charAt(i)));
        }
        RecyclerView recyclerView = helper.itemView.findViewById(com.dravator.basic.core.R.id.rv_content);
        // A new inner adapter and layout manager are set on every bind, so a recycled row never
        // keeps the previous item's characters or click handler.
        CountdownAdapter2 countdownAdapter = new CountdownAdapter2(size);
        recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(countdownAdapter);
        countdownAdapter.setOnItemClickListener((adapter, view, position) -> openLink(item,helper,adapter,view,position));
        countdownAdapter.setList(list);

        // The RecyclerView's tag holds the size target from the last bind. Clearing it first stops
        // a late result for an earlier item from resizing this recycled row's image.
        Object previousTarget = recyclerView.getTag();
        if (previousTarget instanceof CustomTarget) {
            Glide.with(helper.itemView.getContext()).clear((CustomTarget<?>) previousTarget);
        }
        CustomTarget<Bitmap> sizeTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                ViewGroup.LayoutParams params = ivBg.getLayoutParams();
                // Card width is the screen width less the card margin on both sides, and the
                // height keeps the picture's ratio. For example, 1080 - 2 × 30 = 1020 px wide, and
                // a 400 × 100 picture gives 0.25 × 1020 = 255 px high.
                params.width = DisplayUtils.getScreenWidth(helper.itemView.getContext()) - helper.itemView.getContext().getResources().getDimensionPixelSize(com.dravator.basic.core.R.dimen.list_item_card_margin) * 2;
                float radio = (bitmap.getHeight() * 1.0f) / bitmap.getWidth();
                params.height = (int) (params.width * radio);
                // The image goes into the view only after the first load has given its size, so
                // the view's layout params are already set for this item.
                ImageLoader.with(helper.itemView.getContext()).load(item.getUrl()).into(ivBg);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
        recyclerView.setTag(sizeTarget);
        Glide.with(helper.itemView.getContext()).asBitmap().placeholder(com.dravator.basic.common.R.drawable.vc_default_image_4_1).load(item.getUrl()).into(sizeTarget);
    }

    public static void openLink(ActivityCountdownResult.ActivityBean item, ItemHolder helper, BaseQuickAdapter adapter1, View view, int position) {
        if (!TextUtils.isEmpty(item.getLink())) {
            AppRouter.openUrl(helper.itemView.getContext(), item.getLink());
        }
    }
}
