/*
 * Builds and shows bottom-sheet share dialogs over the Umeng social SDK, through one shared
 * instance from getInstance. Each show method first fills shareItems and the index-aligned
 * shareMedias scratch list, then inflates a layout. It then calls setupShareGrid or setupItemList
 * to bind the items to shareRecycler, and stores the new dialog in bottomSheet. Item clicks
 * dispatch on the item's title to copy, report, poster, save, delete, collect or platform-share
 * actions. Platform shares report through internalListener, which posts events, reports analytics
 * and forwards to the caller's callback. Because shareInfo, bottomSheet, shareItems and the poster
 * views are shared fields, each show call replaces what the previous sheet left.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.dravator.basic.common.widget.RangeBar;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.ChangeTextSizeEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.SharePosterBean;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import jp.wasabeef.glide.transformations.BlurTransformation;

import user.UserManager;
import app.advert.AppFlags;
import app.advert.DateUtil;
import app.advert.FeatureConfig;
import app.adapter.BaseTypedAdapter;
import app.adapter.SharePosterAdapter;
import app.adapter.ShareAdapter;
import analytics.AnalyticsTracker;
import app.download.AppContext;
import app.download.AppIdProvider;
import app.download.BitmapUtils;
import app.download.ColorParser;
import app.download.CountFormatUtils;
import app.widget.DisplayUtils;
import app.download.QrCodeUtils;
import app.download.SpUtils;
import app.download.StatusBarHelper;
import app.download.ToastUtils2;
import app.http2.JsonUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.launcher.ARouter;

public class ShareDialogManager {
    /**
     * volatile, so the double-checked test in getInstance cannot see a partly constructed instance
     * published by another thread.
     */
    public static volatile ShareDialogManager instance;

    /**
     * Rebuilt by each show path before binding. Click handlers look items up here by adapter
     * position, so this must be the same list that was passed to ShareAdapter.setItems.
     */
    public ArrayList<ShareItem> shareItems;
    /**
     * Scratch list whose index i gives the media for the i-th entry of the matching string and
     * icon arrays. Each builder clears and refills it, then reads it only through
     * shareMedias.get(i) while creating items.
     */
    public List<SHARE_MEDIA> shareMedias = new ArrayList<>();

    /**
     * The most recently created sheet. dismissDialog and every click handler close whichever sheet
     * this currently points to.
     */
    public BottomSheetDialog bottomSheet;
    public RecyclerView shareRecycler;

    public ShareAction shareAction;

    /**
     * Content of the sheet being shown. isCollectMode, the collect click and internalListener's
     * result handling all read this field, so the show methods assign it before building or
     * binding items.
     */
    public ShareInfo shareInfo;

    /**
     * Cleared at the start of every grid or list click, and set true only when a platform share
     * for content with an id starts from the grid. The dismiss listeners call
     * CollectListener.onDismissed only while it is true, then clear it.
     */
    public boolean sharing = false;

    /**
     * Set by the non-F branch of createPosterView. getPosterItemView reads the current page from
     * it, and the save-image click uses its presence to choose the pager capture.
     */
    public ViewPager2 posterPager;
    public SharePosterAdapter posterAdapter;

    /**
     * Set only in the channel F branch of createPosterView. It is captured with
     * BitmapUtils.captureView when a channel F poster is saved or shared.
     */
    public ConstraintLayout posterLayout; // 创建海报的主view

    /**
     * 分享监听
     */
    public static class ToastShareListener implements UMShareListener {

        /**
         * Held weakly so the listener does not keep the activity alive; get() returns null once
         * the activity has been collected.
         */
        public WeakReference<Activity> activityWeakReference;

        public ToastShareListener(Activity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Success toasts are skipped for WEIXIN_FAVORITE, WEIXIN and WEIXIN_CIRCLE, matched by
            // enum name. Every other platform shows one.
            if (!(share_media.name().equals("WEIXIN_FAVORITE") || share_media.name().equals("WEIXIN") || share_media.name().equals("WEIXIN_CIRCLE"))) {
                Toast.makeText(activityWeakReference.get(), " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Errors and cancels show a toast for every platform, unlike success.
            Toast.makeText(activityWeakReference.get(), " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(activityWeakReference.get(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    public ClipboardManager clipboardManager;
    public ClipData clipData;

    /**
     * Composites each pixel over opaque white through blendWithWhite and returns a new ARGB_8888
     * bitmap of the same size. A null input gives null. Pixels are read one by one into a
     * row-major array, so the pixel at (x, y) lands at index y * width + x. A fully transparent
     * pixel comes out white, and an opaque one keeps its colour.
     */
    public static Bitmap flattenBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int index = 0;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[index++] = blendWithWhite(bitmap.getPixel(x, y));
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }


    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both saw null from each creating an instance.
     */
    public static ShareDialogManager getInstance() {
        if (instance == null) {
            synchronized (ShareDialogManager.class) {
                if (instance == null) {
                    instance = new ShareDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Drops the alpha channel. Each colour channel is pulled toward 255 by blendChannel, and
     * Color.rgb rebuilds the result as an opaque colour.
     */
    public static int blendWithWhite(int color) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // 根据透明度计算每个颜色通道的值
        red = blendChannel(red, alpha);
        green = blendChannel(green, alpha);
        blue = blendChannel(blue, alpha);

        // 返回混合后的颜色
        return Color.rgb(red, green, blue);
    }

    /**
     * Computes channel * alpha / 255 + (255 - alpha) with integer division. Example: channel 200
     * with alpha 128 gives 25600 / 255 = 100, plus 127, which is 227. Alpha 0 gives 255 (white),
     * and alpha 255 returns the channel unchanged.
     */
    public static int blendChannel(int colorChannel, int alpha) {
        // 透明度混合的计算方式：原始颜色通道乘以透明度，并加上(255 - alpha)的透明度部分
        int blended = (colorChannel * alpha / 255) + (255 - alpha);
        return blended <= 255 ? blended : 255;  // 确保不超过255
    }

    /**
     * Maps the five listed platforms to display strings for analytics. Any other media, such as
     * MORE or WEIXIN_FAVORITE, yields the empty string.
     */
    public static String getPlatformName(Context context, SHARE_MEDIA share_media) {
        String mediaName = "";
        switch (share_media) {
            case QZONE:
                mediaName = context.getString(R.string.tencent_qzone);
                break;
            case QQ:
                mediaName = context.getString(R.string.tencent_qq);
                break;
            case WEIXIN:
                mediaName = context.getString(R.string.weixin);
                break;
            case WEIXIN_CIRCLE:
                mediaName = context.getString(R.string.weixin_cricle);
                break;
            case SINA:
                mediaName = context.getString(R.string.sina);
                break;
            default:
                break;
        }
        return mediaName;
    }

    /**
     * Sends one share event to AnalyticsTracker with the platform's display name and the content's
     * id, title, URL and channel. A null shareInfo sends nothing.
     */
    public final void reportShareStats(Context context, ShareInfo shareInfo, SHARE_MEDIA share_media) {
        if (shareInfo == null) {
            return;
        }
        AnalyticsTracker.getInstance().trackShare(getPlatformName(context, share_media), shareInfo.id, shareInfo.getShareTitle(), shareInfo.shareUrl, shareInfo.channelId, shareInfo.channelName);
    }

    /**
     * Copies the id, media id, title, URL, publish time and type into a PageInfoBean for
     * PageStatistics. Live state is copied only for type 7. The argument must be non-null, which
     * recordShareCount checks before calling.
     */
    public final void trackPageShare(ShareInfo shareInfo) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setId(shareInfo.getId());
        pageInfoBean.setMediaId(shareInfo.getMediaId());
        pageInfoBean.setTitle(shareInfo.getShareTitle());
        pageInfoBean.setUrl(shareInfo.getShareUrl());
        pageInfoBean.setPubTime(shareInfo.getPubTime());
        pageInfoBean.setType(shareInfo.getType());
        if (shareInfo.getType() == 7) {
            pageInfoBean.setLiveState(shareInfo.getLiveState());
        }
        PageStatistics.reportShare(pageInfoBean);
    }

    /**
     * 创建海报视图
     *
     * @param shareInfo
     * @return
     */
    public final View createPosterView(Activity activity, ShareInfo shareInfo) {
        // Inflates the poster content and returns its root for the caller to host. Channel F gets
        // one fixed poster (slogan, date, QR code, cover, blurred cover and title) and sets
        // posterLayout. Other channels get a ViewPager2 of up to two pages and set posterPager and
        // posterAdapter. The later save and share clicks capture exactly these fields, so this
        // must run before setupShareGrid's handlers fire.
        View root;
        if (AppFlags.isChannelF()) {
            root = activity.getLayoutInflater().inflate(R.layout.bottom_poster_share_eeds, null);
            posterLayout = root.findViewById(R.id.cl_poster_view);
            // The slogan comes from the JSON cached under app_mode_last. When that JSON is missing
            // or parses to null, the slogan view is left untouched.
            String channelConfig = SpUtils.getString(activity, "app_mode_last");
            ExpandInfoResponse expandInfoResponse = JsonUtils.fromJson(channelConfig, ExpandInfoResponse.class);
            if (expandInfoResponse != null) {
                TextView tvSlogan = root.findViewById(R.id.tv_slogan);
                tvSlogan.setText(expandInfoResponse.getAppSlogan());
            }
            // The date block is filled only when pubTime is set, and pubTime is parsed with the
            // yyyy-MM-dd pattern.
            if (!TextUtils.isEmpty(shareInfo.getPubTime())) {
                Date convertDate = DateUtil.parseDate(shareInfo.getPubTime(), "yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(convertDate);
                int year = calendar.get(Calendar.YEAR); // 年份
                int month = calendar.get(Calendar.MONTH) + 1; // 月份，注意月份是从0开始的
                int day = calendar.get(Calendar.DAY_OF_MONTH); // 日期
                int weekDay = calendar.get(Calendar.DAY_OF_WEEK); // 星期几
                TextView tvPosterTimeTop = root.findViewById(R.id.tv_poster_time_top);
                tvPosterTimeTop.setText(formatTwoDigits(month) + "/" + formatTwoDigits(day));
                TextView tvPosterTiemBottom = root.findViewById(R.id.tv_poster_time_bottom);
                // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so weekDay - 1 indexes this
                // Sunday-first array from 0 to 6.
                String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
                String dateStr = year + " " + weeks[weekDay - 1];
                tvPosterTiemBottom.setText(dateStr);
            }

            ImageView erImg = root.findViewById(R.id.er_img);
            Bitmap mQrCode;
            // A bitmap already on shareInfo is used as the QR image. Otherwise a 45dp square QR
            // code is generated from the share URL with its detail parameters removed.
            if (shareInfo.getBitmap() != null) {
                mQrCode = shareInfo.getBitmap();
            } else {
                mQrCode = QrCodeUtils.createQrCode(activity, shareInfo.getRemoveDetailParamShareUrl(), (int) DisplayUtils.dpToPx(activity, 45.0F), (int) DisplayUtils.dpToPx(activity, 45.0F), null, null, true);
            }
            erImg.setImageBitmap(mQrCode);
            ImageView posterImg = root.findViewById(R.id.poster_img);
            ImageView backImg = root.findViewById(R.id.iv_back);
            Glide.with(activity).asBitmap().load(shareInfo.getCoverImg())
                    .into(posterImg);
            // The same cover is loaded a second time through the BlurTransformation(8, 15) for the
            // background image.
            Glide.with(activity).asBitmap().load(shareInfo.getCoverImg())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(8, 15)))
                    .into(backImg);

            TextView tvTitle = root.findViewById(R.id.tv_poster_title);
            tvTitle.setText(shareInfo.shareTitle);

            ImageView ivBack = root.findViewById(R.id.left_btn);
            // The poster's back button closes the whole share sheet through dismissDialog.
            ivBack.setOnClickListener(v -> onPosterBackClick(v));
        } else {
            root = activity.getLayoutInflater().inflate(R.layout.bottom_poster_share, null);
            posterPager = root.findViewById(R.id.view_page_share);

            posterAdapter = new SharePosterAdapter(root.getContext());
            // A child click on any poster page dismisses the current sheet.
            posterAdapter.setOnItemChildClickListener((adapter, vw, position) -> onPosterPageClick(adapter, vw, position));

            // Page order is fixed: the big poster page comes first when sharePoster is set, then
            // the cover page when coverImg is set. Zero, one or two pages can result.
            List<SharePosterBean> shareInfoList = new ArrayList<>();
            if (!CountFormatUtils.isEmpty(shareInfo.getSharePoster())) {
                SharePosterBean shareInfoBig = new SharePosterBean();
                shareInfoBig.setShareInfo(shareInfo);
                shareInfoBig.setBig(true);
                shareInfoList.add(shareInfoBig);
            }
            if (!CountFormatUtils.isEmpty(shareInfo.getCoverImg())) {
                SharePosterBean shareInfoBig = new SharePosterBean();
                shareInfoBig.setShareInfo(shareInfo);
                shareInfoBig.setBig(false);
                shareInfoList.add(shareInfoBig);
            }
            posterAdapter.setList(shareInfoList);
            posterPager.setAdapter(posterAdapter);

            // ViewPager2 hosts its pages in an internal RecyclerView at child 0. Padding of 16dp
            // left and right and 12dp at the bottom, with clipToPadding off, lets pages draw into
            // the padding. The transparent 12dp divider spaces the pages apart.
            View childAt = posterPager.getChildAt(0);
            if (childAt instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) childAt;
                recyclerView.setClipToPadding(false);
                Context context = posterPager.getContext();
                recyclerView.setPadding((int) DisplayUtils.dpToPx(context, 16.0F), 0, (int) DisplayUtils.dpToPx(context, 16.0F), (int) DisplayUtils.dpToPx(context, 12.0F));
                recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(context)
                        .sizeResId(R.dimen.dimen12)
                        .drawable(R.color.transparent)
                        .build());
            }
            MagicIndicator viewMagicIndicator = root.findViewById(R.id.share_magic_indicator);

            posterPager.setVisibility(View.VISIBLE);

            // The dot indicator is configured only when both pages exist. With a single page, the
            // indicator keeps whatever visibility the layout gives it.
            if (shareInfoList.size() > 1) {
                viewMagicIndicator.setVisibility(View.VISIBLE);
                CircleNavigator circleNavigator = new CircleNavigator(viewMagicIndicator.getContext());
                circleNavigator.setCircleCount(shareInfoList.size());
                circleNavigator.setRadius((int) DisplayUtils.dpToPx(viewMagicIndicator.getContext(), 4.0F));
                circleNavigator.setCircleColor(ContextCompat.getColor(viewMagicIndicator.getContext(), R.color.login_register_bg));
                circleNavigator.setUnSelectColor(ContextCompat.getColor(viewMagicIndicator.getContext(), R.color.white_p40));
                viewMagicIndicator.setNavigator(circleNavigator);
                IndicatorBinder.bind(viewMagicIndicator, posterPager);
            }
        }
        return root;
    }

    /**
     * Returns the cl_poster view inside the page posterPager currently shows, or null when the
     * layout manager or the page view is unavailable. It casts posterPager's first child to
     * RecyclerView and needs posterPager to be set, so it works only after the non-F branch of
     * createPosterView.
     */
    public final View getPosterItemView() {
        RecyclerView currentView = (RecyclerView) posterPager.getChildAt(0);
        RecyclerView.LayoutManager layoutManager = currentView.getLayoutManager();
        if (layoutManager != null) {
            View itemView = layoutManager.findViewByPosition(posterPager.getCurrentItem());
            if (itemView != null) {
                RecyclerView.ViewHolder viewHolder = currentView.getChildViewHolder(itemView);
                if (viewHolder != null) {
                    return viewHolder.itemView.findViewById(R.id.cl_poster);
                }
            }
        }
        return null;
    }


    /**
     * Pads values 0 to 9 with a leading zero: 7 gives 07, 0 gives 00, and 12 gives 12.
     */
    public final String formatTwoDigits(int numberStr) {
        if (numberStr > 9) {
            return String.valueOf(numberStr);
        } else {
            return "0" + numberStr;
        }
    }

    /**
     * && binds tighter than ||, so this reads (cover set && allowed type && type != 5) ||
     * sharePoster set. Allowed types are 1, 2, and 4 to 10 with list pattern not 4 or 8. Example:
     * type 6 with pattern 3 and a cover gives true. Type 6 with pattern 8 gives false unless
     * sharePoster is set, and a set sharePoster alone always gives true.
     */
    public boolean canSharePoster(ShareInfo shareInfo) {
        return !TextUtils.isEmpty(shareInfo.getCoverImg())
                && (shareInfo.getType() == 1 || shareInfo.getType() == 2 || (shareInfo.getType() >= 4 && shareInfo.getType() <= 10 && shareInfo.getmListPattern() != 8 && shareInfo.getmListPattern() != 4))
                && shareInfo.getType() != 5
                || !TextUtils.isEmpty(shareInfo.getSharePoster());
    }

    /**
     * Maps slider index 0..3 to a stored WORD_SIZE of 1..4, and stores nothing for any other
     * index. showConfiguredShareSheet reads the value back with a default of 2 and places the
     * thumb at value - 1, so both sides rely on the same offset of one.
     */
    public final void saveTextSizePref(Activity activity, int index) {
        switch (index) {
            case 0:
                SpUtils.putInt(activity, "WORD_SIZE", 1);
                break;
            case 1:
                SpUtils.putInt(activity, "WORD_SIZE", 2);
                break;
            case 2:
                SpUtils.putInt(activity, "WORD_SIZE", 3);
                break;
            case 3:
                SpUtils.putInt(activity, "WORD_SIZE", 4);
                break;
        }
    }

    /**
     * Saving comes before the post, so WORD_SIZE already holds the new value when
     * ChangeTextSizeEvent is delivered.
     */
    private void onTextSizeChanged(Activity activity, RangeBar rangeBar, int index) {
        saveTextSizePref(activity, index);
        EventBus.getDefault().post(new ChangeTextSizeEvent());
    }

    private void onCancelTapped(View view) {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }

    /**
     * Calls onDismissed only when a listener is set and sharing is true, then resets sharing, so
     * one platform share produces at most one notice.
     */
    private void onDialogDismiss(DialogInterface dialogInterface) {
        if (collectListener != null && sharing) {
            collectListener.onDismissed();
            sharing = false;
        }
    }

    private void onPosterBackClick(View view) {
        dismissDialog();
    }

    private void onPosterPageClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        dismissDialog();
    }

    /**
     * Appends shareAppId with the site id to shareInfo's URL, in place. A URL without '?' gets
     * ?shareAppId=<id>, and one that already has a query gets &shareAppId=<id>. A URL already
     * containing shareAppId anywhere is left alone, so repeated clicks on the same ShareInfo add
     * it only once. A null info or an empty URL is a no-op.
     */
    public final void appendShareAppId(ShareInfo shareInfo) {
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getShareUrl())) {
            return;
        }
        if (shareInfo.getShareUrl().contains("shareAppId")) {
            return;
        }
        String shareUrl = shareInfo.getShareUrl();
        // 检查shareUrl是否已包含查询参数的标志
        String separator = shareUrl.contains("?") ? "&" : "?";
        // 拼接新的查询参数
        shareUrl = String.format("%s%s%s=%s", shareUrl, separator, "shareAppId", AppThemeInstance.getInstance().getSiteId2());
        shareInfo.setShareUrl(shareUrl);
    }

    /**
     * One entry of a share sheet: an icon resource, a title used to dispatch clicks, the platform
     * media, collectState (0 means not collected) and flag, which buildPlatformItems sets to 2
     * when the delete item is shown.
     */
    public static class ShareItem {
        public int icon;
        public int collectState;

        /**
         * Static accessor the click handlers use to compare an item's title against the action
         * labels.
         */
        public static String titleOf(ShareItem shareItem) {
            return shareItem.title;
        }

        public String title;
        public SHARE_MEDIA media;

        public int flag;

        public int getIcon() {
            return icon;
        }

        public int getCollectState() {
            return collectState;
        }

        public String getTitle() {
            return title;
        }

        public SHARE_MEDIA getMedia() {
            return media;
        }

        public int getFlag() {
            return flag;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setCollectState(int state) {
            this.collectState = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setMedia(SHARE_MEDIA media) {
            this.media = media;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }

    /**
     * 检查分享平台对应的应用是否已安装，未安装时提示
     *
     * @param share_media
     */
    public final void checkPlatformInstalled(Activity activity, SHARE_MEDIA share_media) {
        // Shows a toast when the client package for WEIXIN/WEIXIN_CIRCLE or QQ/QZONE is not
        // installed. It returns nothing, and setupShareGrid goes on with the share after calling
        // it.
        if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            // 确保已经安装这两个平台的应用
            if (!AppContext.isAppInstalled(activity, "com.tencent.mm")) {
                ToastUtils2.show(activity.getString(R.string.check_we_chat));
                return;
            }
        } else if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
            if (!AppContext.isAppInstalled(activity, "com.tencent.mobileqq")) {
                ToastUtils2.show(activity.getString(R.string.check_qq));
                return;
            }
        }
    }


    /**
     * Receives collect clicks with the content's current collect state, and a dismiss notice after
     * a platform share from a sheet that has a dismiss listener.
     */
    public interface CollectListener {

        void onCollectChanged(int isCollect);

        void onDismissed();

    }

    /**
     * Called when the delete item is clicked; the click handler accepts that title only in the
     * second-from-last position.
     */
    public interface DeleteListener {

        void onDelete();
    }

    /**
     * True for type 4 with list pattern 5, for list pattern 8 with any type, and for types 13 and
     * 18; false when there is no shareInfo. It reads the field, so this.shareInfo must be set
     * before buildPlatformItems and setupShareGrid call it.
     */
    public final boolean isCollectMode() {
        if (shareInfo == null) {
            return false;
        }
        return (shareInfo.getType() == 4 && shareInfo.getmListPattern() == 5)
                || shareInfo.getmListPattern() == 8
                || shareInfo.getType() == 13
                || shareInfo.getType() == 18;

    }

    /**
     * 分享事件结果回调监听
     */
    public UMShareListener callback;

    /**
     * The caller's listener. internalListener forwards every event to it after doing its own work;
     * a null callback simply skips the forwarding.
     */
    public void setShareListener(UMShareListener callback) {
        this.callback = callback;
    }

    /**
     * Notified by the collect item and by the dismiss listeners. It persists across sheets because
     * the manager instance is shared.
     */
    public CollectListener collectListener;

    public void setCollectListener(CollectListener collectListener) {
        this.collectListener = collectListener;
    }

    /**
     * Passed to every ShareAction created here. On success, it posts AddIntegralEvent for channels
     * T or U and reports analytics for every platform except WEIXIN_FAVORITE, both only when
     * shareInfo is set, and then forwards to callback. Other channels get AddIntegralEvent from
     * recordShareCount at click time instead.
     */
    public UMShareListener internalListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (callback != null) {
                callback.onStart(share_media);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (AppFlags.isChannelTOrU()) {
                if (shareInfo != null) {
                    EventBus.getDefault().post(new AddIntegralEvent(shareInfo.id, shareInfo.type, 1));
                }
            }
            if (share_media != SHARE_MEDIA.WEIXIN_FAVORITE) {
                if (shareInfo != null) {
                    // AppContext.getContext supplies the context because this listener holds no
                    // activity.
                    reportShareStats(AppContext.getContext(), shareInfo, share_media);
                }
            }
            if (callback != null) {
                callback.onResult(share_media);

            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (callback != null) {
                callback.onError(share_media, throwable);
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (callback != null) {
                callback.onCancel(share_media);
            }
        }
    };

    public ShareAction getShareAction() {
        return shareAction;
    }

    /**
     * Scans every installed package's name for the WEIXIN client package. Returns false when the
     * list is null or contains no match.
     */
    public static boolean isWeChatInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();

        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pn = pInfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 不显示字号调节的底部分享弹框
     */
    public void showBasicShareSheet(Activity activity, ShareInfo shareInfo) {
        // Shows the sheet with no text-size slider, no collect or delete items and no delete
        // listener, with copying allowed.
        showConfiguredShareSheet(activity, shareInfo, false, false, null, true, false);
    }

    /**
     * 按指定的字号调节、收藏选项展示分享弹框
     *
     * @param activity
     * @param shareInfo
     */
    public void showShareSheetWithFlags(Activity activity, ShareInfo shareInfo, boolean showFontSize, boolean isShowCollect) {
        // Copying is allowed and there is no delete option. showFontSize toggles the slider, and
        // isShowCollect toggles the wechat_like item.
        showConfiguredShareSheet(activity, shareInfo, showFontSize, isShowCollect, null, true, false);
    }

    public void showConfiguredShareSheet(Activity activity, ShareInfo shareInfo, boolean showFontSize, boolean isShowCollect, DeleteListener deleteListener, boolean showCopyAction, boolean isShowDel) {
        // The order here matters. this.shareInfo is set before buildPlatformItems because
        // isCollectMode reads the field. Items are built before setupShareGrid binds them, and
        // shareRecycler is looked up before setupShareGrid uses it. A null shareInfo shows
        // nothing.
        if (shareInfo == null) {
            return;
        }
        final Activity context = (Activity) new WeakReference<>(activity).get();
        // Type 1004 needs only the feature flag; every other type also needs canSharePoster.
        // Example: with the feature on, a type 2 item with no cover and no sharePoster gives
        // false, so the poster item is filtered out.
        boolean canSharePoster = shareInfo.getType() == 1004 ?
                FeatureConfig.isEnabledFeature() :
                FeatureConfig.isEnabledFeature() && canSharePoster(shareInfo);
        this.shareInfo = shareInfo;
        buildPlatformItems(context, isShowCollect, canSharePoster, isShowDel, shareInfo);

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View root = layoutInflater.inflate(R.layout.bottom_share, null);

        if (!showFontSize) {
            root.findViewById(R.id.ll_tv_size).setVisibility(View.GONE);
            root.findViewById(R.id.rangeBar).setVisibility(View.GONE);
            root.findViewById(R.id.divider).setVisibility(View.GONE);
            root.findViewById(R.id.tv_change_font).setVisibility(View.GONE);
        } else {
            RangeBar rangeBar = root.findViewById(R.id.rangeBar);
            // The stored size defaults to 2, which puts the thumb at index 1. saveTextSizePref
            // writes index + 1, which keeps this round trip consistent.
            int currentSize = SpUtils.getInt(context, "WORD_SIZE", 2);
            rangeBar.setThumbIndices(currentSize - 1);
            rangeBar.setOnRangeBarChangeListener((bar, index) -> onTextSizeChanged(context, bar, index));
        }

        TextView textView = root.findViewById(R.id.share_cancel);
        textView.setOnClickListener(v -> onSheetCancel(v));

        shareRecycler = root.findViewById(R.id.share_container_recycler);
        setupShareGrid(context, shareInfo, false, showCopyAction, deleteListener);

        bottomSheet = new BottomSheetDialog(context, R.style.Theme_Dialog_BottomSheet);
        StatusBarHelper.getInstance().setupWindow(bottomSheet.getWindow());

        bottomSheet.setContentView(root);
        // design_bottom_sheet is the Material container that wraps the content. Its background is
        // cleared so that only the inflated layout draws one.
        View bottomSheetContent = bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheetContent.setBackgroundResource(R.color.transparent);
        bottomSheet.show();
        // The dismiss listener runs onDialogDismiss, which notifies CollectListener after a
        // platform share started from this sheet.
        bottomSheet.setOnDismissListener(dialogInterface -> onDialogDismiss(dialogInterface));
    }

    /**
     * 按指定的分享渠道列表展示分享弹框
     * @param activity
     * @param shareInfo
     * @param channelIds
     */
    public void showSimpleShareSheet(Activity activity, ShareInfo shareInfo, List<Integer> channelIds) {
        // Builds a list ending with the report item from channelIds and shows it as a horizontal
        // row with isCopy false and no delete listener. A null shareInfo shows nothing.
        if (shareInfo == null) {
            return;
        }
        final Activity context = (Activity) new WeakReference<>(activity).get();

        // Items come from the given channel ids. No dismiss listener is set, so onDismissed is
        // never sent from this sheet.
        this.shareInfo = shareInfo;
        buildShareItems(context, channelIds);

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View root = layoutInflater.inflate(R.layout.bottom_share, null);

        root.findViewById(R.id.ll_tv_size).setVisibility(View.GONE);
        root.findViewById(R.id.rangeBar).setVisibility(View.GONE);
        root.findViewById(R.id.divider).setVisibility(View.GONE);
        root.findViewById(R.id.tv_change_font).setVisibility(View.GONE);

        TextView textView = root.findViewById(R.id.share_cancel);
        textView.setOnClickListener(v -> onCancelTapped(v));

        shareRecycler = root.findViewById(R.id.share_container_recycler);
        setupShareGrid(context, shareInfo, false, false, null);

        bottomSheet = new BottomSheetDialog(context, R.style.Theme_Dialog_BottomSheet);
        StatusBarHelper.getInstance().setupWindow(bottomSheet.getWindow());

        bottomSheet.setContentView(root);
        View bottomSheetContent = bottomSheet.getDelegate().findViewById(R.id.design_bottom_sheet);
        int backgroundColor = context.getResources().getColor(R.color.transparent);
        bottomSheetContent.setBackgroundColor(backgroundColor);
        bottomSheet.show();
    }

    /**
     * 展示分享弹框
     */
    public void showShareSheet(Activity activity, ShareInfo shareInfo) {
        // 默认显示大字号
        showShareSheetWithOptions(activity, shareInfo, true);
    }

    /**
     * 展示分享弹框，是否显示字号调节由 isShowFont 决定
     *
     * @param activity
     * @param shareInfo
     */
    public void showShareSheetWithOptions(Activity activity, ShareInfo shareInfo, boolean isShowFont) {
        // Always passes isShowCollect as true, so only the slider is optional here.
        showShareSheetWithFlags(activity, shareInfo, isShowFont, true);
    }

    /**
     * 展示带删除项的分享弹框
     */
    public void showShareSheetWithDelete(Activity activity, ShareInfo shareInfo, DeleteListener deleteListener, boolean showCopyAction, boolean isShowDel) {
        // No slider is shown. The delete item appears only when isShowDel is true, and
        // deleteListener receives its click.
        showConfiguredShareSheet(activity, shareInfo, false, true, deleteListener, showCopyAction, isShowDel);
    }

    /**
     * 图片海报分享
     */
    public void showImagePosterSheet(Activity activity, ShareInfo shareInfo) {
        // Image poster sheet. Items come from the share_texts_poster arrays, aligned with WEIXIN,
        // WEIXIN_CIRCLE and MORE, and the supplied bitmap is shown as the poster. The grid is
        // bound with isGrid true, so a platform click shares the bitmap as an image rather than a
        // link.
        final Activity context = (Activity) new WeakReference<>(activity).get();

        boolean hasWx = !TextUtils.isEmpty(AppIdProvider.getAppId("WECHAT_APPID"));
        boolean hasSin = !TextUtils.isEmpty(AppIdProvider.getAppId("WEIBO_APPKEY"));

        shareMedias.clear();
        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedias.add(SHARE_MEDIA.MORE);

        String[] labels = context.getResources().getStringArray(R.array.share_texts_poster);
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.share_icons_poster);

        shareItems = new ArrayList<>();

        for (int i = 0; i < labels.length; i++) {
            // Indices 0 and 1 need a WECHAT_APPID, and index 2 needs a WEIBO_APPKEY. Because &&
            // binds tighter than ||, the first test reads as "not index 0 or 1, or the id exists".
            // Index i picks the label, icon and media, so all three must keep the same order.
            if ((i != 0 && i != 1 || hasWx) && (i != 2 || hasSin)) {
                ShareItem item = new ShareItem();
                item.setIcon(typedArray.getResourceId(i, 0));
                item.setTitle(labels[i]);
                item.setMedia(shareMedias.get(i));
                shareItems.add(item);
            }
        }
        typedArray.recycle();

        LayoutInflater inflater = context.getLayoutInflater();
        View root = inflater.inflate(R.layout.bottom_poster_share_local_life, null);
        // 图片
        ImageView imgPoster = root.findViewById(R.id.poster_img);
        // The poster image is shareInfo's bitmap, and the close button dismisses whichever sheet
        // is current.
        imgPoster.setImageBitmap(shareInfo.getBitmap());
        ImageView imgClose = root.findViewById(R.id.poster_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
            }
        });

        shareRecycler = root.findViewById(R.id.share_container_recycler);
        this.shareInfo = shareInfo;
        // this.shareInfo is set before binding so that isCollectMode and later share results use
        // this poster's info.
        setupShareGrid(context, shareInfo, true, false, null);
        bottomSheet = new BottomSheetDialog(context, R.style.Theme_Dialog_BottomSheet);
        StatusBarHelper.getInstance().setupWindow(bottomSheet.getWindow());

        bottomSheet.setContentView(root);

        // root's parent exists only after setContentView, so BottomSheetBehavior.from must come
        // after that call. The peek height equals the screen height, and any drag snaps back to
        // EXPANDED, so the sheet cannot be pulled down. It closes through the close button or
        // dismissDialog.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) root.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight((int) DisplayUtils.getScreenHeight(context));

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        bottomSheet.show();
    }

    /**
     * 本地生活海报分享
     */
    public void showLocalLifePosterSheet(Activity activity, ShareInfo shareInfo) {
        // Same flow as showImagePosterSheet, but with the local-life arrays and SINA at index 2.
        // The items are bound as a horizontal row (isGrid false), so a click shares a link card
        // unless shareInfo carries a bitmap.
        final Activity context = (Activity) new WeakReference<>(activity).get();

        boolean hasWx = !TextUtils.isEmpty(AppIdProvider.getAppId("WECHAT_APPID"));
        boolean hasSin = !TextUtils.isEmpty(AppIdProvider.getAppId("WEIBO_APPKEY"));

        shareMedias.clear();
        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedias.add(SHARE_MEDIA.SINA);
        shareMedias.add(SHARE_MEDIA.MORE);

        String[] labels = context.getResources().getStringArray(R.array.share_texts_poster_local_life);
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.share_icons_poster_local_life);

        shareItems = new ArrayList<>();

        for (int i = 0; i < labels.length; i++) {
            if ((i != 0 && i != 1 || hasWx) && (i != 2 || hasSin)) {
                ShareItem item = new ShareItem();
                item.setIcon(typedArray.getResourceId(i, 0));
                item.setTitle(labels[i]);
                item.setMedia(shareMedias.get(i));
                shareItems.add(item);
            }
        }
        typedArray.recycle();

        LayoutInflater inflater = context.getLayoutInflater();
        View root = inflater.inflate(R.layout.bottom_poster_share_local_life, null);
        // 图片
        ImageView imgPoster = root.findViewById(R.id.poster_img);
        imgPoster.setImageBitmap(shareInfo.getBitmap());
        ImageView imgClose = root.findViewById(R.id.poster_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
            }
        });

        shareRecycler = root.findViewById(R.id.share_container_recycler);
        this.shareInfo = shareInfo;
        setupShareGrid(context, shareInfo, false, false, null);
        bottomSheet = new BottomSheetDialog(context, R.style.Theme_Dialog_BottomSheet);
        StatusBarHelper.getInstance().setupWindow(bottomSheet.getWindow());

        bottomSheet.setContentView(root);

        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) root.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight((int) DisplayUtils.getScreenHeight(context));

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        bottomSheet.show();
    }

    /**
     * 通用海报分享
     */
    public void showPosterShareSheet(Activity activity, ShareInfo shareInfo) {
        // Generic poster sheet. It builds the WEIXIN, WEIXIN_CIRCLE and MORE items, creates the
        // poster view, then binds a 3-column grid whose platform clicks share a captured image of
        // the poster.
        final Activity context = (Activity) new WeakReference<>(activity).get();

        boolean hasWx = !TextUtils.isEmpty(AppIdProvider.getAppId("WECHAT_APPID"));

        shareMedias.clear();
        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedias.add(SHARE_MEDIA.MORE);

        String[] texts = context.getResources().getStringArray(R.array.share_texts_poster);

        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.share_icons_poster);

        shareItems = new ArrayList<>();

        for (int i = 0; i < texts.length; i++) {

            // The entries at indices 0 and 1 are skipped when there is no WECHAT_APPID. The loop
            // index stays shared with the texts, the icons and shareMedias.
            if (i == 0 || i == 1) {
                if (hasWx == false) {
                    continue;
                }
            }

            ShareItem shareItem = new ShareItem();

            //设置icon
            shareItem.setIcon(typedArray.getResourceId(i, 0));
            shareItem.setTitle(texts[i]);
            shareItem.setMedia(shareMedias.get(i));

            shareItems.add(shareItem);
        }

        typedArray.recycle();
        // The WEIXIN media are removed only after the loop, because the loop reads
        // shareMedias.get(i) by position. Removing them earlier would shift MORE to index 0.
        if (!hasWx) {
            shareMedias.remove(SHARE_MEDIA.WEIXIN);
            shareMedias.remove(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        this.shareInfo = shareInfo;
        // createPosterView must run before the grid is bound: it sets posterPager or posterLayout,
        // and shareRecycler is looked up inside its root.
        View root = createPosterView(context, shareInfo);
        shareRecycler = root.findViewById(R.id.share_container_recycler);
        setupShareGrid(context, shareInfo, true, false, null);

        bottomSheet = new BottomSheetDialog(context, R.style.Theme_Dialog_BottomSheet);
        StatusBarHelper.getInstance().setupWindow(bottomSheet.getWindow());

        bottomSheet.setContentView(root);

        View bottomSheetContent = bottomSheet.getDelegate().findViewById(R.id.design_bottom_sheet);
        int backgroundColor = context.getResources().getColor(R.color.transparent);
        bottomSheetContent.setBackgroundColor(backgroundColor);

        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) root.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight((int) DisplayUtils.getScreenHeight(context));

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        bottomSheet.show();
    }


    /**
     * Horizontal sheet without collect, poster or delete items. Its clicks go through
     * setupItemList instead of setupShareGrid. A null shareInfo shows nothing.
     */
    public void showItemSheet(Activity activity, ShareInfo shareInfo) {
        if (shareInfo == null) {
            return;
        }
        final Activity context = (Activity) new WeakReference<>(activity).get();

        this.shareInfo = shareInfo;
        buildPlatformItems(context, false, false, false, shareInfo);

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View root = layoutInflater.inflate(R.layout.bottom_share, null);

        root.findViewById(R.id.ll_tv_size).setVisibility(View.GONE);
        root.findViewById(R.id.rangeBar).setVisibility(View.GONE);

        root.findViewById(R.id.divider).setVisibility(View.GONE);
        root.findViewById(R.id.tv_change_font).setVisibility(View.GONE);

        View textView = root.findViewById(R.id.share_cancel);
        textView.setOnClickListener(v -> onBottomCancel(v));

        shareRecycler = root.findViewById(R.id.share_container_recycler);
        setupItemList(context, shareInfo);

        bottomSheet = new BottomSheetDialog(context, R.style.Theme_Dialog_BottomSheet);
        StatusBarHelper.getInstance().setupWindow(bottomSheet.getWindow());

        bottomSheet.setContentView(root);
        View bottomSheetContent = bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheetContent.setBackgroundResource(R.color.transparent);
        bottomSheet.show();
        bottomSheet.setOnDismissListener(dialogInterface -> onSheetDismissed(dialogInterface));
    }

    /**
     * Binds shareItems as a horizontal style-1 list and routes clicks to onShareItemClicked,
     * passing the activity both directly and through shareContext.
     */
    public final void setupItemList(Activity activity, ShareInfo item) {
        Reference<Activity> shareContext = new WeakReference<>(activity);
        Activity root = shareContext.get();
        LinearLayoutManager manager = new LinearLayoutManager(root);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        shareRecycler.setLayoutManager(manager);

        ShareAdapter shareAdapter = new ShareAdapter(root);
        shareAdapter.setShareStyle(1);
        shareAdapter.setItems(false, shareItems);
        shareRecycler.setAdapter(shareAdapter);

        shareAdapter.setItemClickListener((position, object, view) -> onShareItemClicked(root, item, shareContext, position, object, view));
    }

    /**
     * Clears sharing and never sets it, so clicks on this path never trigger
     * CollectListener.onDismissed through sharing. The copy title copies the share URL as it
     * stands, because appendShareAppId is not called here. Any other item shares an image built
     * from the share URL with sharePic as its thumbnail, records the count, then closes the sheet.
     */
    private void onShareItemClicked(Activity activity, ShareInfo item, Reference<Activity> shareContext, int position, Object object, View view) {
        sharing = false;
        if (ShareItem.titleOf(shareItems.get(position)).equalsIgnoreCase("复制链接")) {
            clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipData = ClipData.newPlainText("text", item.shareUrl);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils2.show(activity.getString(R.string.copied));
            recordCopyLink(item);
            dismissDialog();
        } else {
            //分享到对应的平台
            SHARE_MEDIA media = (shareItems.get(position)).getMedia();

            UMImage image = new UMImage(activity, item.getShareUrl());
            image.setThumb(new UMImage(activity, item.getSharePic()));

            ShareAction shareAction = new ShareAction((Activity) shareContext.get())
                    .withMedia(image)
                    .setPlatform(media)
                    .setCallback(internalListener);
            shareAction.share();

            recordShareCount(activity, item, media);

            if (bottomSheet != null && bottomSheet.isShowing()) {
                bottomSheet.dismiss();
            }
        }
    }

    /**
     * Chooses the layout and the adapter style. Collect mode gives a 5-column grid with style 3,
     * isGrid gives a 3-column grid with style 2, and anything else gives a horizontal list with
     * style 1. The click handler dispatches on the clicked item's title; isCopy gates copying, and
     * deleteListener receives delete clicks.
     */
    public final void setupShareGrid(Activity activity, ShareInfo item, boolean isGrid, boolean isCopy, DeleteListener deleteListener) {
        Reference<Activity> shareContext = new WeakReference<>(activity);
        Activity root = shareContext.get();
        RecyclerView.LayoutManager manager;
        if (isCollectMode()) {
            manager = new GridLayoutManager(root, 5);
            shareRecycler.setLayoutManager(manager);
        } else if (isGrid) {
            manager = new GridLayoutManager(root, 3);
            shareRecycler.setLayoutManager(manager);
        } else {
            manager = new LinearLayoutManager(root);
            ((LinearLayoutManager) manager).setOrientation(RecyclerView.HORIZONTAL);
            shareRecycler.setLayoutManager(manager);
        }
        ShareAdapter shareAdapter = new ShareAdapter(root);
        if (isCollectMode()) {
            shareAdapter.setShareStyle(3);
        } else {
            shareAdapter.setShareStyle(isGrid ? 2 : 1);
        }
        shareAdapter.setItems(false, shareItems);
        shareRecycler.setAdapter(shareAdapter);

        shareAdapter.setItemClickListener(new BaseTypedAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object object, View view) {
                // Every click first clears sharing and adds shareAppId to the URL, so copied links
                // and shared links both carry it.
                sharing = false;
                appendShareAppId(item);

                if (ShareItem.titleOf(shareItems.get(position)).equalsIgnoreCase("复制链接")) {
                    if (isCopy) {
                        clipboardManager = (ClipboardManager) root.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipData = ClipData.newPlainText("text", item.shareUrl);
                        clipboardManager.setPrimaryClip(clipData);
                        ToastUtils2.show(root.getString(R.string.copied));
                        recordCopyLink(item);
                    } else {
                        ToastUtils2.show(root.getString(R.string.copy_not_allow));
                    }
                    dismissDialog();
                } else if (ShareItem.titleOf(shareItems.get(position)).equalsIgnoreCase("举报") && position == shareItems.size() - 1) {
                    if (UserManager.getInstance().isLogin()) {
                        ARouter.getInstance().build("/main/LiveReportActivity").withString("mediaId", item.getMediaId()).withString("title", item.getShareTitle()).withString("contentId", item.getId()).withInt("contentType", item.getType()).navigation();
                        dismissDialog();
                    } else {
                        AppRouter.openLogin((Activity) root);
                    }
                } else if (ShareItem.titleOf(shareItems.get(position)).equalsIgnoreCase("分享海报")) {
                    // The current sheet is dismissed before showPosterShareSheet replaces
                    // bottomSheet; the reverse order would close the new poster sheet instead.
                    // Type 1004 asks its own callback for the poster image rather than opening a
                    // poster sheet.
                    dismissDialog();
                    if (item.getType() == 1004) {
                        if (item.getLocalLifePostImageCallback() != null) {
                            item.getLocalLifePostImageCallback().getPostImage();
                        }
                    } else {
                        showPosterShareSheet((Activity) root, item);
                    }
                } else if (ShareItem.titleOf(shareItems.get(position)).equalsIgnoreCase("保存图片")) {
                    // Saving falls through in order. Type 1004 saves the supplied bitmap.
                    // Otherwise an existing poster pager saves its current page, channel F with
                    // posterLayout captures that layout, and as a last resort item.bitmap is saved
                    // when present. The sheet stays open after saving.
                    if (item.getType() == 1004) {
                        BitmapUtils.saveBitmap((Activity) root, item.getBitmap());
                    } else {
                        if (posterPager != null && posterAdapter != null) {
                            savePosterView();
                        } else {
                            if (AppFlags.isChannelF() && posterLayout != null) {
                                Bitmap bitmap = BitmapUtils.captureView(posterLayout, 12);
                                BitmapUtils.saveBitmap((Activity) root, bitmap);
                            } else {
                                Bitmap screenshotSrc = item.bitmap;
                                if (screenshotSrc != null) {
                                    BitmapUtils.saveBitmap((Activity) root, screenshotSrc);
                                }
                            }
                        }
                    }
                } else if (ShareItem.titleOf(shareItems.get(position)).equalsIgnoreCase("删除") && position == shareItems.size() - 2) {
                    if (deleteListener != null) {
                        deleteListener.onDelete();
                    }
                } else if (ShareItem.titleOf(shareItems.get(position)).equalsIgnoreCase(root.getResources().getString(R.string.main_collection))) {
                    if (collectListener != null) {
                        if ((NewsItemBean.isSubscribe(shareInfo.getType()) && shareInfo.getMediaCheckState() == 3) || NewsItemBean.isArticle(shareInfo.getType())) {
                            collectListener.onCollectChanged(item.getIsCollect());
                        }
                    } else {
                        ToastUtils2.show(root.getResources().getString(R.string.not_support_collect));
                    }

                    if (bottomSheet != null && bottomSheet.isShowing()) {
                        bottomSheet.dismiss();
                    }
                } else {
                    //分享到对应的平台
                    SHARE_MEDIA media = (shareItems.get(position)).getMedia();
                    // Count events are posted and sharing is set true before the share starts, and
                    // only for items with an id.
                    checkPlatformInstalled(root, media);
                    if (item != null) {
                        if (item.id != null) {
                            sharing = true;
                            recordShareCount(root, item, media);
                        }
                    }
                    ShareAction shareAction;

                    // A horizontal list whose item has no bitmap shares a link card. A grid, or
                    // any item that carries a bitmap, shares an image.
                    if (!isGrid && item.bitmap == null) {
                        UMImage image;
                        String logoUrl;
                        // Type 1000 shares only the title as plain text, with no link or
                        // thumbnail.
                        if (item.getType() == 1000) {
                            shareAction = new ShareAction((Activity) root)
                                    .setPlatform(media)
                                    .withText(item.getShareTitle())
                                    .setCallback(internalListener);
                            shareAction.share();
                        } else {
                            // Thumbnail choice: sharePic first, then the configured logo URL, then
                            // the app icon.
                            if (!TextUtils.isEmpty(item.sharePic)) {
                                image = new UMImage((Activity) root, item.sharePic);
                            } else {
                                logoUrl = AppThemeInstance.getInstance().getLogo();
                                if (TextUtils.isEmpty(logoUrl)) {
                                    image = new UMImage((Activity) root, ColorParser.getAppIcon((Activity) root));
                                } else {
                                    image = new UMImage((Activity) root, logoUrl);
                                }
                                // For the first item only, a logo thumbnail is flattened onto
                                // white, so its transparent pixels become white.
                                if (position == 0) {
                                    Bitmap bitmap = image.asBitmap();
                                    Bitmap flattenedBitmap = flattenBitmap(bitmap);
                                    if (flattenedBitmap != null) {
                                        image = new UMImage((Activity) root, flattenedBitmap);
                                    }
                                }
                            }
                            if (media == SHARE_MEDIA.WEIXIN && !TextUtils.isEmpty(item.minId)) {//分享到微信时使用小程序
                                // Mini-program card, used for WEIXIN when minId is set. It is
                                // built from shareUrl, carries the same thumbnail and title, and
                                // takes minId as the user name.
                                UMMin mUMWeb = new UMMin(item.shareUrl);
                                mUMWeb.setThumb(image);
                                mUMWeb.setTitle(item.getShareTitle());
                                if (!TextUtils.isEmpty(item.shareSummary)) {
                                    // Summaries longer than 50 characters keep their first 50. An
                                    // empty summary becomes a single space for channel O, or the
                                    // app-name template otherwise.
                                    String summary = item.shareSummary.length() > 50 ? item.shareSummary.substring(0, 50) : item.shareSummary;
                                    mUMWeb.setDescription(summary);
                                } else {
                                    if (AppFlags.isChannelO()) {
                                        mUMWeb.setDescription(" ");
                                    } else {
                                        mUMWeb.setDescription(root.getString(R.string.share_intro_template, root.getString(R.string.app_name)));
                                    }
                                }
                                // minPath is the page path. The mini-program mode below is a
                                // global Config setting, so every such share sets it again from
                                // minType: 1 is test, 2 is preview, and anything else is release.
                                mUMWeb.setPath(item.minPath);
                                //设置小程序版本类型  默认为正式版
                                if (TextUtils.equals("1", item.minType)) {
                                    Config.setMiniTest();
                                } else if (TextUtils.equals("2", item.minType)) {
                                    Config.setMiniPreView();
                                } else {
                                    Config.setMini();
                                }
                                mUMWeb.setUserName(item.minId);
                                shareAction = new ShareAction((Activity) root)
                                        .withMedia(mUMWeb)
                                        .setPlatform(media)
                                        .setCallback(internalListener);
                                shareAction.share();
                            } else {
                                UMWeb mUMWeb = new UMWeb(item.shareUrl);
                                mUMWeb.setThumb(image);
                                mUMWeb.setTitle(item.getShareTitle());
                                if (!TextUtils.isEmpty(item.shareSummary)) {
                                    String summary = item.shareSummary.length() > 50 ? item.shareSummary.substring(0, 50) : item.shareSummary;
                                    mUMWeb.setDescription(summary);
                                } else {
                                    if (AppFlags.isChannelO()) {
                                        mUMWeb.setDescription(" ");
                                    } else {
                                        mUMWeb.setDescription(root.getString(R.string.share_intro_template, root.getString(R.string.app_name)));
                                    }
                                }
                                shareAction = new ShareAction((Activity) root)
                                        .withMedia(mUMWeb)
                                        .setPlatform(media)
                                        .setCallback(internalListener);
                                shareAction.share();
                            }
                        }
                    } else {
                        Bitmap bitmap = null;
                        // A view is captured only when item.bitmap is absent. Channel F captures
                        // posterLayout and the others capture the current pager page, so the
                        // matching poster view must already exist.
                        if (item.bitmap == null && AppFlags.isChannelF()) {
                            bitmap = BitmapUtils.captureView(posterLayout, 12);
                        } else if (item.bitmap == null) {
                            bitmap = BitmapUtils.getViewBitmap(getPosterItemView());
                        }
                        // A supplied bitmap goes through prepareBitmap, while a captured one is
                        // used as it is. The image doubles as its own thumbnail.
                        UMImage image = new UMImage((Activity) root, item.bitmap != null ? BitmapUtils.prepareBitmap(item.bitmap) : bitmap);
                        image.setThumb(image);
                        shareAction = new ShareAction((Activity) root)
                                .withMedia(image)
                                .setPlatform(media)
                                .setCallback(internalListener);
                        shareAction.share();
                    }
                    // Closing the sheet after a share fires its dismiss listener, if one is set,
                    // while sharing may still be true.
                    if (bottomSheet != null && bottomSheet.isShowing()) {
                        bottomSheet.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 按渠道编号构建分享项，末尾追加举报
     *
     * @param activity
     * @param shareType
     */
    public final void buildShareItems(Activity activity, List<Integer> shareType) {
        // Ids map as 1 WEIXIN, 2 WEIXIN_CIRCLE, 3 QQ, 4 WEIXIN_FAVORITE, 5 QZONE and 6 SINA, each
        // with a fixed title and icon. An unknown id still adds an item, with no media, title or
        // icon. A report item with MORE media is always appended last, which is the position the
        // report click requires.
        if (shareMedias.size() > 0) {
            shareMedias.clear();
        }

        shareItems = new ArrayList<>();


        // Input order is kept, and duplicate ids produce duplicate items.
        for (int i = 0; i < shareType.size(); i++) {
            ShareItem shareItem = new ShareItem();
            if (shareType.get(i) == 1) {
                shareItem.setMedia(SHARE_MEDIA.WEIXIN);
                shareItem.setTitle("微信");
                shareItem.setIcon(R.drawable.ic_share_wechat);
                shareMedias.add(SHARE_MEDIA.WEIXIN);
            } else if (shareType.get(i) == 2) {
                shareItem.setMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                shareItem.setTitle("朋友圈");
                shareItem.setIcon(R.drawable.ic_share_wxcircle);
                shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else if (shareType.get(i) == 3) {
                shareItem.setMedia(SHARE_MEDIA.QQ);
                shareItem.setTitle("QQ");
                shareItem.setIcon(R.drawable.ic_share_qq);
                shareMedias.add(SHARE_MEDIA.QQ);
            } else if (shareType.get(i) == 4) {
                shareItem.setMedia(SHARE_MEDIA.WEIXIN_FAVORITE);
                shareItem.setTitle("微信收藏");
                shareItem.setIcon(R.drawable.ic_share_wechat_like);
                shareMedias.add(SHARE_MEDIA.WEIXIN_FAVORITE);
            } else if (shareType.get(i) == 5) {
                shareItem.setMedia(SHARE_MEDIA.QZONE);
                shareItem.setTitle("QQ空间");
                shareItem.setIcon(R.drawable.ic_share_qzone);
                shareMedias.add(SHARE_MEDIA.QZONE);
            } else if (shareType.get(i) == 6) {
                shareItem.setMedia(SHARE_MEDIA.SINA);
                shareItem.setTitle("微博");
                shareItem.setIcon(R.drawable.ic_share_sina);
                shareMedias.add(SHARE_MEDIA.SINA);
            }
            shareItems.add(shareItem);
        }
        ShareItem itemReport = new ShareItem();
        itemReport.setMedia(SHARE_MEDIA.MORE);
        itemReport.setTitle("举报");
        itemReport.setIcon(R.drawable.ic_share_report);
        shareItems.add(itemReport);
    }

    /**
     * 根据已配置的平台 appId 及显示选项构建分享项
     */
    public final void buildPlatformItems(Activity activity, boolean isShowCollect, boolean isShowPoster, boolean isShowDel, ShareInfo shareInfo) {
        // Walks the share_texts and share_icons arrays in order and keeps entry i unless a filter
        // drops it. A kept entry always takes icon i and media shareMedias.get(i), so the eleven
        // shareMedias entries must follow the same order as both arrays. Skipping an entry never
        // shifts the index.
        if (shareMedias.size() > 0) {
            shareMedias.clear();
        }

        // A platform counts as configured when its app id or key is non-empty; the titles of
        // missing platforms are filtered out below.
        boolean hasQQ = !TextUtils.isEmpty(AppIdProvider.getAppId("QQ_APPID"));
        boolean hasWX = !TextUtils.isEmpty(AppIdProvider.getAppId("WECHAT_APPID"));
        boolean hasWB = !TextUtils.isEmpty(AppIdProvider.getAppId("WEIBO_APPKEY"));

        // MORE fills the positions that map to no specific platform.
        shareMedias.add(SHARE_MEDIA.WEIXIN);
        shareMedias.add(SHARE_MEDIA.WEIXIN_CIRCLE);

        shareMedias.add(SHARE_MEDIA.MORE);
        shareMedias.add(SHARE_MEDIA.MORE);

        shareMedias.add(SHARE_MEDIA.QQ);
        shareMedias.add(SHARE_MEDIA.QZONE);
        shareMedias.add(SHARE_MEDIA.SINA);
        shareMedias.add(SHARE_MEDIA.WEIXIN_FAVORITE);
        shareMedias.add(SHARE_MEDIA.MORE);
        shareMedias.add(SHARE_MEDIA.MORE);
        shareMedias.add(SHARE_MEDIA.MORE);

        Resources resources = activity.getResources();
        String[] texts = resources.getStringArray(R.array.share_texts);

        TypedArray typedArray = resources.obtainTypedArray(R.array.share_icons);
        shareItems = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            String title = texts[i];
            {
                //筛选QQ，根据配置过滤
                boolean ignore = !hasQQ;
                // This filter applies only when the id is missing. With QQ configured, ignore
                // stays false and both QQ titles are kept.
                ignore = ignore && (TextUtils.equals(title, resources.getString(R.string.qq)) || TextUtils.equals(title, resources.getString(R.string.qq_zone)));
                if (ignore) {
                    continue;
                }
            }
            {
                //筛选微信、朋友圈，根据配置过滤
                boolean ignore = !hasWX;
                ignore = ignore && (TextUtils.equals(title, resources.getString(R.string.wx_circle)) || TextUtils.equals(title, resources.getString(R.string.wechat)) || TextUtils.equals(title, resources.getString(R.string.wechat_like)));
                if (ignore) {
                    continue;
                }
            }
            {
                //筛选微博，根据配置过滤
                boolean ignore = !hasWB;
                ignore = ignore && (TextUtils.equals(title, resources.getString(R.string.sina)));
                if (ignore) {
                    continue;
                }
            }
            {
                // wechat_like shows only with isShowCollect, share_poster only when a poster is
                // allowed, collect only in collect mode, and share_del only with isShowDel.
                if (!isShowCollect && TextUtils.equals(title, resources.getString(R.string.wechat_like))) {
                    continue;
                }
            }
            {
                if (!isShowPoster && TextUtils.equals(title, resources.getString(R.string.share_poster))) {
                    continue;
                }
            }
            {
                if (!isCollectMode() && TextUtils.equals(title, resources.getString(R.string.collect))) {
                    continue;
                }
            }
            {
                if (!isShowDel && TextUtils.equals(title, resources.getString(R.string.share_del))) {
                    continue;
                }
            }

            {
                // 隐藏举报或内容没有 id 时不显示举报
                if (!(!shareInfo.hideReport && !TextUtils.isEmpty(shareInfo.id)) && TextUtils.equals(title, resources.getString(R.string.share_report))) {
                    // Report shows only when hideReport is false and the content has an id;
                    // failing either condition hides it.
                    continue;
                }
            }

            ShareItem item = new ShareItem();
            int icon = typedArray.getResourceId(i, 0);
            //设置icon
            item.setIcon(icon);
            item.setTitle(title);
            item.setMedia(shareMedias.get(i));

            // 收藏项按当前收藏状态设置图标
            if (isCollectMode() && TextUtils.equals(title, resources.getString(R.string.collect))) {
                // Reads the field rather than the parameter. A state of 0 gets the un-collect
                // icon, any other value gets the collected icon, and the state is stored on the
                // item.
                int isCollected = this.shareInfo.getIsCollect();

                // 根据收藏状态更新元素的图标和收藏状态
                if (isCollected == 0) {
                    // 更新图标为 "收藏"
                    int newIcon = R.drawable.ic_share_un_collect;
                    item.setIcon(newIcon);
                } else {
                    // 更新图标为 "取消收藏"
                    int newIcon = R.drawable.ic_share_collect;
                    item.setIcon(newIcon);
                }
                item.setCollectState(isCollected);
            }
            // 显示删除项时设置标记
            if (isShowDel) {
                // Every kept item gets flag 2 when delete is shown, not only the delete item.
                item.setFlag(2);
            }
            shareItems.add(item);
        }
        typedArray.recycle();
    }

    /**
     * Saves the page the poster pager currently shows, so posterPager must be set.
     */
    public final void savePosterView() {
        BitmapUtils.saveView(getPosterItemView());
    }

    private void onSheetCancel(View view) {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }

    /**
     * Same rule as onDialogDismiss, applied to the sheet shown by showItemSheet.
     */
    private void onSheetDismissed(DialogInterface dialogInterface) {
        if (collectListener != null && sharing) {
            collectListener.onDismissed();
            sharing = false;
        }
    }

    private void onBottomCancel(View view) {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }

    /**
     * 记录分享到不同平台的分享次数
     */
    public final void recordShareCount(Context context, ShareInfo item, SHARE_MEDIA mShareType) {
        // Posts AddCountEvent. It posts AddIntegralEvent too unless the channel is T or U, which
        // post it on success in internalListener. It then reports the page share. A null item does
        // nothing. Callers invoke this around share() rather than from the result callback.
        if (item != null) {
            EventBus.getDefault().post(new AddCountEvent(item.id, item.type, 1));
            if (!AppFlags.isChannelTOrU()) {
                EventBus.getDefault().post(new AddIntegralEvent(item.id, item.type, 1));
            }

            trackPageShare(item);
        }
    }

    /**
     * Sends a copy-link analytics event with the id, title, URL and channel. A null item does
     * nothing.
     */
    public void recordCopyLink(ShareInfo item) {
        if (item != null) {
            AnalyticsTracker.getInstance().trackCopyLink(item.id, item.getShareTitle(), item.shareUrl, item.channelId, item.getChannelName());
        }
    }

    /**
     * 关闭分享弹框
     */
    public void dismissDialog() {
        // Closes the most recent sheet; that sheet's dismiss listener, if any, still runs.
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }

    /**
     * 分享网页链接
     *
     * @param url        分享链接
     * @param title      标题
     * @param pubTime    发布时间
     * @param coverImg   缩略图
     * @Param aspectRatio: 封面比例: 3:2, 2:1, 16:9, 4:1
     */
    public void sharePageLink(String url, String title, String pubTime, String coverImg, String aspectRatio, Activity activity) {
        // Wraps loose page fields in a new ShareInfo and opens the generic poster sheet. An empty
        // pubTime becomes the current time through DateUtil.format, and the aspect ratio is stored
        // as a list-pattern code.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setShareUrl(url);
        shareInfo.setCoverImg(coverImg);
        shareInfo.setShareTitle(title);
        if (CountFormatUtils.isEmpty(pubTime)) {
            pubTime = DateUtil.format(new Date());
        }
        shareInfo.setPubTime(pubTime);
        shareInfo.setmListPattern(aspectRatioCode(aspectRatio));
        showPosterShareSheet(activity, shareInfo);
    }

    /**
     * 封面比例转换为列表样式
     *
     * @param aspectRatio 封面比例: 3:2, 2:1, 16:9, 4:1
     */
    public final int aspectRatioCode(String aspectRatio) {
        // 2:1 maps to 2, 3:2 to 1, 16:9 to 10 and 4:1 to 7; anything else maps to 20. aspectRatio
        // must not be null, because a switch on a null String throws NullPointerException.
        switch (aspectRatio) {
            case "2:1":
                return 2;
            case "3:2":
                return 1;
            case "16:9":
                return 10;
            case "4:1":
                return 7;
            default:
                return 20;
        }
    }

    /**
     * 分享图片
     *
     * @param activity
     * @param bitmap
     */
    public void shareBitmap(Activity activity, Bitmap bitmap, SHARE_MEDIA media) {
        // Shares the bitmap as an image that serves as its own thumbnail, through
        // internalListener. It records no counts.
        Reference<Activity> shareContext = new WeakReference<>(activity);
        UMImage image = new UMImage((Context) shareContext.get(), bitmap);
        image.setThumb(image);
        ShareAction shareAction = new ShareAction((Activity) shareContext.get())
                .withMedia(image)
                .setPlatform(media)
                .setCallback(internalListener);
        shareAction.share();
    }

    /**
     * 分享网络地址
     */
    public void shareWebLink(Activity activity, ShareInfo shareInfo, SHARE_MEDIA media) {

        // Shares a link card outside any sheet. The thumbnail is sharePic, else the logo URL, else
        // the app icon, and the summary is used in full without setupShareGrid's 50-character cut.
        // shareAppId is not appended here, and counts are recorded after share() is called.
        UMImage image;

        if (!TextUtils.isEmpty(shareInfo.sharePic)) {
            image = new UMImage(activity, shareInfo.sharePic);
        } else {
            String configUrl = AppThemeInstance.getInstance().getLogo();
            if (TextUtils.isEmpty(configUrl)) {
                image = new UMImage(activity, ColorParser.getAppIcon(activity));
            } else {
                image = new UMImage(activity, configUrl);
            }
        }

        UMWeb mUMWeb = new UMWeb(shareInfo.shareUrl);
        mUMWeb.setThumb(image);
        mUMWeb.setTitle(shareInfo.getShareTitle());
        if (!TextUtils.isEmpty(shareInfo.shareSummary)) {
            mUMWeb.setDescription(shareInfo.shareSummary);
        } else {
            if (AppFlags.isChannelO()) {
                mUMWeb.setDescription(" ");
            } else {
                mUMWeb.setDescription(activity.getString(R.string.share_intro_template, activity.getString(R.string.app_name)));
            }
        }
        ShareAction shareAction = new ShareAction(activity)
                .withMedia(mUMWeb)
                .setPlatform(media)
                .setCallback(internalListener);
        shareAction.share();

        recordShareCount(activity, shareInfo, media);
    }
}
