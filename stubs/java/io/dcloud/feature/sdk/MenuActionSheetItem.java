// Stand-in for DCloud uni-MP SDK (io.dcloud.feature, vendor AARs only), not served by any registry: only the members the app calls.
package io.dcloud.feature.sdk;

public class MenuActionSheetItem {
    public final String title;
    public final String id;

    public MenuActionSheetItem(String title, String id) {
        this.title = title;
        this.id = id;
    }
}
