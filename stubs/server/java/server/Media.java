// Local stand-in for the app's API servers: radio and TV (rftapi) and media accounts (mpapi media search and certification).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import server.LocalServer.Req;
import server.LocalServer.Res;

/**
 * Answers from stubs/server/media.json plus what the app posts, kept in memory: VOD comments. Following
 * a media account is memberapi's (Api). Replies are flat, like Api's: status 200 and msg beside the payload
 * ("list" and "pages" for lists). Programme guides are laid on the requested day in this JVM's zone.
 */
final class Media {

    private static final String RFT = "rftapi/api/rft/";
    private static final String COMMENT = "rftapi/api/comment/";
    private static final String MP = "mpapi/api/mp/media/";

    private JsonObject seed;
    private final List<JsonObject> comments = new ArrayList<>();
    private int seq;

    /** Loads media.json beside the main seed on the first request, naming this server as its links' {base}. */
    private void load(Req r) {
        String base = "http://127.0.0.1:" + r.ex.getLocalAddress().getPort() + "/";
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(LocalServer.seedPath().resolveSibling("media.json")),
                    StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("media seed: " + e, e);
        }
        seed.getAsJsonArray("vodComments").forEach(e -> comments.add(e.getAsJsonObject().deepCopy()));
    }

    synchronized Res handle(Req r) {
        String p = r.path;
        if (!p.startsWith(RFT) && !p.startsWith(COMMENT) && !p.startsWith(MP)) {
            return null;
        }
        if (seed == null) {
            load(r);
        }
        if (p.startsWith(RFT)) {
            return rft(r, p.substring(RFT.length()));
        }
        if (p.startsWith(COMMENT)) {
            return comment(r, p.substring(COMMENT.length()));
        }
        return media(r, p.substring(MP.length()));
    }

    // ---------- radio and TV ----------

    private Res rft(Req r, String call) {
        // Type 1 is TV and 2 radio; 0 (a search from a tab of both) means either.
        String type = "0".equals(r.param("type")) ? null : r.param("type");
        switch (call) {
            case "getLiveList": {
                JsonObject out = page(r, all("channels", c -> type == null || type.equals(Api.str(c, "type"))), 100);
                out.addProperty("dateTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                return ok(out);
            }
            case "getEpgInfo": {
                String day = Api.first(r.param("dateTime"), new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                JsonObject out = Api.obj("dateTime", day);
                out.add("list", guide(r.param("channelId"), day));
                return ok(out);
            }
            case "getChannelLivingProgram": {
                JsonArray list = new JsonArray();
                for (String id : Api.first(r.param("channelIds"), "").split(",")) {
                    JsonObject now = onAir(id);
                    if (now != null) {
                        JsonObject item = Api.obj("channelId", id);
                        item.addProperty("liveProgramName", Api.str(now, "title"));
                        list.add(item);
                    }
                }
                return ok(Api.obj("list", list));
            }
            case "getUncategoryChoiceProgramList":
            case "getChoiceProgramList":
            case "getChannelProgramList":
                return ok(page(r, all("programs", pr -> matches(pr, "type", type) && matches(pr, "channelId", r.param("channelId"))), 20));
            case "queryByKeyword": {
                String key = Api.first(r.param("keyword"), "").toLowerCase();
                return ok(page(r, all("programs", pr -> matches(pr, "type", type)
                        && Api.str(pr, "programName").toLowerCase().contains(key)), 20));
            }
            case "getProgramDetail": {
                JsonObject pr = byId("programs", r.param("programId"));
                if (pr == null) return Res.json(200, Api.fail(404, "no programme " + r.param("programId")));
                JsonObject out = Api.obj("programName", Api.str(pr, "programName"));
                out.addProperty("isSuccess", true);
                JsonObject channel = byId("channels", Api.str(pr, "channelId"));
                out.addProperty("channelName", channel == null ? "" : Api.str(channel, "channelName"));
                out.addProperty("shareUrl", Api.str(pr, "shareUrl"));
                return ok(out);
            }
            case "getProgramVodList": {
                // One programme's episodes, else the channel's or the type's; snippets (with a pid) are not episodes.
                String programId = r.param("programId");
                return ok(page(r, all("vods", v -> !v.has("pid") && (programId != null ? programId.equals(Api.str(v, "programId"))
                        : matches(v, "type", type) && matches(v, "channelId", r.param("channelId")))), 10));
            }
            case "getCameoList":
                return ok(page(r, all("vods", v -> Api.str(v, "pid").equals(r.param("pid"))), 100));
            case "getVodInfo": {
                JsonObject v = byId("vods", r.param("id", "vodId", "programVodId"));
                return v == null ? Res.json(200, Api.fail(404, "no vod " + r.param("id", "vodId"))) : ok(v.deepCopy());
            }
            case "addPlayCount":
                return ok(new JsonObject());
            default:
                return null;
        }
    }

    /** The channel's guide on the day (yyyy-MM-dd), its slots' times in epoch ms. */
    private JsonArray guide(String channelId, String day) {
        JsonArray list = new JsonArray();
        JsonArray slots = channelId == null ? null : seed.getAsJsonObject("guide").getAsJsonArray(channelId);
        if (slots == null) {
            return list;
        }
        SimpleDateFormat at = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int i = 0;
        for (JsonElement e : slots) {
            JsonObject slot = e.getAsJsonObject();
            try {
                JsonObject item = Api.obj("id", channelId + "-" + day + "-" + (i++));
                item.addProperty("title", Api.str(slot, "title"));
                item.addProperty("channelId", channelId);
                item.addProperty("startTime", at.parse(day + " " + Api.str(slot, "start")).getTime());
                item.addProperty("endTime", at.parse(day + " " + Api.str(slot, "end")).getTime() - 1000);
                item.addProperty("playBackUrl", "");
                item.addProperty("shield", false);
                item.addProperty("isBroadcastImg", 0);
                list.add(item);
            } catch (ParseException ex) {
                throw new IllegalArgumentException("bad day " + day, ex);
            }
        }
        return list;
    }

    /** The slot of the channel's guide on air now. */
    private JsonObject onAir(String channelId) {
        long now = System.currentTimeMillis();
        for (JsonElement e : guide(channelId, new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
            JsonObject slot = e.getAsJsonObject();
            if (slot.get("startTime").getAsLong() <= now && now <= slot.get("endTime").getAsLong()) {
                return slot;
            }
        }
        return null;
    }

    private Res comment(Req r, String call) {
        switch (call) {
            case "getVodCommentList": {
                String vodId = r.param("vodId", "programVodId");
                List<JsonObject> found = new ArrayList<>();
                for (int i = comments.size() - 1; i >= 0; i--) {
                    if (Api.str(comments.get(i), "programVodId").equals(vodId)) found.add(comments.get(i));
                }
                JsonObject out = page(r, found, 20);
                // The app reads the comments as its CommentBean: the text as content, the avatar as headImage.
                for (JsonElement e : out.getAsJsonArray("list")) {
                    e.getAsJsonObject().addProperty("content", Api.str(e.getAsJsonObject(), "txt"));
                    e.getAsJsonObject().addProperty("headImage", Api.str(e.getAsJsonObject(), "userIcon"));
                }
                out.add("results", out.remove("list"));
                return ok(out);
            }
            case "addVodComment": {
                if (byId("vods", r.param("programVodId")) == null) return Res.json(200, Api.fail(404, "no vod " + r.param("programVodId")));
                if (r.param("txt") == null) return Res.json(200, Api.fail(400, "txt is empty"));
                JsonObject c = Api.obj("id", "vc-new-" + (++seq));
                for (String k : new String[]{"programVodId", "txt", "userName", "userIcon", "phone", "level"}) {
                    c.addProperty(k, Api.first(r.param(k), ""));
                }
                c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                comments.add(c);
                return ok(new JsonObject());
            }
            default:
                return null;
        }
    }

    // ---------- media accounts ----------

    private Res media(Req r, String call) {
        switch (call) {
            case "searchMedia": {
                String key = Api.first(r.param("keyword"), "").toLowerCase();
                JsonObject out = page(r, all("media", m -> Api.str(m, "name").toLowerCase().contains(key)), 20);
                return ok(out);
            }
            case "checkRegister": {
                boolean known = false;
                for (JsonElement e : seed.getAsJsonArray("registeredPhones")) known |= e.getAsString().equals(r.param("phone"));
                // The forms read "1" as a phone that has a media account already; "2"/"3" may apply.
                return ok(Api.obj("phoneStatus", known ? "1" : "3"));
            }
            case "getAreaList":
                return ok(Api.obj("areas", seed.getAsJsonArray("areas").deepCopy()));
            case "uploadMediaIcon": {
                String base = "http://127.0.0.1:" + r.ex.getLocalAddress().getPort() + "/";
                return r.body.length == 0 ? Res.json(200, Api.fail(400, "no file"))
                        : ok(Api.obj("url", base + "img/media-icon-" + (++seq) + ".png"));
            }
            default:
                return null;
        }
    }

    // ---------- helpers ----------

    private List<JsonObject> all(String key, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        });
        return out;
    }

    private JsonObject byId(String key, String id) {
        List<JsonObject> found = all(key, o -> Api.str(o, "id").equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    /** An absent or empty filter value matches everything. */
    private static boolean matches(JsonObject o, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(Api.str(o, field));
    }

    /** One page of the items as {list, pageNum, pages, total}, pageNum and pageSize from the request. */
    private static JsonObject page(Req r, List<JsonObject> items, int defaultSize) {
        int size = Math.max(1, r.intParam(defaultSize, "pageSize"));
        int num = Math.max(1, r.intParam(1, "pageNum"));
        int from = (num - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            list.add(items.get(i).deepCopy());
        }
        JsonObject out = Api.obj("list", list);
        out.addProperty("pageNum", num);
        out.addProperty("pages", (items.size() + size - 1) / size);
        out.addProperty("total", items.size());
        return out;
    }

    private static Res ok(JsonObject body) {
        JsonObject out = Api.obj("status", 200);
        out.addProperty("msg", "success");
        body.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return Res.json(200, out);
    }
}
