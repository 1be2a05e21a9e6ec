// Local stand-in for the app's API servers: the main screens' portal calls (hot search, services, leaders and the leader card, style cards, ...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.LocalServer.Req;
import server.LocalServer.Res;

/**
 * Answers from stubs/server/portal.json. Replies are flat, like Api's: status 200 and msg beside the
 * payload; bare JSON where the app reads the reply as a list.
 */
final class Portal {

    private JsonObject seed;
    /** Keywords the app reported searched, with how often. */
    private final Map<String, Integer> searched = new HashMap<>();

    /** Loads portal.json beside the main seed on the first request, naming this server as its links' {base}. */
    private void load(Req r) {
        String base = "http://127.0.0.1:" + r.ex.getLocalAddress().getPort() + "/";
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(LocalServer.seedPath().resolveSibling("portal.json")),
                    StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("portal seed: " + e, e);
        }
    }

    synchronized Res handle(Req r) {
        if (seed == null) {
            load(r);
        }
        if (r.path.startsWith("json/channel/") && r.path.endsWith(".channeljson")) {
            // A district's sub-sites; other channel files are Api's.
            String alias = r.path.substring("json/channel/".length(), r.path.length() - ".channeljson".length());
            if (!seed.getAsJsonObject("subSites").has(alias)) {
                return null;
            }
            JsonObject out = Api.obj("channelType", 1);
            out.add("list", seed.getAsJsonObject("subSites").get(alias).deepCopy());
            return ok(out);
        }
        if (r.path.equals("configapi/api/config/channel/getChannelList")
                && seed.getAsJsonObject("flyCards").has(Api.first(r.param("code"), ""))) {
            // A fly-card channel's tabs; other channel lists are Api's.
            JsonObject out = Api.obj("channelType", 1);
            out.add("list", seed.getAsJsonObject("flyCards").get(r.param("code")).deepCopy());
            return ok(out);
        }
        switch (r.path) {
            case "contentapi/api/content/search/getHotSearchWords":
                return Res.json(200, hotWords());
            case "citycardapi/assist/search/keyword/save": {
                String key = Api.first(r.param("keyword", "key", "keyWord"), "").trim();
                if (!key.isEmpty()) {
                    searched.merge(key, 1, Integer::sum);
                }
                return ok(new JsonObject());
            }
            case "upload/citycard/json/content/hot/hotMonthlyFocus.json":
                return ok(page(r, all("hotMonthlyFocus", x -> true)));
            case "citycardapi/entry/search/keyword": {
                // The best entry for the key: the first whose name holds it (the entry card shows one).
                List<JsonObject> found = all("entries", e -> holds(e, "name", key(r)));
                return ok(Api.obj("data", found.isEmpty() ? JsonNull.INSTANCE : found.get(0)));
            }
            case "citycardapi/dept/search/keyword":
                return ok(Api.obj("data", page(r, all("depts", d -> holds(d, "name", key(r))))));
            case "citycardapi/policy/search/keyword":
                return ok(Api.obj("data", page(r, all("policies", p -> holds(p, "name", key(r))))));
            case "citycardapi/service/search/keyword":
                return ok(Api.obj("data", page(r, all("services", sv -> holds(sv, "servicename", key(r))))));
            case "contentapi/api/styleCard/getStyleCardContentList": {
                JsonObject card = seed.getAsJsonObject("styleCards").getAsJsonObject(Api.first(r.param("styleCardId"), ""));
                List<JsonObject> contents = new ArrayList<>();
                if (card != null) {
                    card.getAsJsonArray("contents").forEach(e -> contents.add(e.getAsJsonObject().deepCopy()));
                }
                return ok(page(r, contents));
            }
            case "contentapi/api/content/getStyleCardListByChannelIdV2": {
                // The channel's style cards as feed rows (content type 20), each card with its contents.
                List<JsonObject> rows = new ArrayList<>();
                seed.getAsJsonObject("styleCards").entrySet().forEach(e -> {
                    JsonObject card = e.getValue().getAsJsonObject().deepCopy();
                    if (!Api.str(card, "channelId").equals(Api.first(r.param("channelId"), ""))) {
                        return;
                    }
                    card.addProperty("id", e.getKey());
                    card.add("contentList", card.remove("contents"));
                    JsonObject row = Api.obj("id", e.getKey());
                    row.addProperty("contentType", 20);
                    row.add("styleCardBean", card);
                    rows.add(row);
                });
                return ok(page(r, rows));
            }
            case "auxiliaryapi/api/leader/getConfig":
                return ok(seed.getAsJsonObject("leaderConfig").deepCopy());
            case "serviceapi/api/service/getAppServiceList":
                return ok(Api.obj("list", serviceGroups()));
            case "serviceapi/api/service/getLevelAndServiceList": {
                // The groups one level deep: one page per group.
                JsonObject out = Api.obj("list", serviceGroups());
                out.addProperty("level", 2);
                return ok(out);
            }
            case "upload/citycard/json/service/subject/subject.json":
                return ok(Api.obj("list", serviceSubjects()));
            case "auxiliaryapi/api/leader/getClassification":
                return ok(Api.obj("list", seed.get("leaderClassifications").deepCopy()));
            case "auxiliaryapi/api/leader/getLeaderList": {
                String type = Api.first(r.param("classificationId"), "");
                return ok(page(r, all("leaders", l -> Api.str(l, "classificationId").equals(type))));
            }
            default:
                return null;
        }
    }

    /** The seed's hot words, after the keywords searched here, most searched first. */
    private JsonArray hotWords() {
        JsonArray out = new JsonArray();
        searched.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> out.add(e.getKey()));
        seed.getAsJsonArray("hotSearchWords").forEach(w -> {
            if (!out.contains(w)) {
                out.add(w);
            }
        });
        return out;
    }

    /** The hub's service groups, each with its services in full ("serviceList"). */
    private JsonArray serviceGroups() {
        JsonArray out = new JsonArray();
        seed.getAsJsonArray("serviceGroups").forEach(g -> {
            JsonObject group = g.getAsJsonObject().deepCopy();
            JsonArray list = new JsonArray();
            group.remove("services").getAsJsonArray().forEach(id -> all("services", sv -> Api.str(sv, "id").equals(id.getAsString())).forEach(list::add));
            group.add("serviceList", list);
            out.add(group);
        });
        return out;
    }

    /** The service catalogue's subjects, each with its service groups in full ("childGroupList"). */
    private JsonArray serviceSubjects() {
        JsonArray groups = serviceGroups();
        JsonArray out = new JsonArray();
        seed.getAsJsonArray("serviceSubjects").forEach(s -> {
            JsonObject subject = s.getAsJsonObject().deepCopy();
            JsonArray children = new JsonArray();
            subject.remove("groups").getAsJsonArray().forEach(code -> groups.forEach(g -> {
                if (Api.str(g.getAsJsonObject(), "groupcode").equals(code.getAsString())) {
                    children.add(g);
                }
            }));
            subject.add("childGroupList", children);
            out.add(subject);
        });
        return out;
    }

    private static String key(Req r) {
        return Api.first(r.param("keyword", "key", "keyWord"), "").trim().toLowerCase();
    }

    private static boolean holds(JsonObject o, String field, String key) {
        return !key.isEmpty() && Api.str(o, field).toLowerCase().contains(key);
    }

    private List<JsonObject> all(String kind, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        seed.getAsJsonArray(kind).forEach(e -> {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject().deepCopy());
            }
        });
        return out;
    }

    /** One page of items ("list", "pageNum", "pageSize", "total", "pages", "isLastPage") as the request asks. */
    private static JsonObject page(Req r, List<JsonObject> items) {
        int size = Math.max(1, r.intParam(20, "pageSize", "size", "rows"));
        int num = Math.max(1, r.intParam(1, "pageNum", "page", "pageNo", "pageIndex"));
        int pages = (items.size() + size - 1) / size;
        JsonObject out = Api.obj("pageNum", num);
        out.addProperty("pageSize", size);
        out.addProperty("total", items.size());
        out.addProperty("pages", pages);
        out.addProperty("isLastPage", num >= pages);
        JsonArray list = new JsonArray();
        items.stream().skip((long) (num - 1) * size).limit(size).forEach(list::add);
        out.add("list", list);
        return out;
    }

    private static Res ok(JsonObject body) {
        JsonObject out = Api.obj("status", 200);
        out.addProperty("msg", "success");
        body.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return Res.json(200, out);
    }
}
