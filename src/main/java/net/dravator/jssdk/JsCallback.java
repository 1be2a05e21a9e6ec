package net.dravator.jssdk;

import org.json.JSONObject;

/** Answers one call of the page. */
public interface JsCallback {
    void reply(JSONObject result);
}
