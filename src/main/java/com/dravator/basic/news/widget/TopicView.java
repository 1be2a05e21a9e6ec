/*
 * Renders one topic channel block in code, and each setTopicBean call stores the bean and rebuilds
 * every child from scratch. render adds a bold name header, then one text row per item of the
 * bean's content list. A tap on a row goes through AppRouter.openNewsItem. getTopicBean returns
 * the bean last set.
 */
package com.dravator.basic.news.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.TopicChannelBean;

import java.util.List;

import app.ui.AppRouter;

/**
 * One sub-channel block of a topic page: the sub-channel's name, then its articles as rows; a tap
 * on a row opens the article.
 */
public class TopicView extends LinearLayout {

    private TopicChannelBean topicBean;

    public TopicView(Context context) {
        this(context, null);
    }

    public TopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Default params for a full-width block as tall as its content.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TopicChannelBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(TopicChannelBean topicBean) {
        this.topicBean = topicBean;
        render();
    }

    /**
     * dp to pixels, rounded; dp(16) at density 3 gives 48 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void render() {
        // Clearing first stops repeated setTopicBean calls from stacking the old rows under the
        // new ones.
        removeAllViews();
        // A null bean leaves the view with no children.
        if (topicBean == null) {
            return;
        }
        TextView name = new TextView(getContext());
        name.setText(topicBean.getName());
        name.setTextSize(17);
        name.setTypeface(Typeface.DEFAULT_BOLD);
        name.setTextColor(0xFF222222);
        name.setPadding(dp(16), dp(16), dp(16), dp(8));
        addView(name);
        List<NewsItemBean> items = topicBean.getContentList();
        // With a null content list, only the name header is shown.
        if (items == null) {
            return;
        }
        for (final NewsItemBean item : items) {
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(15);
            row.setTextColor(0xFF333333);
            // Titles longer than two lines are cut and end in an ellipsis.
            row.setMaxLines(2);
            row.setEllipsize(TextUtils.TruncateAt.END);
            row.setPadding(dp(16), dp(10), dp(16), dp(10));
            // Each listener captures its own item, so a row opens the article whose title it
            // shows.
            row.setOnClickListener(v -> AppRouter.openNewsItem(getContext(), item));
            addView(row);
        }
    }
}
