package app.advert;

import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.http2.JsonUtils;
import okhttp3.ResponseBody;

/**
 * Parses content-list JSON (the channel list files and the list APIs) into NewsContentResult.
 * The envelope (status, msg, total, pages, version, pageNum) is read as it comes; the list may sit
 * at the top level, under "data" as an array, or under "data.list". Each item goes through
 * parseNewsItem.
 */
public final class NewsParser {

    private NewsParser() {
    }

    public static NewsContentResult parse(ResponseBody body) throws IOException {
        return parseNewsContent(body);
    }

    public static NewsContentResult parseBody(ResponseBody body) throws IOException {
        return parseNewsContent(body);
    }

    /**
     * Reads the body as a content list. An unreadable body gives a result with no list whose
     * _success is false and _response holds the text.
     */
    public static NewsContentResult parseNewsContent(ResponseBody body) throws IOException {
        String json = body == null ? null : body.string();
        NewsContentResult result = null;
        JSONObject root = null;
        try {
            root = json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (root != null) {
            JSONObject page = root.optJSONObject("data");
            JSONArray array = root.optJSONArray("list");
            if (array == null && page != null) {
                array = page.optJSONArray("list");
            }
            if (array == null) {
                array = root.optJSONArray("data");
            }
            // The paging fields come from the object that holds the list.
            JSONObject envelope = new JSONObject();
            copy(root, envelope);
            if (page != null && root.optJSONArray("list") == null) {
                copy(page, envelope);
            }
            envelope.remove("list");
            envelope.remove("data");
            result = JsonUtils.fromJson(envelope.toString(), NewsContentResult.class);
            if (result != null) {
                if (!root.has("status")) {
                    // Static list files carry no status: a readable list is a success.
                    result.status = NewsContentResult.STATUS_OK;
                }
                result.setList(parseList(array));
                result._success = result.isSuccess();
            }
        }
        if (result == null) {
            result = new NewsContentResult();
            result._success = false;
            result._response = json;
        }
        return result;
    }

    /** One content item; the flat item is its own article when it carries no other payload bean. */
    public static NewsItemBean parseNewsItem(JSONObject object) {
        if (object == null) {
            return null;
        }
        String json = object.toString();
        NewsItemBean item = JsonUtils.fromJson(json, NewsItemBean.class);
        if (item == null) {
            return null;
        }
        if (item.getArticleBean() == null && item.getMediaBean() == null && item.getLiveBean() == null
                && item.getTopicBean() == null && item.getAdvertBean() == null) {
            item.setArticleBean(JsonUtils.fromJson(json, NewsArticleBean.class));
        }
        return item;
    }

    private static List<NewsItemBean> parseList(JSONArray array) {
        List<NewsItemBean> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            NewsItemBean item = parseNewsItem(array.optJSONObject(i));
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    private static void copy(JSONObject from, JSONObject to) {
        JSONArray names = from.names();
        if (names == null) {
            return;
        }
        for (int i = 0; i < names.length(); i++) {
            String name = names.optString(i);
            try {
                to.put(name, from.get(name));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
