/*
 * Shows a bottom-anchored list of text items for a long-pressed link or image in an X5 or system
 * WebView, rebuilding the whole list on every show. showDialog lays down copy, save, open and
 * cancel from the flags and an image hit test. The overridden show() then inserts share, video
 * download, a system-WebView save entry and caller labels just above cancel, and colours the
 * items. Each item reports a fixed position code to the OnItemClickListener. Copy and open are
 * carried out here, share and download by their callbacks, and the rest is left to the listener.
 * Flag setters take effect at the next show, while url is read when an item is clicked.
 */
package longpress;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.smtt.sdk.WebView;

/**
 * Bottom menu shown on a long press in a web page. Items keep fixed positions for the listener:
 * {@link #POSITION_COPY} copies the link, {@link #POSITION_SAVE} saves the image (done by the listener),
 * {@link #POSITION_OPEN} opens the link through the open-url callback, {@link #POSITION_CANCEL} closes.
 */
public class LongPressDialog extends Dialog {

    /**
     * These codes identify items, not child indexes. With copying off, the save item is the first
     * child yet still reports 1. Extra items report 4, 5, or 6 and up wherever they land.
     */
    public static final int POSITION_COPY = 0;
    public static final int POSITION_SAVE = 1;
    public static final int POSITION_OPEN = 2;
    public static final int POSITION_CANCEL = 3;
    public static final int POSITION_SHARE = 4;
    public static final int POSITION_DOWNLOAD_VIDEO = 5;
    public static final int POSITION_MENU_OPTION = 6;

    public interface OnItemClickListener {
        void onItemClick(Dialog dialog, int position);
    }

    /**
     * showDialog's image hit test runs against this view, and its result decides between the save
     * item and the open-link item.
     */
    private WebView webView;
    private String url;
    /**
     * Copy and save start switched on, and so does navigationEnabled below. A dialog with no
     * setters called therefore offers copy, plus save on an image or open on a link once an
     * open-url callback is set.
     */
    private boolean saveEnabled = true;
    private boolean copyEnabled = true;
    private LongPressConfig.OnOpenUrl onOpenUrl;
    private OnItemClickListener onItemClickListener;
    /**
     * Created in onCreate. showDialog calls create() first when the dialog isn't showing, so this
     * exists before it is cleared.
     */
    private LinearLayout menu;

    public LongPressDialog(Context context) {
        super(context);
    }

    /**
     * Because of the second overload, setWebView(null) without a cast is ambiguous and does not
     * compile.
     */
    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
    }

    public void setCopyEnabled(boolean copyEnabled) {
        this.copyEnabled = copyEnabled;
    }

    public void setOnOpenUrl(LongPressConfig.OnOpenUrl onOpenUrl) {
        this.onOpenUrl = onOpenUrl;
    }

    private float touchX;
    private float touchY;
    private boolean shareEnabled;
    private boolean downloadVideoEnabled;
    private LongPressConfig.ShareCallback shareCallback;
    private LongPressConfig.VideoDownloadCallback videoDownloadCallback;
    /**
     * Stops the recursion between show() and showDialog(): show() calls showDialog(), which calls
     * show() again, and that inner call sees true and only runs super.show().
     */
    private boolean building;
    private boolean navigationEnabled = true;
    /**
     * Kept apart from webView. show() uses it for the extra save item, and only when webView is
     * null.
     */
    private android.webkit.WebView systemWebView;
    private boolean saveToSDCard = true;
    private boolean saveToDCIM;
    private java.util.List<String> menuOptions;

    /** The pressed page when it runs on the system WebView core instead of X5. */
    public void setWebView(android.webkit.WebView webView) {
        this.systemWebView = webView;
    }

    public void setSaveToSDCard(boolean saveToSDCard) {
        this.saveToSDCard = saveToSDCard;
    }

    public boolean isSaveToSDCard() {
        return saveToSDCard;
    }

    public void setSaveToDCIM(boolean saveToDCIM) {
        this.saveToDCIM = saveToDCIM;
    }

    public boolean isSaveToDCIM() {
        return saveToDCIM;
    }

    /** Same switch as setSaveEnabled. */
    public void setShowSave(boolean showSave) {
        setSaveEnabled(showSave);
    }

    /** Same switch as setNavigationEnabled: "打开链接" hands the address to setOnOpenUrl's callback. */
    public void setShowSelect(boolean showSelect) {
        setNavigationEnabled(showSelect);
    }

    /** Same as setMenuOptions. */
    public void setItems(java.util.List<String> items) {
        setMenuOptions(items);
    }

    /** Extra item labels shown before "取消"; choosing one reports POSITION_MENU_OPTION + its index. */
    public void setMenuOptions(java.util.List<String> menuOptions) {
        this.menuOptions = menuOptions;
    }
    private LongPressConfig.ActionConfig primaryConfig;
    private LongPressConfig.ActionConfig secondaryConfig;

    /** Same as setUrl: the link or image address that was pressed. */
    public void setExtra(String extra) {
        setUrl(extra);
    }

    /** Whether "打开链接" is offered (it also needs setOnOpenUrl). */
    public void setNavigationEnabled(boolean navigationEnabled) {
        this.navigationEnabled = navigationEnabled;
    }

    /** Same switch as setShareEnabled. */
    public void setShareImageEnabled(boolean shareImageEnabled) {
        setShareEnabled(shareImageEnabled);
    }

    public void setPrimaryConfig(LongPressConfig.ActionConfig primaryConfig) {
        this.primaryConfig = primaryConfig;
    }

    public void setSecondaryConfig(LongPressConfig.ActionConfig secondaryConfig) {
        this.secondaryConfig = secondaryConfig;
    }

    /** Same as setOnItemClickListener: told which item was chosen. */
    public void setOnActionListener(OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    /** Same as show(). */
    public void showMenu() {
        show();
    }

    /** Where the press was, in web view coordinates. */
    public void setTouchX(float touchX) {
        this.touchX = touchX;
    }

    public void setTouchY(float touchY) {
        this.touchY = touchY;
    }

    /** Same switch as setSaveEnabled. */
    public void setSaveImageEnabled(boolean saveImageEnabled) {
        setSaveEnabled(saveImageEnabled);
    }

    public void setShareEnabled(boolean shareEnabled) {
        this.shareEnabled = shareEnabled;
    }

    public void setDownloadVideoEnabled(boolean downloadVideoEnabled) {
        this.downloadVideoEnabled = downloadVideoEnabled;
    }

    public void setShareCallback(LongPressConfig.ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void setVideoDownloadCallback(LongPressConfig.VideoDownloadCallback videoDownloadCallback) {
        this.videoDownloadCallback = videoDownloadCallback;
    }

    /**
     * Showing the dialog directly builds the menu for the current url and flags too, with the
     * share and video download items (when switched on and given a callback) before "取消".
     */
    @Override
    public void show() {
        // super.show() also creates the dialog on first use, so menu exists before showDialog
        // clears it.
        super.show();
        if (building) {
            return;
        }
        building = true;
        // onOpenUrl is cleared only while the menu is built, so showDialog leaves out the open
        // item when navigation is off. The finally block puts the callback back, so a later build
        // with navigation on still has it.
        LongPressConfig.OnOpenUrl openUrl = onOpenUrl;
        try {
            if (!navigationEnabled) {
                onOpenUrl = null;
            }
            showDialog();
            // Cancel is the last child, so each new item goes in at cancel's index and pushes it
            // down. Example: copy, save, cancel is 3 children, so share goes in at 2, download at
            // 3, and cancel ends at 4. The max(..., 0) only matters for an empty menu.
            int cancelIndex = Math.max(menu.getChildCount() - 1, 0);
            if (shareEnabled && shareCallback != null) {
                addExtraItem("分享", POSITION_SHARE, cancelIndex++);
            }
            if (downloadVideoEnabled && videoDownloadCallback != null) {
                addExtraItem("下载视频", POSITION_DOWNLOAD_VIDEO, cancelIndex++);
            }
            // Skipped whenever an X5 view is set, so in that case the only save item is the one
            // showDialog adds.
            if (webView == null && saveEnabled && LongPressUtils.isImageHit(systemWebView)) {
                addExtraItem("保存图片", POSITION_SAVE, cancelIndex++);
            }
            // Caller labels report POSITION_MENU_OPTION plus their index, so the third label
            // reports 8. The dialog itself takes no action for them beyond handing the code to the
            // listener or dismissing.
            if (menuOptions != null) {
                for (int i = 0; i < menuOptions.size(); i++) {
                    addExtraItem(menuOptions.get(i), POSITION_MENU_OPTION + i, cancelIndex++);
                }
            }
            // Colouring runs after every insertion, so it follows the final order. Cancel, like
            // every item after the first, takes secondaryConfig.
            applyItemLook();
        } finally {
            onOpenUrl = openUrl;
            building = false;
        }
    }

    /** The first item takes primaryConfig's colour, the others secondaryConfig's. */
    private void applyItemLook() {
        for (int i = 0; i < menu.getChildCount(); i++) {
            LongPressConfig.ActionConfig config = i == 0 ? primaryConfig : secondaryConfig;
            View child = menu.getChildAt(i);
            // Only TextView children are recoloured, and a colour of 0 counts as unset, so
            // ActionConfig(0) keeps the #333333 every item starts with.
            if (config != null && config.getTextColor() != 0 && child instanceof TextView) {
                ((TextView) child).setTextColor(config.getTextColor());
            }
        }
    }

    /**
     * Unlike addItem, this inserts at a given index and handles clicks in its own lambda rather
     * than onItemClicked, so the copy and open handling never applies to these items.
     */
    private void addExtraItem(String text, final int position, int index) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.parseColor("#333333"));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getContext().getResources().getDisplayMetrics());
        item.setOnClickListener(v -> {
            if (position == POSITION_SHARE) {
                // The callbacks are read at click time and get the current url, which may have
                // changed, or become null, since the menu was built.
                shareCallback.onShare(url);
            } else if (position == POSITION_DOWNLOAD_VIDEO) {
                videoDownloadCallback.onDownloadVideo(url);
            }
            // Same hand-off as onItemClicked: a listener takes over dismissing.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, position);
            } else {
                dismiss();
            }
        });
        menu.addView(item, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since a window feature must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(Color.WHITE);
        setContentView(menu);
        // Bottom gravity with full width and wrapped height lays the menu along the bottom edge of
        // the screen, as tall as its items.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Builds the items for the current url and flags, then shows the menu. */
    public void showDialog() {
        // When reached from show(), the dialog is already showing and created. When called
        // directly on a hidden dialog, create() builds the content view first, so menu is not null
        // below.
        if (!isShowing()) {
            create();
        }
        // Each build starts from an empty menu, so items from an earlier press never carry over.
        menu.removeAllViews();
        // A single hit test decides both the image-only save item and the link-only open item, so
        // this method never adds both.
        boolean image = LongPressUtils.isImageHit(webView);
        if (copyEnabled) {
            addItem("复制链接", POSITION_COPY);
        }
        if (saveEnabled && image) {
            addItem("保存图片", POSITION_SAVE);
        }
        if (onOpenUrl != null && !image) {
            addItem("打开链接", POSITION_OPEN);
        }
        // Cancel is always added last. show() relies on that when it inserts extra items at
        // cancel's index.
        addItem("取消", POSITION_CANCEL);
        // Reached from show(), this is the guarded re-entry and returns at once. When showDialog
        // is called directly, this starts a second full build through show(), so the extra items
        // are added too.
        show();
    }

    private void addItem(String text, final int position) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.parseColor("#333333"));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getContext().getResources().getDisplayMetrics());
        item.setOnClickListener(v -> onItemClicked(position));
        menu.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    private void onItemClicked(int position) {
        // Nothing is copied without a url or a clipboard service, but the click still goes on to
        // the listener or to dismiss.
        if (position == POSITION_COPY && url != null) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("url", url));
                Toast.makeText(getContext(), "已复制", Toast.LENGTH_SHORT).show();
            }
        } else if (position == POSITION_OPEN && onOpenUrl != null && url != null) {
            // The open item only exists if navigation was on at build time. The callback and url
            // are checked again because either may have been cleared since.
            onOpenUrl.onOpenUrl(url);
        }
        // With a listener set, the dialog is not dismissed here, even for cancel, so the listener
        // must call dismiss itself.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, position);
        } else {
            dismiss();
        }
    }
}
