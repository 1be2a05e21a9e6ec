// Local stand-in for the app's API servers: media (we-media) content detail, its praise and collect (mpapi content), and the reporter live comments (mpapi cast).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.LocalServer.Req;
import server.LocalServer.Res;

/**
 * Answers from stubs/server/media_detail.json (the contents, their account from media.json's media) plus what the
 * app posts, kept in memory: praises, collects and reporter live comments. A praise, collect or comment needs the
 * signed-in reader's token; the detail tells that reader's own praise and collect. Replies are flat, like Media's.
 */
final class MediaDetail {

    private static final String CONTENT = "mpapi/api/mp/content/";
    private static final String CAST = "mpapi/api/mp/cast/";
    private static final String PAGE = "h5/mp/content/";

    private JsonObject seed;
    private JsonArray media;
    private final List<JsonObject> castComments = new ArrayList<>();
    private final Map<String, Set<String>> praises = new HashMap<>();
    private final Map<String, Set<String>> collects = new HashMap<>();
    private int seq;

    /** Loads media_detail.json and media.json beside the main seed on the first request, naming this server as {base}. */
    private void load(Req r) {
        String base = "http://127.0.0.1:" + r.ex.getLocalAddress().getPort() + "/";
        seed = read("media_detail.json", base);
        media = read("media.json", base).getAsJsonArray("media");
        seed.getAsJsonArray("castComments").forEach(e -> castComments.add(e.getAsJsonObject().deepCopy()));
    }

    private static JsonObject read(String name, String base) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(LocalServer.seedPath().resolveSibling(name)),
                    StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("media detail seed: " + e, e);
        }
    }

    synchronized Res handle(Req r) {
        String p = r.path;
        if (!p.startsWith(CONTENT) && !p.startsWith(CAST) && !p.startsWith(PAGE)) {
            return null;
        }
        if (seed == null) {
            load(r);
        }
        if (p.startsWith(PAGE)) {
            JsonObject c = content(p.substring(PAGE.length()));
            return c == null ? Res.json(404, Api.fail(404, "no content " + p)) : page(c);
        }
        String who = Api.first(r.header("token"), r.param("token"));
        who = who == null || who.isEmpty() ? null : who;
        switch (p) {
            case CONTENT + "getContentDetail": {
                JsonObject c = content(r.param("contentId", "CId"));
                return c == null ? Res.json(200, Api.fail(404, "no content " + r.param("contentId", "CId")))
                        : ok(Api.obj("data", detail(c, who)));
            }
            case CONTENT + "addPraise":
            case CONTENT + "delPraise":
                return praise(r, who, p.endsWith("addPraise"));
            case CONTENT + "addCollect":
            case CONTENT + "delCollect":
                return collect(r, who, p.endsWith("addCollect"));
            case CAST + "getCommentList":
                return comments(r);
            case CAST + "addComment":
                return addComment(r, who);
            default:
                return null;
        }
    }

    private JsonObject content(String id) {
        for (JsonElement e : seed.getAsJsonArray("contents")) {
            if (Api.str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The content with its account's name and logo, the praise count with all readers' praises, and this reader's own state. */
    private JsonObject detail(JsonObject c, String who) {
        JsonObject d = c.deepCopy();
        d.remove("body");
        for (JsonElement e : media) {
            JsonObject m = e.getAsJsonObject();
            if (Api.str(m, "id").equals(Api.str(c, "mediaId"))) {
                d.addProperty("mediaName", Api.str(m, "name"));
                d.addProperty("sourceName", Api.str(m, "name"));
                d.addProperty("mediaHeadImg", Api.str(m, "logo"));
                d.add("isVipAuthentication", m.get("isVipAuthentication"));
            }
        }
        Set<String> praised = praises.getOrDefault(Api.str(c, "id"), Set.of());
        d.addProperty("praiseCount", String.valueOf(Integer.parseInt(Api.str(c, "praiseCount")) + praised.size()));
        d.addProperty("isPraise", who != null && praised.contains(who) ? 1 : 0);
        d.addProperty("isCollect", who != null && collects.getOrDefault(who, Set.of()).contains(Api.str(c, "id")) ? "1" : "0");
        if (Api.str(c, "contentType").equals("17")) {
            d.addProperty("commentCount", String.valueOf(castOf(Api.str(c, "id")).size()));
        }
        return d;
    }

    private Res praise(Req r, String who, boolean add) {
        String id = r.param("contentId");
        if (who == null) {
            return Res.json(200, Api.fail(401, "请先登录"));
        }
        JsonObject c = content(id);
        if (c == null) {
            return Res.json(200, Api.fail(404, "no content " + id));
        }
        Set<String> set = praises.computeIfAbsent(id, k -> new LinkedHashSet<>());
        if (add) set.add(who); else set.remove(who);
        JsonObject out = Api.obj("id", id);
        out.addProperty("praiseCount", Integer.parseInt(Api.str(c, "praiseCount")) + set.size());
        return ok(out);
    }

    private Res collect(Req r, String who, boolean add) {
        String id = r.param("contentId");
        if (who == null) {
            return Res.json(200, Api.fail(401, "请先登录"));
        }
        if (content(id) == null) {
            return Res.json(200, Api.fail(404, "no content " + id));
        }
        Set<String> mine = collects.computeIfAbsent(who, k -> new LinkedHashSet<>());
        if (add) mine.add(id); else mine.remove(id);
        return ok(Api.obj("id", id));
    }

    private List<JsonObject> castOf(String castId) {
        List<JsonObject> found = new ArrayList<>();
        castComments.forEach(c -> {
            if (Api.str(c, "castId").equals(castId)) found.add(c);
        });
        return found;
    }

    /** One page of a live's comments, oldest first, so later comments come on later pages: {list, total}. */
    private Res comments(Req r) {
        List<JsonObject> all = castOf(r.param("castId"));
        int size = Math.max(1, r.intParam(10, "pageSize"));
        int from = (Math.max(1, r.intParam(1, "pageNum")) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            list.add(all.get(i).deepCopy());
        }
        JsonObject out = Api.obj("list", list);
        out.addProperty("total", all.size());
        return ok(out);
    }

    private Res addComment(Req r, String who) {
        String castId = r.param("castId");
        String text = Api.first(r.param("content"), "").trim();
        if (who == null) {
            return Res.json(200, Api.fail(401, "请先登录"));
        }
        if (content(castId) == null) {
            return Res.json(200, Api.fail(404, "no live " + castId));
        }
        if (text.isEmpty()) {
            return Res.json(200, Api.fail(400, "请输入评论内容"));
        }
        JsonObject c = Api.obj("id", "cc-new-" + (++seq));
        c.addProperty("castId", castId);
        c.addProperty("content", text);
        for (String k : new String[]{"mediaId", "userId", "userName", "phone"}) {
            c.addProperty(k, Api.first(r.param(k), ""));
        }
        c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        castComments.add(c);
        JsonObject out = Api.obj("status", 200);
        out.addProperty("msg", "评论成功");
        return Res.json(200, out);
    }

    private static Res page(JsonObject c) {
        String title = esc(Api.str(c, "title"));
        return Res.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + esc(Api.str(c, "body")) + "</p></body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Res ok(JsonObject body) {
        JsonObject out = Api.obj("status", 200);
        out.addProperty("msg", "success");
        body.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return Res.json(200, out);
    }
}
