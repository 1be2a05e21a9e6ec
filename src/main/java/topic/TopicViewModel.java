package topic;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Expandable intro text of a feed row: a long text is cut to a few lines with a "全文" link, which
 * expands it (and "收起" folds it again). While the link handles a tap the text counts as blocked,
 * so the row's own click on the same view (open the detail) is skipped for that tap.
 */
public class TopicViewModel {

    public static final int COLLAPSED_LINES = 3;
    private static final String EXPAND = "全文";
    private static final String COLLAPSE = "收起";

    private final Application application;
    private final int collapsedLines;
    private String actionId;
    private boolean expanded;
    private boolean blocked;

    private TopicViewModel(Builder builder) {
        this.application = builder.application;
        this.collapsedLines = builder.collapsedLines;
    }

    public Application getApplication() {
        return application;
    }

    public String getActionId() {
        return actionId;
    }

    /** The id of the item whose text this is. */
    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    /** True while a tap on the expand / fold link is being handled. */
    public boolean isBlocked() {
        return blocked;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Shows the text folded; once laid out, a text longer than the folded lines gets the link. */
    public void setText(TextView textView, String text) {
        expanded = false;
        final String content = text == null ? "" : text;
        textView.setText(content);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        textView.post(() -> {
            if (textView.getLayout() == null || textView.getLineCount() <= collapsedLines) {
                return;
            }
            int foldEnd = textView.getLayout().getLineEnd(collapsedLines - 1);
            render(textView, content, foldEnd);
        });
    }

    private void render(TextView textView, String content, int foldEnd) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expanded) {
            builder.append(content).append(' ');
        } else {
            // Room for "…全文" on the last folded line.
            int cut = Math.max(0, Math.min(content.length(), foldEnd) - EXPAND.length() - 2);
            builder.append(content, 0, cut).append("…");
        }
        int start = builder.length();
        builder.append(expanded ? COLLAPSE : EXPAND);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                blocked = true;
                expanded = !expanded;
                render(textView, content, foldEnd);
                // The view's own click listener runs after the span in the same tap.
                widget.post(() -> blocked = false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }

    public static class Builder {
        private final Application application;
        private int collapsedLines = COLLAPSED_LINES;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder collapsedLines(int lines) {
            this.collapsedLines = Math.max(1, lines);
            return this;
        }

        public TopicViewModel build() {
            return new TopicViewModel(this);
        }
    }
}
