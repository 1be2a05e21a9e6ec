/*
 * A shared table of storage keys, numeric codes, tags and URLs used across the app, plus two
 * storage paths and two mutable strings. Most fields are static final String or int fields set
 * from literals, and reading one of those from another class does not run this class's
 * initialisation. Reading FILE_ROOT_PATH, AD_DIR_PATH, NACPC_TAG, LAST_LOADED_URL or sharedValue
 * does run it, and that step calls AppContext.getContext(), so the application context must be
 * obtainable first. If initialisation throws, every later use of the class fails too.
 * LAST_LOADED_URL and sharedValue are non-final statics seen by every caller in the process, with
 * no synchronisation here.
 */
package app.config;

import java.io.File;

import app.download.AppContext;

/**
 * Has only static members; the implicit public constructor exists, but an instance carries no
 * state of its own.
 */
public class AppConstants {
    /**
     * -2 lies below every other int declared in this class, including EVENT_NONE's -1, so it
     * cannot be mistaken for any of these codes.
     */
    public static final int VALUE_NOT_SET = -2;
    /**
     * Key strings match by exact, case-sensitive text, so two fields holding the same text reach
     * the same stored entry, and keys differing only in case or underscores are separate entries;
     * copy a key's text rather than retyping it.
     */
    public static final String FIRST_INSTALL_KEY = "FIRST_INSTALL";
    public static final String FIRST_INSTALL_PRIVACY_KEY = "FIRST_INSTALL_PRIVACY";
    public static final String FIRST_BASIC_FUNCTION_KEY = "FIRST_BASIC_FUNCTION";
    public static final String UPLOAD_APP_INFO_KEY = "upload_app_info";
    public static final String DOMAIN_URL_KEY = "domain_url";
    public static final String WEBSTYLE_CODE_KEY = "KEY_WEBSTYLE_CODE";
    public static final String DEVICE_NO_KEY = "KEY_DEVICE_NO";
    /**
     * 老年模式版本
     */
    public static final String AGING_VERSION_KEY = "KEY_AGING_VERSION";
    public static final String SHOW_ELDER_GUILD_DIALOG_KEY = "KEY_SHOW_ELDER_GUILD_DIALOG";

    /**
     * 推送开关
     */
    public static final String PUSH_SWITCH_KEY = "PUSH_SWITCH";

    /**
     * WiFi开关
     */
    public static final String WIFI_SWITCH_KEY = "WIFI_SWITCH";

    /**
     * 小视频开关
     */
    public static final String SMALL_VIDEO_SWITCH_KEY = "SMALL_VIDEO_SWITCH";

    /**
     * 字体大小
     */
    public static final String WORD_SIZE_KEY = "WORD_SIZE";
    public static final String SOCKET_HOST_KEY = "SOCKET_HOST";
    public static final String SOCKET_PORT_KEY = "SOCKET_PORT";
    public static final String BROADCAST_VOICE_SPEED_GRADE_KEY = "BROADCAST_VOICE_SPEED_GRADE";

    /**
     * 推荐开关
     */
    public static final String RECOMMEND_SWITCH_KEY = "RECOMMEND_SWITCH";
    public static final String PUSH_TYPE_KEY = "push_type";

    /**
     * FILE文件路径
     */
    public static final String FILE_ROOT_PATH = (AppContext.getContext().getExternalFilesDir("file") != null
            ? AppContext.getContext().getExternalFilesDir("file") : new File(AppContext.getContext().getFilesDir(), "file")).getPath();
    /**
     * FILE_ROOT_PATH above uses the app's external files directory named "file" and falls back to
     * a "file" folder under internal storage when getExternalFilesDir returns null, for example
     * when shared storage is not mounted. The fallback path is only composed, not created. The
     * choice is made once, at class initialisation, and never revisited in that process.
     * AD_DIR_PATH appends "AD" with the platform separator, so a root of /a/files/file gives
     * /a/files/file/AD. Static fields initialise in textual order, so this line must stay below
     * FILE_ROOT_PATH.
     */
    public static final String AD_DIR_PATH = FILE_ROOT_PATH + File.separator + "AD";
    public static final String PID_KEY = "PID";
    public static final String DATA_KEY = "KEY_DATA";
    public static final String ID_KEY = "KEY_ID";
    public static final String START_TIME_KEY = "START_TIME";
    public static final String END_TIME_KEY = "END_TIME";
    public static final int DEFAULT_TYPE = 0;
    /**
     * The siteId parameter is part of the literal, so any extra query parameters must be appended
     * with '&'. CLIENT_PRIVACY_URL and CLIENT_AGREEMENT_URL below carry no query and would take
     * '?' instead.
     */
    public static final String PRIVACY_URL = "https://www.portal.example/html/privacyStatement.html?siteId=YOUR_SITE_ID";
    /**
     * Page code of the news detail page for statistics.
     */
    public static final String PAGE_NEWS_DETAIL = "NewsDetail";
    /**
     * Id of the list or topic the user last opened content from; read as the page source.
     */
    public static String LAST_LOADED_URL = "";
    public static final String AGREEMENT_URL = "https://www.portal.example/html/agreement.html?siteId=YOUR_SITE_ID";
    public static final String CLIENT_PRIVACY_URL = "https://client.portal.example/html/privacyStatement.html";
    public static final String CLIENT_AGREEMENT_URL = "https://client.portal.example/html/agreement.html";

    /**
     * H5外链参数
     */
    public static final String OUT_LINK_PARAM = "_xhOutLink";
    /**
     * OUT_LINK_VALUE is OUT_LINK_PARAM with "=xh" appended, a complete key=value pair ready to add
     * to a query string. A URL containing "_xhOutLink=other" matches OUT_LINK_PARAM but not
     * OUT_LINK_VALUE.
     */
    public static final String OUT_LINK_VALUE = "_xhOutLink=xh";

    /**
     * 社区
     */
    public static final String BBS_CODE_KEY = "BBS_CODE";
    public static final String ROOT_KEY = "root";
    public static final String BBS_NAME_KEY = "BBS_NAME";
    public static final String PAGE_STYLE_KEY = "PAGE_STYLE";
    public static final String BBS_PLATE_LIST_KEY = "BBS_PLATE_LIST";

    /**
     * Each TYPE_n holds the number in its name, so the values are unique within this group. The
     * declaration order is not numeric: TYPE_12 follows TYPE_18 and TYPE_42 follows TYPE_46. The
     * values do repeat in other groups; for example TYPE_1, STATE_1, MODE_1, GRADE_1 and STEP_1
     * all hold 1, so a bare int does not tell which group it came from.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;
    public static final int TYPE_15 = 15;
    public static final int TYPE_17 = 17;
    public static final int TYPE_18 = 18;
    public static final int TYPE_12 = 12;
    public static final int TYPE_20 = 20;
    public static final int TYPE_201 = 201;
    public static final int TYPE_20101 = 20101;
    public static final int TYPE_20102 = 20102;
    public static final int TYPE_20103 = 20103;
    public static final int TYPE_202 = 202;
    public static final int TYPE_203 = 203;
    public static final int TYPE_204 = 204;
    public static final int TYPE_2051 = 2051;
    public static final int TYPE_2052 = 2052;
    public static final int TYPE_206 = 206;
    public static final int TYPE_207 = 207;
    public static final int TYPE_208 = 208;
    public static final int TYPE_6000 = 6000;
    public static final int TYPE_21 = 21;
    public static final int TYPE_210 = 210;
    public static final int TYPE_211 = 211;
    public static final int TYPE_212 = 212;
    public static final int TYPE_22 = 22;
    public static final int TYPE_23 = 23;
    public static final int TYPE_24 = 24;
    public static final int TYPE_25 = 25;
    public static final int TYPE_26 = 26;
    public static final int TYPE_27 = 27;
    public static final int TYPE_28 = 28;
    public static final int TYPE_30 = 30;
    public static final int TYPE_31 = 31;
    public static final int TYPE_32 = 32;
    public static final int TYPE_40 = 40;
    public static final int TYPE_41 = 41;
    public static final int TYPE_43 = 43;
    public static final int TYPE_44 = 44;
    public static final int TYPE_45 = 45;
    public static final int TYPE_46 = 46;
    public static final int TYPE_42 = 42;
    public static final int TYPE_47 = 47;
    public static final int TYPE_49 = 49;
    public static final int TYPE_53 = 53;
    public static final int TYPE_101 = 101;
    public static final int TYPE_999 = 999;
    public static final int TYPE_1000 = 1000;
    public static final int TYPE_1001 = 1001;
    public static final int TYPE_1002 = 1002;
    public static final int TYPE_1003 = 1003;
    public static final int TYPE_1004 = 1004;
    public static final int TYPE_1005 = 1005;
    public static final int TYPE_1006 = 1006;
    public static final int TYPE_1101 = 1101;
    public static final int TYPE_1102 = 1102;
    public static final int TYPE_1103 = 1103;
    public static final int TYPE_1104 = 1104;
    public static final int TYPE_1105 = 1105;
    public static final int TYPE_1106 = 1106;
    public static final int TYPE_10000 = 10000;
    public static final int TYPE_30000 = 30000;
    /**
     * TYPE_20000 through TYPE_20020 form a contiguous run of 21 values, so the test 20000 <= t &&
     * t <= 20020 matches exactly these TYPE_ constants. TYPE_20101 to TYPE_20103 fall outside that
     * range.
     */
    public static final int TYPE_20000 = 20000;
    public static final int TYPE_20001 = 20001;
    public static final int TYPE_20002 = 20002;
    public static final int TYPE_20003 = 20003;
    public static final int TYPE_20004 = 20004;
    public static final int TYPE_20005 = 20005;
    public static final int TYPE_20006 = 20006;
    public static final int TYPE_20007 = 20007;
    public static final int TYPE_20008 = 20008;
    public static final int TYPE_20009 = 20009;
    public static final int TYPE_20010 = 20010;
    public static final int TYPE_20011 = 20011;
    public static final int TYPE_20012 = 20012;
    public static final int TYPE_20013 = 20013;
    public static final int TYPE_20014 = 20014;
    public static final int TYPE_20015 = 20015;
    public static final int TYPE_20016 = 20016;
    public static final int TYPE_20017 = 20017;
    public static final int TYPE_20018 = 20018;
    public static final int TYPE_20019 = 20019;
    public static final int TYPE_20020 = 20020;

    /**
     * STATE_301 is declared between STATE_3 and STATE_4, but its value sorts after every other
     * STATE_ value, so declaration order and numeric order differ.
     */
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_301 = 301;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;
    public static final int STATE_7 = 7;
    public static final int STATE_8 = 8;
    public static final int STATE_9 = 9;

    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_10 = 10;
    public static final int MODE_11 = 11;
    public static final int MODE_12 = 12;
    public static final int MODE_13 = 13;

    public static final int CODE_50000 = 50000;
    public static final int CODE_40000 = 40000;
    public static final int CODE_40001 = 40001;
    public static final int CODE_40002 = 40002;
    public static final int CODE_3000 = 3000;
    public static final int CODE_59000 = 59000;

    /**
     * Four request codes, 102 and 111 to 113, all distinct from one another; MEDIA_BEAN_KEY among
     * them is a String key, not a code.
     */
    public static final int REQUEST_CODE_111 = 111;
    public static final int REQUEST_CODE_112 = 112;
    public static final int REQUEST_CODE_113 = 113;
    public static final String MEDIA_BEAN_KEY = "media_bean";
    public static final int REQUEST_CODE_102 = 102;

    /**
     * 宽高比
     */
    public static final String RATIO_16_9 = "16:9";
    /**
     * Ratios are written width:height, so splitting on ':' gives 16/9 ≈ 1.78 for "16:9", 0.5625
     * for "9:16", 1.5 for "3:2", 2.0 for "2:1" and 4.0 for "4:1". RATIO_16_9_B holds the same text
     * as RATIO_16_9, so equals() cannot tell the two apart.
     */
    public static final String RATIO_9_16 = "9:16";
    public static final String RATIO_3_2 = "3:2";
    public static final String RATIO_2_1 = "2:1";
    public static final String RATIO_4_1 = "4:1";
    public static final String RATIO_16_9_B = "16:9";

    /**
     * EVENT_NONE (-1) and EVENT_DEFAULT (0) are distinct, and -1 is outside every other EVENT_
     * value. EVENT_6 to EVENT_35 run without gaps, 30 values, so a range check 6..35 covers them.
     */
    public static final int EVENT_NONE = -1;
    public static final int EVENT_DEFAULT = 0;
    public static final int EVENT_6 = 6;
    public static final int EVENT_7 = 7;
    public static final int EVENT_8 = 8;
    public static final int EVENT_9 = 9;
    public static final int EVENT_10 = 10;
    public static final int EVENT_11 = 11;
    public static final int EVENT_12 = 12;
    public static final int EVENT_13 = 13;
    public static final int EVENT_14 = 14;
    public static final int EVENT_15 = 15;
    public static final int EVENT_16 = 16;
    public static final int EVENT_17 = 17;
    public static final int EVENT_18 = 18;
    public static final int EVENT_19 = 19;
    public static final int EVENT_20 = 20;
    public static final int EVENT_21 = 21;
    public static final int EVENT_22 = 22;
    public static final int EVENT_23 = 23;
    public static final int EVENT_24 = 24;
    public static final int EVENT_25 = 25;
    public static final int EVENT_26 = 26;
    public static final int EVENT_27 = 27;
    public static final int EVENT_28 = 28;
    public static final int EVENT_29 = 29;
    public static final int EVENT_30 = 30;
    public static final int EVENT_31 = 31;
    public static final int EVENT_32 = 32;
    public static final int EVENT_33 = 33;
    public static final int EVENT_34 = 34;
    public static final int EVENT_35 = 35;
    public static final int EVENT_100 = 100;
    public static final int EVENT_101 = 101;
    public static final int EVENT_102 = 102;
    public static final int EVENT_103 = 103;
    public static final int EVENT_110 = 110;
    public static final int EVENT_111 = 111;
    public static final int EVENT_911 = 911;
    public static final int EVENT_1001 = 1001;
    public static final int EVENT_1002 = 1002;
    public static final int EVENT_1003 = 1003;
    public static final int EVENT_1004 = 1004;
    public static final int EVENT_1006 = 1006;
    public static final int EVENT_1007 = 1007;
    public static final int EVENT_1008 = 1008;
    public static final int EVENT_1009 = 1009;
    public static final int EVENT_1010 = 1010;
    /**
     * These three durations carry no unit in the code; only the two intervals further down are
     * marked as milliseconds.
     */
    public static final int DURATION_300 = 300;
    public static final int DURATION_120 = 120;
    public static final int DURATION_30 = 30;

    public static final String LIVE_BEAN_KEY = "live_bean";
    public static final String CHANNEL_KEY = "channel";
    public static final String CURRENT_CHANNEL_KEY = "current_channel";
    public static final String POPUPS_NEWS_KEY = "Pop-ups_news";
    public static final String AUTH_GROUP_RESULT_KEY = "auth_group_result";
    public static final String CHANNEL_ALIAS_KEY = "channel_alias";
    public static final String STYLE_CARD_BEAN_KEY = "styleCardBean";
    /**
     * These three tags hold display text rather than key names, so their exact characters matter
     * to any equality check.
     */
    public static final String BOOK_DRAFT_TAG = "书记稿";
    public static final String CHIEF_DRAFT_TAG = "市长稿";
    public static final String ORIGINAL_TAG = "原创";
    /**
     * Key texts here mix camelCase ("channelId") and snake_case ("channel_type"), so a reader must
     * use the field rather than guess a spelling.
     */
    public static final String CHANNEL_ID_KEY = "channelId";
    public static final String CHANNEL_NAME_KEY = "channelName";
    public static final String CHANNEL_TYPE_KEY = "channel_type";

    /**
     * H5中打开新窗口
     */
    public static final String OPEN_NEW_WINDOW_1_PARAM = "xhOpenNewWindow=1";
    /**
     * The two parameters differ only in the final digit. A plain contains() test for
     * OPEN_NEW_WINDOW_1_PARAM is also true for "xhOpenNewWindow=10", so matching by substring
     * needs the character after it checked.
     */
    public static final String OPEN_NEW_WINDOW_0_PARAM = "xhOpenNewWindow=0";
    /**
     * Each prefix includes its own delimiter (":", "?", "://"), so cutting it off with
     * substring(prefix.length()) leaves only the remainder: "innerModule:abc" gives "abc".
     */
    public static final String INNER_MODULE_PREFIX = "innerModule:";
    public static final String LB_LINK_PREFIX = "lb_dravator?";
    public static final String OPEN_MINI_PREFIX = "openMini://";
    public static final String JSON_PATH_KEY = "json_path";
    public static final String SEARCH_TYPE_KEY = "search_type";
    public static final String SEARCH_KEY = "search_key";
    public static final String SEARCH_WORD_LIST_KEY = "search_word_list_key";
    public static final String IS_HOME_NEWS_KEY = "is_home_news";
    public static final String SHORT_VIDEO_LIST_KEY = "short_video_list";
    public static final String PAGE_NUM_KEY = "page_num";
    public static final String PAGES_KEY = "pages";
    public static final String VERSION_KEY = "version";
    public static final String POSITION_KEY = "mPosition";
    public static final String NOTIFY_MESSAGE_KEY = "NotifyMessage";
    public static final String PUSH_MESSAGE_KEY = "PushMessage";
    public static final String TYPE_KEY = "type";
    public static final String KEYWORD_KEY = "keyword";

    /**
     * 直播
     */
    public static final String KEY_IS_H5_OPEN_LIVE_DETAIL = "KEY_IS_H5_OPEN_LIVE_DETAIL";
    public static final String KEY_LIVE_ID = "KEY_LIVE_ID";
    public static final String WEB_URL_KEY = "web_url";
    public static final String ARTICLE_ID_KEY = "article_id";
    public static final String PHOTO_INDEX_KEY = "photo_index";
    public static final String PHOTO_DETAIL_IMGSRC_KEY = "photo_detail_imgsrc";
    public static final String CONTENT_ID_KEY = "contentId";
    public static final String CONTENT_TYPE_KEY = "contentType";
    public static final String CONTENT_URL_KEY = "contentUrl";
    public static final int CONTENT_TYPE_1 = 1;
    public static final int CONTENT_TYPE_2 = 2;
    public static final String ARTICLE_DETAIL_RESULT_KEY = "article_detail_result";
    /**
     * LIVE_ID_KEY ("liveId") and KEY_LIVE_ID ("KEY_LIVE_ID") are different strings, so a value
     * stored under one cannot be read back with the other.
     */
    public static final String LIVE_ID_KEY = "liveId";
    public static final String SHOW_LEFT_BACK_KEY = "SHOW_LEFT_BACK";
    public static final String USER_INFO_KEY = "user_info";
    public static final String TERMS_CHECK_KEY = "terms_check";
    public static final String PROGRAM_NAME_KEY = "programName";
    public static final String RTF_LIVE_BEAN_KEY = "RTFLiveBean";
    public static final String RTF_TYPE_KEY = "RTFType";
    public static final String PROGRAM_ID_KEY = "programId";
    public static final String PROGRAM_BEAN_KEY = "programBean";
    public static final String SNIPPET_ID_KEY = "snippetId";
    public static final String PROGRAM_COVER_KEY = "programCover";
    public static final String CHAT_ROOM_TYPE_KEY = "chatRoomType";
    public static final String CHAT_TYPE_KEY = "chatType";
    public static final String ROOM_ID_KEY = "roomId";
    public static final String RFT_FROM_KEY = "RTFFrom";
    public static final String SHARE_URL_KEY = "share_url";
    public static final String CATEGORY_ID_KEY = "categoryId";
    public static final String TITLE_KEY = "title";
    public static final String RTF_BEAN_KEY = "rftBean";

    /**
     * 是否轮询开关
     */
    public static final String IS_POLLING_KEY = "IS_POLLING";
    public static final String PARTNER_PRIVACY_URL = "http://news.example/html/privacy.html";
    public static final String BIND_PHONE_KEY = "BIND_PHONE";
    public static final String IS_JX_AUTH_KEY = "IS_JX_AUTH";
    public static final String ONE_LOGIN_KEY = "ONE_LOGIN";
    public static final String CHANNEL_CODE_KEY = "channelCode";
    public static final String ID_FIELD_KEY = "id";
    /**
     * TITLE_FIELD_KEY holds the same text as TITLE_KEY, so either field reaches the same entry.
     */
    public static final String TITLE_FIELD_KEY = "title";
    public static final String URL_KEY = "url";
    public static final String WEB_BEAN_KEY = "web_bean";
    public static final String SHOP_URL_KEY = "shopUrl";
    public static final String XY_NEWS_DETAIL_KEY = "xy_news_detail";
    public static final String XY_RFT_CLICK_KEY = "xy_rft_click";
    public static final String XY_NEWS_AUDIO_PLAY_KEY = "xy_newsAudio_play";
    public static final String XY_NEWS_VIDEO_PLAY_KEY = "xy_newsVideo_play";
    public static final String XY_MEDIA_DETAIL_KEY = "xy_media_detail";
    public static final String logic_param_key = "logic_param_key";
    public static final String SITE_REQUEST_CACHE_KEY = "site_request_cache";
    public static final String MEDIA_ID_KEY = "mediaId";
    public static final String VIDEO_PATH_KEY = "videoPath";
    public static final String COVER_PATH_KEY = "coverPath";
    public static final String IS_OWNER_KEY = "isOwner";
    public static final String CID_KEY = "cId";
    public static final String NEWS_ITEM_BEAN_KEY = "newsItemBean";
    public static final String MEDIA_POSITION_KEY = "media_position";
    public static final String AUDIO_CONNECT_TYPE_KEY = "audio_connect_type";
    public static final String LIVE_MEDIA_BEAN_KEY = "live_media_bean";
    public static final String QUESTION_FROM_KEY = "questionFrom";
    public static final int QUESTION_FROM_TYPE = 2;
    public static final int GRADE_1 = 1;
    public static final int GRADE_2 = 2;
    public static final int GRADE_3 = 3;
    public static final String QUESTION_TAG = "QUESTION";
    public static final String WATCH_TAG = "WATCH";
    public static final String MESSAGE_TAG = "MESSAGE";
    public static final String LIVE_TAG = "LIVE";
    public static final String VERTICAL_VIDEO_KEY = "verticalVideo";
    public static final String PAIPAI_TAG = "PAIPAI";
    public static final String XCLIVE_TAG = "XCLIVE";
    public static final String PIC_TXT_TAG = "picTxt";
    public static final String MEDIA_TAG = "media";
    /**
     * These tags hold the decimal text of TYPE_11, TYPE_13, TYPE_14, TYPE_15 and TYPE_17, so
     * String.valueOf(TYPE_13).equals(TYPE_13_TAG) is true. Comparing one of these tags with an int
     * requires that conversion first.
     */
    public static final String TYPE_11_TAG = "11";
    public static final String TYPE_13_TAG = "13";
    public static final String TYPE_14_TAG = "14";
    public static final String TYPE_15_TAG = "15";
    public static final String TYPE_17_TAG = "17";
    public static final int REQUEST_501 = 501;
    public static final int REQUEST_502 = 502;
    /**
     * ACTION_206, 207, 208, 210 and 211 hold the same values as the TYPE_ constants with those
     * numbers, so a switch using labels from both groups would fail to compile with duplicate case
     * labels.
     */
    public static final int ACTION_205 = 205;
    public static final int ACTION_206 = 206;
    public static final int ACTION_207 = 207;
    public static final int ACTION_208 = 208;
    public static final int ACTION_209 = 209;
    public static final int ACTION_210 = 210;
    public static final int ACTION_211 = 211;
    public static final boolean DEFAULT_ENABLED = true;
    public static final String SOURCE_ROOT_ID_KEY = "source_root_id";
    public static final String REPLAY_TYPE_KEY = "replayType";
    public static final String QUESTION_PRICE_KEY = "questionPrice";
    public static final String IS_REPLAY_KEY = "isReplay";
    public static final String REPLY_CONTENT_KEY = "reply_content";
    public static final String DOCTOR_DETAIL_KEY = "doctor_detail";
    public static final String CAST_INFO_KEY = "cast_info";
    public static final String LIVE_MEDIA_BEAN_ID_KEY = "live_media_bean_id";
    public static final String GROUP_ID_KEY = "group_id";
    public static final String USER_ID_KEY = "user_id";
    public static final String IS_EDITOR_KEY = "isEditor";
    public static final String INSTALLATION_KEY = "installation";
    /**
     * Used as a leading part of a composed string: "Collection_" + "42" gives "Collection_42".
     */
    public static final String COLLECTION_PREFIX = "Collection_";
    /**
     * Declared as CharSequence with no initialiser and assigned once in the static block at the
     * end. String.contains accepts it directly, but String-only methods need toString().
     */
    public static final CharSequence NACPC_TAG;
    public static final String INSTALL_FLAG_KEY = "install_flag";
    public static final String PLATE_ID_KEY = "plateId";
    public static final String CHILD_PLATE_ID_KEY = "childPlateId";
    public static final String NEIGHBOR_PLATE_LIST_KEY = "neighborPlateList";
    public static final String DETAILED_KEY = "detailed_key";
    /**
     * With 20 per page, 45 items span three pages holding 20, 20 and 5.
     */
    public static final int PAGE_SIZE = 20;
    public static final String POLITICS_HISTORY_SEARCH_KEY = "POLITICS_HISTORY_SEARCH";
    public static final String DATE_TYPE_KEY = "dateType";
    public static final String SERVICE_NAME_KEY = "service_name";
    public static final String PAGE_INFO_KEY = "page_info";
    public static final String PAGE_ID_KEY = "pageId";
    public static final String LIGHTHOUSE_TAG = "lighthouse";
    public static final String COMMUNITY_TAG = "community";
    public static final String PLATFORM_INTERN_BBS_TAG = "platform_intern_bbs";
    public static final String PAI_TAG = "pai";
    public static final String PASTER_SELECT_POSITION_KEY = "paster_select_position";
    public static final String CANCELLATION_TAG = "cancellation";
    public static final int STEP_1 = 1;
    public static final int STEP_2 = 2;
    public static final int STEP_3 = 3;
    public static final String RFT_TAG = "rft";
    public static final int NOTICE_10001 = 10001;
    public static final int NOTICE_10002 = 10002;

    /**
     * 评论tab
     */
    public static final String COMMENT_ARTICLE_KEY = "comment_article";
    public static final String COMMENT_PAGE_INFO_KEY = "comment_pageinfo";
    public static final String OTHER_SITE_KEY = "otherSite";
    public static final String CODE_FLAG_KEY = "code_flag";
    public static final String COMMUNITY_TYPE_KEY = "community_type";

    /**
     * 毫秒
     */
    public static final int INTERVAL_FIVE_MINUTES = 300000;
    /**
     * 900000 ms is 900 s, or 15 minutes, three times INTERVAL_FIVE_MINUTES (300000 ms = 5 × 60 ×
     * 1000). Both fit in an int, but multiplying 900000 by more than about 2386 overflows int.
     */
    public static final int INTERVAL_FIFTEEN_MINUTES = 900000;
    /**
     * Starts as "" via the static block below and can be reassigned by any caller. Writes from one
     * thread are not guaranteed visible to another without outside synchronisation.
     */
    public static String sharedValue;
    /**
     * STATUS_ and SWITCH_ pairs hold the same 0 and 1, so the two are interchangeable in
     * comparisons.
     */
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;
    public static final int SWITCH_OFF = 0;
    public static final int SWITCH_ON = 1;
    public static final String O2O_URL_KEY = "KEY_O2O_URL";
    public static final String O2O_TYPE_KEY = "KEY_O2O_TYPE";

    public static final String APPLICATION_O2O_TAG = "application-o2o";
    public static final String H5_INTEGRAL_MALL_TAG = "h5-integral-mall";
    public static final String RECRUITMENT_H5_TAG = "recruitment-cloud-mobile-h5";
    public static final String ACTIVITY_TAG = "activity";
    public static final String MARKET_TAG = "market";
    /**
     * USER_AGENT_TAG ends with this scheme's text after a space. REAL_NAME_AUTH_PAGE_URL,
     * YWJF_PAGE_URL, LIVE_CODE_FLAG_TAG and ROBOT_PAGE_URL each begin with the scheme text, then
     * "-", then their matching tag (SMRZ, YWJF, LIVE, ROBOT). These are separate literals, not
     * built from this field, so changing the scheme means editing every one of them.
     */
    public static final String MEDIA_CONVERGENCE_SCHEME = "MediaConvergenceXinhua";
    public static final String USER_AGENT_TAG = "dravator MediaConvergenceXinhua";
    public static final String LIVE_H5_TAG = "xhmm-live-h5";
    public static final String CLIENT_LIVE_H5_URL = "https://client.portal.example/statics/live-h5/index.html";
    public static final String REAL_NAME_AUTH_TAG = "SMRZ";
    public static final String REAL_NAME_AUTH_TITLE = "实名认证";
    public static final String REAL_NAME_AUTH_PAGE_URL = "MediaConvergenceXinhua-SMRZ?showOutlinkMenu=0";
    public static final String YWJF_TAG = "YWJF";
    public static final String YWJF_PAGE_URL = "MediaConvergenceXinhua-YWJF";
    /**
     * Holds the same text as LIVE_TAG, so the two compare equal.
     */
    public static final String LIVE_MODULE_TAG = "LIVE";
    public static final String LIVE_CODE_FLAG_TAG = "MediaConvergenceXinhua-LIVE";
    public static final String ROBOT_TAG = "ROBOT";
    public static final String ROBOT_TITLE = "智能机器人";
    /**
     * Carries two query parameters joined by '&', so further parameters also need '&'.
     */
    public static final String ROBOT_PAGE_URL = "MediaConvergenceXinhua-ROBOT?hideTopView=1&showstatusbar=0";
    public static final String ACTIVITY_NAME_KEY = "ACTIVITY_NAME";
    public static final String ACTIVITY_ID_KEY = "ACTIVITY_ID";
    public static final String UPLOAD_SUCCESS_TAG = "UPLOAD_SUCCESS";
    public static final String FROM_PAI_TAG = "FROM_PAI";
    /**
     * PAI_TYPE_ values start at 0, unlike most groups here, so PAI_TYPE_0 equals DEFAULT_TYPE,
     * STATUS_OFF and SWITCH_OFF.
     */
    public static final int PAI_TYPE_0 = 0;
    public static final int PAI_TYPE_1 = 1;
    public static final int PAI_TYPE_2 = 2;
    public static final int PAI_TYPE_3 = 3;
    public static final String PLATE_CODE_KEY = "PLATE_CODE";
    public static final String TOPIC_TITLE_KEY = "TOPIC_TITLE";
    public static final String PUSH_DETAIL_KEY = "PUSH_DETAIL";
    public static final String PUSH_BUNDLE_KEY = "KEY_PUSH_BUNDLE";

    /**
     * 推送信息
     */
    public static final String PUSH_ITEM_KEY = "KEY_PUSH_ITEM";

    /**
     * 推送任务ID
     */
    public static final String TASK_ID_KEY = "KEY_TASK_ID";

    /**
     * 消息ID
     */
    public static final String MESSAGE_ID_KEY = "KEY_MESSAGE_ID";
    public static final String PAYLOAD_KEY = "payload";
    public static final String ALI_LIVE_PUSH_SETTING_KEY = "ALI_LIVE_PUSH_SETTING";

    /**
     * 第一个导航栏位置
     */
    public static final String FIRST_NAVIGATION_POSITION_KEY = "first_navigation_position";
    public static final String SECOND_NAVIGATION_KEY = "second_navigation";
    public static final int DURATION_1000 = 1000;
    public static final String SHOW_BINDING_STREET_GUILD_DIALOG_KEY = "KEY_SHOW_BINDING_STREET_GUILD_DIALOG";
    public static final String EDIT_CHANNEL_SORT_KEY = "KEY_EDIT_CHANNEL_SORT";
    public static final String NEWS_LABEL_KEY = "KEY_NEWS_LABEL";

    /**
     * 云编辑
     */
    public static final String CLOUD_EDIT_PERMISSION_KEY = "KEY_CLOUD_EDIT_PERMISSION";
    public static final String CLOUD_EDIT_LESSEE_ID_KEY = "KEY_CLOUD_EDIT_LESSEE_ID";

    static {
        // This block comes after every field initialiser, so it runs last during class
        // initialisation. An initialiser above that read NACPC_TAG or sharedValue would see null.
        // A blank final such as NACPC_TAG must be assigned exactly once here.
        NACPC_TAG = "nacpc";
        sharedValue = "";
    }
}
