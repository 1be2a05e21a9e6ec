/*
 * Shows one article in a web view inside the detail activity. initWidget sets up the web view,
 * stores the host activity and calls loadArticle. loadArticle reads the parcelled
 * ArticleDetailResult, sets up the floating recommend button and gives the JS interface a small
 * item describing the content. loadWebContent then loads the URL and applies the display flags in
 * its query. pageLoaded starts false and turns true at the first onWebViewPageFinished, and
 * isUrlParseEnabled reports it to the base class. Share, poster, copy-link and visit-count calls
 * from the page bridge go to the host activity when the host is a NewsDetailActivity.
 */
package com.dravator.basic.news.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.R2;
import com.dravator.basic.news.detail.NewsDetailActivity;

import app.advert.AppFlags;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.ui.ShareDialogManager;
import app.ui.StatusBarUtils;
import app.ui.ViewTouchHelper;

import java.util.HashMap;

import app.localhtml.LocalHtmlManager;

import com.alibaba.android.arouter.launcher.ARouter;

import app.download.ToastUtils2;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：WebView详情页，详情页Fragment
 */
@Route(path = "/news/NewsDetailFragment")
public class NewsDetailFragment extends BaseWebViewFragment {

    /**
     * Floating button that opens the recommend list. loadArticle sets its visibility only when the
     * article has related news or related topics, but attaches the click listener in every case.
     */
    @BindView(R2.id.btn_float)
    public ImageView mFloatView;
    @BindView(R2.id.base_layout)
    public RelativeLayout pageContainer;

    /**
     * Read from the arguments in loadArticle. It stays null when that argument is missing, and
     * then nothing is loaded.
     */
    public ArticleDetailResult articleDetailResult;

    /**
     * Set true on the first page-finished callback and never reset here, so isUrlParseEnabled
     * returns false until the first page completes.
     */
    public boolean pageLoaded;

    /**
     * Routes to the recommend list with the article id and the whole parcelled result.
     * articleDetailResult is non-null here because loadArticle only attaches this listener after
     * its null check.
     */
    private void openRecommendList(View view) {
        ARouter.getInstance().build("/subscribe/webDetailRecommendList")
                .withString("contentId", articleDetailResult.getId())
                .withParcelable("result", articleDetailResult)
                .navigation();
    }

    @Override
    public void onPageError() {
        super.onPageError();
        ((NewsDetailActivity) mActivity).onWebViewPageError();
    }

    public static NewsDetailFragment newInstance(ArticleDetailResult articleDetailResult) {
        // The router creates this fragment by path and puts the result into its arguments under
        // article_detail_result, the key that loadArticle reads back.
        return (NewsDetailFragment) ARouter.getInstance().build("/news/NewsDetailFragment")
                .withParcelable("article_detail_result", articleDetailResult).navigation();
    }

    @Override
    public boolean isUrlParseEnabled() {
        return pageLoaded;
    }

    /**
     * Applies display flags found in the URL's query and does nothing for an empty or null URL.
     * Keys other than hideTopView and hideProgressBar are ignored.
     */
    public void handleUrlParams(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Pages that LocalHtmlManager reports as media convergence lose the progress bar
            // before any query flag is read.
            if (LocalHtmlManager.INSTANCE.isMediaConvergence(url)) {
                hideProgressBar();
            }

            HashMap<String, String> params = parseUrlParams(url);
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (TextUtils.equals(key, "hideTopView")) {
                    // With hideTopView=1 this calls hideTitleBar(false); any other value calls
                    // hideTitleBar(true).
                    if (TextUtils.equals("1", value)) {
                        hideTitleBar(false);
                    } else {
                        hideTitleBar(true);
                    }
                    // Checks the raw URL text rather than the parsed value, and only while
                    // handling the hideTopView key. showStatusBar=1 always fits the container to
                    // the status bar. The lowercase showstatusbar=1 does so only when
                    // AppFlags.isChannelTOrU() is false, because && binds before ||.
                    if (url.contains("showStatusBar=1") || !AppFlags.isChannelTOrU() && url.contains("showstatusbar=1")) {
                        StatusBarUtils.fitStatusBar(getContext(), pageContainer);
                    }
                } else if (TextUtils.equals(key, "hideProgressBar")) {
                    if (TextUtils.equals("1", value)) {
                        hideProgressBar();
                    }
                }
            }
        }
    }

    public void loadArticle() {
        // getArguments() must be non-null here, which newInstance provides.
        articleDetailResult = getArguments().getParcelable("article_detail_result");
        if (articleDetailResult == null) {
            return;
        }

        // Passes whether linkType is 0 to setNewPaperReset. The same linkType 0 hides the float
        // button below and enables the font-size setup in onWebViewPageFinished.
        setNewPaperReset(articleDetailResult.getLinkType() == 0);

        // With no related news and no related topics, the button keeps its layout visibility.
        // Otherwise linkType 0 hides it and any other type shows it.
        if (articleDetailResult.getRelateNews().size() > 0 || articleDetailResult.getRelateTopic().size() > 0) {
            mFloatView.setVisibility(articleDetailResult.getLinkType() == 0 ? View.GONE : View.VISIBLE);
        }
        //底部浮动 查看推荐的新闻 和 TopicBean
        mFloatView.setOnClickListener(this::openRecommendList);


        // Builds a minimal item from the result for the page bridge. contentType 1 gets an article
        // bean and 11 a media bean, each copying cover, id, type and title. Any other type carries
        // only its type and id.
        if (jsInterface != null) {
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setContentType(articleDetailResult.getContentType());
            newsItemBean.setId(articleDetailResult.getId());
            if (newsItemBean.getContentType() == 1) {
                NewsArticleBean articlebean = new NewsArticleBean();
                articlebean.setCoverImg_s(articleDetailResult.getMCoverImg_s());
                articlebean.setId(articleDetailResult.getId());
                articlebean.setContentType(articleDetailResult.getContentType());
                articlebean.setTitle(articleDetailResult.getTitle());
                newsItemBean.setArticleBean(articlebean);

            } else if (newsItemBean.getContentType() == 11) {
                MediaBean articlebean = new MediaBean();
                articlebean.setCoverImg_s(articleDetailResult.getMCoverImg_s());
                articlebean.setId(articleDetailResult.getId());
                articlebean.setContentType(articleDetailResult.getContentType());
                articlebean.setTitle(articleDetailResult.getTitle());
                newsItemBean.setMediaBean(articlebean);
            }

            jsInterface.setNewsItemBean(newsItemBean);
            jsInterface.setSiteId(articleDetailResult.getSiteId());
        }

        loadWebContent();
    }

    public final void loadWebContent() {
        // Requires articleDetailResult to be set; loadArticle only calls this after its null
        // check.
        webView.loadUrl(articleDetailResult.getUrl());
        handleUrlParams(articleDetailResult.getUrl());
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_news_detail;
    }

    @Override
    public void hideProgressBar() {
        super.hideProgressBar();

    }

    @Override
    public void hideTitleBar(boolean hide) {
        // Applies the change in the base fragment, then mirrors it on the host's own title bar
        // when the host is a NewsDetailActivity.
        super.hideTitleBar(hide);
        Activity hintActivity = mActivity;
        if (hintActivity instanceof NewsDetailActivity) {

            ((NewsDetailActivity) hintActivity).hideTitleBar(hide);
        }
    }


    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ARouter.getInstance().inject(this);
        // The web view is made fully transparent, so the layout behind it shows through.
        webView.setBackgroundColor(Color.TRANSPARENT); //设置为透明
        webView.getBackground().setAlpha(0);
        // mActivity is assigned before loadArticle because handleUrlParams may call hideTitleBar,
        // which forwards the change to the host.
        mActivity = getActivity();
        loadArticle();
    }

    @Override
    public String jsBridgeCopyShareUrl() {
        Activity hintActivity = mActivity;
        if (hintActivity instanceof NewsDetailActivity) {
            ShareInfo newsDetailShareInfo = ((NewsDetailActivity) hintActivity).getNewsDetailShareInfo();
            if (newsDetailShareInfo == null) {
                return null;
            }
            ClipboardManager manager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", newsDetailShareInfo.getShareUrl());
            manager.setPrimaryClip(clipData);
            ToastUtils2.show(mActivity.getString(com.dravator.basic.core.R.string.copied));
            ShareDialogManager.getInstance().recordCopyLink(newsDetailShareInfo);
            return newsDetailShareInfo.getShareUrl();
        }
        return null;
    }

    @Override
    public void jsBridgeShareNeedPoster(Function1<Boolean, Unit> needPosterCallback) {
        Activity hintActivity = mActivity;
        if (hintActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hintActivity).jsBridgeShareNeedPoster(needPosterCallback);
        }
    }

    @Override
    public void jsBridgeSharePoster() {
        super.jsBridgeSharePoster();
        Activity hintActivity = mActivity;
        if (hintActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hintActivity).jsBridgeSharePoster();
        }
    }

    @Override
    public void jsBridgeSingleShare(ShareInfo shareInfo, SHARE_MEDIA shareMedia) {
        super.jsBridgeSingleShare(shareInfo, shareMedia);
        Activity hintActivity = mActivity;
        if (hintActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hintActivity).jsBridgeSingleShare(shareInfo, shareMedia);
        }
    }

    /**
     * Has no body, so progress updates change nothing here; the progress bar is hidden only
     * through hideProgressBar.
     */
    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes back: steps back in web history while possible, otherwise finishes the
        // host activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        // Font sizing runs only for a loaded linkType 0 article. The host is told on every page
        // finish, including later navigations inside the web view.
        if (articleDetailResult != null && articleDetailResult.getLinkType() == 0) {
            initFontSize();
        }
        ((NewsDetailActivity) mActivity).onWebViewPageFinished();

        if (!pageLoaded) {
            pageLoaded = true;
        }

    }

    /**
     * Returns how far the bottom of the viewport has reached, as a fraction of the scroll range.
     * Example: offset 500, height 1000, range 3000 gives scrollY 1500, remainder 1500, result 0.5.
     * With range 1400 the remainder is negative and 1 is returned. A positive remainder means the
     * range exceeds scrollY, which is at least 1, so the division never uses zero.
     */
    public double getScrollProp() {
        if (webView != null) {
            long scrollY = webView.computeVerticalScrollOffset() + getWebViewHeight();
            long remainScrollY = webView.computeVerticalScrollRange() - scrollY;

            if (remainScrollY > 0) {
                return ((float) scrollY) / webView.computeVerticalScrollRange();
            }
        }
        return 1;
    }

    public int getWebViewHeight() {
        // An unmeasured view, or one not created yet (the page is added when the detail arrives), reports 0, which
        // becomes 1, so this never returns 0.
        int height = webView != null ? webView.getMeasuredHeight() : 0;
        if (height != 0) {
        } else {
            height = 1;
        }
        return height;
    }

    public void setScrollY(int scrollY) {
        if (webView != null) {
            // Calls the page's giveScrollHeight function with the position and ignores its result.
            // Nothing happens before the web view exists.
            webView.evaluateJavascript("javascript:giveScrollHeight(" + scrollY + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    @Override
    public void jsBridgeUpdateVisitCount(@NotNull String contentId, int requestContentType) {
        // Runs the base handling first, then forwards to the host when the host is a
        // NewsDetailActivity.
        super.jsBridgeUpdateVisitCount(contentId, requestContentType);
        Activity hintActivity = mActivity;
        if (hintActivity instanceof NewsDetailActivity) {
            ((NewsDetailActivity) hintActivity).jsBridgeUpdateVisitCount(contentId, requestContentType);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
