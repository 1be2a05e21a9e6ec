package com.dravator.basic.core.widget.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.download.ToastUtils2;

/**
 * Refresh layout of the recommendation feed: after a refresh of recommended content it tells the
 * user how many new items came ("为你推荐了 n 条新内容" or that nothing new was found).
 */
public class RecommendSmartRefreshLayout extends SmartRefreshLayout {

    private boolean recommend;

    public RecommendSmartRefreshLayout(Context context) {
        super(context);
    }

    public RecommendSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the list shows recommended content, so that refreshes report their result. */
    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public boolean isRecommend() {
        return recommend;
    }

    /** Tells the result of the last refresh. */
    public void setTips(String tips) {
        if (recommend && !TextUtils.isEmpty(tips)) {
            ToastUtils2.showShort(tips);
        }
    }
}
