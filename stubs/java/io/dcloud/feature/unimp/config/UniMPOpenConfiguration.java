// Stand-in for DCloud uni-MP SDK (io.dcloud.feature, vendor AARs only), not served by any registry: only the members the app calls.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public JSONObject extraData = new JSONObject();
    public String redirectPath;
    public Class splashClass;
}
