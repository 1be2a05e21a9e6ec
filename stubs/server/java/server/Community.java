// Local stand-in for the app's API servers: the community (communityapi: forum boards, topics, posts, comments, follows, file uploads; neighbourhood boards; straitapi: comments received).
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
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import server.LocalServer.Req;
import server.LocalServer.Res;

/**
 * Answers from stubs/server/community.json, kept in memory so praise, comments and deletions stay: boards (plates)
 * under a parent, a board's topics and posts (newest first), a post and its comments with their replies, and the
 * neighbourhood sub-boards' posts; the comments others left on the signed-in user's posts.
 * Replies are flat: status 200 and msg beside the payload ("list", "pageNum", "pages", "total", "isLastPage").
 * Posts, comments and neighbourhood posts carry their author's name and picture from "users".
 * Each user's follows (topics, users) start from "follows" and change as users follow and unfollow users.
 */
public final class Community {

    private static final String API = "communityapi/";
    private static final String NEIGHBOUR = "communityapi/api/";
    private static final String STRAIT = "straitapi/api/";
    /**
     * Paths whose next request answers HTTP 500 after a short wait, as a slow failing call does (the page's other
     * requests answer first); a test's failed request. Cleared by each new server.
     */
    private static final Set<String> FAIL_NEXT = ConcurrentHashMap.newKeySet();

    private JsonObject seed;
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    /** Files uploaded for posts (their PostFileData, by id) and their bytes, served at their "path" on this server. */
    private final Map<String, JsonObject> files = new HashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();
    /** Topic ids and user ids each user follows, by user id, in the order followed. */
    private final Map<String, Set<String>> topicFollows = new HashMap<>();
    private final Map<String, Set<String>> userFollows = new HashMap<>();

    Community() {
        FAIL_NEXT.clear();
    }

    /** The next request to this path (e.g. "communityapi/plate/contentList") fails, late, with HTTP 500. */
    public static void failNext(String path) {
        FAIL_NEXT.add(path);
    }

    private void load(Req r) {
        String base = "http://127.0.0.1:" + r.ex.getLocalAddress().getPort() + "/";
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(LocalServer.seedPath().resolveSibling("community.json")),
                    StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("community seed: " + e, e);
        }
        seed.getAsJsonArray("posts").forEach(e -> posts.add(e.getAsJsonObject().deepCopy()));
        seed.getAsJsonArray("comments").forEach(e -> comments.add(e.getAsJsonObject().deepCopy()));
        seed.getAsJsonObject("follows").entrySet().forEach(e -> {
            e.getValue().getAsJsonObject().getAsJsonArray("topics").forEach(t -> follows(topicFollows, e.getKey()).add(t.getAsString()));
            e.getValue().getAsJsonObject().getAsJsonArray("users").forEach(u -> follows(userFollows, e.getKey()).add(u.getAsString()));
        });
    }

    Res handle(Req r) {
        if (!r.path.startsWith(API) && !r.path.startsWith(STRAIT)) {
            return null;
        }
        if (FAIL_NEXT.remove(r.path)) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return Res.json(500, Api.fail(500, "server error"));
        }
        return serve(r);
    }

    /**
     * The signed-in user's id, for the calls that act as them: the member server (Api) is asked who holds the
     * request's token; null without one.
     */
    private static String userOf(Req r) {
        String token = r.header("token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + r.ex.getLocalAddress().getPort()
                    + "/memberapi/api/member/getInfo").openConnection();
            c.setRequestProperty("token", token);
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            JsonObject member = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return member.get("status").getAsInt() == 200 ? Api.str(member, "id") : null;
        } catch (IOException e) {
            return null;
        }
    }

    private synchronized Res serve(Req r) {
        if (seed == null) {
            load(r);
        }
        if (r.path.startsWith(NEIGHBOUR)) {
            return neighbour(r, r.path.substring(NEIGHBOUR.length()));
        }
        if (r.path.equals(STRAIT + "comment/getReceivedCommentList")) {
            return received(userOf(r), r);
        }
        if (r.path.startsWith(API + "file/get/") && fileBytes.containsKey(r.segments[r.segments.length - 1])) {
            String id = r.segments[r.segments.length - 1];
            return new Res(200, Api.str(files.get(id), "fileType").equals("1") ? "image/" + Api.str(files.get(id), "suffix").replace("jpg", "jpeg") : "video/mp4", fileBytes.get(id));
        }
        String plate = r.param("plateCode", "code");
        switch (r.path.substring(API.length())) {
            case "file/upload":
                return upload(r, userOf(r));
            case "plate/channelList":
                return ok(Api.obj("list", toArray(all("plates", p -> Api.str(p, "parent").equals(Api.first(r.param("plateId"), "root"))))));
            case "topic/plateList":
                return ok(page(r, sorted(all("topics", t -> matches(t, "plateCode", plate)), "sort", false)));
            case "plate/contentList":
            case "content/list":
                return ok(page(r, withAuthors(newest(p -> approved(p) && matches(p, "plateCode", plate)))));
            case "plate/userContentList":
            case "user/contentList":
                return ok(page(r, withAuthors(newest(p -> approved(p) && matches(p, "plateCode", plate) && matches(p, "userId", r.param("userId"))))));
            case "content/hotList":
                return ok(page(r, withAuthors(sorted(newest(this::approved), "praiseCount", true))));
            case "content/saveOrUpdate":
                return save(r, userOf(r));
            case "content/detail": {
                List<JsonObject> found = newest(p -> Api.str(p, "id").equals(r.param("contentId")));
                return found.isEmpty() ? Res.json(200, Api.fail(404, "no post " + r.param("contentId")))
                        : ok(Api.obj("obj", author(found.get(0).deepCopy())));
            }
            case "content/delete": {
                String userId = userOf(r);
                if (userId == null) return Res.json(200, Api.fail(401, "请先登录"));
                return posts.removeIf(p -> Api.str(p, "id").equals(r.param("contentId")) && Api.str(p, "userId").equals(userId))
                        ? ok(new JsonObject()) : Res.json(200, Api.fail(404, "no post of yours: " + r.param("contentId")));
            }
            case "content/like":
            case "content/cancelLike":
                return count(posts, r.param("contentId"), "praiseCount", r.path.endsWith("/like") ? 1 : -1);
            case "content/share":
                return count(posts, r.param("contentId"), "shareCount", 1);
            case "comment/list":
                return ok(page(r, threads(c -> c.get("contentId").getAsString().equals(r.param("contentId")) && Api.str(c, "pid").isEmpty())));
            case "comment/detail":
                return ok(page(r, threads(c -> Api.str(c, "pid").equals(r.param("id")))));
            case "comment/add": {
                String userId = userOf(r);
                if (userId == null) return Res.json(200, Api.fail(401, "请先登录"));
                if (r.param("content") == null || newest(p -> Api.str(p, "id").equals(r.param("contentId"))).isEmpty()) {
                    return Res.json(200, Api.fail(400, "no text or no post " + r.param("contentId")));
                }
                JsonObject c = Api.obj("id", "c-new-" + comments.size());
                c.addProperty("contentId", r.param("contentId"));
                c.addProperty("pid", Api.first(r.param("pid"), ""));
                c.addProperty("userId", userId);
                c.addProperty("content", r.param("content"));
                c.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                c.addProperty("praiseCount", 0);
                comments.add(c);
                count(posts, r.param("contentId"), "commentCount", 1);
                return ok(new JsonObject());
            }
            case "topic/followList": {
                String userId = r.param("userId") != null ? r.param("userId") : userOf(r);
                if (userId == null) return Res.json(200, Api.fail(401, "请先登录"));
                List<JsonObject> found = new ArrayList<>();
                follows(topicFollows, userId).forEach(id -> all("topics", t -> Api.str(t, "id").equals(id)).forEach(t -> {
                    JsonObject topic = t.deepCopy();
                    topic.addProperty("fansNum", fans(topicFollows, id));
                    topic.addProperty("isAttentionTopic", 1);
                    found.add(topic);
                }));
                return ok(page(r, found));
            }
            case "user/followList": {
                String userId = r.param("userId") != null ? r.param("userId") : userOf(r);
                if (userId == null) return Res.json(200, Api.fail(401, "请先登录"));
                List<JsonObject> found = new ArrayList<>();
                follows(userFollows, userId).forEach(id -> all("users", u -> Api.str(u, "id").equals(id)).forEach(u -> {
                    JsonObject user = Api.obj("id", id);
                    user.addProperty("username", Api.str(u, "userName"));
                    user.addProperty("headimg", Api.str(u, "userImg"));
                    user.addProperty("fansNum", fans(userFollows, id));
                    found.add(user);
                }));
                return ok(page(r, found));
            }
            case "user/follow":
            case "user/unFollow": {
                String userId = userOf(r);
                String target = r.param("targetUserId");
                if (userId == null) return Res.json(200, Api.fail(401, "请先登录"));
                if (target == null || all("users", u -> Api.str(u, "id").equals(target)).isEmpty()) {
                    return Res.json(200, Api.fail(404, "no user " + target));
                }
                if (r.path.endsWith("/follow")) follows(userFollows, userId).add(target);
                else follows(userFollows, userId).remove(target);
                return ok(Api.obj("targetUserId", target));
            }
            case "comment/like":
            case "comment/cancelLike":
                return count(comments, r.param("commentId"), "praiseCount", r.path.endsWith("/like") ? 1 : -1);
            default:
                return null;
        }
    }

    /**
     * A new post of the signed-in user, or their edit of their post "id"; approved at once (no moderation here).
     * "topicIds" names the board's topics, comma-separated.
     */
    private Res save(Req r, String userId) {
        if (userId == null) return Res.json(200, Api.fail(401, "请先登录"));
        if (r.param("content") == null) return Res.json(200, Api.fail(400, "content is empty"));
        JsonObject post;
        if (r.param("id") != null) {
            List<JsonObject> own = newest(p -> Api.str(p, "id").equals(r.param("id")) && Api.str(p, "userId").equals(userId));
            if (own.isEmpty()) return Res.json(200, Api.fail(404, "no post of yours: " + r.param("id")));
            post = own.get(0);
        } else {
            post = Api.obj("id", "p-new-" + posts.size());
            post.addProperty("userId", userId);
            post.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            post.addProperty("itemType", 0);
            posts.add(post);
        }
        post.addProperty("state", 2);
        for (String k : new String[]{"plateCode", "title", "content", "address"}) {
            if (r.param(k) != null) post.addProperty(k, r.param(k));
        }
        JsonArray topics = new JsonArray();
        for (String id : Api.first(r.param("topicIds"), "").split(",")) {
            all("topics", t -> Api.str(t, "id").equals(id)).forEach(t -> {
                JsonObject chip = Api.obj("topicId", id);
                chip.addProperty("topicName", Api.str(t, "title"));
                topics.add(chip);
            });
        }
        post.add("topicIdAndName", topics);
        if (r.param("fileIds") != null) {
            JsonArray attached = new JsonArray();
            boolean video = false;
            for (String id : r.param("fileIds").split(",")) {
                if (files.containsKey(id)) {
                    JsonObject f = files.get(id).deepCopy();
                    f.addProperty("contentId", Api.str(post, "id"));
                    f.addProperty("sort", attached.size() + 1);
                    attached.add(f);
                    video |= f.get("fileType").getAsInt() == 2;
                }
            }
            post.add("files", attached);
            // The row and page layout the app picks: 0 text, 1 one picture, 2 several pictures, 3 video.
            post.addProperty("itemType", video ? 3 : Math.min(attached.size(), 2));
        }
        return ok(Api.obj("id", Api.str(post, "id")));
    }

    /**
     * The signed-in user's pictures or videos for a post (the "files" parts): each is kept and answered as a
     * PostFileData whose path is its address on this server; a post names them by id in "fileIds".
     */
    private Res upload(Req r, String userId) {
        if (userId == null) return Res.json(200, Api.fail(401, "请先登录"));
        if (r.files.isEmpty()) return Res.json(200, Api.fail(400, "no file"));
        JsonArray list = new JsonArray();
        for (LocalServer.Part part : r.files) {
            String id = "f-new-" + (files.size() + 1);
            String suffix = part.fileName.contains(".") ? part.fileName.substring(part.fileName.lastIndexOf('.') + 1).toLowerCase() : "";
            JsonObject f = Api.obj("id", id);
            f.addProperty("fileType", suffix.matches("mp4|mov|3gp|avi") ? 2 : 1);
            f.addProperty("filename", part.fileName);
            f.addProperty("realname", part.fileName);
            f.addProperty("suffix", suffix);
            f.addProperty("path", "http://127.0.0.1:" + r.ex.getLocalAddress().getPort() + "/" + API + "file/get/" + id);
            f.addProperty("sort", list.size() + 1);
            files.put(id, f);
            fileBytes.put(id, part.bytes);
            list.add(f);
        }
        return ok(Api.obj("list", list));
    }

    /** Comments others wrote on the signed-in user's posts, newest first, the writer's name as "replyName". */
    private Res received(String userId, Req r) {
        if (userId == null) return Res.json(200, Api.fail(401, "请先登录"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : comments) {
            if (!Api.str(c, "userId").equals(userId)
                    && !newest(p -> Api.str(p, "id").equals(Api.str(c, "contentId")) && Api.str(p, "userId").equals(userId)).isEmpty()) {
                JsonObject item = author(c.deepCopy());
                item.addProperty("replyName", Api.str(item, "userName"));
                found.add(item);
            }
        }
        found.sort(Comparator.comparing((JsonObject c) -> Api.str(c, "createtime")).reversed());
        return ok(page(r, found));
    }

    private boolean approved(JsonObject post) {
        return Api.str(post, "state").equals("2");
    }

    // ---------- neighbourhood boards (CommunityApi) ----------

    private Res neighbour(Req r, String call) {
        if ("community/list".equals(call)) {
            List<JsonObject> found = all("neighborPosts", p -> matches(p, "childPlateId", r.param("childPlateId")));
            found.sort(Comparator.comparing((JsonObject p) -> Api.str(p, "createTime")).reversed());
            return ok(page(r, withAuthors(found)));
        }
        return null;
    }

    // ---------- helpers ----------

    private static Set<String> follows(Map<String, Set<String>> byUser, String userId) {
        return byUser.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** How many users follow this topic or user. */
    private static int fans(Map<String, Set<String>> byUser, String id) {
        return (int) byUser.values().stream().filter(s -> s.contains(id)).count();
    }

    private List<JsonObject> newest(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        posts.forEach(p -> {
            if (test.test(p)) out.add(p);
        });
        out.sort(Comparator.comparing((JsonObject p) -> Api.str(p, "createtime")).reversed());
        return out;
    }

    /** Comments, oldest first, each with its replies ("childrenComment") and their count. */
    private List<JsonObject> threads(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) {
            if (!test.test(c)) continue;
            JsonObject item = author(c.deepCopy());
            JsonArray replies = new JsonArray();
            comments.stream().filter(x -> Api.str(x, "pid").equals(Api.str(c, "id"))).forEach(x -> replies.add(author(x.deepCopy())));
            item.add("childrenComment", replies);
            item.addProperty("commentCount", replies.size());
            out.add(item);
        }
        return out;
    }

    private List<JsonObject> withAuthors(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        items.forEach(i -> out.add(author(i.deepCopy())));
        return out;
    }

    /** The item with its author's userName, userImg and headImage. */
    private JsonObject author(JsonObject item) {
        List<JsonObject> user = all("users", u -> Api.str(u, "id").equals(Api.str(item, "userId")));
        if (!user.isEmpty()) {
            item.addProperty("userName", Api.str(user.get(0), "userName"));
            item.addProperty("userImg", Api.str(user.get(0), "userImg"));
            item.addProperty("headImage", Api.str(user.get(0), "userImg"));
        }
        return item;
    }

    /** Adds delta (not below 0) to the counter of the item with the id; 404 for an unknown id. */
    private static Res count(List<JsonObject> items, String id, String counter, int delta) {
        for (JsonObject o : items) {
            if (Api.str(o, "id").equals(id)) {
                int n = Math.max(0, (o.has(counter) ? o.get(counter).getAsInt() : 0) + delta);
                o.addProperty(counter, n);
                return ok(Api.obj(counter, n));
            }
        }
        return Res.json(200, Api.fail(404, "no such item: " + id));
    }

    private List<JsonObject> all(String key, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        seed.getAsJsonArray(key).forEach(e -> {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        });
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> items, String field, boolean descending) {
        Comparator<JsonObject> by = Comparator.comparingInt(o -> o.has(field) ? o.get(field).getAsInt() : 0);
        items.sort(descending ? by.reversed() : by);
        return items;
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(i -> out.add(i.deepCopy()));
        return out;
    }

    /** An absent or empty filter value matches everything. */
    private static boolean matches(JsonObject o, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(Api.str(o, field));
    }

    /** One page as {list, pageNum, pages, total, isLastPage}; pageNum and pageSize (default 20) from the request. */
    private static JsonObject page(Req r, List<JsonObject> items) {
        int size = Math.max(1, r.intParam(20, "pageSize"));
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
        out.addProperty("isLastPage", from + size >= items.size());
        return out;
    }

    private static Res ok(JsonObject body) {
        JsonObject out = Api.obj("status", 200);
        out.addProperty("msg", "success");
        body.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return Res.json(200, out);
    }
}
