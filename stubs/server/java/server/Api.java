// Local stand-in for the app's API servers: site, channels, news, comments, replies received, likes, collections, login, registration, profile edits, phone binding, media follows, points and their records, feedback, news tips, push messages, sign-ups, check-in tasks, wallet sign-in, adverts, version, pop-ups, mini-app packages, community binding, lotteries joined, sign-in rules, recommendation dislikes, pinned news, live watch counts, the app-open statistic, followed media accounts.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import server.LocalServer.Req;
import server.LocalServer.Res;

/**
 * The app's REST calls and the JSON files it polls, answered from the seed plus what clients post
 * (kept in memory). Replies use the app's envelope: "status" 200 on success, else an error code
 * with "msg"; lists are flat pages (list, pageNum, pageSize, pages, total, isLastPage).
 */
final class Api {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final JsonObject seed;
    private final String base;
    private final List<JsonObject> channels = new ArrayList<>();
    private final List<JsonObject> news = new ArrayList<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, Set<String>> praises = new HashMap<>();
    private final Map<String, Set<String>> commentPraises = new HashMap<>();
    private final Map<String, Set<String>> collects = new HashMap<>();
    /** Reads (plays) reported for each content id. */
    private final Map<String, Integer> reads = new HashMap<>();
    /** Check-in task actions each user made (visit 1, praise 2, comment 3, share 4), by user id, content id and action. */
    private final Map<String, Map<String, Map<String, Integer>>> taskActions = new HashMap<>();
    /** Media accounts each user follows, by user id. */
    private final Map<String, Set<String>> mediaFollows = new HashMap<>();
    /** Points events each user was paid for today, by user id and rule code (the rules' daily limits), and for which content. */
    private final Map<String, Map<String, Integer>> integralCounts = new HashMap<>();
    private final Map<String, Set<String>> integralContents = new HashMap<>();
    private String integralDay = "";
    /** The points each user was paid (integralRecords of the seed, then what addIntegral pays), oldest first. */
    private final List<JsonObject> integralRecords = new ArrayList<>();
    /** Live visits reported for each live id. */
    private final Map<String, Integer> liveReads = new HashMap<>();
    /** Recommended news each reader turned down ("not interested"), by m2oId ("" for a reader not signed in). */
    private final Map<String, Set<String>> dislikes = new HashMap<>();
    /** App opens reported, by user id ("" for a reader not signed in). */
    private final Map<String, Integer> opens = new HashMap<>();
    /** Visits reported from channel icons (type 1) and services (type 2), by type and id. */
    private final Map<String, Integer> serviceVisits = new HashMap<>();
    /** The community (cottage) each user bound under each rank module, by user id and module id. */
    private final Map<String, Map<String, String>> bindings = new HashMap<>();
    /** Lives each user booked, by user id. */
    private final Map<String, Set<String>> advances = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, int[]> advertRecords = new HashMap<>();
    /** SMS codes sent by sendAuthCode, by phone: the stand-in for the SMS gateway (also printed). */
    private final Map<String, String> authCodes = new HashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private int commentSeq;

    Api(JsonObject seed, String base) {
        this.seed = seed;
        this.base = base;
        seed.getAsJsonArray("channels").forEach(e -> channels.add(e.getAsJsonObject()));
        seed.getAsJsonArray("news").forEach(e -> news.add(e.getAsJsonObject()));
        seed.getAsJsonArray("users").forEach(e -> users.add(e.getAsJsonObject()));
        // News a seed user collected before this run.
        users.stream().filter(u -> u.has("collects")).forEach(u -> u.getAsJsonArray("collects")
                .forEach(id -> collects.computeIfAbsent(str(u, "id"), k -> new LinkedHashSet<>()).add(id.getAsString())));
        // Check-in task actions a seed user made before this run.
        users.stream().filter(u -> u.has("taskActions")).forEach(u -> u.getAsJsonObject("taskActions").entrySet()
                .forEach(c -> c.getValue().getAsJsonObject().entrySet().forEach(a -> taskActions
                        .computeIfAbsent(str(u, "id"), k -> new HashMap<>()).computeIfAbsent(c.getKey(), k -> new HashMap<>())
                        .put(a.getKey(), a.getValue().getAsInt()))));
        // Lives a seed user booked before this run.
        users.stream().filter(u -> u.has("advances")).forEach(u -> u.getAsJsonArray("advances")
                .forEach(id -> advances.computeIfAbsent(str(u, "id"), k -> new LinkedHashSet<>()).add(id.getAsString())));
        // Media accounts a seed user followed before this run.
        users.stream().filter(u -> u.has("mediaFollows")).forEach(u -> u.getAsJsonArray("mediaFollows")
                .forEach(id -> mediaFollows.computeIfAbsent(str(u, "id"), k -> new LinkedHashSet<>()).add(id.getAsString())));
        seed.getAsJsonArray("comments").forEach(e -> comments.add(e.getAsJsonObject().deepCopy()));
        seed.getAsJsonArray("integralRecords").forEach(e -> integralRecords.add(e.getAsJsonObject().deepCopy()));
        news.sort(Comparator.comparing((JsonObject n) -> str(n, "publishTime")).reversed());
        commentSeq = comments.size();
    }

    synchronized Res handle(Req r) {
        String p = r.path;
        String[] s = r.segments;
        // JSON files the app fetches by full URL (the BaseUrlName header).
        if (p.startsWith("json/channel/") && p.endsWith("/list.json")) {
            JsonObject ch = channelByAlias(s[2]);
            return ch == null ? notFound(p) : ok(page(itemsOf(ch), r, 20));
        }
        if (p.startsWith("json/channel/") && p.endsWith("/channelversion.channeljson")) {
            JsonObject ch = channelByAlias(s[2]);
            return ch == null ? notFound(p) : ok(version(ch));
        }
        if (p.startsWith("json/channel/") && p.endsWith(".channeljson")) {
            return channelList(s[2].replace(".channeljson", ""));
        }
        if (p.startsWith("json/carousel/")) {
            JsonObject ch = channelByAlias(s[2].replace(".carouseljson", ""));
            return ch == null ? notFound(p) : ok(page(carouselOf(ch), r, 10));
        }
        if (p.startsWith("json/topic/") && p.endsWith(".topicjson")) {
            return topicJson(s[2].replace(".topicjson", ""));
        }
        if (s.length == 5 && p.startsWith("sign/activity/") && s[4].equals("index.json")) {
            // A sign-in activity's rules, as published (or previewed).
            JsonObject rules = seed.getAsJsonObject("signInRules").getAsJsonObject(s[2]);
            return rules == null || !rules.has(s[3]) ? notFound(p) : ok(rules.getAsJsonObject(s[3]).deepCopy());
        }
        if (p.startsWith("json/styleCard/")) {
            // A channel's style cards (the seed's content-type-20 items of the channel), each with its strip.
            JsonObject ch = channelByAlias(s[2].replace(".styleCardjson", ""));
            if (ch == null) {
                return notFound(p);
            }
            return ok(page(news.stream().filter(n -> n.has("styleCard") && str(n, "channelId").equals(str(ch, "id")))
                    .collect(Collectors.toList()), r, 10));
        }
        switch (p) {
            case "json/advert/version.advertjson": return ok(obj("version", adverts().get("version").getAsString()));
            case "json/advert/advert.advertjson": return ok(advertFile());
            case "json/advert/splash.advertjson": return ok(splashAd());
            case "json/version/android.json": return ok(obj("data", obj("android", seed.get("appVersion"))));
            case "json/popup/eject.json": return ok(obj("data", seed.getAsJsonObject("popups").get("eject")));
            case "json/popup/float.json": return ok(obj("data", seed.getAsJsonObject("popups").get("float")));
            case "json/integral/rule.json": return ok(obj("list", seed.get("integralRules")));
            case "json/hotWords.json": return Res.json(200, seed.get("hotWords"));
            case "json/apptpl.json":
            case "configapi/api/config/appTpl/getClienttplData": return ok(seed.getAsJsonObject("theme").deepCopy());
            case "configapi/api/config/site/getSiteInfo": return ok(seed.getAsJsonObject("site").deepCopy());
            case "configapi/api/config/channel/getChannelList":
            case "configapi/api/config/channel/getChildChannelListByCode":
                return channelList(first(r.param("code", "pid", "channelCode", "channelId"), seed.get("rootChannel").getAsString()));
            case "configapi/api/config/channel/getChannelById": return channelById(r.param("id", "channelId"));
            case "contentapi/api/content/getContentList": return contentList(r);
            case "contentapi/api/content/getCarouselList": return carouselList(r);
            case "contentapi/api/content/getContentDetail": return detail(r);
            case "contentapi/api/content/search":
            case "contentapi/api/content/search/v2": return search(r);
            case "contentapi/api/content/getChannelAllContents": return channelAllContents(r);
            case "recommendapi/recommend/contents": return recommend(r);
            case "recommendapi/recommend/dislike": return dislike(r);
            case "json/linkage/stickyTask.linkageContentjson": {
                JsonObject out = page(sticky(), r, 20);
                out.getAsJsonArray("list").forEach(n -> n.getAsJsonObject().addProperty("sort", newsById(str(n.getAsJsonObject(), "id")).get("sticky").getAsInt()));
                return ok(out);
            }
            case "json/linkage/stickyVersion.stickyVersionJson": return ok(obj("version", sticky().size()));
            case "operationapi/api/operation/statistics/openApp":
                opens.merge(first(r.param("userId"), ""), 1, Integer::sum);
                return ok(obj("count", opens.values().stream().mapToInt(Integer::intValue).sum()));
            case "api/log/serviceVisitRecord":
                return ok(obj("count", serviceVisits.merge(first(r.param("type"), "") + "/" + first(r.param("id"), ""), 1, Integer::sum)));
            case "auxiliaryapi/api/read/getLiveReadCount": return liveReadCount(r);
            case "contentapi/api/content/addLiveReadCountByLog":
                liveReads.merge(first(r.param("id"), ""), 1, Integer::sum);
                return ok(new JsonObject());
            case "auxiliaryapi/yw/user/bind": return bind(r);
            case "lotteryapi/third/myJoinLottery": return myLotteries(r);
            case "communityapi/media/recommendList": return followedMedia(r);
            case "auxiliaryapi/api/read/getStatisticsCountBatch": return statistics(r);
            case "contentapi/api/content/addReadCountByLog":
                reads.merge(first(r.param("id"), ""), 1, Integer::sum);
                return ok(new JsonObject());
            case "contentapi/api/label/getLabelContentDetailList":
            case "contentapi/api/label/getLabelContentListForApp": return labelNews(r);
            case "contentapi/api/video/getVideoList": return videos(r);
            case "citycardapi/label/page": return policyLabels(r);
            case "recommend/getLabelList": return shieldLabels(r);
            case "contentapi/api/topic/getTopicList": return topicList(r);
            case "contentapi/api/content/getArticlesTxtInfo": return articlesText(r);
            case "citycardapi/policy/list-by-labelId": return policies(r);
            case "citycardapi/assist/search/keyword/search": return keywordAssist(r);
            case "contentapi/api/content/getCommentList":
            case "contentapi/api/content/getFirstCommentList": return commentList(r, false);
            case "contentapi/api/content/getChildCommentList": return commentList(r, true);
            case "contentapi/api/content/addComment": return addComment(r);
            case "contentapi/api/content/getMyCommentList": return myComments(r);
            case "contentapi/api/content/getAtMeCommentList": return commentsToMe(r);
            case "contentapi/api/content/addPraise": return praise(r, true);
            case "contentapi/api/content/delPraise": return praise(r, false);
            case "contentapi/api/content/addCommentPraise": return commentPraise(r, true);
            case "contentapi/api/content/delCommentPraise": return commentPraise(r, false);
            case "contentapi/api/content/collect": return collect(r, true);
            case "contentapi/api/content/deleteCollect": return collect(r, false);
            case "contentapi/api/content/getCollectList": return collectList(r);
            case "memberapi/api/member/doMLogin": return login(r);
            case "memberapi/api/member/sendAuthCode": return sendAuthCode(r);
            case "memberapi/api/member/doMLoginOrRegis": return loginOrRegister(r);
            case "memberapi/api/member/doMRegis": return register(r);
            case "memberapi/api/member/isRegister":
            case "memberapi/api/member/doMergeBindCheck": return isRegister(r);
            case "memberapi/api/member/doMergeBindPhone": return bindPhone(r, true);
            case "memberapi/api/member/changePhone": return bindPhone(r, false);
            case "memberapi/api/member/getInfo": return memberInfo(r);
            case "memberapi/api/member/updateInfo": return updateInfo(r);
            case "memberapi/api/recharge/queryMyAccount": return myAccount(r);
            case "memberapi/api/member/userSignOut": return signOut(r);
            case "memberapi/api/member/subscribe": return followMedia(r);
            case "memberapi/api/member/delSubscribe": return unfollowMedia(r);
            case "integralapi/api/integral/event/add": return addIntegral(r);
            case "integralapi/api/integral/user/query": return personalIntegral(r);
            case "integralapi/api/integral/detail/list": return integralRecords(r);
            case "integralapi/api/integral/user/completionProgress": return integralProgress(r);
            case "operationapi/api/operation/feedback/list": return feedbacks(r);
            case "mpapi/api/mp/burst/myList": return bursts(r);
            case "operationapi/api/operation/feedback/doFeedback": return addFeedback(r);
            case "operationapi/api/operation/push/pushContentList": return pushes(r);
            case "entryapi/third/getUserEntryList": return userEntries(r);
            case "walletapi/api/wallet/decryptSignInfo": return walletSignInfo(r);
            case "dataoperationapi/task/list": return punchTasks(r);
            case "dataoperationapi/task/upload/action": return taskAction(r);
            case "advertapi/api/advert/addAdvertRecord": return advertRecord(r);
            case "sceneapi/api/scene/live/getLiveListByState": return lives(r, r.intParam(0, "state"));
            case "sceneapi/api/scene/live/getMyAdvanceList": return myAdvances(r);
            case "sceneapi/api/scene/live/doAdvance": return advance(r, true);
            case "sceneapi/api/scene/live/cancelAdvance": return advance(r, false);
            case "liveapi/live/getLiveList": return newLives(r, l -> r.param("state") == null
                    || str(l, "state").equals(r.param("state")));
            case "liveapi/live/getRecommendLiveList": return newLives(r, l -> l.has("recommend") && l.get("recommend").getAsBoolean());
            case "liveapi/live/findLiveList": return newLives(r, l -> !first(r.param("keyword"), "").isEmpty()
                    && str(l, "title").toLowerCase(Locale.ROOT).contains(r.param("keyword").toLowerCase(Locale.ROOT)));
            case "entryapi/api/entry/getEntry": return activity("entry", r.param("entryId", "id"));
            case "voteapi/api/vote/getVote": return activity("vote", r.param("voteId", "id"));
            case "surveyapi/api/survey/getSurvey": return activity("survey", r.param("surveyId", "id"));
            case "entryapi/api/func/getTimestamp":
            case "voteapi/api/func/getTimestamp":
            case "surveyapi/api/func/getTimestamp": return ok(obj("data", System.currentTimeMillis()));
            default: break;
        }
        if (s.length == 2 && s[0].equals("mapps") && s[1].endsWith(".zip")) {
            return mappZip(s[1].substring(0, s[1].length() - ".zip".length()));
        }
        if (p.startsWith("h5/content/")) {
            JsonObject n = newsById(s[2]);
            return n == null ? notFound(p) : html(str(n, "title"), str(n, "body"));
        }
        if (p.startsWith("h5/page/")) {
            return html(s[2], "");
        }
        if (s.length == 2 && s[0].equals("img") && s[1].endsWith(".png")) {
            Res png = new Res(200, "image/png", PNG);
            return png;
        }
        return null;
    }

    // ---------- channels ----------

    private Res channelList(String alias) {
        JsonObject ch = channelByAlias(alias);
        if (ch == null) {
            return Res.json(200, fail(404, "no channel " + alias));
        }
        JsonObject out = obj("id", str(ch, "id"));
        out.addProperty("name", str(ch, "name"));
        out.addProperty("channelType", ch.get("channelType").getAsInt());
        out.addProperty("thumb", "");
        out.add("list", children(str(ch, "alias")));
        return ok(out);
    }

    private Res channelById(String id) {
        JsonObject ch = channels.stream().filter(c -> str(c, "id").equals(id)).findFirst().orElse(null);
        if (ch == null) {
            return Res.json(200, fail(404, "no channel " + id));
        }
        JsonObject out = channelBean(ch, 0);
        out.add("list", children(str(ch, "alias")));
        return ok(out);
    }

    private JsonArray children(String alias) {
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonObject c : channels) {
            if (str(c, "parent").equals(alias)) {
                JsonObject bean = channelBean(c, index++);
                bean.add("subChannelList", children(str(c, "alias")));
                list.add(bean);
            }
        }
        return list;
    }

    private JsonObject channelBean(JsonObject c, int index) {
        String alias = str(c, "alias");
        String json = base + "news-portal.example/json/";
        JsonObject b = obj("id", str(c, "id"));
        b.addProperty("name", str(c, "name"));
        b.addProperty("alias", alias);
        b.addProperty("code", alias);
        b.addProperty("index", index);
        b.addProperty("channelType", c.get("channelType").getAsInt());
        b.addProperty("contentType", c.get("contentType").getAsInt());
        b.addProperty("isOpenRecommend", c.get("isOpenRecommend").getAsInt());
        b.addProperty("isFixed", index == 0 ? 1 : 0);
        b.addProperty("isShowSub", channels.stream().anyMatch(x -> str(x, "parent").equals(alias)) ? 1 : 0);
        b.addProperty("linkType", 0);
        if (c.has("subChannelShowStyle")) {
            // 2: the sub-channels show as an icon grid above the channel's own list.
            b.addProperty("subChannelShowStyle", c.get("subChannelShowStyle").getAsInt());
        }
        if (c.has("thumb")) {
            b.addProperty("thumb", base + "static.example/img/" + str(c, "thumb") + ".png");
        }
        if (c.has("sourceType")) {
            // A radio/TV channel: source type "rft" and its rftType (3 TV, 4 radio).
            b.addProperty("sourceType", str(c, "sourceType"));
            b.addProperty("rftType", c.get("rftType").getAsInt());
        }
        b.addProperty("jsonPath", json + "channel/" + alias + "/list.json");
        b.addProperty("carouselJsonPath", json + "carousel/" + alias + ".carouseljson");
        b.addProperty("styleCardJsonPath", json + "styleCard/" + alias + ".styleCardjson");
        b.addProperty("versionPath", json + "channel/" + alias + "/channelversion.channeljson");
        b.addProperty("channelInfoJsonPath", json + "channel/" + alias + ".channeljson");
        return b;
    }

    /** A channel by its alias (code) or, as the foot tabs name it, by its id. */
    private JsonObject channelByAlias(String alias) {
        return channels.stream().filter(c -> str(c, "alias").equals(alias) || str(c, "id").equals(alias))
                .findFirst().orElse(null);
    }

    // ---------- news ----------

    private List<JsonObject> itemsOf(JsonObject ch) {
        // A channel lists its own content and that of its sub-channels; a recommend channel too, as the app asks
        // for its recommendations apart.
        Set<String> ids = channels.stream().filter(c -> c == ch || str(c, "parent").equals(str(ch, "alias")))
                .map(c -> str(c, "id")).collect(Collectors.toSet());
        return filter(n -> ids.contains(str(n, "channelId")));
    }

    private List<JsonObject> carouselOf(JsonObject ch) {
        List<JsonObject> items = itemsOf(ch);
        return items.stream().filter(n -> n.has("carousel") && n.get("carousel").getAsBoolean()).collect(Collectors.toList());
    }

    private List<JsonObject> recommended() {
        List<JsonObject> all = new ArrayList<>(news);
        all.sort(Comparator.comparing((JsonObject n) -> praises.getOrDefault(str(n, "id"), Set.of()).size()).reversed());
        return all;
    }

    private JsonObject version(JsonObject ch) {
        List<JsonObject> items = itemsOf(ch);
        JsonObject v = obj("l", items.size() + "-" + (items.isEmpty() ? "" : str(items.get(0), "publishTime")));
        v.addProperty("c", String.valueOf(carouselOf(ch).size()));
        v.addProperty("s", "0");
        return v;
    }

    private Res contentList(Req r) {
        String id = r.param("channelId");
        JsonObject ch = id != null ? channels.stream().filter(c -> str(c, "id").equals(id)).findFirst().orElse(null)
                : channelByAlias(first(r.param("channelCode", "code"), ""));
        return ch == null ? Res.json(200, fail(404, "no channel")) : ok(page(itemsOf(ch), r, 20));
    }

    /**
     * All news of a channel (by code) and its sub-channels, newest first, as a channel opened by its alias alone
     * lists them; with a keyword, a search within them (without a channel code, within all news).
     */
    private Res channelAllContents(Req r) {
        String code = r.param("channelCode", "code");
        if (r.param("keyword", "keyWord", "searchKey", "key") != null && code == null) {
            return search(r);
        }
        JsonObject ch = channelByAlias(first(code, ""));
        if (ch == null) {
            return Res.json(200, fail(404, "no channel"));
        }
        Set<String> ids = new LinkedHashSet<>();
        List<JsonObject> open = new ArrayList<>(List.of(ch));
        while (!open.isEmpty()) {
            JsonObject c = open.remove(0);
            ids.add(str(c, "id"));
            channels.stream().filter(x -> str(x, "parent").equals(str(c, "alias"))).forEach(open::add);
        }
        String kw = first(r.param("keyword", "keyWord", "searchKey", "key"), "").toLowerCase(Locale.ROOT);
        return ok(page(filter(n -> ids.contains(str(n, "channelId"))
                && (str(n, "title") + " " + str(n, "summary") + " " + str(n, "body")).toLowerCase(Locale.ROOT).contains(kw)), r, 20));
    }

    private Res carouselList(Req r) {
        String id = r.param("channelId");
        JsonObject ch = channels.stream().filter(c -> str(c, "id").equals(id)).findFirst().orElse(null);
        return ch == null ? Res.json(200, fail(404, "no channel")) : ok(page(carouselOf(ch), r, 10));
    }

    private Res detail(Req r) {
        JsonObject n = newsById(r.param("id", "contentId"));
        JsonObject live = lives().stream().filter(l -> str(l, "id").equals(r.param("id", "contentId"))).findFirst().orElse(null);
        if (n == null && live != null) {
            return ok(liveDetail(live, userOf(r)));
        }
        if (n == null) {
            return Res.json(200, fail(404, "no content"));
        }
        JsonObject d = item(n, userOf(r));
        d.addProperty("longTitle", str(n, "title"));
        d.addProperty("shorttitle", str(n, "title"));
        d.addProperty("description", str(n, "summary"));
        d.addProperty("txt", str(n, "body"));
        d.addProperty("createtime", str(n, "publishTime"));
        d.addProperty("userName", str(n, "sourceName"));
        d.addProperty("isComment", 1);
        d.addProperty("openPraise", 1);
        // Related news: the newest other items of the same channel.
        JsonArray related = new JsonArray();
        filter(o -> o != n && str(o, "channelId").equals(str(n, "channelId"))).stream().limit(3)
                .forEach(o -> related.add(item(o, userOf(r))));
        d.add("relateNews", related);
        if (n.has("pictures")) {
            JsonArray pics = new JsonArray();
            n.getAsJsonArray("pictures").forEach(e -> {
                JsonObject pic = obj("imgPath", base + "static.example/img/" + str(e.getAsJsonObject(), "img") + ".png");
                pic.addProperty("title", str(e.getAsJsonObject(), "title"));
                pic.addProperty("description", str(e.getAsJsonObject(), "description"));
                pics.add(pic);
            });
            d.add("picList", pics);
        }
        d.add("relateTopic", new JsonArray());
        return ok(d);
    }

    /** The plain text of articles to read aloud, by ids of the form "contentId_contentType" (comma-separated). */
    private Res articlesText(Req r) {
        JsonArray list = new JsonArray();
        for (String key : first(r.param("ids"), "").split(",")) {
            JsonObject n = newsById(key.replaceAll("_\\d+$", ""));
            if (n != null) {
                JsonObject t = obj("id", str(n, "id"));
                t.addProperty("title", str(n, "title"));
                t.addProperty("txt", str(n, "body"));
                list.add(t);
            }
        }
        return ok(obj("list", list));
    }

    private Res search(Req r) {
        String kw = first(r.param("keyword", "keyWord", "searchKey", "key"), "").toLowerCase(Locale.ROOT);
        String channelId = r.param("channelId");
        // contentType, when sent, is a comma-separated list of the content types a result tab shows.
        List<String> types = r.param("contentType") == null ? null : List.of(r.param("contentType").split(","));
        List<JsonObject> hits = filter(n -> !kw.isEmpty()
                && (channelId == null || str(n, "channelId").equals(channelId))
                && (types == null || types.contains(str(n, "contentType")))
                && (str(n, "title") + " " + str(n, "summary") + " " + str(n, "body")).toLowerCase(Locale.ROOT).contains(kw));
        return ok(page(hits, r, 20));
    }

    /** Video news (those with a play URL), newest first; a keyword narrows them to the matching ones. */
    private Res videos(Req r) {
        String kw = first(r.param("keyword"), "").toLowerCase(Locale.ROOT);
        return ok(page(filter(n -> !str(n, "playUrl").isEmpty()
                && (str(n, "title") + " " + str(n, "summary")).toLowerCase(Locale.ROOT).contains(kw)), r, 10));
    }

    /** News carrying any of the labels named in codeNames (comma-separated) or labelCode, newest first. */
    private Res labelNews(Req r) {
        Set<String> wanted = new LinkedHashSet<>(List.of(first(r.param("codeNames", "labels", "labelCode"), "").split(",")));
        wanted.remove("");
        return ok(page(filter(n -> hasLabel(n, wanted)), r, 20));
    }

    private static boolean hasLabel(JsonObject n, Set<String> wanted) {
        if (n.has("labels")) {
            for (JsonElement label : n.getAsJsonArray("labels")) {
                if (wanted.contains(label.getAsString())) return true;
            }
        }
        return false;
    }

    /** For each "id_type" of contentIds: its read, praise, comment and collection counts and this reader's own praise and collection. */
    private Res statistics(Req r) {
        JsonObject user = userOf(r);
        String uid = user == null ? "" : str(user, "id");
        JsonArray list = new JsonArray();
        for (String key : first(r.param("contentIds"), "").split(",")) {
            if (key.isEmpty()) continue;
            String id = key.contains("_") ? key.substring(0, key.lastIndexOf('_')) : key;
            Set<String> praised = praises.getOrDefault(id, Set.of());
            JsonObject o = obj("id", id);
            o.addProperty("readCount", reads.getOrDefault(id, 0));
            o.addProperty("praiseCount", praised.size());
            o.addProperty("commentCount", comments.stream().filter(c -> str(c, "contentId").equals(id)).count());
            o.addProperty("collectCount", collects.values().stream().filter(c -> c.contains(id)).count());
            o.addProperty("praise", praised.contains(uid));
            o.addProperty("collected", collects.getOrDefault(uid, Set.of()).contains(id));
            list.add(o);
        }
        return ok(obj("list", list));
    }

    /** Recommended news, less what this reader turned down. */
    private Res recommend(Req r) {
        Set<String> out = dislikes.getOrDefault(first(r.param("m2oId", "M2oId"), ""), Set.of());
        return ok(page(recommended().stream().filter(n -> !out.contains(str(n, "id"))).collect(Collectors.toList()), r, 20));
    }

    /** "Not interested" in a recommended item: later recommendations for this reader leave it out ("obj" true). */
    private Res dislike(Req r) {
        String id = r.param("contentId");
        JsonObject out = new JsonObject();
        out.addProperty("obj", id != null && newsById(id) != null);
        if (out.get("obj").getAsBoolean()) {
            dislikes.computeIfAbsent(first(r.param("M2oId", "m2oId"), ""), k -> new LinkedHashSet<>()).add(id);
        }
        return ok(out);
    }

    /** The news pinned atop the first channel ("sticky" in the seed gives their order), each with its "sort". */
    private List<JsonObject> sticky() {
        return news.stream().filter(n -> n.has("sticky")).sorted(Comparator.comparingInt(n -> n.get("sticky").getAsInt()))
                .collect(Collectors.toList());
    }

    private Res keywordAssist(Req r) {
        String kw = first(r.param("keyword", "keyWord", "key"), "").toLowerCase(Locale.ROOT);
        JsonArray data = new JsonArray();
        if (!kw.isEmpty()) {
            seed.getAsJsonArray("hotWords").forEach(w -> {
                if (w.getAsString().toLowerCase(Locale.ROOT).contains(kw)) data.add(w);
            });
            news.forEach(n -> {
                if (str(n, "title").toLowerCase(Locale.ROOT).contains(kw)) data.add(str(n, "title"));
            });
        }
        return ok(obj("data", data));
    }

    private JsonObject item(JsonObject n, JsonObject user) {
        String id = str(n, "id");
        JsonObject ch = channels.stream().filter(c -> str(c, "id").equals(str(n, "channelId"))).findFirst().orElse(null);
        JsonObject o = obj("id", id);
        o.addProperty("contentId", id);
        o.addProperty("title", str(n, "title"));
        o.addProperty("summary", str(n, "summary"));
        o.addProperty("channelId", str(n, "channelId"));
        o.addProperty("channelName", ch == null ? "" : str(ch, "name"));
        o.addProperty("contentType", n.get("contentType").getAsInt());
        o.addProperty("publishTime", str(n, "publishTime"));
        o.addProperty("sourceName", str(n, "sourceName"));
        o.addProperty("url", base + "h5.example/h5/content/" + id);
        o.addProperty("contentUrl", base + "h5.example/h5/content/" + id);
        o.addProperty("mCoverImg_s", base + "static.example/img/cover-" + id + ".png");
        o.addProperty("playUrl", str(n, "playUrl"));
        o.addProperty("mListpattern", n.has("listPattern") ? n.get("listPattern").getAsInt() : 1);
        o.addProperty("isTop", n.has("isTop") ? n.get("isTop").getAsInt() : 0);
        o.addProperty("siteId", seed.getAsJsonObject("site").get("id").getAsString());
        o.addProperty("praiseCount", praises.getOrDefault(id, Set.of()).size());
        o.addProperty("commentCount", comments.stream().filter(c -> str(c, "contentId").equals(id)).count());
        String uid = user == null ? "" : str(user, "id");
        o.addProperty("isPraise", praises.getOrDefault(id, Set.of()).contains(uid) ? 1 : 0);
        o.addProperty("isCollect", collects.getOrDefault(uid, Set.of()).contains(id) ? 1 : 0);
        if (n.has("mediaId")) {
            // A media account's content (short video 13 and the like) comes with its media bean.
            JsonObject m = obj("id", id);
            for (String key : new String[] {"title", "contentType", "playUrl"}) {
                m.add(key, o.get(key));
            }
            m.addProperty("shorttitle", str(n, "title"));
            m.addProperty("coverImg_s", str(o, "mCoverImg_s"));
            m.addProperty("mediaId", str(n, "mediaId"));
            m.addProperty("mediaName", str(n, "sourceName"));
            o.add("mediaBean", m);
        }
        if (n.has("styleCard")) {
            // A style card (content type 20) carries its strip: the seed's news, minsheng posts or sub-site channels.
            JsonObject card = n.getAsJsonObject("styleCard").deepCopy();
            card.addProperty("id", id);
            card.addProperty("title", str(n, "title"));
            card.addProperty("channelId", str(n, "channelId"));
            card.add("contentList", items(card.remove("news"), user));
            JsonArray subs = new JsonArray();
            if (card.has("channels")) {
                card.remove("channels").getAsJsonArray().forEach(e -> {
                    JsonObject site = channelBean(channelByAlias(e.getAsString()), subs.size());
                    JsonArray sub = new JsonArray();
                    channels.stream().filter(c -> str(c, "parent").equals(e.getAsString())).forEach(c -> sub.add(channelBean(c, sub.size())));
                    site.add("subChannelList", sub);
                    subs.add(site);
                });
                card.add("channelBeans", subs);
            }
            o.add("styleCardBean", card);
        }
        if (n.has("topicId")) {
            // A topic card (content type 6): the topic with its news as cover list and timeline.
            JsonObject t = topics().stream().filter(x -> str(x, "id").equals(str(n, "topicId"))).findFirst().orElseThrow();
            JsonObject topic = topicItem(t).getAsJsonObject("topicBean");
            topic.addProperty("coverStyle", n.has("coverStyle") ? n.get("coverStyle").getAsInt() : 0);
            topic.add("coverList", items(t.get("news"), user));
            topic.add("timeLineList", items(t.get("news"), user));
            o.add("topicBean", topic);
        }
        return o;
    }

    /** The news of these seed ids as list items with their article beans. */
    private JsonArray items(JsonElement ids, JsonObject user) {
        JsonArray out = new JsonArray();
        if (ids != null) {
            ids.getAsJsonArray().forEach(e -> out.add(withArticle(item(newsById(e.getAsString()), user))));
        }
        return out;
    }

    private JsonObject newsById(String id) {
        return news.stream().filter(n -> str(n, "id").equals(id)).findFirst().orElse(null);
    }

    private List<JsonObject> filter(Predicate<JsonObject> keep) {
        return news.stream().filter(keep).collect(Collectors.toList());
    }

    // ---------- comments, likes, collections ----------

    private Res commentList(Req r, boolean children) {
        JsonObject user = userOf(r);
        List<JsonObject> list;
        if (children) {
            String first = r.param("firstCommentId", "id", "commentId");
            list = comments.stream().filter(c -> str(c, "firstCommentId").equals(first)).collect(Collectors.toList());
        } else {
            String cid = r.param("contentId", "id");
            list = comments.stream().filter(c -> str(c, "contentId").equals(cid) && str(c, "firstCommentId").isEmpty())
                    .sorted(Comparator.comparing((JsonObject c) -> str(c, "createTime")).reversed()).collect(Collectors.toList());
        }
        JsonObject page = page(new ArrayList<>(), r, 10);
        List<JsonObject> slice = slice(list, page);
        JsonArray out = new JsonArray();
        slice.forEach(c -> out.add(commentBean(c, user)));
        page.add("list", out);
        return ok(page);
    }

    private JsonObject commentBean(JsonObject c, JsonObject user) {
        String id = str(c, "id");
        JsonObject author = users.stream().filter(u -> str(u, "id").equals(str(c, "userId"))).findFirst().orElse(new JsonObject());
        JsonObject b = c.deepCopy();
        b.addProperty("content", str(c, "txt"));
        b.addProperty("userName", str(author, "username"));
        b.addProperty("headImage", str(author, "headimg"));
        b.addProperty("praiseNum", commentPraises.getOrDefault(id, Set.of()).size());
        b.addProperty("isPraise", user != null && commentPraises.getOrDefault(id, Set.of()).contains(str(user, "id")) ? 1 : 0);
        List<JsonObject> kids = comments.stream().filter(k -> str(k, "firstCommentId").equals(id)).collect(Collectors.toList());
        b.addProperty("childNum", kids.size());
        JsonArray preview = new JsonArray();
        kids.stream().limit(3).forEach(k -> preview.add(commentBean(k, user)));
        b.add("list", preview);
        return b;
    }

    private Res addComment(Req r) {
        JsonObject user = userOf(r);
        String cid = r.param("contentId", "id");
        String txt = r.param("txt", "content");
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        if (newsById(cid) == null || txt == null || txt.isBlank()) {
            return Res.json(200, fail(400, "评论内容或文章不存在"));
        }
        JsonObject c = obj("id", "cm-" + (++commentSeq));
        c.addProperty("contentId", cid);
        c.addProperty("userId", str(user, "id"));
        c.addProperty("txt", txt.trim());
        c.addProperty("createTime", new SimpleDateFormat(TIME).format(new Date()));
        String first = first(r.param("firstCommentId"), "");
        String reply = first(r.param("replyId"), "");
        if (!first.isEmpty() && comments.stream().noneMatch(x -> str(x, "id").equals(first))) {
            return Res.json(200, fail(404, "no comment " + first));
        }
        c.addProperty("firstCommentId", first);
        c.addProperty("replyId", reply);
        comments.stream().filter(x -> str(x, "id").equals(reply)).findFirst().ifPresent(x ->
                users.stream().filter(u -> str(u, "id").equals(str(x, "userId"))).findFirst()
                        .ifPresent(u -> c.addProperty("replyName", str(u, "username"))));
        comments.add(c);
        return ok(obj("data", commentBean(c, user)));
    }

    private Res myComments(Req r) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        List<JsonObject> mine = comments.stream().filter(c -> str(c, "userId").equals(str(user, "id"))).collect(Collectors.toList());
        JsonObject page = page(new ArrayList<>(), r, 10);
        JsonArray out = new JsonArray();
        slice(mine, page).forEach(c -> out.add(commentBean(c, user)));
        page.add("list", out);
        return ok(page);
    }

    /** Comments others wrote in reply to the signed-in user's comments (replyId, else the thread's first comment), newest first. */
    private Res commentsToMe(Req r) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        String uid = str(user, "id");
        Set<String> mine = comments.stream().filter(c -> str(c, "userId").equals(uid)).map(c -> str(c, "id")).collect(Collectors.toSet());
        List<JsonObject> replies = comments.stream().filter(c -> !str(c, "userId").equals(uid)
                        && mine.contains(str(c, "replyId").isEmpty() ? str(c, "firstCommentId") : str(c, "replyId")))
                .sorted(Comparator.comparing((JsonObject c) -> str(c, "createTime")).reversed()).collect(Collectors.toList());
        JsonObject page = page(new ArrayList<>(), r, 10);
        JsonArray out = new JsonArray();
        slice(replies, page).forEach(c -> out.add(commentBean(c, user)));
        page.add("list", out);
        return ok(page);
    }

    private Res praise(Req r, boolean add) {
        JsonObject user = userOf(r);
        String cid = r.param("contentId", "id", "cId");
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        if (newsById(cid) == null) {
            return Res.json(200, fail(404, "no content " + cid));
        }
        Set<String> set = praises.computeIfAbsent(cid, k -> new LinkedHashSet<>());
        if (add) set.add(str(user, "id")); else set.remove(str(user, "id"));
        JsonObject out = obj("id", cid);
        out.addProperty("praiseCount", set.size());
        out.addProperty("isPraise", add ? 1 : 0);
        return ok(out);
    }

    private Res commentPraise(Req r, boolean add) {
        JsonObject user = userOf(r);
        String id = r.param("commentId", "id");
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        if (comments.stream().noneMatch(c -> str(c, "id").equals(id))) {
            return Res.json(200, fail(404, "no comment " + id));
        }
        Set<String> set = commentPraises.computeIfAbsent(id, k -> new LinkedHashSet<>());
        if (add) set.add(str(user, "id")); else set.remove(str(user, "id"));
        JsonObject out = obj("id", id);
        out.addProperty("praiseNum", set.size());
        return ok(out);
    }

    private Res collect(Req r, boolean add) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        Set<String> mine = collects.computeIfAbsent(str(user, "id"), k -> new LinkedHashSet<>());
        String ids = first(r.param("contentIds", "contentId", "id"), "");
        for (String id : ids.split(",")) {
            if (add && newsById(id) == null) {
                return Res.json(200, fail(404, "no content " + id));
            }
            if (add) mine.add(id); else mine.remove(id);
        }
        return ok(obj("id", ids));
    }

    private Res collectList(Req r) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        List<JsonObject> list = new ArrayList<>();
        collects.getOrDefault(str(user, "id"), Set.of()).forEach(id -> list.add(newsById(id)));
        Collections.reverse(list);
        return ok(page(list, r, 20));
    }

    // ---------- members ----------

    private Res login(Req r) {
        String phone = r.param("phone", "mobile", "username", "account");
        String password = r.param("password", "pwd", "passWord");
        if (phone == null || password == null) {
            return Res.json(200, fail(400, "请输入手机号和密码"));
        }
        JsonObject user = users.stream().filter(u -> str(u, "phone").equals(phone)).findFirst().orElse(null);
        if (user == null) {
            return Res.json(200, fail(404, "该手机号未注册"));
        }
        if (str(user, "password").isEmpty() || !str(user, "password").equals(password)) {
            return Res.json(200, fail(400, "密码错误"));
        }
        return loggedIn(user);
    }

    /** The LoginResult reply: a new token, and the user as a JSON string (LoginResult.user is a String). */
    private Res loggedIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "id"));
        JsonObject site = seed.getAsJsonObject("site");
        JsonObject out = obj("user", userBean(user, token).toString());
        out.addProperty("token", token);
        out.addProperty("privacyStatementUrl", str(site, "privacyStatementUrl"));
        out.addProperty("agreementUrl", str(site, "agreementUrl"));
        out.addProperty("isOpenPaiPai", site.get("isOpenPaiPai").getAsInt());
        return ok(out);
    }

    private static boolean isMobile(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Sends (here: stores and prints) a 6-digit code for the phone; a new send replaces the old code. */
    private Res sendAuthCode(Req r) {
        String phone = r.param("phone", "mobile");
        if (!isMobile(phone)) {
            return Res.json(200, fail(400, "请输入正确的手机号"));
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        authCodes.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
        return ok(new JsonObject());
    }

    /** The code last sent to a phone and not yet used (what the SMS would have carried). */
    synchronized String sentCode(String phone) {
        return authCodes.get(phone);
    }

    /** Phone + SMS code: logs the phone's user in, registering a new user for an unknown phone. A code works once. */
    private Res loginOrRegister(Req r) {
        String phone = r.param("phone", "mobile");
        String code = r.param("nonce", "code", "authCode");
        if (!isMobile(phone) || code == null || code.isEmpty()) {
            return Res.json(200, fail(400, "请输入手机号和验证码"));
        }
        if (!code.equals(authCodes.get(phone))) {
            return Res.json(200, fail(400, "验证码错误"));
        }
        authCodes.remove(phone);
        JsonObject user = users.stream().filter(u -> str(u, "phone").equals(phone)).findFirst().orElse(null);
        return loggedIn(user != null ? user : newUser(phone, ""));
    }

    private JsonObject newUser(String phone, String password) {
        JsonObject user = obj("id", String.valueOf(2001 + users.size()));
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("username", phone.substring(0, 3) + "****" + phone.substring(7));
        user.addProperty("realname", "");
        user.addProperty("headimg", "");
        user.addProperty("integral", 0);
        users.add(user);
        return user;
    }

    /** Phone + SMS code + password: a new account for a phone no account has yet; the code works once. */
    private Res register(Req r) {
        String phone = r.param("phone", "mobile");
        String code = r.param("nonce", "code", "authCode");
        String password = r.param("password");
        if (!isMobile(phone) || code == null || password == null) {
            return Res.json(200, fail(400, "请输入手机号、验证码和密码"));
        }
        if (!code.equals(authCodes.get(phone))) {
            return Res.json(200, fail(400, "验证码错误"));
        }
        if (users.stream().anyMatch(u -> str(u, "phone").equals(phone))) {
            return Res.json(200, fail(400, "该手机号已注册"));
        }
        authCodes.remove(phone);
        newUser(phone, password);
        return ok(new JsonObject());
    }

    private Res isRegister(Req r) {
        String phone = first(r.param("phone", "mobile"), "");
        boolean known = users.stream().anyMatch(u -> str(u, "phone").equals(phone));
        JsonObject out = obj("isReg", known ? 1 : 0);
        return ok(out);
    }

    /**
     * Binds (merge: true) or changes the signed-in user's phone to the one the SMS code was sent to; the code works
     * once. A bind takes the phone over from the account that had it (the reader confirmed the merge); a change to a
     * phone another account holds is refused. A bind replies the user (userInfo) and its sign (us).
     */
    private Res bindPhone(Req r, boolean merge) {
        JsonObject user = userOf(r);
        String phone = r.param("phone", "mobile");
        String code = r.param("nonce", "code", "authCode");
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        if (!isMobile(phone) || code == null || !code.equals(authCodes.get(phone))) {
            return Res.json(200, fail(400, "验证码错误"));
        }
        List<JsonObject> holders = users.stream().filter(u -> u != user && str(u, "phone").equals(phone)).collect(Collectors.toList());
        if (!merge && !holders.isEmpty()) {
            return Res.json(200, fail(400, "该手机号已被绑定"));
        }
        authCodes.remove(phone);
        holders.forEach(u -> u.addProperty("phone", ""));
        user.addProperty("phone", phone);
        if (!merge) {
            return ok(new JsonObject());
        }
        JsonObject out = obj("userInfo", userBean(user, token(r)));
        out.addProperty("us", token(r));
        return ok(out);
    }

    /** The signed-in user's account (MyAccountResponse names no fields: the envelope and the user's id). */
    private Res myAccount(Req r) {
        JsonObject user = userOf(r);
        return user == null ? Res.json(200, fail(401, "请先登录")) : ok(obj("userId", str(user, "id")));
    }

    private Res memberInfo(Req r) {
        JsonObject user = userOf(r);
        return user == null ? Res.json(200, fail(401, "请先登录")) : ok(userBean(user, token(r)));
    }

    /** Stores the signed-in user's new name: getInfo and later logins give it. */
    private Res updateInfo(Req r) {
        JsonObject user = userOf(r);
        String name = first(r.param("username"), "").trim();
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        if (name.isEmpty()) {
            return Res.json(200, fail(400, "用户名不能为空"));
        }
        user.addProperty("username", name);
        return ok(new JsonObject());
    }

    /** The logged-in user's feedback, newest first. */
    private Res feedbacks(Req r) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        List<JsonObject> mine = new ArrayList<>();
        seed.getAsJsonArray("feedbacks").forEach(e -> {
            if (str(e.getAsJsonObject(), "userId").equals(str(user, "id"))) mine.add(e.getAsJsonObject());
        });
        mine.sort(Comparator.comparing((JsonObject f) -> str(f, "createtime")).reversed());
        return ok(plainPage(mine, r, 10));
    }

    /** The news tips the logged-in user sent, newest first. */
    private Res bursts(Req r) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        List<JsonObject> mine = new ArrayList<>();
        seed.getAsJsonArray("bursts").forEach(e -> {
            if (str(e.getAsJsonObject(), "userId").equals(str(user, "id"))) mine.add(e.getAsJsonObject());
        });
        mine.sort(Comparator.comparing((JsonObject b) -> str(b, "createTime")).reversed());
        return ok(plainPage(mine, r, 10));
    }

    /** The messages the app pushed, newest first, a page at a time; noMoreData on the last page. */
    private Res pushes(Req r) {
        List<JsonObject> all = new ArrayList<>();
        seed.getAsJsonArray("pushes").forEach(e -> all.add(e.getAsJsonObject()));
        all.sort(Comparator.comparing((JsonObject m) -> str(m, "createtime")).reversed());
        JsonObject page = plainPage(all, r, 20);
        page.addProperty("noMoreData", page.get("isLastPage").getAsBoolean());
        return ok(page);
    }

    /** The logged-in user follows a media account. */
    private Res followMedia(Req r) {
        JsonObject user = userOf(r);
        String mediaId = r.param("mediaId");
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        if (mediaId == null) {
            return Res.json(200, fail(400, "mediaId is empty"));
        }
        mediaFollows.computeIfAbsent(str(user, "id"), k -> new LinkedHashSet<>()).add(mediaId);
        return ok(obj("mediaId", mediaId));
    }

    /** The media accounts a user follows (the "userId" asked for, else the signed-in user), as SubscribeBean rows. */
    private Res followedMedia(Req r) {
        JsonObject user = userOf(r);
        String uid = first(r.param("userId"), user == null ? null : str(user, "id"));
        if (uid == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        Set<String> mine = mediaFollows.getOrDefault(uid, Set.of());
        JsonArray list = new JsonArray();
        MediaDetail.read("media.json", base).getAsJsonArray("media").forEach(m -> {
            if (mine.contains(str(m.getAsJsonObject(), "id"))) {
                JsonObject bean = m.getAsJsonObject().deepCopy();
                bean.addProperty("isSubscribe", 1);
                list.add(bean);
            }
        });
        return ok(obj("list", list));
    }

    /** The signed-in user binds a community (cottageId) under a rank module (modularId); a later bind replaces it. */
    private Res bind(Req r) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        if (r.param("modularId") == null || r.param("cottageId") == null) {
            return Res.json(200, fail(400, "modularId and cottageId are required"));
        }
        bindings.computeIfAbsent(str(user, "id"), k -> new LinkedHashMap<>()).put(r.param("modularId"), r.param("cottageId"));
        return ok(obj("cottageId", r.param("cottageId")));
    }

    /** The lotteries the signed-in user joined, newest first, with the prize each brought ("" when none). */
    private Res myLotteries(Req r) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        List<JsonObject> mine = new ArrayList<>();
        seed.getAsJsonArray("lotteries").forEach(l -> l.getAsJsonObject().getAsJsonArray("entrants").forEach(e -> {
            if (str(e.getAsJsonObject(), "userId").equals(str(user, "id"))) {
                JsonObject row = obj("lotteryName", str(l.getAsJsonObject(), "lotteryName"));
                row.addProperty("prizeName", str(e.getAsJsonObject(), "prizeName"));
                row.addProperty("createTime", str(e.getAsJsonObject(), "createTime"));
                mine.add(row);
            }
        }));
        mine.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return ok(plainPage(mine, r, 20));
    }

    /** The signed-in user stops following a media account. */
    private Res unfollowMedia(Req r) {
        JsonObject user = userOf(r);
        String mediaId = r.param("mediaId");
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        if (mediaId == null) {
            return Res.json(200, fail(400, "mediaId is empty"));
        }
        mediaFollows.getOrDefault(str(user, "id"), new LinkedHashSet<>()).remove(mediaId);
        return ok(obj("mediaId", mediaId));
    }

    /**
     * Pays the signed-in user the points of a rule (integralRules, by code) while the rule's daily limit lasts, once
     * a day for the same content; "power" is how many more times today it pays. Otherwise the reply carries 0 points.
     */
    private Res addIntegral(Req r) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        String code = first(r.param("code"), "");
        JsonObject rule = integralRule(code);
        if (rule.size() == 0) {
            return Res.json(200, fail(404, "no points rule " + code));
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (!today.equals(integralDay)) {
            integralCounts.clear();
            integralContents.clear();
            integralDay = today;
        }
        Map<String, Integer> counts = integralCounts.computeIfAbsent(str(user, "id"), k -> new HashMap<>());
        int done = counts.getOrDefault(code, 0);
        int limit = rule.get("limitCount").getAsInt();
        String contentId = first(r.param("contentId"), "");
        boolean again = !contentId.isEmpty() && !integralContents.computeIfAbsent(str(user, "id"), k -> new LinkedHashSet<>()).add(code + "/" + contentId);
        int score = done < limit && !again ? rule.get("score").getAsInt() : 0;
        if (score > 0) {
            counts.put(code, done + 1);
            user.addProperty("integral", user.get("integral").getAsLong() + score);
            JsonObject record = obj("userId", str(user, "id"));
            record.addProperty("code", code);
            record.addProperty("integral", score);
            record.addProperty("createTime", new SimpleDateFormat(TIME).format(new Date()));
            integralRecords.add(record);
        }
        JsonObject out = obj("code", code);
        out.addProperty("integral", score);
        out.addProperty("power", Math.max(0, limit - counts.getOrDefault(code, 0)));
        out.addProperty("time", new SimpleDateFormat(TIME).format(new Date()));
        return ok(out);
    }

    /** The signed-in user's points records, newest first, named by their rule. */
    private Res integralRecords(Req r) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject e : integralRecords) {
            if (!str(e, "userId").equals(str(user, "id"))) continue;
            JsonObject row = obj("name", str(integralRule(str(e, "code")), "name"));
            row.addProperty("integral", e.get("integral").getAsInt());
            row.addProperty("createTime", str(e, "createTime"));
            mine.add(0, row);
        }
        return ok(plainPage(mine, r, 20));
    }

    /** Every points rule with how often the signed-in user was paid for it today, and its daily limit. */
    private Res integralProgress(Req r) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        boolean today = integralDay.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        Map<String, Integer> counts = today ? integralCounts.getOrDefault(str(user, "id"), Map.of()) : Map.of();
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("integralRules")) {
            JsonObject rule = e.getAsJsonObject();
            JsonObject task = obj("code", str(rule, "code"));
            task.addProperty("name", str(rule, "name"));
            task.addProperty("integral", rule.get("score").getAsInt());
            task.addProperty("completeCount", counts.getOrDefault(str(rule, "code"), 0));
            task.addProperty("limitCount", rule.get("limitCount").getAsInt());
            list.add(task);
        }
        return ok(obj("list", list));
    }

    private JsonObject integralRule(String code) {
        for (JsonElement e : seed.getAsJsonArray("integralRules")) {
            if (str(e.getAsJsonObject(), "code").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** A local H5 mini-app package: the files of mappFiles.<code> zipped. */
    private Res mappZip(String code) {
        JsonObject files = seed.getAsJsonObject("mappFiles").getAsJsonObject(code);
        if (files == null) {
            return notFound("mapps/" + code + ".zip");
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            for (Map.Entry<String, JsonElement> f : files.entrySet()) {
                zip.putNextEntry(new java.util.zip.ZipEntry(code + "/" + f.getKey()));
                zip.write(f.getValue().getAsString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return new Res(200, "application/zip", bytes.toByteArray());
    }

    /** Stores the logged-in user's feedback text, not yet replied to. */
    private Res addFeedback(Req r) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        String content = first(r.param("content"), "").trim();
        if (content.isEmpty()) {
            return Res.json(200, fail(400, "请输入反馈内容"));
        }
        JsonArray all = seed.getAsJsonArray("feedbacks");
        JsonObject f = obj("id", "fb-new-" + (all.size() + 1));
        f.addProperty("userId", str(user, "id"));
        f.addProperty("content", content);
        f.addProperty("createtime", new SimpleDateFormat(TIME).format(new Date()));
        f.addProperty("replyStatus", 0);
        f.addProperty("replyContent", "");
        f.add("attachList", new JsonArray());
        all.add(f);
        return ok(new JsonObject());
    }

    /** The points balance of the logged-in user. */
    private Res personalIntegral(Req r) {
        JsonObject user = userOf(r);
        return user == null ? Res.json(200, fail(401, "请先登录")) : ok(obj("availableIntegral", user.get("integral").getAsLong()));
    }

    private Res signOut(Req r) {
        String token = token(r);
        if (token == null || tokens.remove(token) == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        return ok(new JsonObject());
    }

    private JsonObject userBean(JsonObject user, String token) {
        JsonObject b = user.deepCopy();
        b.remove("password");
        b.remove("collects");
        b.remove("advances");
        b.remove("taskActions");
        JsonObject info = obj("token", token);
        info.addProperty("userId", str(user, "id"));
        b.add("tokenInfo", info);
        return b;
    }

    private String token(Req r) {
        return first(r.header("token"), r.param("token"));
    }

    /** The logged-in user of a request: its "token" header or parameter must be one this server issued. */
    private JsonObject userOf(Req r) {
        String uid = tokens.get(first(token(r), ""));
        return uid == null ? null : users.stream().filter(u -> str(u, "id").equals(uid)).findFirst().orElse(null);
    }

    /** Labels a reader may block, itemNumber at a time; each further page is the next batch, round the list. */
    private Res shieldLabels(Req r) {
        JsonArray all = seed.getAsJsonArray("shieldLabels");
        int n = Math.max(1, r.intParam(4, "itemNumber"));
        int from = (Math.max(1, r.intParam(1, "pageNumber")) - 1) * n;
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(n, all.size()); i++) {
            JsonObject label = obj("label", all.get((from + i) % all.size()).getAsString());
            label.addProperty("isSub", 0);
            list.add(label);
        }
        return ok(obj("list", list));
    }

    // ---------- topics ----------

    private List<JsonObject> topics() {
        List<JsonObject> all = new ArrayList<>();
        seed.getAsJsonArray("topics").forEach(e -> all.add(e.getAsJsonObject()));
        return all;
    }

    private String topicJsonPath(JsonObject t) {
        return base + "news-portal.example/json/topic/" + str(t, "id") + ".topicjson";
    }

    /** A news item as a topic's JSON files carry it: the flat item with its article bean inside. */
    private JsonObject withArticle(JsonObject item) {
        JsonObject out = item.deepCopy();
        out.add("articleBean", item.deepCopy());
        return out;
    }

    /** A topic as a list row (content type 6) with its topic bean. */
    private JsonObject topicItem(JsonObject t) {
        JsonObject topic = obj("id", str(t, "id"));
        topic.addProperty("title", str(t, "title"));
        topic.addProperty("detailJsonPath", topicJsonPath(t));
        topic.addProperty("ischild", 0);
        topic.addProperty("linkType", 0);
        topic.addProperty("publishTime", str(t, "publishTime"));
        topic.addProperty("mCoverImg_s", base + "static.example/img/topic-" + str(t, "id") + ".png");
        JsonObject item = obj("id", str(t, "id"));
        item.addProperty("title", str(t, "title"));
        item.addProperty("summary", str(t, "description"));
        item.addProperty("contentType", 6);
        item.addProperty("publishTime", str(t, "publishTime"));
        item.addProperty("mListpattern", 1);
        item.addProperty("mCoverImg_s", base + "static.example/img/topic-" + str(t, "id") + ".png");
        item.add("topicBean", topic);
        return withArticle(item);
    }

    /** Topics whose title or description holds the keyword (all topics without one), newest first. */
    private Res topicList(Req r) {
        String kw = first(r.param("keyword"), "").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = topics().stream()
                .filter(t -> (str(t, "title") + " " + str(t, "description")).toLowerCase(Locale.ROOT).contains(kw))
                .sorted(Comparator.comparing((JsonObject t) -> str(t, "publishTime")).reversed()).collect(Collectors.toList());
        JsonObject page = page(new ArrayList<>(), r, 10);
        JsonArray rows = new JsonArray();
        slice(hits, page).forEach(t -> rows.add(topicItem(t)));
        page.add("contentList", rows);
        return ok(page);
    }

    /** A topic's detail file: the topic and its articles (a topic without sub-channels). */
    private Res topicJson(String id) {
        JsonObject t = topics().stream().filter(x -> str(x, "id").equals(id)).findFirst().orElse(null);
        if (t == null) {
            return notFound("json/topic/" + id + ".topicjson");
        }
        JsonObject detail = obj("id", id);
        detail.addProperty("title", str(t, "title"));
        detail.addProperty("description", str(t, "description"));
        detail.addProperty("publishTime", str(t, "publishTime"));
        detail.addProperty("detailJsonPath", topicJsonPath(t));
        detail.addProperty("mTopicLogo", base + "static.example/img/topic-" + id + ".png");
        detail.addProperty("ischild", 0);
        JsonArray items = new JsonArray();
        t.getAsJsonArray("news").forEach(e -> {
            JsonObject n = newsById(e.getAsString());
            if (n != null) items.add(withArticle(item(n, null)));
        });
        JsonObject out = obj("topicDetail", detail);
        out.addProperty("hasChild", false);
        out.add("contentList", items);
        out.add("carouseList", new JsonArray());
        out.addProperty("pageNum", 1);
        out.addProperty("total", items.size());
        return ok(out);
    }

    // ---------- policy library ----------

    /** The institutions that publish policies, as labels, in the order of the seed. */
    private Res policyLabels(Req r) {
        List<JsonObject> labels = new ArrayList<>();
        seed.getAsJsonArray("policies").forEach(e -> {
            String label = str(e.getAsJsonObject(), "label");
            if (labels.stream().noneMatch(l -> str(l, "name").equals(label))) labels.add(obj("name", label));
        });
        return ok(obj("data", listPage(labels, r, 20)));
    }

    /** One institution's policies, newest first. */
    private Res policies(Req r) {
        String label = first(r.param("label", "labelId"), "");
        List<JsonObject> list = new ArrayList<>();
        seed.getAsJsonArray("policies").forEach(e -> {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "label").equals(label)) {
                JsonObject bean = obj("id", str(p, "id"));
                bean.addProperty("name", str(p, "name"));
                bean.addProperty("createTime", str(p, "createTime"));
                list.add(bean);
            }
        });
        list.sort(Comparator.comparing((JsonObject p) -> str(p, "createTime")).reversed());
        return ok(obj("data", listPage(list, r, 10)));
    }

    /** A page of ready beans (not news items). */
    private JsonObject listPage(List<JsonObject> beans, Req r, int defSize) {
        JsonObject page = page(new ArrayList<>(), r, defSize);
        JsonArray out = new JsonArray();
        slice(beans, page).forEach(out::add);
        page.add("list", out);
        return page;
    }

    // ---------- lives ----------

    private List<JsonObject> lives() {
        List<JsonObject> all = new ArrayList<>();
        seed.getAsJsonArray("lives").forEach(e -> all.add(e.getAsJsonObject()));
        return all;
    }

    /** A live as a feed item (content type 7) with its live bean; isAppointment tells whether the user booked it. */
    private JsonObject liveItem(JsonObject l, JsonObject user) {
        String id = str(l, "id");
        JsonObject live = obj("id", id);
        live.addProperty("state", l.get("state").getAsInt());
        live.addProperty("publishTime", str(l, "publishTime"));
        live.addProperty("MCoverImg_s", base + "static.example/img/live-" + id + ".png");
        live.addProperty("detailJsonPath", base + "news-portal.example/json/live/" + id + ".livejson");
        live.addProperty("isAppointment", user != null && advances.getOrDefault(str(user, "id"), Set.of()).contains(id) ? 1 : 0);
        JsonObject item = obj("id", id);
        item.addProperty("contentId", id);
        item.addProperty("title", str(l, "title"));
        item.addProperty("contentType", 7);
        item.addProperty("publishTime", str(l, "publishTime"));
        item.addProperty("channelId", str(l, "channelId"));
        item.add("liveBean", live);
        return item;
    }

    private JsonObject livePage(List<JsonObject> list, Req r, java.util.function.Function<JsonObject, JsonObject> bean) {
        JsonObject page = page(new ArrayList<>(), r, 10);
        JsonArray out = new JsonArray();
        slice(list, page).forEach(l -> out.add(bean.apply(l)));
        page.add("list", out);
        return page;
    }

    /** A live's detail (content type 7): its room's title, description, stream and cover. */
    private JsonObject liveDetail(JsonObject l, JsonObject user) {
        JsonObject d = liveItem(l, user);
        d.remove("liveBean");
        d.addProperty("description", str(l, "description"));
        d.addProperty("moVideoPath", str(l, "streamUrl"));
        d.addProperty("mCoverImg_s", base + "static.example/img/live-" + str(l, "id") + ".png");
        d.addProperty("isComment", 1);
        d.addProperty("openPraise", 1);
        d.addProperty("praiseCount", praises.getOrDefault(str(l, "id"), Set.of()).size());
        return d;
    }

    /** Lives in one state (1 preview, 2 on air, 3 replay), newest first. */
    private Res lives(Req r, int state) {
        JsonObject user = userOf(r);
        List<JsonObject> list = lives().stream().filter(l -> l.get("state").getAsInt() == state)
                .sorted(Comparator.comparing((JsonObject l) -> str(l, "publishTime")).reversed()).collect(Collectors.toList());
        return ok(livePage(list, r, l -> liveItem(l, user)));
    }

    private Res myAdvances(Req r) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        Set<String> mine = advances.getOrDefault(str(user, "id"), Set.of());
        return ok(livePage(lives().stream().filter(l -> mine.contains(str(l, "id"))).collect(Collectors.toList()), r,
                l -> liveItem(l, user)));
    }

    /** How often a live was visited (the visits reported by addLiveReadCountByLog), as its "readCount". */
    private Res liveReadCount(Req r) {
        String id = first(r.param("liveId", "id"), "");
        JsonObject out = obj("id", id);
        out.addProperty("readCount", liveReads.getOrDefault(id, 0));
        return ok(out);
    }

    /** Books (or unbooks) a live that has not started yet for the logged-in user. */
    private Res advance(Req r, boolean add) {
        JsonObject user = userOf(r);
        String id = r.param("liveId", "id");
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        JsonObject live = lives().stream().filter(l -> str(l, "id").equals(id)).findFirst().orElse(null);
        if (live == null || (add && live.get("state").getAsInt() != 1)) {
            return Res.json(200, fail(400, "该直播不可预约"));
        }
        Set<String> mine = advances.computeIfAbsent(str(user, "id"), k -> new LinkedHashSet<>());
        if (add) mine.add(id); else mine.remove(id);
        long count = advances.values().stream().filter(set -> set.contains(id)).count();
        return ok(obj("data", count));
    }

    /** The newer live list (LiveNewBean rows) filtered as the call asks. */
    private Res newLives(Req r, Predicate<JsonObject> keep) {
        List<JsonObject> list = lives().stream().filter(keep).collect(Collectors.toList());
        return ok(livePage(list, r, l -> {
            JsonObject b = obj("id", str(l, "id"));
            b.addProperty("title", str(l, "title"));
            b.addProperty("publishTime", str(l, "publishTime"));
            b.addProperty("channelId", str(l, "channelId"));
            b.addProperty("state", l.get("state").getAsInt());
            b.addProperty("shareUrl", base + "h5.example/h5/page/live-" + str(l, "id"));
            return b;
        }));
    }

    // ---------- sign-ups, votes, surveys ----------

    /** A sign-up (entry), vote or survey of the seed by id: its H5 page and whether it may be shared. */
    /**
     * The check-in tasks (news to read twice, share, comment on and like) with the logged-in user's counts:
     * completeState 1 lists the tasks with every target met, 0 the others.
     */
    private Res punchTasks(Req r) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        int wanted = r.intParam(0, "completeState");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("punchTasks")) {
            String cid = str(e.getAsJsonObject(), "contentId");
            JsonObject n = newsById(cid);
            Map<String, Integer> done = taskActions.getOrDefault(str(user, "id"), Map.of()).getOrDefault(cid, Map.of());
            int visits = done.getOrDefault("1", 0);
            int praises = Math.min(1, done.getOrDefault("2", 0) + (praises(cid).contains(str(user, "id")) ? 1 : 0));
            long comments = done.getOrDefault("3", 0) + this.comments.stream()
                    .filter(c -> str(c, "contentId").equals(cid) && str(c, "userId").equals(str(user, "id"))).count();
            int shares = done.getOrDefault("4", 0);
            JsonObject t = obj("contentId", cid);
            t.addProperty("contentTitle", str(n, "title"));
            t.addProperty("contentType", 1);
            t.addProperty("visitNum", Math.min(2, visits));
            t.addProperty("praiseNum", praises);
            t.addProperty("commentNum", Math.min(1, comments));
            t.addProperty("shareNum", Math.min(1, shares));
            int state = visits >= 2 && praises >= 1 && comments >= 1 && shares >= 1 ? 1 : 0;
            t.addProperty("state", state);
            if (state == wanted) list.add(t);
        }
        return ok(plainPage(list, r, 10));
    }

    private Set<String> praises(String contentId) {
        return praises.getOrDefault(contentId, Set.of());
    }

    /** Counts one check-in task action of the logged-in user. */
    private Res taskAction(Req r) {
        JsonObject user = userOf(r);
        String cid = r.param("contentId");
        String action = r.param("actionType");
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        if (newsById(cid) == null || action == null || !action.matches("[1-4]")) {
            return Res.json(200, fail(400, "无效的任务动作"));
        }
        taskActions.computeIfAbsent(str(user, "id"), k -> new HashMap<>()).computeIfAbsent(cid, k -> new HashMap<>())
                .merge(action, 1, Integer::sum);
        return ok(new JsonObject());
    }

    /** A digital-wallet sign-info form the wallet issued: answers the wallet page it opens. */
    private Res walletSignInfo(Req r) {
        String signInfo = first(r.param("signInfo"), "");
        for (JsonElement e : seed.getAsJsonArray("walletSignInfos")) {
            if (str(e.getAsJsonObject(), "signInfo").equals(signInfo)) {
                return ok(obj("data", base + "h5.example/h5/page/" + str(e.getAsJsonObject(), "page")));
            }
        }
        return Res.json(200, fail(400, "签名信息无效"));
    }

    /** The sign-ups (entry activities) the logged-in user took part in, newest first. */
    private Res userEntries(Req r) {
        JsonObject user = userOf(r);
        if (user == null) {
            return Res.json(200, fail(401, "请先登录"));
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "kind").equals("entry") || !a.has("entrants")) continue;
            for (JsonElement x : a.getAsJsonArray("entrants")) {
                if (str(x.getAsJsonObject(), "userId").equals(str(user, "id"))) {
                    JsonObject out = obj("entryCode", str(a, "id"));
                    out.addProperty("title", str(a, "title"));
                    out.addProperty("createTime", str(x.getAsJsonObject(), "createTime"));
                    out.addProperty("url", base + "h5.example/h5/page/entry-" + str(a, "id"));
                    mine.add(out);
                }
            }
        }
        mine.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return ok(plainPage(mine, r, 10));
    }

    private Res activity(String kind, String id) {
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "kind").equals(kind) && str(a, "id").equals(id)) {
                JsonObject out = obj("id", id);
                out.addProperty("title", str(a, "title"));
                out.addProperty("publishTime", str(a, "publishTime"));
                out.addProperty("isShare", a.get("isShare").getAsInt());
                out.addProperty("url", base + "h5.example/h5/page/" + kind + "-" + id);
                return ok(out);
            }
        }
        return Res.json(200, fail(404, "no " + kind + " " + id));
    }

    // ---------- adverts ----------

    private JsonObject adverts() {
        return seed.getAsJsonObject("adverts");
    }

    private JsonObject advertFile() {
        JsonObject out = obj("timeStamp", adverts().get("version").getAsString());
        out.add("data", adverts().get("spaces"));
        return out;
    }

    /** The splash ad file: the valid OPEN_SCREEN adverts as SplashADResult. */
    private JsonObject splashAd() {
        JsonObject space = null;
        for (JsonElement e : adverts().getAsJsonArray("spaces")) {
            if (str(e.getAsJsonObject(), "spaceCode").equals("OPEN_SCREEN")) space = e.getAsJsonObject();
        }
        JsonArray pics = new JsonArray();
        JsonArray videos = new JsonArray();
        String now = new SimpleDateFormat(TIME).format(new Date());
        if (space != null) {
            for (JsonElement e : space.getAsJsonArray("advertList")) {
                JsonObject ad = e.getAsJsonObject();
                for (JsonElement t : ad.getAsJsonArray("validTimeList")) {
                    JsonObject w = t.getAsJsonObject();
                    if (str(w, "startTime").compareTo(now) <= 0 && now.compareTo(str(w, "endTime")) <= 0) {
                        JsonObject b = obj("url", str(ad, "advertUrl"));
                        b.addProperty("path", ad.get("isVideo").getAsBoolean() ? str(ad, "videoUrl")
                                : str(ad.getAsJsonArray("picList").get(0).getAsJsonObject(), "url"));
                        b.addProperty("holdTime", space.get("displayDuration").getAsInt());
                        b.addProperty("starttime", str(w, "startTime"));
                        b.addProperty("endtime", str(w, "endTime"));
                        b.add("advertBean", ad);
                        (ad.get("isVideo").getAsBoolean() ? videos : pics).add(b);
                        break;
                    }
                }
            }
        }
        JsonObject out = obj("id", adverts().get("version").getAsString());
        out.addProperty("supportSkip", space != null && space.get("supportSkip").getAsBoolean());
        out.add("picList", pics);
        out.add("videoList", videos);
        return out;
    }

    private Res advertRecord(Req r) {
        String advertId = r.param("advertId");
        int type = r.intParam(0, "operateType");
        boolean known = adverts().getAsJsonArray("spaces").toString().contains("\"id\":\"" + advertId + "\"");
        if (!known || (type != 1 && type != 2)) {
            return Res.json(200, fail(400, "bad advert record"));
        }
        int[] counts = advertRecords.computeIfAbsent(advertId, k -> new int[2]);
        counts[type - 1]++;
        JsonObject out = obj("advertId", advertId);
        out.addProperty("launchId", first(r.param("launchId"), ""));
        out.addProperty("showCount", counts[0]);
        out.addProperty("clickCount", counts[1]);
        return ok(out);
    }

    // ---------- helpers ----------

    /** A page of items by pageNum/pageSize (also page, pageNo); list holds item beans. */
    private JsonObject page(List<JsonObject> items, Req r, int defSize) {
        int size = Math.max(1, r.intParam(defSize, "pageSize", "size", "rows"));
        int num = Math.max(1, r.intParam(1, "pageNum", "page", "pageNo", "pageIndex"));
        int pages = (items.size() + size - 1) / size;
        JsonObject out = obj("pageNum", num);
        out.addProperty("pageSize", size);
        out.addProperty("total", items.size());
        out.addProperty("pages", pages);
        out.addProperty("isLastPage", num >= pages);
        JsonArray list = new JsonArray();
        JsonObject user = userOf(r);
        slice(items, out).forEach(n -> list.add(item(n, user)));
        out.add("list", list);
        return out;
    }

    /** A page of records sent as they are (page() sends news items). */
    private JsonObject plainPage(List<JsonObject> items, Req r, int defSize) {
        JsonObject page = page(new ArrayList<>(), r, defSize);
        JsonArray out = new JsonArray();
        slice(items, page).forEach(o -> out.add(o.deepCopy()));
        page.add("list", out);
        return page;
    }

    private static List<JsonObject> slice(List<JsonObject> all, JsonObject page) {
        int size = page.get("pageSize").getAsInt();
        int from = (page.get("pageNum").getAsInt() - 1) * size;
        page.addProperty("total", all.size());
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.addProperty("isLastPage", from + size >= all.size());
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static Res html(String title, String body) {
        return Res.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1><p>" + esc(body) + "</p></body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Res ok(JsonObject body) {
        JsonObject out = obj("status", 200);
        out.addProperty("msg", "success");
        body.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return Res.json(200, out);
    }

    static JsonObject fail(int status, String msg) {
        JsonObject out = obj("status", status);
        out.addProperty("msg", msg);
        return out;
    }

    private static Res notFound(String path) {
        return Res.json(404, fail(404, "no such file: " + path));
    }

    static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else o.addProperty(key, String.valueOf(value));
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String first(String a, String b) {
        return a != null ? a : b;
    }
}
