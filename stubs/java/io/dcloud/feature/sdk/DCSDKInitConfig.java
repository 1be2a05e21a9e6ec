// Stand-in for DCloud uni-MP SDK (io.dcloud.feature, vendor AARs only), not served by any registry: only the members the app calls.
package io.dcloud.feature.sdk;

import java.util.ArrayList;
import java.util.List;

public class DCSDKInitConfig {
    public final boolean capsule;
    public final String menuDefFontSize;
    public final String menuDefFontColor;
    public final String menuDefFontWeight;
    public final List<MenuActionSheetItem> menuActionSheetItems;
    public final boolean enableBackground;

    private DCSDKInitConfig(Builder b) {
        capsule = b.capsule;
        menuDefFontSize = b.menuDefFontSize;
        menuDefFontColor = b.menuDefFontColor;
        menuDefFontWeight = b.menuDefFontWeight;
        menuActionSheetItems = b.menuActionSheetItems;
        enableBackground = b.enableBackground;
    }

    public static class Builder {
        private boolean capsule = true;
        private String menuDefFontSize;
        private String menuDefFontColor;
        private String menuDefFontWeight;
        private List<MenuActionSheetItem> menuActionSheetItems = new ArrayList<>();
        private boolean enableBackground;

        public Builder setCapsule(boolean capsule) {
            this.capsule = capsule;
            return this;
        }

        public Builder setMenuDefFontSize(String size) {
            this.menuDefFontSize = size;
            return this;
        }

        public Builder setMenuDefFontColor(String color) {
            this.menuDefFontColor = color;
            return this;
        }

        public Builder setMenuDefFontWeight(String weight) {
            this.menuDefFontWeight = weight;
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            this.menuActionSheetItems = items;
            return this;
        }

        public Builder setEnableBackground(boolean enableBackground) {
            this.enableBackground = enableBackground;
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig(this);
        }
    }
}
