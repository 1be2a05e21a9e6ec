/*
 * Runs the launch screen: it chooses between a basic-function page, a privacy consent popup, the
 * guide page or the splash ad flow, and finally routes to the main screen. Once consent is stored,
 * it reads cached site info and splash ads on an IO thread, sends push or deep-link intents
 * straight to main, and otherwise shows one cached video ad or one or more cached image ads
 * inflated into a single ViewStub. One SkipCountDownTimer, fed by remainTime, counts the ad down
 * and calls skipToMain at zero; the skip label and video completion leave the same way, a video
 * error and an uncached ad leave through skipToMainDelay, and tapping an ad opens its link in
 * UrlActivity instead. onPause cancels the timer, and onRestart resumes either the video at
 * pausedPosition or the countdown from the last remainTime.
 */
package com.dravator.basic.main.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.widget.PrivacyPop;
import com.dravator.carousel.ScrollableViewPager;
import com.dravator.luck.picture.lib.tools.ScreenUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import app.main.adapter.SplashIndicatorAdapter;

import router.NavigationCallbackImpl;

import app.config.AppConstants;

import app.advert.AdvertManager;
import app.advert.ChannelListManager;
import app.advert.DateUtil;
import app.advert.FeatureConfig;
import app.advert.SiteThemeUpdater;

import app.repository.LocalDataCache;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import app.localhtml.LocalHtmlManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.http2.JsonUtils;

import io.reactivex.schedulers.Schedulers;

import app.ui.AppRouter;
import app.ui.StatusBarUtils;

import app.download.AppContext;
import app.download.ClickUtils;
import utils.FileCacheUtils;
import app.download.SpUtils;
import app.download.StatusBarHelper;

@Route(path = "/main/SplashActivity")
public class SplashActivity extends Activity implements View.OnClickListener {

    /**
     * At most one live timer: startCountdown and cancelCountdown cancel and null the previous one
     * first, so two timers never both drive skipText or skipToMain.
     */
    public SkipCountDownTimer countDownTimer;
    public static final long AD_TIME = 5000L;
    /**
     * Milliseconds left on the ad. Each ad type sets it before startCountdown, and every tick
     * overwrites it so onRestart can resume from where onPause stopped.
     */
    public long remainTime = AD_TIME;
    /**
     * Starts false while the video player starts silent, so the first tap on the volume control
     * turns sound on and sets this to true, and the next tap mutes again.
     */
    public boolean isMuted;
    /**
     * Filled by handleIntentData and passed as extras by skipToMain; any that were not set travel
     * as null.
     */
    public NotifyMessage notifyMessage;
    public String pushMessage;
    public String schemeUri;
    /**
     * Last ad result given to handleAppAd; the shown code reads only its skip flag from it.
     */
    public SplashADResult splashAd;
    /**
     * Placeholder for the ad layout, found in checkPrivacyAndStart; while it is null handleAppAd
     * goes straight to main.
     */
    public ViewStub adViewStub;
    public PrivacyPop privacyPopup;
    public ScrollableViewPager adViewPager;//多图adViewPager
    public TextView skipText;//跳过
    /**
     * Video position in milliseconds saved by onPause and sought to by onRestart.
     */
    public int pausedPosition;
    public VideoView videoView;//视频
    public ImageView voiceControl;//音量控制
    public MediaPlayer mediaPlayer;//媒体控制
    /**
     * Index of the page currently shown by the multi-image pager; pageSwitcher advances it and
     * showPhotoAds resets it to 0.
     */
    public int pageIndex = 0;
    /**
     * Per-page hold times in seconds, in the same order as the pages. Entries are cleared before
     * each multi-photo ad is set up.
     */
    public final ArrayList<Integer> holdTimes = new ArrayList<>();
    /**
     * Image ads in page order, so the position ImagePagerAdapter gets for a tapped page selects
     * the same ad whose link is opened.
     */
    private List<SplashADBean> pagePicAds = new ArrayList<>();
    /**
     * The inflated ad layout. A ViewStub inflates only once, so handleAppAd inflates while this is
     * null and reuses it afterwards.
     */
    public View adView;
    //当前是否支持跳过
    public boolean supportSkip = true;
    /**
     * Both templates take whole seconds; the first is used when skipping is allowed, the second
     * otherwise.
     */
    public final String tempSkipText = " 跳过 %d s ";
    public final String tempNoSkipText = "   %d s   ";

    /**
     * 倒计时
     */
    public class SkipCountDownTimer extends CountDownTimer {
        /**
         * Counts remainTime down in one-second ticks, mirrors the seconds into skipText and leaves
         * for main when it runs out.
         */
        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (null != skipText) {
                if (supportSkip) {
                    skipText.setText(String.format(tempSkipText, 0));
                } else {
                    skipText.setText(String.format(tempNoSkipText, 0));
                }
            }
            // Reaching zero routes to main whether or not skipping is allowed.
            skipToMain();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Kept so a paused countdown can restart from this value rather than from the full
            // length.
            remainTime = millisUntilFinished;
            if (null != skipText) {
                if (supportSkip) {
                    // The division is integer division on a long, so Math.round has nothing to
                    // round: 5999 ms shows as 5, and the last tick just above zero shows 0.
                    skipText.setText(String.format(tempSkipText, Math.round(millisUntilFinished / 1000)));
                } else {
                    skipText.setText(String.format(tempNoSkipText, Math.round(millisUntilFinished / 1000)));
                }
            }
        }
    }

    public static boolean isMainActivityRunning(Context context) {
        // Looks up the class registered under "/main/main" and checks whether it is the root
        // activity of the most recent task; the elder-edition main screen is not checked here.
        Class<?> destinationClass = AppRouter.getDestinationClass("/main/main");
        if (destinationClass == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single most recent task is returned, so the loop sees at most one entry.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
                ComponentName topActivity = taskInfo.baseActivity;
                if (TextUtils.equals(destinationClass.getName(), topActivity.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 当前时间是否在广告有效期内，时间为空视为不限
     */
    public final boolean isNewly(String startTime, String endTime) {
        // Both flags start true, so an empty start or end bound counts as unlimited on that side.
        boolean isStartBefore = true, isEndAfter = true;
        try {
            final Date now = new Date();
            // Bounds must match this pattern exactly for parse to succeed.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (!TextUtils.isEmpty(startTime)) {
                Date mStartTime = format.parse(startTime);
                if (null != mStartTime) {
                    isStartBefore = now.after(mStartTime);
                }
            }

            if (!TextUtils.isEmpty(endTime)) {
                Date mEndTime = format.parse(endTime);
                if (null != mEndTime) {
                    isEndAfter = now.before(mEndTime);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
            // A bound that fails to parse, start or end, makes the whole check return false, so
            // the ad is treated as expired.
            isEndAfter = false;
        }

        // Both comparisons are strict: a current time exactly equal to a bound counts as outside
        // the period.
        return isStartBefore && isEndAfter;
    }

    /**
     * 默认淡入动画
     */
    public final AlphaAnimation createFadeInAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);// 设置动画显示时间
        // Keeps the view at full opacity after the 300 ms fade ends instead of snapping back.
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * 查找第一个有效的视频广告
     */
    public final SplashADBean showValidAdvert(SplashADResult data) {
        // Null result, null list or empty list all mean no video ad.
        if (null == data || null == data.getVideoList() || data.getVideoList().isEmpty()) {
            return null;
        }

        for (SplashADBean videoBean : data.getVideoList()) {
            // Uses DateUtil.isInPeriod rather than isNewly; the first video in list order inside
            // its period wins and later ones are ignored.
            if (DateUtil.isInPeriod(videoBean.getStarttime(), videoBean.getEndtime())) {
                return videoBean;
            }
        }
        return null;
    }

    /**
     * 跳转基础功能页
     */
    public final void basicFunction() {
        // Opens the basic-function page with only an exit fade on this screen.
        ARouter.getInstance().build("/main/BasicFunctionsActivity")
                .withTransition(0, R.anim.fade_out)
                .navigation(this, new NavigationCallbackImpl(this));
    }


    /**
     * 延迟跳转 不然动画效果不明显
     */
    public final void basicFunctionDelay() {
        final View decorView = getWindow().getDecorView();
        // Posted 100 ms later through the decor view so the window has a chance to show before the
        // transition.
        decorView.postDelayed(() -> basicFunction(), 100);
    }

    /**
     * 跳转主页
     */
    public final void skipToMain() {
        // Cancelled first so the timer cannot call skipToMain a second time after navigation has
        // started.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // A stored preference picks the elder-edition main screen over the regular one; push data
        // and the deep-link URI go to either.
        String routerName = SpUtils.getBoolean(this, "KEY_AGING_VERSION", false) ? "/main/ElderEditionMainActivity" : "/main/main";
        ARouter.getInstance().build(routerName)
                .withString("PushMessage", pushMessage)
                .withParcelable("NotifyMessage", notifyMessage)
                .withString("schemeUri", schemeUri)
                .withTransition(0, R.anim.fade_out)
                .navigation(this, new NavigationCallbackImpl(this));
    }

    /**
     * 跳转主页，有可能当前页面进入后台了 做延迟处理
     */
    public final void skipToMainDelay() {
        // When the main screen already roots the current task it is opened at once; otherwise
        // navigation waits 100 ms.
        if (isMainActivityRunning(this)) {
            skipToMain();
        } else {
            // The Handler binds to the calling thread's looper; the shown callers run on the main
            // thread.
            new Handler().postDelayed(this::skipToMain, 100);
        }
    }

    /**
     * 过滤出有效期内的视频和图片广告
     */
    public final SplashADResult filterValidAds(@NonNull SplashADResult result) {
        // Rebuilds both lists keeping only entries isNewly accepts, writes them back into the same
        // result object and returns it; a null list comes back as an empty one.
        List<SplashADBean> validVideos = new ArrayList<>();
        List<SplashADBean> videoList = result.getVideoList();
        if (videoList != null) {
            for (SplashADBean videoBean : videoList) {
                if (isNewly(videoBean.getStarttime(), videoBean.getEndtime())) {
                    validVideos.add(videoBean);
                }
            }
        }
        result.setVideoList(validVideos);
        List<SplashADBean> validPics = new ArrayList<>();
        List<SplashADBean> picList = result.getPicList();
        if (picList != null) {
            for (SplashADBean picBean : picList) {
                if (isNewly(picBean.getStarttime(), picBean.getEndtime())) {
                    validPics.add(picBean);
                }
            }
        }
        result.setPicList(validPics);
        return result;
    }


    /**
     * Pages are plain ImageViews built on demand, each loading one URL from pagePicUrls and
     * opening the ad at the same index when tapped.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        public List<String> pagePicUrls;

        public ImagePagerAdapter(List<String> pics) {
            this.pagePicUrls = pics;
        }

        @Override
        public int getCount() {
            return pagePicUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the ImageView itself, so identity comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView mImageView = new ImageView(SplashActivity.this);
            // Added to the container before reading layout params, because a view's layout params
            // are null until it has a parent.
            container.addView(mImageView);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mImageView.setLayoutParams(layoutParams);
            String picUrl = pagePicUrls.get(position);
            loadPhoto(mImageView, picUrl);
            mImageView.setOnClickListener((view) -> {
                openPhoto(position, view);
            });
            return mImageView;
        }

        /**
         * 开启链接
         */
        private void openPhoto(int position, View view) {
            // Relies on pagePicAds having the same order and size as pagePicUrls, which
            // showMultiPhotoAds sets up together.
            SplashADBean splashAdBean = pagePicAds.get(position);
            openAdLink(splashAdBean);
        }

    }

    /**
     * Advances the pager one page per hold time and schedules itself again until the last page.
     * With holdTimes [3, 2, 5] it moves to page 1 at 3 s and page 2 at 5 s; at 10 s pageIndex
     * becomes 3, which is not below 3, so nothing more is posted and the countdown ends the ad.
     */
    public Runnable pageSwitcher = new Runnable() {
        private void setPage() {
            // The pager is only set up by showMultiPhotoAds; until then there is nothing to move.
            if (null == adViewPager) {
                return;
            }
            adViewPager.setCurrentItem(pageIndex);
        }

        @Override
        public void run() {
            pageIndex++;
            runOnUiThread(this::setPage);
            if (pageIndex < holdTimes.size()) {
                new Handler().postDelayed(pageSwitcher, holdTimes.get(pageIndex) * 1000);
            }
        }
    };

    /**
     * 初始化三方SDK
     */
    public final void initAppSdks() {
        // The shown code calls this only after the user agrees in the privacy popup.
        BaseApplication.instance().initCrashReport();
        BaseApplication.instance().initX5();
        BaseApplication.instance().initOneLogin();
    }

    /**
     * 检查隐私协议
     */
    public void checkPrivacyAndStart() {
        // Three mutually exclusive starts: basic-function page, privacy popup, or the normal
        // launch that may show the guide or the splash ad.
        if (FeatureConfig.isFirstBasicFunction(this)) {
            basicFunctionDelay();
        } else if (!SpUtils.getBoolean(this, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(this))) {
            MainActivity.isFirstEnterApp = true;
            showPrivacyPopup();
            // Runs only on the consent branch, alongside flagging MainActivity.isFirstEnterApp for
            // the main screen.
            LocalHtmlManager.INSTANCE.resetVersions(this);
        } else {
            //同意协议之后，每次增加一次isSupportSkip逻辑,如果为false的话就不允许跳过，一直等倒计时完成
            supportSkip = true;
            //apk内置渠道频道初始化
            ChannelListManager.initChannelList(this);
            //apk内置引导页配置初始化
            ChannelListManager.loadGuideConfig();
            //广告开始轮询
            AdvertManager.getInstance().startPolling();
            //判断是否为第一次启动application
            if (!SpUtils.getBoolean(this, "FIRST_INSTALL" + AppContext.getVersionName(this)) && AppThemeInstance.getInstance().isGuideOpen()) {
                ARouter.getInstance().build("/main/GuideActivity").withTransition(R.anim.fade_in, R.anim.fade_out).navigation(this, new NavigationCallbackImpl(this));
            } else {
                // The status and navigation bars are configured before setContentView so the
                // splash layout is drawn with them in place.
                StatusBarHelper.getInstance().setThemeEnabled(isAppThemeEnabled());
                StatusBarHelper.getInstance().setSolemnMode(AppThemeInstance.getInstance().isSolemnHomeMode());
                StatusBarHelper.getInstance().initStatusBar(getWindow());
                StatusBarHelper.getInstance().initNavigationBar(getWindow());
                setContentView(R.layout.activity_splash);
                adViewStub = findViewById(R.id.view_stub);
                // Cleared so handleAppAd inflates the stub found just above rather than reusing an
                // earlier layout.
                adView = null;
                loadSiteInfo(new LocalDataCache(this));
            }
        }
    }

    /**
     * 处理推送信息
     */
    public final boolean handleIntentData() {
        Intent intent = getIntent();
        // A JSON payload under "data" takes priority over the intent's data URI; the URI is only
        // checked when this extra is empty.
        String pushData = intent.getStringExtra("data");
        if (!TextUtils.isEmpty(pushData)) {
            PushBean pushBean = JsonUtils.fromJson(pushData, PushBean.class);
            // A non-empty payload that parses to null or has no custom part returns false without
            // checking the data URI, so the ad flow continues.
            if (null != pushBean && null != pushBean.getCustom()) {
                PushCustomBean pushCustomBean = pushBean.getCustom();
                //不是连线推送消息
                if (!pushCustomBean.isXWMRTCPush() && !pushCustomBean.isReporterConnection()) {
                    String id = pushCustomBean.getId();
                    int contentType = pushCustomBean.getContentType();
                    String listPattern = pushCustomBean.getmListpattern();
                    String pubUrl;
                    // This content type takes its link from the url field; every other type uses
                    // the published URL.
                    if (contentType == 30000) {
                        pubUrl = pushCustomBean.getUrl();
                    } else {
                        pubUrl = pushCustomBean.getPubUrl();
                    }
                    String isChild = pushCustomBean.getIsChild();
                    String msgCode = pushCustomBean.getMsgCode();
                    String content = pushBean.getContent();
                    String msgType = pushCustomBean.getMsgType();
                    String messageId = pushCustomBean.getMessageId();
                    String type = pushCustomBean.getType();
                    String createTime = pushCustomBean.getCreateTime();
                    String pushId = pushCustomBean.getPushId();
                    notifyMessage = new NotifyMessage();
                    notifyMessage.setId(id);
                    notifyMessage.setContentType(contentType);
                    if (!TextUtils.isEmpty(listPattern)) {
                        // The round trip through Integer.parseInt normalises digits, so "07" is
                        // stored as "7"; a non-numeric value throws NumberFormatException.
                        notifyMessage.setListpattern(String.valueOf(Integer.parseInt(listPattern)));
                    }
                    if (!TextUtils.isEmpty(isChild)) {
                        notifyMessage.setIsChild(String.valueOf(Integer.parseInt(isChild)));
                    }
                    notifyMessage.setTitle(pushBean.getTitle());
                    notifyMessage.setPubUrl(pubUrl);
                    notifyMessage.setMsgType(msgType);
                    notifyMessage.setMsgCode(msgCode);
                    notifyMessage.setMessageId(messageId);
                    notifyMessage.setContent(content);
                    notifyMessage.setType(type);
                    notifyMessage.setCreatetime(createTime);
                    notifyMessage.setPushId(pushId);
                } else {
                    //直播连线消息
                    pushMessage = pushData;
                }
                // Any handled push or link skips the ad and heads to main.
                skipToMainDelay();
                return true;
            }
        } else if (!TextUtils.isEmpty(getIntent().getDataString())) {
            schemeUri = getIntent().getDataString();
            skipToMainDelay();
            return true;
        }
        return false;
    }

    /**
     * Returns a new list of the ads DateUtil.isInPeriod accepts; a null or empty input gives an
     * empty list, never null.
     */
    public final List<SplashADBean> filterAppAd(List<SplashADBean> ads) {
        List<SplashADBean> filterAds = new ArrayList<>();
        if (null != ads && !ads.isEmpty()) {
            for (SplashADBean imgAd : ads) {
                if (DateUtil.isInPeriod(imgAd.getStarttime(), imgAd.getEndtime())) {
                    filterAds.add(imgAd);
                }
            }
        }
        return filterAds;
    }

    /**
     * 是否开启主题更改
     */
    public boolean isAppThemeEnabled() {
        return AppThemeInstance.getInstance().isBlueMode();
    }

    public final void loadPhoto(ImageView imageView, String url) {
        // Both callbacks return false so Glide still performs its default handling; the only extra
        // step is going full screen once the image is ready.
        RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                StatusBarUtils.setFullScreen(SplashActivity.this);
                return false;
            }
        };
        // Prefers a copy already stored in the ad directory under the name FileCacheUtils derives
        // from the URL, and falls back to loading the URL itself.
        if (FileCacheUtils.isCached(url, AppConstants.AD_DIR_PATH)) {
            File imgFile = new File(AppConstants.AD_DIR_PATH, FileCacheUtils.getFileName(url));
            Glide.with(this).load(imgFile).addListener(requestListener).into(imageView);
        } else {
            Glide.with(this).load(url).addListener(requestListener).into(imageView);
        }
    }

    /**
     * 加载站点信息
     */
    public final void loadSiteInfo(LocalDataCache cache) {
        // Reads site info on an IO thread, then on the main thread applies it, checks the intent
        // for push or deep-link data, and finally shows the cached ad or loads one.
        Observable.just(cache)
                .subscribeOn(Schedulers.io())//数据加载订阅到子线程中.
                .map(this::requestSiteInfo)//请求数据
                .observeOn(AndroidSchedulers.mainThread())//数据完成后发布到UI线程中
                .subscribe(new Observer<RequestSiteInfoResult>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RequestSiteInfoResult result) {
                        //设置站点信息
                        if (!TextUtils.isEmpty(result.getId())) {
                            handleSiteInfo(result);
                        }
                        //有推送消息或外部链接时直接跳转主页
                        if (handleIntentData()) {
                            return;
                        }
                        //处理广告
                        SplashADResult ad = AdvertManager.getInstance().getSplashAd();
                        if (null != ad) {
                            handleAppAd(ad);
                        } else {
                            SplashActivity.this.loadSplashAds(cache);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed site-info read is treated as an empty result, so intent
                        // handling and the ad flow still run.
                        onNext(new RequestSiteInfoResult());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 加载启动广告
     */
    public final void loadSplashAds(LocalDataCache cache) {
        // Reads and filters the splash ad on an IO thread and hands it to handleAppAd on the main
        // thread; any error goes to main instead.
        Observable.just(cache)
                .subscribeOn(Schedulers.io())//数据加载订阅到子线程中.
                .map(this::requestSplashAd)//请求数据
                .observeOn(AndroidSchedulers.mainThread())//数据完成后发布到UI线程中
                .subscribe(new Observer<SplashADResult>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull SplashADResult result) {
                        // 处理广告
                        SplashActivity.this.handleAppAd(result);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        skipToMainDelay();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取站点信息
     */
    private RequestSiteInfoResult requestSiteInfo(LocalDataCache cache) throws Exception {
        RequestSiteInfoResult siteInfo = cache.getSiteInfo();
        // Runs on the IO thread; SiteThemeUpdater receives the raw value, which may be null,
        // before the null fallback below.
        SiteThemeUpdater.saveSiteInfo(SplashActivity.this, siteInfo);
        return siteInfo == null ? new RequestSiteInfoResult() : siteInfo;
    }

    /**
     * 获取启动广告
     */
    private SplashADResult requestSplashAd(LocalDataCache cache) throws Exception {
        SplashADResult result = cache.getSplashAd(new RequestSplashADParam());
        // Ads read here pass isNewly through filterValidAds and later DateUtil.isInPeriod in
        // handleAppAd.
        return filterValidAds(result == null ? new SplashADResult() : result);
    }

    /**
     * 处理站点信息
     */
    public void handleSiteInfo(RequestSiteInfoResult headerInfo) {
        // Reapplies the same bar setup done before setContentView, now after requestSiteInfo has
        // handed the site info to SiteThemeUpdater; the passed result is not read.
        StatusBarHelper.getInstance().setThemeEnabled(isAppThemeEnabled());
        StatusBarHelper.getInstance().setSolemnMode(AppThemeInstance.getInstance().isSolemnHomeMode());
        StatusBarHelper.getInstance().initStatusBar(getWindow());
        StatusBarHelper.getInstance().initNavigationBar(getWindow());
    }

    /**
     * 处理广告
     */
    public void handleAppAd(SplashADResult data) {
        // A null stub means checkPrivacyAndStart never set the splash layout, so there is nowhere
        // to show an ad.
        if (null == data || null == adViewStub) {
            skipToMainDelay();
            return;
        }
        splashAd = data;
        //指定当前广告支持跳过
        this.supportSkip = splashAd.isSupportSkip();
        //查询是否有视频
        SplashADBean validVideo = showValidAdvert(data);
        //查询是否有开屏广告
        List<SplashADBean> picList = filterAppAd(data.getPicList());
        // A valid video takes precedence over any image ads; with neither, the screen goes to
        // main.
        if (null != validVideo && null != adViewStub) {
            //全屏沉浸式
            StatusBarUtils.setImmersive(this);
            if (null == adView) {
                adViewStub.setLayoutResource(R.layout.layout_splash_video_advert);
                // The listener is set before inflate so showVideoAd receives the freshly inflated
                // view.
                adViewStub.setOnInflateListener((stub, inflated) -> onVideoAdInflated(validVideo, stub, inflated));
                adView = adViewStub.inflate();
            } else {
                showVideoAd(validVideo, adView);
            }
        } else if (picList.size() != 0 && null != adViewStub) {
            //全屏沉浸式
            StatusBarUtils.setImmersive(this);
            if (null == adView) {
                adViewStub.setLayoutResource(R.layout.layout_splash_photo_advert);
                adViewStub.setOnInflateListener((stub, inflated) -> onPhotoAdInflated(picList, stub, inflated));
                adView = adViewStub.inflate();
            } else {
                // On reuse only the images are shown; startCountdown is reached through
                // onPhotoAdInflated on the first inflate.
                showPhotoAds(picList, adView);
            }
        } else {
            skipToMainDelay();
        }
    }

    /**
     * 视频广告处理
     *
     * @param mp1 视频广告数据
     */
    private void onVideoAdInflated(SplashADBean mp1, ViewStub stub, View inflated) {
        showVideoAd(mp1, inflated);
    }

    /**
     * 程序广告处理
     *
     * @param ads 广告数据
     */
    private void onPhotoAdInflated(List<SplashADBean> ads, ViewStub stub, View inflated) {
        showPhotoAds(ads, inflated);
        // Image ads start the countdown right after setup; video ads start it in onVideoPrepared
        // instead, once the duration is known.
        startCountdown();
    }

    /**
     * 程序广告显示图片轮播
     */
    public final void showMultiPhotoAds(List<SplashADBean> picList, View splashADView) {
        RecyclerView recyclerView = splashADView.findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(SplashActivity.this, RecyclerView.HORIZONTAL, false));
        // Transparent dividers, including before the first and after the last item, space the page
        // indicator dots.
        recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(SplashActivity.this).sizeResId(R.dimen.size_8).colorResId(R.color.trans).showFirstDivider().showLastDivider().build());
        SplashIndicatorAdapter splashIndicatorAdapter = new SplashIndicatorAdapter(this, picList.size());
        recyclerView.setAdapter(splashIndicatorAdapter);

        adViewPager = splashADView.findViewById(R.id.view_pager);
        adViewPager.setVisibility(View.VISIBLE);
        // Swiping is off, so only pageSwitcher changes pages and the page timing always matches
        // holdTimes.
        adViewPager.setScrollable(false);
        adViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        skipText = splashADView.findViewById(R.id.tv_skip);
        skipText.setVisibility(View.VISIBLE);
        skipText.setOnClickListener(SplashActivity.this);
        FrameLayout.LayoutParams tvSkipLayParams = (FrameLayout.LayoutParams) skipText.getLayoutParams();
        // The layout sits under the status bar in immersive mode, so the skip label is pushed down
        // by the status bar height.
        tvSkipLayParams.topMargin += StatusBarUtils.getStatusBarHeight(this);
        skipText.setLayoutParams(tvSkipLayParams);

        List<String> pagePicUrls = new ArrayList<>();

        for (SplashADBean ad : picList) {
            pagePicUrls.add(ad.getPath());
        }

        pagePicAds = picList;
        adViewPager.setAdapter(new ImagePagerAdapter(pagePicUrls));
        // Keeps every page alive so all images load up front and switching never shows a blank
        // page.
        adViewPager.setOffscreenPageLimit(pagePicUrls.size());
        adViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                splashIndicatorAdapter.setSelectedPosition(position);
                splashIndicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // holdTimes was filled by showPhotoAds just before, so index 0 exists for any list of two
        // or more ads.
        new Handler().postDelayed(pageSwitcher, holdTimes.get(0) * 1000);

    }

    /**
     * 程序广告显示 如果轮播则轮播
     *
     * @param picList      开屏广告数据
     * @param splashADView 容器
     */
    public final void showPhotoAds(List<SplashADBean> picList, View splashADView) {
        // A single image stays for its own hold time; two or more go through the timed pager.
        if (picList.size() == 1) {
            SplashADBean adBean = picList.get(0);
            String picUrl = adBean.getPath();
            ImageView ivNews = splashADView.findViewById(R.id.iv_img);
            skipText = splashADView.findViewById(R.id.tv_skip);
            skipText.setVisibility(View.VISIBLE);
            skipText.setOnClickListener(SplashActivity.this);
            FrameLayout.LayoutParams tvSkipLayParams = (FrameLayout.LayoutParams) skipText.getLayoutParams();
            tvSkipLayParams.topMargin += StatusBarUtils.getStatusBarHeight(this);
            skipText.setLayoutParams(tvSkipLayParams);

            loadPhoto(ivNews, picUrl);
            ivNews.setAnimation(createFadeInAnimation());
            ivNews.setVisibility(View.VISIBLE);
            //点击打开连接
            ivNews.setOnClickListener(v -> onAdClick(adBean, v));

            // Hold time is in seconds; zero or negative falls back to AD_TIME.
            remainTime = adBean.getHoldTime() * 1000L;
            if (remainTime <= 0) {
                remainTime = AD_TIME;
            }
            AdvertManager.getInstance().reportShow(adBean.getAdvertBean());
        } else {
            long total = 0;
            // Cleared and reset each time so a repeated ad does not append to old hold times.
            holdTimes.clear();
            pageIndex = 0;
            for (int i = 0; i < picList.size(); i++) {
                SplashADBean splashADBean = picList.get(i);
                AdvertManager.getInstance().reportShow(splashADBean.getAdvertBean());
                // An image without a positive hold time stays 2 s. Holds 3, 0 and 5 give holdTimes
                // [3, 2, 5] and a total of 10 s.
                if (splashADBean.getHoldTime() <= 0) {
                    total += 2;
                    holdTimes.add(2);
                } else {
                    total += splashADBean.getHoldTime();
                    holdTimes.add(splashADBean.getHoldTime());
                }
                // Every image must already be in the ad directory; one missing file sends the user
                // to main without showing the pager.
                if (!FileCacheUtils.isCached(picList.get(i).getPath(), AppConstants.AD_DIR_PATH)) {//图片未缓存到本地时直接跳转主页
                    skipToMainDelay();
                    return;
                }
            }
            // The countdown covers the sum of all hold times; 10 s here becomes 11 s once
            // startCountdown adds its second.
            remainTime = total * 1000;
            showMultiPhotoAds(picList, splashADView);
        }

    }

    /**
     * 显示协议
     */
    public final void showPrivacyPopup() {
        // An already visible popup is left as is rather than stacked.
        if (null != this.privacyPopup && privacyPopup.isShowing()) {
            return;
        }
        // Sized to three quarters of the screen in each direction, such as 810 by 1755 on a 1080
        // by 2340 screen.
        privacyPopup = new PrivacyPop(SplashActivity.this, ScreenUtils.getScreenWidth(this) * 3 / 4
                , ScreenUtils.getScreenHeight(this) * 3 / 4);
        this.privacyPopup.setPopupGravity(Gravity.CENTER);
        // Outside taps cannot dismiss it, so the only exits are the agree and disagree buttons.
        privacyPopup.setAllowDismissWhenTouchOutside(false);
        privacyPopup.bindActivity(this);
        privacyPopup.setOnPrivacyListener(new PrivacyPop.OnPrivacyListener() {
            @Override
            public void onDisagree() {
                privacyPopup.closePop(SplashActivity.this);
                // Declining closes this activity without reaching the main screen.
                SplashActivity.this.finish();
            }

            @Override
            public void onAgree() {
                //激活敏感检测SDK
                BaseApplication.instance().agreeSensitiveCheckSDK();
                //确认授权开启，已安装
                SpUtils.putBoolean(SplashActivity.this, "FIRST_INSTALL_PRIVACY" + AppContext.getVersionName(SplashActivity.this), true);
                //初始化三方SDK
                initAppSdks();
                privacyPopup.closePop(SplashActivity.this);
                // Running the start check again now takes the consented branch, so the splash flow
                // continues without a restart.
                SplashActivity.this.checkPrivacyAndStart();
            }
        });
    }


    /**
     * 显示视频广告
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void showVideoAd(SplashADBean mp1, View splashADView) {
        // Only a video already in the ad directory is played; otherwise the screen goes to main.
        if (null == mp1 || !FileCacheUtils.isCached(mp1.getPath(), AppConstants.AD_DIR_PATH)) {//视频未缓存到本地时直接跳转主页
            skipToMainDelay();
            return;
        }
        // Any countdown left from an earlier ad is stopped; a new one starts once the player
        // reports the duration.
        cancelCountdown();
        videoView = splashADView.findViewById(R.id.player);
        skipText = splashADView.findViewById(R.id.tv_skip);
        RelativeLayout rlVideoAdBg = splashADView.findViewById(R.id.rl_video_bg);
        voiceControl = splashADView.findViewById(R.id.voice_control);
        skipText.setOnClickListener(SplashActivity.this);
        voiceControl.setOnClickListener(SplashActivity.this);
        FrameLayout.LayoutParams ivVoiceLayParams = (FrameLayout.LayoutParams) voiceControl.getLayoutParams();
        // Shifts the volume control and skip label below the status bar, as for image ads.
        ivVoiceLayParams.topMargin += StatusBarUtils.getStatusBarHeight(this);
        voiceControl.setLayoutParams(ivVoiceLayParams);

        FrameLayout.LayoutParams tvSkipLayParams = (FrameLayout.LayoutParams) skipText.getLayoutParams();
        tvSkipLayParams.topMargin += StatusBarUtils.getStatusBarHeight(this);
        skipText.setLayoutParams(tvSkipLayParams);


        // 视频播放监听
        videoView.setOnCompletionListener(new VideoCompletionListener());
        //播放准备
        videoView.setOnPreparedListener(this::onVideoPrepared);
        //播放出错
        videoView.setOnErrorListener(this::onVideoError);

        File videoFile = new File(AppConstants.AD_DIR_PATH, FileCacheUtils.getFileName(mp1.getPath()));

        // 指定当前广告支持跳过,显示跳过
        if (supportSkip) {
            // Placeholder text until onVideoPrepared starts the countdown, which replaces it with
            // the formatted seconds.
            skipText.setText("\t跳过\t");
        } else {
            skipText.setText("");
        }
        rlVideoAdBg.setAnimation(createFadeInAnimation());
        videoView.setVideoPath(videoFile.getAbsolutePath());
        // 点击 广告
        videoView.setOnTouchListener((view, motionEvent) -> onVideoTouch(mp1, view, motionEvent));
        videoView.start();
        // The show is reported when playback is started, before the player is prepared.
        AdvertManager.getInstance().reportShow(mp1.getAdvertBean());
    }

    private void onVideoPrepared(MediaPlayer mp) {
        StatusBarUtils.setFullScreen(this);
        this.mediaPlayer = mp;
        // Playback always starts silent; the volume control in onClick turns sound on.
        mp.setVolume(0f, 0f);
        // One second is taken off here because startCountdown adds it back: a 6000 ms video gives
        // a 6000 ms timer.
        remainTime = mp.getDuration() - 1000;
        startCountdown();
    }

    private boolean onVideoError(MediaPlayer mp, int what, int extra) {
        videoView.stopPlayback();
        skipToMainDelay();
        // Returning true marks the error as handled, so the player does not also call the
        // completion listener.
        return true;
    }

    private boolean onVideoTouch(SplashADBean mp1, View view, MotionEvent motionEvent) {
        openAdLink(mp1);
        return false;
    }

    /**
     * 开启倒数
     */
    public final void startCountdown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // The extra second lets the first displayed value match the full time: 5000 ms becomes a
        // 6000 ms timer that shows 6, then ticks 5 down to 1 before onFinish shows 0 and leaves.
        remainTime += 1000;
        if (null != skipText) {
            if (supportSkip) {
                skipText.setText(String.format(tempSkipText, remainTime / 1000));
            } else {
                skipText.setText(String.format(tempNoSkipText, remainTime / 1000));
            }
        }
        // Ticks every 1000 ms from remainTime, which each tick then overwrites.
        countDownTimer = new SkipCountDownTimer(remainTime, 1000);
        countDownTimer.start();
    }

    public final void cancelCountdown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 点击广告,打开连接
     */
    private void onAdClick(SplashADBean adBean, View view) {
        openAdLink(adBean);
    }

    /**
     * 跳过处理
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_skip) {
            // When skipping is disabled the label stays visible but ignores taps, and the ad runs
            // until the timer or the video ends.
            if (supportSkip) {
                skipToMain();
            }
        } else if (id == R.id.voice_control) {
            // The volume control only works once a video has been prepared and its player stored.
            if (null == mediaPlayer) {
                return;
            }
            if (!isMuted) {
                mediaPlayer.setVolume(1, 1);
                voiceControl.setBackgroundResource(R.drawable.ic_splash_voice_normal);
            } else {
                mediaPlayer.setVolume(0, 0);
                voiceControl.setBackgroundResource(R.drawable.ic_splash_voice_mute);
            }
            isMuted = !isMuted;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the app is already running and the launcher starts this screen on top of an
        // existing task, it closes so the existing task is shown instead of a second launch.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
                    finish();
                    return;
                }
            }
        }
        checkPrivacyAndStart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Repeated intents in quick succession are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Stored so handleIntentData reads the new extras when the start flow runs again.
        setIntent(intent);
        checkPrivacyAndStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != videoView && videoView.isPlaying()) {
            // The position is saved so onRestart can seek back to it.
            pausedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        // The timer is stopped while in the background; remainTime still holds the last tick for
        // the restart.
        cancelCountdown();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (ClickUtils.isFastClick()) {
            return;
        }
        // While the consent popup is open there is no ad to resume.
        if (null != privacyPopup && privacyPopup.isShowing()) {
            return;
        }
        // A stored player means a video ad: playback restarts from the saved position. Otherwise
        // the countdown restarts from the last tick, such as 3200 ms becoming a 4200 ms timer that
        // shows 4.
        if (null != mediaPlayer) {
            videoView.start();
            videoView.seekTo(pausedPosition);
        } else {
            startCountdown();
        }
    }

    /**
     * Empty on purpose so the back key cannot leave the splash screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 打开链接
     */
    public final void openAdLink(SplashADBean splashAdBean) {
        if (null == splashAdBean) {
            return;
        }
        // The click is reported even when the ad has no link to open.
        AdvertManager.getInstance().reportClick(splashAdBean.getAdvertBean());
        String url = splashAdBean.getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Opens the link in UrlActivity and closes this screen, so the main screen is not opened
        // from here.
        UrlActivity.startAction(this, new WebBean(2, null, url));
        finish();
    }

    /**
     * 视频播放完成后跳转主页
     */
    public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Leaves for main right away, cancelling the countdown inside skipToMain.
            skipToMain();
        }
    }
}
