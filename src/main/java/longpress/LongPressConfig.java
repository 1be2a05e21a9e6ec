package longpress;

/** What the long-press menu of a web page offers: copy the link, save the image, open the link. */
public class LongPressConfig {

    public interface OnOpenUrl {
        void onOpenUrl(String url);
    }

    public static class Options {
        private final boolean enabled;
        private final boolean copyEnabled;
        private final boolean saveEnabled;
        private final OnOpenUrl onOpenUrl;

        Options(Builder builder) {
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
    }

    public static class Builder {
        private boolean enabled = true;
        private boolean copyEnabled = true;
        private boolean saveEnabled = true;
        private OnOpenUrl onOpenUrl;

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
