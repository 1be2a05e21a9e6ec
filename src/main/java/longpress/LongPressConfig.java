package longpress;

/** What the long-press menu of a web page offers: copy the link, save the image, open the link. */
public class LongPressConfig {

    public interface OnOpenUrl {
        void onOpenUrl(String url);
    }

    /** Shares the image or link that was pressed. */
    public interface ShareCallback {
        void onShare(String url);
    }

    /** Look of one menu item: its text colour (0 keeps the default). */
    public static class ActionConfig {
        private final int textColor;

        public ActionConfig(int textColor) {
            this.textColor = textColor;
        }

        public int getTextColor() {
            return textColor;
        }
    }

    /** Downloads the video that was pressed. */
    public interface VideoDownloadCallback {
        void onDownloadVideo(String url);
    }

    public static class Options {
        private final boolean enabled;
        private final boolean copyEnabled;
        private final boolean saveEnabled;
        private final OnOpenUrl onOpenUrl;
        private final boolean allowVideo;
        private final boolean twoFingerZoom;
        private final ShareCallback shareCallback;
        private final VideoDownloadCallback videoDownloadCallback;
        private final boolean navigationEnabled;
        private final ActionConfig primaryConfig;
        private final ActionConfig secondaryConfig;
        private final boolean saveToSDCard;
        private final boolean saveToDCIM;
        private final java.util.List<String> menuOptions;
        private final boolean showSelect;

        Options(Builder builder) {
            this.showSelect = builder.showSelect;
            this.saveToSDCard = builder.saveToSDCard;
            this.saveToDCIM = builder.saveToDCIM;
            this.menuOptions = builder.menuOptions;
            this.navigationEnabled = builder.navigationEnabled;
            this.primaryConfig = builder.primaryConfig;
            this.secondaryConfig = builder.secondaryConfig;
            this.allowVideo = builder.allowVideo;
            this.twoFingerZoom = builder.twoFingerZoom;
            this.shareCallback = builder.shareCallback;
            this.videoDownloadCallback = builder.videoDownloadCallback;
            this.enabled = builder.enabled;
            this.copyEnabled = builder.copyEnabled;
            this.saveEnabled = builder.saveEnabled;
            this.onOpenUrl = builder.onOpenUrl;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isCopyEnabled() {
            return copyEnabled;
        }

        public boolean isSaveEnabled() {
            return saveEnabled;
        }

        public OnOpenUrl getOnOpenUrl() {
            return onOpenUrl;
        }

        /** Same switch as isEnabled(): whether a long press opens the menu at all. */
        public boolean isLongPressEnabled() {
            return enabled;
        }

        /** Same switch as isSaveEnabled(). */
        public boolean isSaveImageEnabled() {
            return saveEnabled;
        }

        public boolean isAllowVideo() {
            return allowVideo;
        }

        public boolean isTwoFingerZoom() {
            return twoFingerZoom;
        }

        /** Sharing is offered when a share callback was given. */
        public boolean isShareEnabled() {
            return shareCallback != null;
        }

        /** Downloading a video is offered when videos are allowed and a download callback was given. */
        public boolean isDownloadVideoEnabled() {
            return allowVideo && videoDownloadCallback != null;
        }

        public ShareCallback getShareCallback() {
            return shareCallback;
        }

        public VideoDownloadCallback getVideoDownloadCallback() {
            return videoDownloadCallback;
        }

        /** Opening the pressed link is offered when switched on and a link callback was given. */
        public boolean isNavigationEnabled() {
            return navigationEnabled && onOpenUrl != null;
        }

        /** Same as isShareEnabled(). */
        public boolean isShareImageEnabled() {
            return isShareEnabled();
        }

        /** Whether saved images go to the public (SD card) picture directory. */
        public boolean isSaveToSDCard() {
            return saveToSDCard;
        }

        /** Whether saved images go to the camera album (DCIM). */
        public boolean isSaveToDCIM() {
            return saveToDCIM;
        }

        /** Extra menu item labels shown after the built-in ones; null for none. */
        public java.util.List<String> getMenuOptions() {
            return menuOptions;
        }

        /** Same switch as isSaveEnabled(): whether "保存图片" is offered. */
        public boolean isShowSave() {
            return saveEnabled;
        }

        /** Whether the menu offers to hand the pressed image to the link callback. */
        public boolean isShowSelect() {
            return showSelect;
        }

        /** Same as getMenuOptions(). */
        public java.util.List<String> getItems() {
            return menuOptions;
        }

        /** Look of the first menu item; null keeps the default. */
        public ActionConfig getPrimaryConfig() {
            return primaryConfig;
        }

        /** Look of the other menu items; null keeps the default. */
        public ActionConfig getSecondaryConfig() {
            return secondaryConfig;
        }
    }

    public static class Builder {
        private boolean enabled = true;
        private boolean copyEnabled = true;
        private boolean saveEnabled = true;
        private OnOpenUrl onOpenUrl;
        private boolean allowVideo;
        private boolean twoFingerZoom;
        private ShareCallback shareCallback;
        private VideoDownloadCallback videoDownloadCallback;
        private boolean navigationEnabled;
        private ActionConfig primaryConfig;
        private ActionConfig secondaryConfig;
        private boolean saveToSDCard = true;
        private boolean saveToDCIM;
        private java.util.List<String> menuOptions;

        private boolean showSelect;

        /** Whether the menu offers to hand the pressed image to the callback. */
        public Builder setImageMenuEnabled(boolean imageMenuEnabled) {
            this.showSelect = imageMenuEnabled;
            return this;
        }

        /** Same as setOnOpenUrl. */
        public Builder setCallback(OnOpenUrl callback) {
            return setOnOpenUrl(callback);
        }

        /** Same switch as setEnabled. */
        public Builder setLongPressEnabled(boolean longPressEnabled) {
            return setEnabled(longPressEnabled);
        }

        /** Same as setOnOpenUrl. */
        public Builder setUrlCallback(OnOpenUrl urlCallback) {
            return setOnOpenUrl(urlCallback);
        }

        public Builder setSaveToSDCard(boolean saveToSDCard) {
            this.saveToSDCard = saveToSDCard;
            return this;
        }

        public Builder setSaveToDCIM(boolean saveToDCIM) {
            this.saveToDCIM = saveToDCIM;
            return this;
        }

        public Builder setMenuOptions(java.util.List<String> menuOptions) {
            this.menuOptions = menuOptions;
            return this;
        }

        /** Same switch as setEnabled: whether a long press opens the menu. */
        public Builder setUrlMenuEnabled(boolean urlMenuEnabled) {
            return setEnabled(urlMenuEnabled);
        }

        /** Whether the menu offers to open the pressed link through the link callback. */
        public Builder setUrlCallbackEnabled(boolean urlCallbackEnabled) {
            this.navigationEnabled = urlCallbackEnabled;
            return this;
        }

        /** Same as setOnOpenUrl. */
        public Builder setOnUrlListener(OnOpenUrl onUrlListener) {
            return setOnOpenUrl(onUrlListener);
        }

        public Builder setPrimaryConfig(ActionConfig primaryConfig) {
            this.primaryConfig = primaryConfig;
            return this;
        }

        public Builder setSecondaryConfig(ActionConfig secondaryConfig) {
            this.secondaryConfig = secondaryConfig;
            return this;
        }

        public Builder setAllowVideo(boolean allowVideo) {
            this.allowVideo = allowVideo;
            return this;
        }

        public Builder setTwoFingerZoom(boolean twoFingerZoom) {
            this.twoFingerZoom = twoFingerZoom;
            return this;
        }

        /** Links the page reports are handed to this callback (same as setOnOpenUrl). */
        public Builder setLinkCallback(OnOpenUrl linkCallback) {
            return setOnOpenUrl(linkCallback);
        }

        public Builder setShareCallback(ShareCallback shareCallback) {
            this.shareCallback = shareCallback;
            return this;
        }

        public Builder setVideoDownloadCallback(VideoDownloadCallback videoDownloadCallback) {
            this.videoDownloadCallback = videoDownloadCallback;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setCopyEnabled(boolean copyEnabled) {
            this.copyEnabled = copyEnabled;
            return this;
        }

        public Builder setSaveEnabled(boolean saveEnabled) {
            this.saveEnabled = saveEnabled;
            return this;
        }

        public Builder setOnOpenUrl(OnOpenUrl onOpenUrl) {
            this.onOpenUrl = onOpenUrl;
            return this;
        }

        public LongPressConfig build() {
            return new LongPressConfig(new Options(this));
        }
    }

    private final Options options;

    private LongPressConfig(Options options) {
        this.options = options;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Options getOptions() {
        return options;
    }
}
