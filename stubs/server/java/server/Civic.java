// Local stand-in for the app's API servers: 问政 cases, submission form and Q&A (politicapi) and the civilization practice network (nacpcapi).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import server.LocalServer.Req;
import server.LocalServer.Res;

/**
 * Answers from stubs/server/civic.json plus what the app posts, kept in memory: follows, comments,
 * evaluations, submitted questions, satisfaction marks, praises and reservations. 问政 case replies
 * carry their payload under "data" (lists as {records}); the others are flat, like Api's replies.
 */
final class Civic {

    private static final String CASE = "politicapi/api/case/";
    private static final String POLITIC = "politicapi/api/";
    private static final String NACPC = "nacpcapi/api/";

    private String base;
    private JsonObject politics;
    private JsonObject practice;
    private final List<JsonObject> cases = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Set<String> followed = new HashSet<>();
    private final List<JsonObject> contents = new ArrayList<>();
    private final Set<String> satisfied = new HashSet<>();
    private final List<JsonObject> results = new ArrayList<>();
    private final Set<String> praised = new HashSet<>();
    private final List<JsonObject> reservations = new ArrayList<>();
    private int seq;

    /** Loads the seed on the first request, naming this server as its links' {base}. */
    private void load(Req r) {
        base = "http://127.0.0.1:" + r.ex.getLocalAddress().getPort() + "/";
        JsonObject seed;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(seedPath()), StandardCharsets.UTF_8)
                    .replace("{base}", base)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("civic seed: " + e, e);
        }
        politics = seed.getAsJsonObject("politics");
        practice = seed.getAsJsonObject("practice");
        politics.getAsJsonArray("cases").forEach(e -> cases.add(e.getAsJsonObject().deepCopy()));
        politics.getAsJsonArray("comments").forEach(e -> comments.add(e.getAsJsonObject().deepCopy()));
        politics.getAsJsonArray("contents").forEach(e -> contents.add(e.getAsJsonObject()));
        practice.getAsJsonArray("results").forEach(e -> results.add(e.getAsJsonObject().deepCopy()));
        practice.getAsJsonArray("reservations").forEach(e -> reservations.add(e.getAsJsonObject().deepCopy()));
    }

    /** civic.json beside the main seed file. */
    private static Path seedPath() {
        return LocalServer.seedPath().resolveSibling("civic.json");
    }

    synchronized Res handle(Req r) {
        String p = r.path;
        if (!p.startsWith(CASE) && !p.startsWith(NACPC) && !p.startsWith(POLITIC)) {
            return null;
        }
        if (base == null) {
            load(r);
        }
        if (p.startsWith(CASE)) {
            return cases(r, p.substring(CASE.length()));
        }
        if (p.startsWith(NACPC)) {
            return practice(r, p.substring(NACPC.length()));
        }
        if (p.startsWith(POLITIC)) {
            return politic(r, p.substring(POLITIC.length()));
        }
        return null;
    }

    // ---------- 问政 cases ----------

    private Res cases(Req r, String call) {
        switch (call) {
            case "stat": {
                JsonObject stat = Api.obj("acceptanceCount", cases.size());
                stat.addProperty("closeCount", cases.stream().filter(c -> "closed".equals(Api.str(c, "status"))).count());
                return data(stat);
            }
            case "publishList": return data(records(cases, c -> true, r));
            case "myPublishList": return data(records(cases, c -> c.get("mine").getAsBoolean(), r));
            case "myFollowList": return data(records(cases, c -> followed.contains(Api.str(c, "id")), r));
            case "followNum": {
                JsonArray out = new JsonArray();
                JsonElement ids = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject c = byId(cases, id.getAsString());
                    if (c != null) {
                        JsonObject n = Api.obj("questionId", id.getAsString());
                        n.addProperty("followQty", c.get("followQty").getAsInt());
                        out.add(n);
                    }
                }
                return data(out);
            }
            case "detail": {
                JsonObject c = byId(cases, r.param("id"));
                return c == null ? fail(404, "no case " + r.param("id")) : data(caseItem(c));
            }
            case "comment/list": {
                JsonArray list = new JsonArray();
                comments.stream().filter(c -> Api.str(c, "caseId").equals(r.param("caseId"))).forEach(c -> list.add(c.deepCopy()));
                JsonObject out = Api.obj("id", Api.first(r.param("caseId"), ""));
                out.add("records", list);
                return data(out);
            }
            case "comment/add":
            case "evaluate": {
                JsonObject c = byId(cases, r.param("caseId", "mainQuestionId"));
                if (c == null) return fail(404, "no case " + r.param("caseId", "mainQuestionId"));
                if (r.param("content") == null) return fail(400, "content is empty");
                JsonObject comment = Api.obj("caseId", Api.str(c, "id"));
                comment.addProperty("id", "cmt-" + (++seq));
                comment.addProperty("userName", "me");
                comment.addProperty("content", r.param("content"));
                comment.addProperty("createTime", now());
                comment.addProperty("satisfiedStatus", r.intParam(0, "satisfiedStatus"));
                comments.add(comment);
                return data(comment);
            }
            case "follow": {
                JsonObject c = byId(cases, r.param("eventId"));
                if (c == null) return fail(404, "no case " + r.param("eventId"));
                boolean follow = "1".equals(r.param("follow")) || "true".equals(r.param("follow"));
                String id = Api.str(c, "id");
                if (follow != followed.contains(id)) {
                    if (follow) followed.add(id); else followed.remove(id);
                    c.addProperty("followQty", c.get("followQty").getAsInt() + (follow ? 1 : -1));
                }
                return data(new com.google.gson.JsonPrimitive(follow));
            }
            default: return null;
        }
    }

    private JsonObject records(List<JsonObject> all, Predicate<JsonObject> keep, Req r) {
        List<JsonObject> items = all.stream().filter(keep).collect(Collectors.toList());
        JsonObject out = pageOf(items, r, 10);
        JsonArray records = new JsonArray();
        out.remove("list").getAsJsonArray().forEach(e -> records.add(caseItem(e.getAsJsonObject())));
        out.add("records", records);
        return out;
    }

    private JsonObject caseItem(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "content", "deptName", "createTime", "followQty"}) {
            o.add(k, c.get(k));
        }
        o.addProperty("statusName", "closed".equals(Api.str(c, "status")) ? "已办结" : "已受理");
        o.addProperty("isFollow", followed.contains(Api.str(c, "id")) ? 1 : 0);
        return o;
    }

    // ---------- 问政 form and Q&A ----------

    private Res politic(Req r, String call) {
        switch (call) {
            case "question/typeList": return data(politics.getAsJsonObject("questionTypes").deepCopy());
            case "dept/tree": return data(politics.getAsJsonArray("depts").deepCopy());
            case "area/tree": return data(politics.getAsJsonArray("areas").deepCopy());
            case "file/uploadPhoto":
            case "file/uploadVideo": {
                String name = (call.endsWith("Photo") ? "photo-" : "video-") + (++seq) + (call.endsWith("Photo") ? ".jpg" : ".mp4");
                JsonObject f = Api.obj("fileName", name);
                f.addProperty("fileUrl", base + "static.example/upload/" + name);
                f.addProperty("fileType", call.endsWith("Photo") ? 1 : 2);
                return data(f);
            }
            case "question/add": {
                if (r.param("eventTitle") == null || r.param("eventDesc") == null) return fail(400, "title and content are required");
                JsonObject c = Api.obj("id", "case-" + (100 + ++seq));
                c.addProperty("title", r.param("eventTitle"));
                c.addProperty("content", r.param("eventDesc"));
                c.addProperty("deptName", deptName(politics.getAsJsonArray("depts"), Api.first(r.param("eventDeptCode"), "")));
                c.addProperty("status", "accepted");
                c.addProperty("createTime", now());
                c.addProperty("followQty", 0);
                c.addProperty("mine", true);
                cases.add(0, c);
                return data(Api.obj("id", Api.str(c, "id")));
            }
            case "politic/getContentList": {
                int type = r.intParam(0, "contentType");
                String key = r.param("keyword");
                List<JsonObject> items = contents.stream()
                        .filter(c -> type == 0 || c.get("contentType").getAsInt() == type)
                        .filter(c -> key == null || Api.str(c, "title").contains(key))
                        .collect(Collectors.toList());
                JsonObject out = pageOf(items, r, 10);
                JsonArray list = new JsonArray();
                out.getAsJsonArray("list").forEach(e -> {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject o = Api.obj("id", Api.str(c, "id"));
                    o.addProperty("title", Api.str(c, "title"));
                    o.addProperty("shareUrl", base + "politics.example/qa/" + Api.str(c, "id") + ".html");
                    list.add(o);
                });
                out.add("list", list);
                return ok(out);
            }
            case "politic/getQaDetail": {
                JsonObject c = byId(contents, r.param("qaId"));
                if (c == null) return Res.json(200, Api.fail(404, "no question " + r.param("qaId")));
                JsonObject d = new JsonObject();
                for (String k : new String[]{"id", "title", "content", "userName", "createTime", "replyUnit", "replyContent", "replyTime", "handleState"}) {
                    d.add(k, c.get(k));
                }
                d.addProperty("satisfy", satisfied.contains(Api.str(c, "id")) ? 1 : 0);
                JsonArray list = new JsonArray();
                list.add(d);
                JsonObject out = Api.obj("list", list);
                out.addProperty("pageNum", 1);
                out.addProperty("pages", 1);
                out.addProperty("total", "1");
                return ok(out);
            }
            case "politic/setSatisfy": {
                JsonObject c = byId(contents, r.param("qaId"));
                if (c == null) return Res.json(200, Api.fail(404, "no question " + r.param("qaId")));
                satisfied.add(Api.str(c, "id"));
                return ok(new JsonObject());
            }
            default: return null;
        }
    }

    /** The name of the department with this code anywhere in the tree, else the code itself. */
    private static String deptName(JsonArray depts, String code) {
        for (JsonElement e : depts) {
            JsonObject d = e.getAsJsonObject();
            String name = code.equals(Api.str(d, "id")) ? Api.str(d, "name")
                    : d.has("children") ? deptName(d.getAsJsonArray("children"), code) : code;
            if (!name.equals(code)) return name;
        }
        return code;
    }

    // ---------- civilization practice ----------

    private Res practice(Req r, String call) {
        switch (call) {
            case "activity/getBaseActivityList":
                return ok(pageOf(list("activities"), r, 10));
            case "activity/getBaseActivityById": {
                JsonObject a = byId(list("activities"), r.param("activityId"));
                if (a == null) return Res.json(200, Api.fail(404, "no activity " + r.param("activityId")));
                JsonObject out = a.deepCopy();
                out.addProperty("nacpcPubUrl", base + "nacpc.example/activity/" + Api.str(a, "id") + ".html");
                return ok(out);
            }
            case "activity/getActivityResultList": {
                JsonObject out = pageOf(results, r, 10);
                JsonArray list = new JsonArray();
                out.getAsJsonArray("list").forEach(e -> list.add(result(e.getAsJsonObject())));
                out.add("list", list);
                return ok(out);
            }
            case "activity/signUpActivityById": {
                JsonObject res = byId(results, r.param("activityResultId"));
                if (res == null) return Res.json(200, Api.fail(404, "no result " + r.param("activityResultId")));
                return ok(result(res));
            }
            case "activity/givePraise":
            case "activity/cancelPraise": {
                JsonObject res = byId(results, r.param("statisticId"));
                if (res == null) return Res.json(200, Api.fail(404, "no result " + r.param("statisticId")));
                boolean give = call.endsWith("givePraise");
                String id = Api.str(res, "id");
                if (give != praised.contains(id)) {
                    if (give) praised.add(id); else praised.remove(id);
                    res.addProperty("praiseCount", res.get("praiseCount").getAsInt() + (give ? 1 : -1));
                }
                return ok(Api.obj("praiseCount", res.get("praiseCount").getAsInt()));
            }
            case "base/getPracticeBaseList": {
                String name = r.param("queryName");
                Set<Integer> types = new HashSet<>();
                String arr = r.param("baseTypeArr");
                if (arr != null) {
                    for (String t : arr.replaceAll("[\\[\\]\" ]", "").split(",")) {
                        if (!t.isEmpty()) types.add(Integer.parseInt(t));
                    }
                }
                List<JsonObject> items = list("bases").stream()
                        .filter(b -> name == null || Api.str(b, "baseName").contains(name))
                        .filter(b -> types.isEmpty() || types.contains(b.get("baseType").getAsInt()))
                        .map(b -> {
                            JsonObject o = b.deepCopy();
                            o.addProperty("isHaveReservation", reservations.stream().anyMatch(v -> Api.str(v, "baseId").equals(Api.str(b, "id"))) ? 1 : 0);
                            return o;
                        })
                        .collect(Collectors.toList());
                return ok(pageOf(items, r, 10));
            }
            case "organization/queryStationList": {
                String name = r.param("stationName");
                return ok(Api.obj("list", stations(i -> name == null || Api.str(i, "instituteName").contains(name))));
            }
            case "organization/queryInstituteList": {
                String name = r.param("instituteName");
                JsonArray list = new JsonArray();
                list("institutes").stream().filter(i -> name == null || Api.str(i, "instituteName").contains(name)).forEach(i -> {
                    JsonObject o = Api.obj("id", Api.str(i, "id"));
                    o.addProperty("pid", Api.str(i, "pid"));
                    o.addProperty("instituteName", Api.str(i, "instituteName"));
                    o.addProperty("possessType", i.get("possessType").getAsInt());
                    list.add(o);
                });
                return ok(Api.obj("list", list));
            }
            case "organization/queryInstituteById": {
                JsonObject i = byId(list("institutes"), r.param("instituteId"));
                return i == null ? Res.json(200, Api.fail(404, "no institute " + r.param("instituteId"))) : ok(station(i));
            }
            case "organization/queryInstituteAffiliated": {
                String id = r.param("instituteId");
                JsonObject out = Api.obj("practiceInstituteList", stations(i -> Api.str(i, "pid").equals(id)));
                out.add("placeList", of("places", id));
                out.add("proActResList", of("resources", id));
                // A volunteer team is listed under its own name as its "institute".
                JsonArray teams = of("teams", id);
                teams.forEach(t -> t.getAsJsonObject().addProperty("instituteName", Api.str(t.getAsJsonObject(), "teamName")));
                out.add("volunteerTeamList", teams);
                return ok(out);
            }
            case "organization/queryPlaceInfoById": return detail("places", r);
            case "organization/queryVolunteerTeamInfoById": return detail("teams", r);
            case "organization/queryProductActivityResourceInfoById": return detail("resources", r);
            case "user/geMyInstituteIdAndNameList": {
                JsonArray list = new JsonArray();
                practice.getAsJsonArray("myInstitutes").forEach(id -> {
                    JsonObject i = byId(list("institutes"), id.getAsString());
                    JsonObject o = Api.obj("possessId", Api.str(i, "id"));
                    o.addProperty("instituteName", Api.str(i, "instituteName"));
                    list.add(o);
                });
                return ok(Api.obj("list", list));
            }
            case "base/getDateForIReservationList": {
                String from = Api.first(r.param("starDay"), "0000-00-00");
                String to = Api.first(r.param("endDay"), "9999-99-99");
                JsonArray list = new JsonArray();
                reservations.stream()
                        .filter(v -> Api.str(v, "baseId").equals(r.param("baseId")))
                        .filter(v -> Api.str(v, "praDate").compareTo(from) >= 0 && Api.str(v, "praDate").compareTo(to) <= 0)
                        .forEach(v -> {
                            JsonObject o = Api.obj("reservationDate", Api.str(v, "praDate"));
                            o.addProperty("reservationResult", Api.str(v, "reservationResult"));
                            list.add(o);
                        });
                return ok(Api.obj("list", list));
            }
            case "base/getReservationInfoByDate": {
                JsonArray list = new JsonArray();
                reservations.stream()
                        .filter(v -> Api.str(v, "baseId").equals(r.param("baseId")) && Api.str(v, "praDate").equals(r.param("selectDate")))
                        .forEach(v -> list.add(reservation(v)));
                return ok(Api.obj("list", list));
            }
            case "base/getReservation": {
                JsonObject v = byId(reservations, r.param("reservationId"));
                return v == null ? Res.json(200, Api.fail(404, "no reservation " + r.param("reservationId"))) : ok(reservation(v));
            }
            case "base/addReservation":
            case "base/editReservation": {
                JsonObject b = byId(list("bases"), r.param("baseId"));
                if (b == null) return Res.json(200, Api.fail(404, "no base " + r.param("baseId")));
                int count = r.intParam(0, "joinCount");
                if (count <= 0 || count > b.get("maxNum").getAsInt()) return Res.json(200, Api.fail(400, "joinCount must be 1.." + b.get("maxNum")));
                if (r.param("praDate") == null || r.param("reservationName") == null || r.param("reservationPhone") == null) {
                    return Res.json(200, Api.fail(400, "date, name and phone are required"));
                }
                JsonObject v;
                if (call.startsWith("base/edit")) {
                    v = byId(reservations, r.param("reservationId"));
                    if (v == null) return Res.json(200, Api.fail(404, "no reservation " + r.param("reservationId")));
                } else {
                    v = Api.obj("id", "resv-" + (100 + ++seq));
                    v.addProperty("reservationResult", 0);
                    reservations.add(v);
                }
                for (String k : new String[]{"baseId", "praDate", "instituteId", "reservationName", "reservationPhone"}) {
                    if (r.param(k) != null) v.addProperty(k, r.param(k));
                }
                v.addProperty("joinCount", count);
                return ok(Api.obj("id", Api.str(v, "id")));
            }
            default: return null;
        }
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        practice.getAsJsonArray(name).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private JsonArray of(String name, String instituteId) {
        JsonArray out = new JsonArray();
        list(name).stream().filter(o -> Api.str(o, "instituteId").equals(instituteId)).forEach(o -> out.add(o.deepCopy()));
        return out;
    }

    private Res detail(String name, Req r) {
        JsonObject o = byId(list(name), r.param("id"));
        return o == null ? Res.json(200, Api.fail(404, "no such " + name + " " + r.param("id"))) : ok(o.deepCopy());
    }

    private JsonArray stations(Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        list("institutes").stream().filter(keep).forEach(i -> out.add(station(i)));
        return out;
    }

    /** An institute with its parent's name and its counts of sub-stations and places computed. */
    private JsonObject station(JsonObject i) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "pid", "instituteName", "instituteAddress", "coverImg", "userName", "partyNum"}) {
            o.add(k, i.get(k));
        }
        JsonObject parent = byId(list("institutes"), Api.str(i, "pid"));
        o.addProperty("pInstituteName", parent == null ? "" : Api.str(parent, "instituteName"));
        long sites = list("institutes").stream().filter(s -> Api.str(s, "pid").equals(Api.str(i, "id"))).count()
                + list("places").stream().filter(s -> Api.str(s, "instituteId").equals(Api.str(i, "id"))).count();
        o.addProperty("practiceSiteNum", String.valueOf(sites));
        return o;
    }

    private JsonObject result(JsonObject res) {
        JsonObject o = res.deepCopy();
        o.addProperty("praiseCount", String.valueOf(res.get("praiseCount").getAsInt()));
        o.addProperty("iPraise", praised.contains(Api.str(res, "id")) ? 1 : 0);
        o.addProperty("nacpcPubUrl", base + "nacpc.example/result/" + Api.str(res, "id") + ".html");
        return o;
    }

    private JsonObject reservation(JsonObject v) {
        JsonObject b = byId(list("bases"), Api.str(v, "baseId"));
        JsonObject inst = byId(list("institutes"), Api.str(v, "instituteId"));
        JsonObject o = Api.obj("id", Api.str(v, "id"));
        o.addProperty("baseId", Api.str(v, "baseId"));
        o.addProperty("baseName", b == null ? "" : Api.str(b, "baseName"));
        o.addProperty("baseAddress", b == null ? "" : Api.str(b, "address"));
        o.addProperty("introduce", b == null ? "" : Api.str(b, "content"));
        o.addProperty("maxNum", b == null ? "" : Api.str(b, "maxNum"));
        o.addProperty("instituteName", inst == null ? "" : Api.str(inst, "instituteName"));
        o.addProperty("reservationResult", v.get("reservationResult").getAsInt());
        o.addProperty("joinCount", v.get("joinCount").getAsInt());
        o.addProperty("userName", Api.str(v, "reservationName"));
        o.addProperty("userPhone", Api.str(v, "reservationPhone"));
        o.addProperty("praDate", Api.str(v, "praDate"));
        return o;
    }

    // ---------- helpers ----------

    /** A page by pageNum/pageSize: list, pageNum, pageSize, pages, total. */
    private static JsonObject pageOf(List<JsonObject> items, Req r, int defSize) {
        int size = Math.max(1, r.intParam(defSize, "pageSize", "size"));
        int num = Math.max(1, r.intParam(1, "pageNum", "page", "pageNo"));
        int from = (num - 1) * size;
        JsonObject out = Api.obj("pageNum", num);
        out.addProperty("pageSize", size);
        out.addProperty("total", items.size());
        out.addProperty("pages", Math.max(1, (items.size() + size - 1) / size));
        JsonArray list = new JsonArray();
        if (from < items.size()) {
            items.subList(from, Math.min(items.size(), from + size)).forEach(o -> list.add(o.deepCopy()));
        }
        out.add("list", list);
        return out;
    }

    private static JsonObject byId(List<JsonObject> all, String id) {
        return id == null ? null : all.stream().filter(o -> Api.str(o, "id").equals(id)).findFirst().orElse(null);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static Res ok(JsonObject body) {
        JsonObject out = Api.obj("status", 200);
        out.addProperty("msg", "success");
        body.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return Res.json(200, out);
    }

    private static Res data(JsonElement data) {
        JsonObject out = Api.obj("status", 200);
        out.addProperty("msg", "success");
        out.addProperty("message", "success");
        out.add("data", data);
        return Res.json(200, out);
    }

    private static Res fail(int status, String msg) {
        JsonObject out = Api.fail(status, msg);
        out.addProperty("message", msg);
        return Res.json(200, out);
    }
}
