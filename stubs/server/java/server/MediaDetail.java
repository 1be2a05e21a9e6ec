// Local stand-in for the app's API servers: media (we-media) content detail, its praise and collect and the reader's collected list (mpapi content), its comments (mpapi comment), and the reporter live comments (mpapi cast).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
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
 * app posts, kept in memory: praises, collects, comments (with replies and their praises) and reporter live comments.
 * A praise, collect or comment needs the signed-in reader's token; the detail tells that reader's own praise and
 * collect. Replies are flat, like Media's.
 */
final class MediaDetail {

    private static final String CONTENT = "mpapi/api/mp/content/";
    private static final String CAST = "mpapi/api/mp/cast/";
    private static final String COMMENT = "mpapi/api/mp/comment/";
    private static final String PAGE = "h5/mp/content/";

    private JsonObject seed;
    private JsonArray media;
    private final List<JsonObject> castComments = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, Set<String>> commentPraises = new HashMap<>();
    private final Map<String, Set<String>> praises = new HashMap<>();
    private final Map<String, Set<String>> collects = new HashMap<>();
    private int seq;

    /** Loads media_detail.json and media.json beside the main seed on the first request, naming this server as {base}. */
    private void load(Req r) {
        String base = "http://127.0.0.1:" + r.ex.getLocalAddress().getPort() + "/";
        seed = read("media_detail.json", base);
        media = read("media.json", base).getAsJsonArray("media");
        seed.getAsJsonArray("castComments").forEach(e -> castComments.add(e.getAsJsonObject().deepCopy()));
        seed.getAsJsonArray("comments").forEach(e -> comments.add(e.getAsJsonObject().deepCopy()));
    }

    /** A seed file beside the main seed, naming this server (base) as its {base}. */
    static JsonObject read(String name, String base) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(LocalServer.seedPath().resolveSibling(name)),
                    StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(name + ": " + e, e);
        }
    }

    /** Other paths pass on at once, unlocked: a comment asks the member server who wrote it while this one is held. */
    Res handle(Req r) {
        String p = r.path;
        if (!p.startsWith(CONTENT) && !p.startsWith(CAST) && !p.startsWith(COMMENT) && !p.startsWith(PAGE)) {
            return null;
        }
        return serve(r, p);
    }

    private synchronized Res serve(Req r, String p) {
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
            case CONTENT + "getMyCollectContentList":
                return myCollects(r, who);
            case CAST + "getCommentList":
                return comments(r);
            case CAST + "addComment":
                return addComment(r, who);
            case COMMENT + "getCommentList":
                return contentComments(r, who);
            case COMMENT + "addComment":
                return addContentComment(r, who);
            case COMMENT + "addCommentPraise":
            case COMMENT + "delCommentPraise":
                return praiseComment(r, who, p.endsWith("addCommentPraise"));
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
        } else {
            d.addProperty("commentCount", String.valueOf(commentsOf(Api.str(c, "id"), null).size()));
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

    /** The reader's collected contents, last collected first, a page at a time: {list of {id, contentType, data}, pageNum, pages}. */
    private Res myCollects(Req r, String who) {
        if (who == null) {
            return Res.json(200, Api.fail(401, "请先登录"));
        }
        List<String> mine = new ArrayList<>(collects.getOrDefault(who, Set.of()));
        Collections.reverse(mine);
        int size = Math.max(1, r.intParam(20, "pageSize"));
        int num = Math.max(1, r.intParam(1, "pageNum"));
        JsonArray list = new JsonArray();
        mine.stream().skip((long) (num - 1) * size).limit(size).forEach(id -> {
            JsonObject c = content(id);
            JsonObject row = Api.obj("id", id);
            row.add("contentType", c.get("contentType"));
            row.add("data", detail(c, who));
            list.add(row);
        });
        JsonObject out = Api.obj("list", list);
        out.addProperty("pageNum", num);
        out.addProperty("pages", (mine.size() + size - 1) / size);
        out.addProperty("total", mine.size());
        return ok(out);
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

    /** The comments on a content, newest first: all of them (under null), or the replies under one first-level comment ("" for the first-level ones). */
    private List<JsonObject> commentsOf(String contentId, String under) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            if (Api.str(c, "contentId").equals(contentId) && (under == null || Api.str(c, "firstCommentId").equals(under))) {
                found.add(c);
            }
        }
        return found;
    }

    private JsonObject commentById(String id) {
        for (JsonObject c : comments) {
            if (Api.str(c, "id").equals(id)) return c;
        }
        return null;
    }

    /** A comment as the reader sees it: its praise count with all readers' praises, and this reader's own praise. */
    private JsonObject shown(JsonObject c, String who) {
        JsonObject out = c.deepCopy();
        Set<String> praised = commentPraises.getOrDefault(Api.str(c, "id"), Set.of());
        out.addProperty("praiseNum", String.valueOf(Integer.parseInt(Api.str(c, "praiseNum")) + praised.size()));
        out.addProperty("isPraise", who != null && praised.contains(who) ? 1 : 0);
        return out;
    }

    /** One page of a content's first-level comments, newest first, each with its reply count and its two newest replies. */
    private Res contentComments(Req r, String who) {
        if (content(r.param("id")) == null) {
            return Res.json(200, Api.fail(404, "no content " + r.param("id")));
        }
        List<JsonObject> firsts = commentsOf(r.param("id"), "");
        int size = Math.max(1, r.intParam(10, "pageSize"));
        int num = Math.max(1, r.intParam(1, "pageNum"));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(firsts.size(), num * size); i++) {
            JsonObject c = shown(firsts.get(i), who);
            List<JsonObject> replies = commentsOf(r.param("id"), Api.str(c, "id"));
            JsonArray preview = new JsonArray();
            replies.stream().limit(2).forEach(reply -> preview.add(shown(reply, who)));
            c.add("list", preview);
            c.addProperty("childNum", replies.size());
            list.add(c);
        }
        JsonObject out = Api.obj("list", list);
        out.addProperty("pageNum", num);
        out.addProperty("pages", (firsts.size() + size - 1) / size);
        out.addProperty("total", firsts.size());
        return ok(out);
    }

    /** A first-level comment, or a reply (replyId, under firstCommentId); the writer is the token's member. Answers the stored comment. */
    private Res addContentComment(Req r, String who) {
        String text = Api.first(r.param("content"), "").trim();
        JsonObject member = who == null ? null : member(r);
        if (member == null) {
            return Res.json(200, Api.fail(401, "请先登录"));
        }
        JsonObject c = content(r.param("contentId"));
        if (c == null) {
            return Res.json(200, Api.fail(404, "no content " + r.param("contentId")));
        }
        if (!"1".equals(Api.str(c, "isComment"))) {
            return Res.json(200, Api.fail(403, "评论已关闭"));
        }
        if (text.isEmpty()) {
            return Res.json(200, Api.fail(400, "请输入评论内容"));
        }
        String firstId = Api.first(r.param("firstCommentId"), "");
        JsonObject replied = firstId.isEmpty() ? null : commentById(Api.first(r.param("replyId"), firstId));
        if (!firstId.isEmpty() && (replied == null || commentById(firstId) == null)) {
            return Res.json(200, Api.fail(404, "no comment " + firstId));
        }
        JsonObject added = Api.obj("id", "mcm-new-" + (++seq));
        added.addProperty("contentId", Api.str(c, "id"));
        added.addProperty("firstCommentId", firstId);
        added.addProperty("level", firstId.isEmpty() ? 1 : 2);
        added.addProperty("content", text);
        added.addProperty("userName", Api.str(member, "username"));
        // A reply to a reply names the one it answers; a reply to the first-level comment does not.
        added.addProperty("beCommentName", replied == null || Api.str(replied, "id").equals(firstId) ? "" : Api.str(replied, "userName"));
        added.addProperty("praiseNum", "0");
        added.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        comments.add(added);
        JsonObject out = shown(added, who);
        out.add("list", new JsonArray());
        out.addProperty("childNum", 0);
        out.addProperty("status", 200);
        out.addProperty("msg", "评论成功");
        return Res.json(200, out);
    }

    private Res praiseComment(Req r, String who, boolean add) {
        if (who == null) {
            return Res.json(200, Api.fail(401, "请先登录"));
        }
        JsonObject c = commentById(r.param("id"));
        if (c == null) {
            return Res.json(200, Api.fail(404, "no comment " + r.param("id")));
        }
        Set<String> set = commentPraises.computeIfAbsent(Api.str(c, "id"), k -> new LinkedHashSet<>());
        if (add) set.add(who); else set.remove(who);
        JsonObject out = Api.obj("id", Api.str(c, "id"));
        out.addProperty("praiseNum", Integer.parseInt(Api.str(c, "praiseNum")) + set.size());
        return ok(out);
    }

    /** The member the request's token belongs to, asked of the member server (Api); null when it knows none. */
    private static JsonObject member(Req r) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + r.ex.getLocalAddress().getPort()
                    + "/memberapi/api/member/getInfo").openConnection();
            c.setRequestProperty("token", Api.first(r.header("token"), r.param("token")));
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            JsonObject m = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return m.get("status").getAsInt() == 200 ? m : null;
        } catch (IOException e) {
            return null;
        }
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
