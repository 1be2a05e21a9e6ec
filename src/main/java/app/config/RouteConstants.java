/*
 * Holds path strings of the form /group/Name or /group/sub/Name as public static final String
 * constants, so other code can refer to each path by a constant name instead of retyping the
 * literal. Every value starts with a slash, and its first segment is a group such as me, main,
 * news, rft or subscribe; a middle segment such as activity, fragment, account or service
 * sometimes follows, and the last segment names the target. The class has no methods and no
 * mutable state, so there is no shared state or call order to keep; each field is read directly
 * through the class name.
 */
package app.config;

/**
 * Every field here is a compile-time constant because it is static, final, of type String and
 * initialized with a literal. Java copies such values into each class that reads them when that
 * class is compiled, so after a value is edited, every class that uses it must be recompiled or it
 * keeps the old text. No constructor is declared, so Java supplies a public no-argument one, but
 * an instance would carry no state; refer to members as RouteConstants.NAME.
 */
public class RouteConstants {
    /**
     * Most names are built from the value by writing each segment in upper case, splitting
     * camel-case words with underscores and joining the segments in order. For example,
     * /me/activity/BeansDetailActivity becomes ME, ACTIVITY and BEANS_DETAIL_ACTIVITY, joined as
     * ME_ACTIVITY_BEANS_DETAIL_ACTIVITY. Several names further down leave out or add parts, so
     * read the value itself rather than rebuilding it from the name.
     */
    public static final String ME_ACTIVITY_BEANS_DETAIL_ACTIVITY = "/me/activity/BeansDetailActivity";
    /**
     * Four segments deep. Every ME_ACTIVITY_ACCOUNT_ constant in this class shares the
     * /me/activity/account/ prefix, from MyAccountActivity through the draw, pay, gold, cash,
     * reward and present paths.
     */
    public static final String ME_ACTIVITY_ACCOUNT_PREPARE_IN_ACCOUNT_LIST_ACTIVITY = "/me/activity/account/PrepareInAccountListActivity";
    /**
     * The sxpolitics group is a different first segment from the politics group used by the
     * POLITICS_ constants. Each sxpolitics value has an activity or fragment subfolder, while each
     * politics value has only two segments, so a path from one group never equals one from the
     * other.
     */
    public static final String SXPOLITICS_ACTIVITY_CREATE_QUESTION_ACTIVITY = "/sxpolitics/activity/CreateQuestionActivity";
    /**
     * One of several short-video paths under /main. The others include ShortVideoListFragment,
     * ShortVideoFullscreenFragment, NewsShortVideoFragment and shortVideoFragment, and they differ
     * only in the last segment.
     */
    public static final String MAIN_VERTICAL_SHORT_VIDEO_FRAGMENT = "/main/VerticalShortVideoFragment";
    /**
     * The rft group has a matching path under /netty, RftNettyLiveDetailActivity. It differs in
     * both the first and last segment, so the two strings are distinct keys.
     */
    public static final String RFT_LIVE_DETAIL_ACTIVITY = "/rft/RftLiveDetailActivity";
    public static final String NEWS_VR_VIDEO_ACTIVITY = "/news/VRVideoActivity";
    /**
     * All fourteen politics values have exactly two segments. Within the group,
     * NewPoliticListFragment, NewPoliticActivity and newPoliticFragment differ only in the last
     * segment, including the case of its first letter.
     */
    public static final String POLITICS_NEW_POLITIC_LIST_FRAGMENT = "/politics/NewPoliticListFragment";
    /**
     * Each forum value begins its last segment with LJ: LJPostDetailActivity, LJMoreTopicActivity,
     * LJTopicSecondActivity and LJReleaseActivity. Each has a topics counterpart without the
     * prefix, such as /topics/PostDetailActivity, and the different group and last segment keep
     * each pair distinct.
     */
    public static final String FORUM_LJ_POST_DETAIL_ACTIVITY = "/forum/LJPostDetailActivity";

    /**
     * Sits directly under /me with no subfolder, whereas IntegralFragment, IntegralRuleActivity
     * and IntegralDetailActivity sit under /me/activity. The shared word Integral does not mean a
     * shared prefix.
     */
    public static final String ME_INTEGRAL_DAYS_TASK_FRAGMENT = "/me/IntegralDaysTaskFragment";

    public static final String ME_ACTIVITY_BINDING_STREET_ACTIVITY = "/me/activity/BindingStreetActivity";
    /**
     * The sxpolitics leave paths are spread across the class: SearchLeaveActivity here,
     * LeaveMessageFragment under the fragment subfolder, and LeaveDetailActivity and
     * LeaveMsgCommitActivity further down, all under /sxpolitics.
     */
    public static final String SXPOLITICS_ACTIVITY_SEARCH_LEAVE_ACTIVITY = "/sxpolitics/activity/SearchLeaveActivity";
    /**
     * Every Leader path in this class is a two-segment /main path: LeaderDetailActivity,
     * LeaderListActivity, LeaderFragment, LeaderParentFragment, LeaderHomeNthhFragment,
     * LeaderListNthhFragment and LeaderNewsContentFragment.
     */
    public static final String MAIN_LEADER_DETAIL_ACTIVITY = "/main/LeaderDetailActivity";
    /**
     * Its /netty counterpart is /netty/RftNettyWithOutLiveActivity. The capital O in WithOut
     * appears in both values and in both names as WITH_OUT.
     */
    public static final String RFT_WITHOUT_LIVE_ACTIVITY = "/rft/RftWithOutLiveActivity";
    /**
     * Distinct from /news/changeChannel at NEWS_CHANGE_CHANNEL, which has a lower-case last
     * segment and no Activity suffix.
     */
    public static final String NEWS_CHANNEL_ACTIVITY = "/news/NewsChannelActivity";
    public static final String POLITICS_NEW_POLITIC_ACTIVITY = "/politics/NewPoliticActivity";
    public static final String FORUM_LJ_MORE_TOPIC_ACTIVITY = "/forum/LJMoreTopicActivity";

    public static final String ME_ACTIVITY_INVITE_CODE_ACTIVITY = "/me/activity/InviteCodeActivity";
    public static final String ME_ACTIVITY_BINDING_COTTAGE_ACTIVITY = "/me/activity/BindingCottageActivity";
    /**
     * The same last segment appears under /me/activity/LeaveMessageFragment, and
     * /me/LeaveMessageActivity is close to it. All three are separate strings, because the group
     * and subfolder differ.
     */
    public static final String SXPOLITICS_FRAGMENT_LEAVE_MESSAGE_FRAGMENT = "/sxpolitics/fragment/LeaveMessageFragment";
    public static final String MAIN_LEADER_LIST_ACTIVITY = "/main/LeaderListActivity";
    /**
     * Related rft paths differ only in the last segment: RftVodDetailHaveCommentActivity,
     * RftVodDetailHaveCommentFragment and RftRadioVodDetailActivity. The /netty group adds
     * RftNettyVodDetailActivity.
     */
    public static final String RFT_VOD_DETAIL_ACTIVITY = "/rft/RftVodDetailActivity";
    /**
     * News live screens come in activity and fragment forms under separate subfolders. For
     * example, /news/activity/LiveOnListActivity pairs with /news/fragment/LiveOnListFragment, and
     * the LiveNew variants follow the same split.
     */
    public static final String NEWS_ACTIVITY_LIVE_PREVIEW_ACTIVITY = "/news/activity/LivePreviewActivity";
    public static final String POLITICS_POLITIC_ADD_QA_ACTIVITY = "/politics/PoliticAddQaActivity";
    public static final String FORUM_LJ_TOPIC_SECOND_ACTIVITY = "/forum/LJTopicSecondActivity";

    public static final String ME_ACTIVITY_LIGHT_HOUSE_ACTIVITY = "/me/activity/LightHouseActivity";
    public static final String ME_ACTIVITY_PUNCH_THE_CLOCK_ACTIVITY = "/me/activity/PunchTheClockActivity";
    /**
     * Only two segments and no Activity or Fragment suffix. /main/UrlFragment at MAIN_URL_FRAGMENT
     * differs from it both in the case of its first letter and in the suffix, so String.equals
     * treats them as unequal.
     */
    public static final String MAIN_URL = "/main/url";
    public static final String MAIN_LIVELIHOOD_TRAIN_FRAGMENT = "/main/LivelihoodTrainFragment";
    public static final String RFT_VOD_DETAIL_HAVE_COMMENT_ACTIVITY = "/rft/RftVodDetailHaveCommentActivity";
    public static final String NEWS_ACTIVITY_LIVE_NEW_PREVIEW_ACTIVITY = "/news/activity/LiveNewPreviewActivity";
    public static final String POLITICS_POLITIC_MORE_ACTIVITY = "/politics/PoliticMoreActivity";
    /**
     * The name does not repeat the group before the last segment. Following the usual pattern,
     * /collaborative/CollaborativeActivity would give COLLABORATIVE_COLLABORATIVE_ACTIVITY; the
     * other COLLABORATIVE_ names also drop the repetition or the middle words.
     */
    public static final String COLLABORATIVE_ACTIVITY = "/collaborative/CollaborativeActivity";

    public static final String ME_ACTIVITY_LIVE_APPOINTMENT_ACTIVITY = "/me/activity/LiveAppointmentActivity";
    /**
     * Most subscribe values with a fragment subfolder use /subscribe/fragment/. Others, such as
     * /subscribe/mediaFragment and /subscribe/PaiFragment, put a fragment name directly under
     * /subscribe.
     */
    public static final String SUBSCRIBE_FRAGMENT_MEDIA_NEWS_DETAIL_FRAGMENT = "/subscribe/fragment/MediaNewsDetailFragment";
    /**
     * The last segment TbsReaderurl has no suffix. The name splits it only after Tbs, giving
     * READERURL as one word because the value has no capital inside it.
     */
    public static final String MAIN_TBS_READERURL = "/main/TbsReaderurl";
    public static final String MAIN_SMALL_WISH_FRAGMENT = "/main/SmallWishFragment";
    public static final String RFT_VOD_DETAIL_HAVE_COMMENT_FRAGMENT = "/rft/RftVodDetailHaveCommentFragment";
    public static final String NEWS_ACTIVITY_LIVE_ON_LIST_ACTIVITY = "/news/activity/LiveOnListActivity";
    public static final String POLITICS_MY_POLITICS_FRAGMENT = "/politics/MyPoliticsFragment";
    public static final String COLLABORATIVE_GROUP_ACTIVITY = "/collaborative/CollaborativeGroupActivity";

    public static final String ME_ACTIVITY_LIVE_NEW_APPOINTMENT_ACTIVITY = "/me/activity/LiveNewAppointmentActivity";
    public static final String SUBSCRIBE_FRAGMENT_PAI_SEARCH_FRAGMENT = "/subscribe/fragment/PaiSearchFragment";
    /**
     * The last segment starts with a lower-case s. Java string comparison is case-sensitive, so
     * this value is not equal to a path spelled with ShortVideoFragment.
     */
    public static final String MAIN_SHORT_VIDEO_FRAGMENT = "/main/shortVideoFragment";
    public static final String MAIN_JOB_FRAGMENT = "/main/JobFragment";
    public static final String RFT_RADIO_VOD_DETAIL_ACTIVITY = "/rft/RftRadioVodDetailActivity";
    public static final String NEWS_ACTIVITY_LIVE_NEW_ON_LIST_ACTIVITY = "/news/activity/LiveNewOnListActivity";
    public static final String POLITICS_POLITIC_MORE_FRAGMENT = "/politics/PoliticMoreFragment";
    public static final String COLLABORATIVE_CHAT_GROUP_ACTIVITY = "/collaborative/ChatGroupActivity";

    /**
     * Appointment paths are split across subfolders: the fragments are under /me/fragment/ and the
     * activities under /me/activity/. LiveAppointment and LiveNewAppointment each exist in both
     * forms.
     */
    public static final String ME_FRAGMENT_LIVE_NEW_APPOINTMENT_FRAGMENT = "/me/fragment/LiveNewAppointmentFragment";
    public static final String SUBSCRIBE_FRAGMENT_QUERY_QUESTION_BY_MEDIA_FRAGMENT = "/subscribe/fragment/QueryQuestionByMediaFragment";
    /**
     * A similar single-detail path exists in another group as /news/videoSingleDetail. The two
     * share no prefix.
     */
    public static final String MAIN_SHORT_VIDEO_SINGLE_DETAIL = "/main/shortVideoSingleDetail";
    public static final String MAIN_SMART_COMMUNITY_FRAGMENT = "/main/SmartCommunityFragment";
    public static final String RFT_VOD_MORE_ACTIVITY = "/rft/RftVodMoreActivity";
    public static final String NEWS_ACTIVITY_CQLJ_POLICY_ACTIVITY = "/news/activity/CqljPolicyActivity";
    /**
     * Here the group name also appears inside the last segment, so the name reads
     * COMMUNITY_ACTIVITY_COMMUNITY_ACTIVITY: the first ACTIVITY is the subfolder and the second is
     * the suffix of CommunityActivity.
     */
    public static final String COMMUNITY_ACTIVITY_COMMUNITY_ACTIVITY = "/community/activity/CommunityActivity";
    public static final String COLLABORATIVE_CHAT_SINGLE_ACTIVITY = "/collaborative/ChatSingleActivity";

    public static final String ME_FRAGMENT_LIVE_APPOINTMENT_FRAGMENT = "/me/fragment/LiveAppointmentFragment";
    public static final String SUBSCRIBE_FRAGMENT_MEDIA_NEWS_LIST_FRAGMENT = "/subscribe/fragment/MediaNewsListFragment";
    /**
     * Lower-case last segment. /main/epaperActivity at MAIN_EPAPER_ACTIVITY is a separate path,
     * not the activity form of this fragment.
     */
    public static final String MAIN_PAPER_FRAGMENT = "/main/paperFragment";
    public static final String MAIN_SUBSTATION_DETAIL_FRAGMENT = "/main/SubstationDetailFragment";
    public static final String RFT_EPG_FRAGMENT = "/rft/EPGFragment";
    /**
     * The /news/fragment/ subfolder holds most news fragments, but some news fragments sit
     * directly under /news, such as /news/NewsDetailFragment and /news/liveFragment. Check the
     * value before assuming a subfolder.
     */
    public static final String NEWS_FRAGMENT_NEWS_FRAGMENT = "/news/fragment/NewsFragment";
    public static final String COMMUNITY_ACTIVITY_CHANGE_BBS_ACTIVITY = "/community/activity/CommunityChangeBbsActivity";
    public static final String COLLABORATIVE_TBS_FILE_READER_ACTIVITY = "/collaborative/TbsFileReaderActivity";

    public static final String ME_VIDEO_LIST_FRAGMENT = "/me/videoListFragment";
    public static final String SUBSCRIBE_FRAGMENT_RECOMMEND_LIST_FRAGMENT = "/subscribe/fragment/RecommendListFragment";
    /**
     * Three separate search paths sit under /main: searchActivity and ljSearchActivity, both
     * starting lower-case, and HotSearchActivity.
     */
    public static final String MAIN_SEARCH_ACTIVITY = "/main/searchActivity";
    public static final String MAIN_SUBSTATION_DETAIL_ACTIVITY = "/main/SubstationDetailActivity";
    /**
     * The same last segment, RftChatFragment, also appears under /netty at
     * NETTY_RFT_CHAT_FRAGMENT. Only the first segment tells the two apart.
     */
    public static final String RFT_CHAT_FRAGMENT = "/rft/RftChatFragment";
    public static final String NEWS_FRAGMENT_LOCAL_FRAGMENT = "/news/fragment/LocalFragment";
    public static final String COMMUNITY_ACTIVITY_STREET_SELECTION_ACTIVITY = "/community/activity/StreetSelectionActivity";
    /**
     * Every work value in this class is under /work/activity/, so the WORK_ACTIVITY_ prefix holds
     * for all eight of them.
     */
    public static final String WORK_ACTIVITY_CENTRAL_MANUSCRIPT_LIBRARY_ACTIVITY = "/work/activity/CentralManuscriptLibraryActivity";

    public static final String ME_SHOT_DETAIL_ACTIVITY = "/me/ShotDetailActivity";
    public static final String SUBSCRIBE_FRAGMENT_SERVICE_PRIVATE_LETTERS_FRAGMENT = "/subscribe/fragment/ServicePrivateLettersFragment";
    public static final String MAIN_LJ_SEARCH_ACTIVITY = "/main/ljSearchActivity";
    public static final String MAIN_SUBSTATION_ACTIVITY = "/main/SubstationActivity";
    public static final String RFT_PROGRAM_VOD_LIST_FRAGMENT = "/rft/RftProgramVodListFragment";
    public static final String NEWS_FRAGMENT_FIRST_NEWS_FRAGMENT = "/news/fragment/FirstNewsFragment";
    public static final String COMMUNITY_ACTIVITY_COMMUNITY_PUBLIC_ACTIVITY = "/community/activity/CommunityPublicActivity";
    public static final String WORK_ACTIVITY_CLOUD_MANUSCRIPT_LIBRARY_ACTIVITY = "/work/activity/CloudManuscriptLibraryActivity";

    public static final String ME_MODIFY_INFO_ACTIVITY = "/me/ModifyInfoActivity";
    public static final String SUBSCRIBE_FRAGMENT_SPECIAL_LIST_FRAGMENT = "/subscribe/fragment/SpecialListFragment";
    public static final String MAIN_HOT_SEARCH_ACTIVITY = "/main/HotSearchActivity";
    public static final String MAIN_SUBSTATION_FRAGMENT = "/main/SubstationFragment";
    public static final String RFT_PROGRAM_VOD_LIST_HOR_FRAGMENT = "/rft/RftProgramVodListHorFragment";
    public static final String NEWS_FRAGMENT_FIRST_FOCUS_FRAGMENT = "/news/fragment/FirstFocusFragment";
    public static final String COMMUNITY_ACTIVITY_NEIGHBOR_DETAILED_ACTIVITY = "/community/activity/NeighborDetailedActivity";
    public static final String WORK_ACTIVITY_PENDING_MANUSCRIPT_LIBRARY_ACTIVITY = "/work/activity/PendingManuscriptLibraryActivity";

    public static final String ME_MODIFY_PWD_ACTIVITY = "/me/ModifyPwdActivity";
    /**
     * The name copies the value's spelling letter for letter. When searching other code for uses
     * of this path, search for SubcribeMeida exactly as written here.
     */
    public static final String SUBSCRIBE_FRAGMENT_SUBCRIBE_MEIDA_FRAGMENT = "/subscribe/fragment/SubcribeMeidaFragment";
    public static final String MAIN_EPAPER_ACTIVITY = "/main/epaperActivity";
    public static final String MAIN_SERVICE_RECOMMEND_FRAGMENT = "/main/ServiceRecommendFragment";
    public static final String RFT_PROGRAM_COMMENT_FRAGMENT = "/rft/RftProgramCommentFragment";
    public static final String NEWS_FRAGMENT_CUSTOM_RATIO_NEWS_FRAGMENT = "/news/fragment/CustomRatioNewsFragment";
    public static final String COMMUNITY_ACTIVITY_COMMUNITY_PHOTO_PREVIEW_ACTIVITY = "/community/activity/CommunityPhotoPreviewActivity";
    public static final String WORK_ACTIVITY_CHOOSE_SIGN_CHANNEL_ACTIVITY = "/work/activity/ChooseSignChannelActivity";

    public static final String ME_MY_COLLECT_ACTIVITY = "/me/MyCollectActivity";
    public static final String SUBSCRIBE_FRAGMENT_SUBSCRIBE_LIST_FRAGMENT = "/subscribe/fragment/SubscribeListFragment";
    public static final String MAIN_STYLE_CARD_MORE_ACTIVITY = "/main/styleCardMoreActivity";
    public static final String MAIN_LJ_SERVICE_LIST_FRAGMENT = "/main/LJServiceListFragment";
    public static final String RFT_PROGRAM_RECOMMEND_LIST_FRAGMENT = "/rft/RftProgramRecommendListFragment";
    public static final String NEWS_FRAGMENT_CQLJ_POLICY_FRAGMENT = "/news/fragment/CqljPolicyFragment";
    public static final String COMMUNITY_FRAGMENT_COMMUNITY_SEARCH_FRAGMENT = "/community/fragment/CommunitySearchFragment";
    public static final String WORK_ACTIVITY_CREATE_MANUS_ACTIVITY = "/work/activity/CreateManusActivity";

    public static final String ME_MY_COMMENT_ACTIVITY = "/me/MyCommentActivity";
    public static final String SUBSCRIBE_FRAGMENT_SUBSCRIBE_NEWS_FRAGMENT = "/subscribe/fragment/SubscribeNewsFragment";
    public static final String MAIN_SERVICE_LIST_FRAGMENT = "/main/serviceListFragment";
    public static final String MAIN_SERVICE_MANAGE_ACTIVITY = "/main/ServiceManageActivity";
    public static final String RFT_VOD_LIST_FRAGMENT = "/rft/RftVodListFragment";
    public static final String NEWS_FRAGMENT_LABEL_NEWS_FRAGMENT = "/news/fragment/LabelNewsFragment";
    public static final String COMMUNITY_ACTIVITY_COMMUNITY_SEARCH_ACTIVITY = "/community/activity/CommunitySearchActivity";
    public static final String WORK_ACTIVITY_MANUSCRIPT_REVIEW_ACTIVITY = "/work/activity/ManuscriptReviewActivity";

    public static final String ME_MY_ENTRY_ACTIVITY = "/me/MyEntryActivity";
    /**
     * The subscribe group mixes casing in the last segment. subscribeMoreActivity and
     * mediaFragment start lower-case, while MediaDetailActivity and PaiFragment start upper-case,
     * and the case must match exactly.
     */
    public static final String SUBSCRIBE_SUBSCRIBE_MORE_ACTIVITY = "/subscribe/subscribeMoreActivity";
    public static final String MAIN_GOVERNMENT_SERVICE_FRAGMENT = "/main/GovernmentServiceFragment";
    public static final String MAIN_SERVICE_THEME_FRAGMENT = "/main/ServiceThemeFragment";
    /**
     * The last segment begins with Rtf, while the group and the constant name use rft and RFT. The
     * name leaves out the Rtf part, so use the string itself when matching against other code.
     */
    public static final String RFT_BROADCAST_FRAGMENT = "/rft/RtfBroadcastFragment";
    public static final String NEWS_FRAGMENT_RECOMMEND_NEWS_FRAGMENT = "/news/fragment/RecommendNewsFragment";
    /**
     * The last segment, community, is lower-case and has no Fragment suffix, unlike the other
     * /community/fragment/ values.
     */
    public static final String COMMUNITY_FRAGMENT_COMMUNITY = "/community/fragment/community";
    public static final String WORK_ACTIVITY_CLOUD_EDITOR_ACTIVITY = "/work/activity/CloudEditorActivity";

    public static final String ME_PROMOTION_ACTIVITY = "/me/PromotionActivity";
    public static final String SUBSCRIBE_MEDIA_FRAGMENT = "/subscribe/mediaFragment";
    public static final String MAIN_SJ_SERVICE_FRAGMENT = "/main/SjServiceFragment";
    public static final String MAIN_ACTIVITY_SERVICE_ACTIVITY = "/main/activity/ServiceActivity";
    /**
     * The mc group keeps both activities and fragments under /mc/activity/. For example,
     * AuthInfoFragment and McCompanyFragment share that subfolder with AuthInfoActivity.
     */
    public static final String MC_ACTIVITY_AUTH_INFO_ACTIVITY = "/mc/activity/AuthInfoActivity";
    public static final String NEWS_NEWS_COMMENTS_ACTIVITY = "/news/NewsCommentsActivity";
    public static final String COMMUNITY_FRAGMENT_COMMUNITY_ITEM_FRAGMENT = "/community/fragment/CommunityItemFragment";
    public static final String WORK_ACTIVITY_CANCEL_DRAFT_ACTIVITY = "/work/activity/CancelDraftActivity";

    public static final String ME_RECEIVED_COMMENT_ACTIVITY = "/me/ReceivedCommentActivity";
    public static final String SUBSCRIBE_MEDIA_FOLLOW_ACTIVITY = "/subscribe/mediaFollowActivity";
    public static final String MAIN_GOVERNMENT_SERVICE_SEARCH_ACTIVITY = "/main/GovernmentServiceSearchActivity";
    public static final String MAIN_ACTIVITY_SERVICE_THEME_MORE_ACTIVITY = "/main/activity/ServiceThemeMoreActivity";
    public static final String MC_ACTIVITY_AUTH_GROUP_ACTIVITY = "/mc/activity/AuthGroupActivity";
    public static final String NEWS_NEWS_COMMENT_DETAIL_ACTIVITY = "/news/NewsCommentDetailActivity";
    public static final String COMMUNITY_FRAGMENT_STREET_SELECTION_FRAGMENT = "/community/fragment/StreetSelectionFragment";

    /**
     * Every topics value has two segments with no subfolder, so a TOPICS_ name maps directly to
     * /topics/ plus its last segment.
     */
    public static final String TOPICS_SIDE_FRAGMENT = "/topics/SideFragment";
    public static final String ME_ACTIVITY_SERVICE_POLITIC_ACTIVITY = "/me/activity/ServicePoliticActivity";
    public static final String SUBSCRIBE_SUBSCRIBE_FRAGMENT = "/subscribe/subscribeFragment";
    public static final String MAIN_SELECT_CHANNEL_ACTIVITY = "/main/selectChannelActivity";
    public static final String MAIN_ACTIVITY_SERVICE_OTHER_LINK_FRAGMENT = "/main/activity/ServiceOtherLinkFragment";
    public static final String MC_ACTIVITY_M_CERTIFICATION_ACTIVITY = "/mc/activity/MCertificationActivity";
    public static final String NEWS_NEWS_FLASH_MORE_ACTIVITY = "/news/NewsFlashMoreActivity";
    public static final String COMMUNITY_FRAGMENT_STREETS_FRAGMENT = "/community/fragment/StreetsFragment";

    public static final String TOPICS_QUESTION_ASK_FRAGMENT = "/topics/QuestionAskFragment";
    public static final String ME_ACTIVITY_SETTING_ACTIVITY = "/me/activity/SettingActivity";
    public static final String SUBSCRIBE_SUBSCRIBE_SEARCH_FRAGMENT = "/subscribe/subscribeSearchFragment";
    public static final String MAIN_SELECT_LOCATION_ACTIVITY = "/main/selectLocationActivity";
    public static final String MAIN_ACTIVITY_INSTITUTIONS_ACTIVITY = "/main/activity/InstitutionsActivity";
    public static final String MC_ACTIVITY_REGISTER_CERTIFICATION_ACTIVITY = "/mc/activity/RegisterCertificationActivity";
    public static final String NEWS_ENTRY_DETAIL_FRAGMENT = "/news/EntryDetailFragment";
    /**
     * The last segment ChangeBbs has no Fragment suffix. The community activity form of the same
     * screen name is /community/activity/CommunityChangeBbsActivity, which has a longer last
     * segment.
     */
    public static final String COMMUNITY_FRAGMENT_CHANGE_BBS = "/community/fragment/ChangeBbs";

    public static final String TOPICS_FOLLOW_FRAGMENT = "/topics/FollowFragment";
    public static final String ME_ACTIVITY_SETTING_USER_INFO_ACTIVITY = "/me/activity/SettingUserInfoActivity";
    public static final String SUBSCRIBE_CONTENT_DETAIL_ACTIVITY = "/subscribe/contentDetailActivity";
    public static final String MAIN_SHORT_VIDEO_DETAIL_ACTIVITY = "/main/ShortVideoDetailActivity";
    public static final String MAIN_SMART_ROBOT_ACTIVITY = "/main/SmartRobotActivity";
    public static final String MC_ACTIVITY_AUTH_PERMISSION_LIST_ACTIVITY = "/mc/activity/AuthPermissionListActivity";
    public static final String NEWS_LABEL_EER_DUO_SI_FRAGMENT = "/news/LabelEerDuoSiFragment";
    /**
     * Each of the five /netty values has an rft counterpart: RftChatFragment,
     * RftLiveDetailActivity, RftVodDetailActivity, RftVodMoreActivity and RftWithOutLiveActivity.
     * In all but the chat path, the netty value inserts Netty after Rft.
     */
    public static final String NETTY_RFT_CHAT_FRAGMENT = "/netty/RftChatFragment";

    public static final String TOPICS_CREATE_DYNAMICS_ACTIVITY = "/topics/CreateDynamicsActivity";
    /**
     * A fragment path under the activity subfolder; /me/AnswerActivity at ME_ANSWER_ACTIVITY sits
     * directly under /me. The subfolder in a value does not follow the suffix of its last segment.
     */
    public static final String ME_ACTIVITY_ANSWER_FRAGMENT = "/me/activity/AnswerFragment";
    public static final String SUBSCRIBE_VIDEO_DETAIL_ACTIVITY = "/subscribe/videoDetailActivity";
    public static final String MAIN_ALREADY_PRAISE_VIDEO_ACTIVITY = "/main/AlreadyPraiseVideoActivity";
    public static final String MAIN_FLY_CARD_ACTIVITY = "/main/FlyCardActivity";
    public static final String MC_ACTIVITY_AUTH_INFO_DETAIL_ACTIVITY = "/mc/activity/AuthInfoDetailActivity";
    public static final String NEWS_NEWS_DETAIL_FRAGMENT = "/news/NewsDetailFragment";
    public static final String NETTY_RFT_NETTY_LIVE_DETAIL_ACTIVITY = "/netty/RftNettyLiveDetailActivity";

    public static final String TOPICS_INTERACTION_TOPIC_FRAGMENT = "/topics/InteractionTopicFragment";
    public static final String ME_ACTIVITY_BURST_DETAIL_FRAGMENT = "/me/activity/BurstDetailFragment";
    public static final String SUBSCRIBE_MEDIA_DETAIL_ACTIVITY = "/subscribe/MediaDetailActivity";
    public static final String MAIN_SHORT_VIDEO_CHANNEL_HOME_ACTIVITY = "/main/ShortVideoChannelHomeActivity";
    /**
     * Casing varies within the civilization group. treeListActivity and calendarActivity start
     * lower-case, while TreeListFragment, SearchStationActivity and SearchBaseSubsActivity start
     * upper-case.
     */
    public static final String CIVILIZATION_TREE_LIST_ACTIVITY = "/civilization/treeListActivity";
    public static final String MC_ACTIVITY_LETTER_OF_RESIDENCE_ACTIVITY = "/mc/activity/LetterOfResidenceActivity";
    public static final String NEWS_PHOTO_DETAIL_FRAGMENT = "/news/PhotoDetailFragment";
    public static final String NETTY_RFT_NETTY_VOD_DETAIL_ACTIVITY = "/netty/RftNettyVodDetailActivity";

    /**
     * Digits stay attached to the word before them when names are built, so Style2 becomes STYLE2
     * rather than STYLE_2. The same holds for ME_ME_STYLE2_FRAGMENT and
     * NEWS_TOPIC_DETAIL_WITH_CHANNEL2_FRAGMENT.
     */
    public static final String TOPICS_INTERACTION_TOPIC_STYLE2_FRAGMENT = "/topics/InteractionTopicStyle2Fragment";
    public static final String ME_ACTIVITY_COLLECTION_FRAGMENT = "/me/activity/CollectionFragment";
    public static final String SUBSCRIBE_QUESTION_DETAIL_ACTIVITY = "/subscribe/QuestionDetailActivity";
    public static final String MAIN_SHORT_VIDEO_LIST_FRAGMENT = "/main/ShortVideoListFragment";
    public static final String CIVILIZATION_PRACTICE_DETAILS_ACTIVITY = "/civilization/practiceDetailsActivity";
    public static final String MC_ACTIVITY_AUTH_INFO_FRAGMENT = "/mc/activity/AuthInfoFragment";
    public static final String NEWS_SHIELD_FRAGMENT = "/news/ShieldFragment";
    public static final String NETTY_RFT_NETTY_VOD_MORE_ACTIVITY = "/netty/RftNettyVodMoreActivity";

    public static final String TOPICS_USER_PAGE_ACTIVITY = "/topics/UserPageActivity";
    public static final String ME_ACTIVITY_COLLECTION_MEDIA_FRAGMENT = "/me/activity/CollectionMediaFragment";
    public static final String SUBSCRIBE_PRIVATE_LETTERS_DETAIL_ACTIVITY = "/subscribe/PrivateLettersDetailActivity";
    public static final String MAIN_SHORT_VIDEO_FULLSCREEN_FRAGMENT = "/main/ShortVideoFullscreenFragment";
    public static final String CIVILIZATION_ACTION_LIST_ACTIVITY = "/civilization/actionListActivity";
    public static final String MC_ACTIVITY_AUTH_PERMISSION_LIST_FRAGMENT = "/mc/activity/AuthPermissionListFragment";
    public static final String NEWS_SURVEY_DETAIL_FRAGMENT = "/news/SurveyDetailFragment";
    public static final String NETTY_RFT_NETTY_WITH_OUT_LIVE_ACTIVITY = "/netty/RftNettyWithOutLiveActivity";

    public static final String TOPICS_USER_POST_LIST_FRAGMENT = "/topics/UserPostListFragment";
    public static final String ME_ACTIVITY_INTEGRAL_FRAGMENT = "/me/activity/IntegralFragment";
    public static final String SUBSCRIBE_WEB_DETAIL_RECOMMEND_LIST = "/subscribe/webDetailRecommendList";
    public static final String MAIN_NEWS_ACTIVITY = "/main/NewsActivity";
    public static final String CIVILIZATION_ACTION_DETAIL_ACTIVITY = "/civilization/actionDetailActivity";
    public static final String MC_ACTIVITY_MC_COMPANY_FRAGMENT = "/mc/activity/McCompanyFragment";
    public static final String NEWS_VOTE_DETAIL_FRAGMENT = "/news/VoteDetailFragment";
    public static final String MATERIAL_MATERIAL_ACTIVITY = "/material/MaterialActivity";

    public static final String TOPICS_USER_QUESTION_FRAGMENT = "/topics/UserQuestionFragment";
    public static final String ME_ACTIVITY_LEAVE_MESSAGE_FRAGMENT = "/me/activity/LeaveMessageFragment";
    public static final String SUBSCRIBE_INPUT_QUESTION_ACTIVITY = "/subscribe/InputQuestionActivity";
    public static final String MAIN_LABEL_NEWS_ACTIVITY = "/main/LabelNewsActivity";
    public static final String CIVILIZATION_ACTION_SHOW_DETAIL_ACTIVITY = "/civilization/actionShowDetailActivity";
    public static final String MC_ACTIVITY_MC_GOVERNMENT_FRAGMENT = "/mc/activity/McGovernmentFragment";
    public static final String NEWS_WEB_LIVE_DETAIL_FRAGMENT = "/news/WebLiveDetailFragment";
    public static final String MATERIAL_MATERIAL_DETAIL_ACTIVITY = "/material/MaterialDetailActivity";

    public static final String TOPICS_MY_ATTENTION_ACTIVITY = "/topics/MyAttentionActivity";
    /**
     * Four /me values start their last segment with a lower-case me: meFragment, meStyle2Fragment,
     * meStyleHZFragment and meActivity. HZ stays together as one name word.
     */
    public static final String ME_ME_FRAGMENT = "/me/meFragment";
    public static final String ME_ACTIVITY_MEDIA_COMMENT_FRAGMENT = "/me/activity/MediaCommentFragment";
    public static final String SUBSCRIBE_SEND_AND_REPLY_MSG_ACTIVITY = "/subscribe/SendAndReplyMsgActivity";
    public static final String MAIN_BASIC_FUNCTIONS_ACTIVITY = "/main/BasicFunctionsActivity";
    public static final String CIVILIZATION_SUBSCRIBE_LIST_ACTIVITY = "/civilization/subscribeListActivity";
    public static final String MC_ACTIVITY_MC_PERSONAL_FRAGMENT = "/mc/activity/McPersonalFragment";
    public static final String NEWS_NON_PUBLIC_FRAGMENT = "/news/NonPublicFragment";
    /**
     * Here the ACTIVITY after MATERIAL is the start of the last segment, ActivityChooseActivity,
     * not an /activity/ subfolder as in ME_ACTIVITY_ names. A name alone cannot show how many
     * segments its value has.
     */
    public static final String MATERIAL_ACTIVITY_CHOOSE_ACTIVITY = "/material/ActivityChooseActivity";

    public static final String TOPICS_MY_RELEASE_ACTIVITY = "/topics/MyReleaseActivity";
    public static final String ME_ME_STYLE2_FRAGMENT = "/me/meStyle2Fragment";
    public static final String ME_ACTIVITY_NEWS_COMMENT_FRAGMENT = "/me/activity/NewsCommentFragment";
    public static final String SUBSCRIBE_MEDIA_VERTICAL_VIDEO_ACTIVITY = "/subscribe/MediaVerticalVideoActivity";
    /**
     * Both segments are main. /main/MainFragment at MAIN_MAIN_FRAGMENT is a separate value that
     * differs in case and suffix.
     */
    public static final String MAIN_MAIN = "/main/main";
    public static final String CIVILIZATION_BASE_SUBS_DETAILS_ACTIVITY = "/civilization/baseSubsDetailsActivity";
    /**
     * The name repeats the value's spelling OherSitePayActivity exactly, so a text search must use
     * that spelling.
     */
    public static final String NEWS_OHER_SITE_PAY_ACTIVITY = "/news/OherSitePayActivity";
    /**
     * The group is new, not news. Even though the name prefix NEW_ looks like a shortened NEWS_,
     * this path shares no prefix with the news values.
     */
    public static final String NEW_PARTY_FRAGMENT = "/new/PartyFragment";
    public static final String MATERIAL_MATERIAL_UPLOAD_ACTIVITY = "/material/MaterialUploadActivity";

    public static final String TOPICS_SC_POST_DETAIL_ACTIVITY = "/topics/ScPostDetailActivity";
    public static final String ME_ME_STYLE_HZ_FRAGMENT = "/me/meStyleHZFragment";
    public static final String ME_ACTIVITY_STRAIT_CIRCLE_COMMENT_FRAGMENT = "/me/activity/StraitCircleCommentFragment";
    public static final String SUBSCRIBE_PAI_PREVIEW_ACTIVITY = "/subscribe/PaiPreviewActivity";
    public static final String MAIN_ELDER_EDITION_MAIN_ACTIVITY = "/main/ElderEditionMainActivity";
    public static final String CIVILIZATION_CALENDAR_ACTIVITY = "/civilization/calendarActivity";
    public static final String NEWS_TOPIC_FRAGMENT = "/news/topicFragment";
    /**
     * TopicDetailActivity is the last segment of both /news/TopicDetailActivity and
     * /topics/TopicDetailActivity, and /news/topicDetail is a third, lower-case path. The group
     * decides which one is meant.
     */
    public static final String NEWS_TOPIC_DETAIL_ACTIVITY = "/news/TopicDetailActivity";
    public static final String MATERIAL_PHOTO_PREVIEW_ACTIVITY = "/material/PhotoPreviewActivity";

    public static final String TOPICS_POST_COMMENT_ACTIVITY = "/topics/PostCommentActivity";
    public static final String ME_ME_ACTIVITY = "/me/meActivity";
    public static final String ME_ACTIVITY_ACCOUNT_MY_ACCOUNT_ACTIVITY = "/me/activity/account/MyAccountActivity";
    public static final String SUBSCRIBE_MY_PAI_LIST_ACTIVITY = "/subscribe/MyPaiListActivity";
    public static final String MAIN_SPLASH_ACTIVITY = "/main/SplashActivity";
    public static final String CIVILIZATION_STATION_LIST_ACTIVITY = "/civilization/stationListActivity";
    /**
     * Also present as /news/fragment/liveFragment at NEWS_FRAGMENT_LIVE_FRAGMENT. The two differ
     * only by the fragment subfolder.
     */
    public static final String NEWS_LIVE_FRAGMENT = "/news/liveFragment";
    public static final String NEWS_TOPIC_DETAIL_WITHOUT_CHANNEL_FRAGMENT = "/news/TopicDetailWithoutChannelFragment";

    public static final String SUBSCRIBE_FRAGMENT_GUI_YANG_PLUS_FRAGMENT = "/subscribe/fragment/GuiYangPlusFragment";
    public static final String TOPICS_MEDIA_PREVIEW_ACTIVITY = "/topics/MediaPreviewActivity";
    public static final String ME_BURST_FRAGMENT = "/me/burstFragment";
    public static final String ME_ACTIVITY_ACCOUNT_DRAW_TYPE_ACTIVITY = "/me/activity/account/DrawTypeActivity";
    public static final String SUBSCRIBE_REPLY_QUESTION_ACTIVITY = "/subscribe/ReplyQuestionActivity";
    public static final String MAIN_GUIDE_ACTIVITY = "/main/GuideActivity";
    public static final String CIVILIZATION_SEARCH_STATION_ACTIVITY = "/civilization/SearchStationActivity";
    public static final String NEWS_LIVE_NEW_SEARCH_FRAGMENT = "/news/LiveNewSearchFragment";
    public static final String NEWS_TOPIC_DETAIL_WITH_CHANNEL_FRAGMENT = "/news/TopicDetailWithChannelFragment";

    public static final String SUBSCRIBE_JIA_XIU_MEDIA_FRAGMENT = "/subscribe/JiaXiuMediaFragment";
    public static final String TOPICS_TOPIC_DETAIL_ACTIVITY = "/topics/TopicDetailActivity";
    public static final String ME_BURST_ACTIVITY = "/me/burstActivity";
    public static final String ME_ACTIVITY_ACCOUNT_DRAW_DETAIL_ACTIVITY = "/me/activity/account/DrawDetailActivity";
    public static final String SUBSCRIBE_MEDIA_LIVE_NEWS_LIST_FRAGMENT = "/subscribe/MediaLiveNewsListFragment";
    public static final String MAIN_LIVE_REPORT_ACTIVITY = "/main/LiveReportActivity";
    public static final String CIVILIZATION_SEARCH_BASE_SUBS_ACTIVITY = "/civilization/SearchBaseSubsActivity";
    public static final String NEWS_VIDEO_FRAGMENT = "/news/videoFragment";
    public static final String NEWS_TOPIC_DETAIL_WITH_CHANNEL2_FRAGMENT = "/news/TopicDetailWithChannel2Fragment";

    public static final String SUBSCRIBE_FRAGMENT_JIA_XIU_MEDIA_NEWS_FRAGMENT = "/subscribe/fragment/JiaXiuMediaNewsFragment";
    public static final String TOPICS_RELEASE_ACTIVITY = "/topics/ReleaseActivity";
    /**
     * Neither this value nor /me/bindPhone has an Activity or Fragment suffix, so the suffix
     * cannot be used to tell what kind of target a path names.
     */
    public static final String ME_LOGIN_BY_PHONE = "/me/loginByPhone";
    public static final String ME_ACTIVITY_ACCOUNT_DRAW_LIST_ACTIVITY = "/me/activity/account/DrawListActivity";
    public static final String SUBSCRIBE_PAI_FRAGMENT = "/subscribe/PaiFragment";
    public static final String MAIN_FRAGMENT_CHILD_CHANNEL_FRAGMENT = "/main/fragment/ChildChannelFragment";
    public static final String CIVILIZATION_ACTION_DETAIL_FRAGMENT = "/civilization/ActionDetailFragment";
    public static final String NEWS_CHANGE_CHANNEL = "/news/changeChannel";
    public static final String NEWS_TOPIC_DETAIL_B_ACTIVITY = "/news/TopicDetailBActivity";

    /**
     * The name contains GY_QMP, which appears nowhere in the value. The same holds for the next
     * two PRIRALOR_ constants, so locate these paths by their values, which all begin with
     * /priralor/.
     */
    public static final String PRIRALOR_FRAGMENT_GY_QMP_POLITICS_MAIN_FRAGMENT = "/priralor/fragment/PriraLorPoliticsMainFragment";
    public static final String TOPICS_POST_DETAIL_ACTIVITY = "/topics/PostDetailActivity";
    public static final String ME_BIND_PHONE = "/me/bindPhone";
    public static final String ME_ACTIVITY_ACCOUNT_DRAW_SUCCESS_ACTIVITY = "/me/activity/account/DrawSuccessActivity";
    public static final String SUBSCRIBE_MEDIA_SHORT_VIDEO_LIST_ACTIVITY = "/subscribe/MediaShortVideoListActivity";
    public static final String MAIN_MAIN_FRAGMENT = "/main/MainFragment";
    public static final String CIVILIZATION_ACTION_PRACTICE_FRAGMENT = "/civilization/ActionPracticeFragment";
    public static final String NEWS_WEB_DETAIL = "/news/webDetail";
    public static final String NEWS_TOPIC_BWITHOUT_CHANNEL_FRAGMENT = "/news/TopicBWithoutChannelFragment";

    public static final String PRIRALOR_ACTIVITY_GY_QMP_QUESTION_SUBMIT_ACTIVITY = "/priralor/activity/PriraLorQuestionSubmitActivity";
    public static final String TOPICS_MORE_TOPIC_ACTIVITY = "/topics/MoreTopicActivity";
    public static final String ME_REPORTER_LIVE_DETAIL_ACTIVITY = "/me/ReporterLiveDetailActivity";
    public static final String ME_ACTIVITY_ACCOUNT_ACCOUNT_SETTING_ACTIVITY = "/me/activity/account/AccountSettingActivity";
    public static final String SUBSCRIBE_MEDIA_COMMENT_DETAIL_ACTIVITY = "/subscribe/MediaCommentDetailActivity";
    public static final String MAIN_MAIN_CAN_KAO_FRAGMENT = "/main/MainCanKaoFragment";
    /**
     * The last segment is written in upper case with underscores, unlike every other value here.
     * It is a different string from any camel-case spelling such as ActionShowFragment.
     */
    public static final String CIVILIZATION_ACTION_SHOW_FRAGMENT = "/civilization/ACTION_SHOW_FRAGMENT";
    /**
     * Distinct from /news/VoteDetailFragment at NEWS_VOTE_DETAIL_FRAGMENT, which differs in case
     * and suffix. The same pattern holds for photoDetail against PhotoDetailFragment.
     */
    public static final String NEWS_VOTE_DETAIL = "/news/voteDetail";
    public static final String NEWS_TOPIC_BCHANNEL_FRAGMENT = "/news/TopicBChannelFragment";

    public static final String PRIRALOR_ACTIVITY_GY_QMP_MY_POLITICS_ACTIVITY = "/priralor/activity/PriraLorMyPoliticsActivity";
    public static final String TOPICS_TOPIC_SECOND_ACTIVITY = "/topics/TopicSecondActivity";
    public static final String ME_ANSWER_ACTIVITY = "/me/AnswerActivity";
    public static final String ME_ACTIVITY_ACCOUNT_PAY_SETTING_PASSWORD_ACTIVITY = "/me/activity/account/PaySettingPasswordActivity";
    public static final String SUBSCRIBE_XC_LIVE_FRAGMENT = "/subscribe/XCLiveFragment";
    public static final String MAIN_MAIN_CQLJ_FRAGMENT = "/main/MainCQLJFragment";
    public static final String CIVILIZATION_ACTION_SHOW_DETAILS_FRAGMENT = "/civilization/ActionShowDetailsFragment";
    public static final String NEWS_VIDEO_DETAIL = "/news/videoDetail";
    public static final String NEWS_FRAGMENT_ZZGY_ASK_POLITICS_FRAGMENT = "/news/fragment/ZZGYAskPoliticsFragment";
    /**
     * Three values use a service subfolder: this one, /rtc_ali/service/AliRtcService and
     * /reporter_connect/service/ReporterConnectService. Other Service values, such as
     * /al/BasicSdkService and the two qiyukf ones, put the name directly under the group.
     */
    public static final String ONELOGIN_SERVICE_ONE_LOGIN_SERVICE = "/onelogin/service/OneLoginService";

    public static final String TOPICS_PLATE_DETAIL_ACTIVITY = "/topics/PlateDetailActivity";
    public static final String ME_LEAVE_MESSAGE_ACTIVITY = "/me/LeaveMessageActivity";
    public static final String ME_ACTIVITY_ACCOUNT_PAY_FORGET_PASSWORD_ACTIVITY = "/me/activity/account/PayForgetPasswordActivity";
    public static final String SUBSCRIBE_STYLE_CARD_MEDIA_ACTIVITY = "/subscribe/StyleCardMediaActivity";
    public static final String MAIN_MAIN_JIA_XIU_FRAGMENT = "/main/MainJiaXiuFragment";
    public static final String CIVILIZATION_BASE_SUBS_DETAILS_FRAGMENT = "/civilization/BaseSubsDetailsFragment";
    public static final String NEWS_VIDEO_SINGLE_DETAIL = "/news/videoSingleDetail";
    public static final String NEWS_FRAGMENT_LIVE_FRAGMENT = "/news/fragment/liveFragment";
    /**
     * Two values share the qiyukf group, KFService and TrafficService, both with two segments.
     */
    public static final String QIYUKF_KF_SERVICE = "/qiyukf/KFService";

    public static final String ME_REGISTER_BY_PHONE_ACTIVITY = "/me/RegisterByPhoneActivity";
    public static final String ME_ACTIVITY_ACCOUNT_PAY_MODIFY_PASSWORD_ACTIVITY = "/me/activity/account/PayModifyPasswordActivity";
    public static final String SUBSCRIBE_MCOMMENTS_ACTIVITY = "/subscribe/MCommentsActivity";
    public static final String MAIN_MAIN_JXNM_FRAGMENT = "/main/MainJXNMFragment";
    public static final String CIVILIZATION_PRACTICE_ACTION_FRAGMENT = "/civilization/PracticeActionFragment";
    public static final String NEWS_PHOTO_DETAIL = "/news/photoDetail";
    public static final String NEWS_FRAGMENT_LIVE_NEW_FRAGMENT = "/news/fragment/liveNewFragment";
    public static final String QIYUKF_TRAFFIC_SERVICE = "/qiyukf/TrafficService";

    public static final String ME_FIND_PWD_ACTIVITY = "/me/FindPwdActivity";
    public static final String ME_ACTIVITY_ACCOUNT_ZFB_SETTING_ACTIVITY = "/me/activity/account/ZfbSettingActivity";
    public static final String SUBSCRIBE_MCOMMENTS_DETAIL_ACTIVITY = "/subscribe/MCommentsDetailActivity";
    public static final String MAIN_MAIN_EER_DUO_SI_FRAGMENT = "/main/MainEerDuoSiFragment";
    public static final String CIVILIZATION_SUBSCRIBE_LIST_FRAGMENT = "/civilization/SubscribeListFragment";
    public static final String NEWS_TOPIC_DETAIL = "/news/topicDetail";
    public static final String NEWS_FRAGMENT_LIVE_ON_LIST_FRAGMENT = "/news/fragment/LiveOnListFragment";
    /**
     * The group live_train contains an underscore, and the name leaves out both the activity
     * subfolder and the repeated LiveTrain words. Without them,
     * /live_train/activity/LiveTrainCenterActivity would become
     * LIVE_TRAIN_ACTIVITY_LIVE_TRAIN_CENTER_ACTIVITY.
     */
    public static final String LIVE_TRAIN_CENTER_ACTIVITY = "/live_train/activity/LiveTrainCenterActivity";

    public static final String ME_SET_PASS_ACTIVITY = "/me/SetPassActivity";
    public static final String ME_ACTIVITY_ACCOUNT_WX_SETTING_ACTIVITY = "/me/activity/account/WxSettingActivity";
    public static final String SUBSCRIBE_SUBS_SEARCH_ACTIVITY = "/subscribe/SubsSearchActivity";
    public static final String MAIN_MAIN_YI_WU_FRAGMENT = "/main/MainYiWuFragment";
    public static final String CIVILIZATION_TREE_LIST_FRAGMENT = "/civilization/TreeListFragment";
    public static final String NEWS_FLASH_ACTIVITY = "/news/NewsFlashActivity";
    public static final String NEWS_FRAGMENT_LIVE_NEW_ON_LIST_FRAGMENT = "/news/fragment/LiveNewOnListFragment";
    public static final String LIVE_TRAIN_DETAIL_ACTIVITY = "/live_train/activity/LiveTrainDetailActivity";

    public static final String ME_ABOUT_US_ACTIVITY = "/me/AboutUsActivity";
    public static final String ME_ACTIVITY_EXAMINATION_ACTIVITY = "/me/activity/ExaminationActivity";
    public static final String SUBSCRIBE_PAI_PUBLISH_ACTIVITY = "/subscribe/PaiPublishActivity";
    public static final String MAIN_MAIN_NTH_FRAGMENT = "/main/MainNTHFragment";
    public static final String CIVILIZATION_TREE_RIGHT_FRAGMENT = "/civilization/TreeRightFragment";
    public static final String NEWS_JIA_XIU_GUI_YANG_HOT_DETAIL_ACTIVITY = "/news/JiaXiuGuiYangHotDetailActivity";
    public static final String NEWS_FRAGMENT_TWENTY_FOUR_HOURS_FRAGMENT = "/news/fragment/TwentyFourHoursFragment";
    public static final String LIVE_TRAIN_MINE_QUESTION_ACTIVITY = "/live_train/activity/LiveTrainMineQuestionActivity";

    public static final String ME_MY_MSG_ACTIVITY = "/me/MyMsgActivity";
    public static final String ME_ACTIVITY_EXAMINATION_LIST_ACTIVITY = "/me/activity/ExaminationListActivity";
    public static final String SUBSCRIBE_PAI_SEARCH_SEARCH_ACTIVITY = "/subscribe/PaiSearchSearchActivity";
    public static final String MAIN_MAIN_SHSJ_FRAGMENT = "/main/MainSHSJFragment";
    /**
     * The al group holds RecordAudioActivity, VideoCropActivity, VideoEditActivity,
     * CoverEditActivity, SVideoRecordActivity and BasicSdkService, all with two segments.
     */
    public static final String AL_RECORD_AUDIO_ACTIVITY = "/al/RecordAudioActivity";
    public static final String NEWS_TOPIC_CHANNEL_LIST = "/news/topicChannelList";
    public static final String NEWS_FRAGMENT_HU_TU_NEWS_FRAGMENT = "/news/fragment/HuTuNewsFragment";
    public static final String LIVE_TRAIN_MINE_WATCH_RECORD_ACTIVITY = "/live_train/activity/LiveTrainMineWatchRecordActivity";


    public static final String ME_PUSH_DETAIL_ACTIVITY = "/me/PushDetailActivity";
    public static final String ME_ACTIVITY_EXAMINATION_LIST_FRAGMENT = "/me/activity/ExaminationListFragment";
    public static final String SUBSCRIBE_SHORT_VIDEO_ACTIVITY = "/subscribe/shortVideoActivity";
    public static final String MAIN_NEWS_SHORT_VIDEO_FRAGMENT = "/main/NewsShortVideoFragment";
    public static final String AL_VIDEO_CROP_ACTIVITY = "/al/VideoCropActivity";
    public static final String NEWS_TOPIC_CHANNEL_LIST_FRAGMENT = "/news/topicChannelListFragment";
    public static final String NEWS_FRAGMENT_NEWS_TOPIC_ONLY_IMAGE_FRAGMENT = "/news/fragment/NewsTopicOnlyImageFragment";
    public static final String LIVE_TRAIN_MINE_SIGN_IN_RECORD_ACTIVITY = "/live_train/activity/LiveTrainMineSignInRecordActivity";

    public static final String ME_FONT_SIZE_SETTING_ACTIVITY = "/me/FontSizeSettingActivity";
    public static final String ME_ACTIVITY_MY_PRIZE_ACTIVITY = "/me/activity/MyPrizeActivity";
    public static final String SUBSCRIBE_MEDIA_CHOOSE_ACTIVITY = "/subscribe/MediaChooseActivity";
    public static final String MAIN_SERVICE_CONTENT_FRAGMENT = "/main/ServiceContentFragment";
    public static final String AL_VIDEO_EDIT_ACTIVITY = "/al/VideoEditActivity";
    public static final String NEWS_LIVE_NOTICE = "/news/liveNotice";
    public static final String NEWS_FRAGMENT_GAFFAIRS_NEWS_FRAGMENT = "/news/fragment/GAffairsNewsFragment";
    public static final String LIVE_TRAIN_LIVE_TASK_ACTIVITY = "/live_train/activity/LiveTaskActivity";


    public static final String ME_BURST_DETAIL_ACTIVITY = "/me/BurstDetailActivity";
    public static final String ME_BROADCAST_SETTING_ACTIVITY = "/me/BroadcastSettingActivity";
    /**
     * The reporter group is separate from reporter_connect. /reporter/ReporterConnectionActivity
     * lives here, while ReporterConnectService is under /reporter_connect/service/.
     */
    public static final String REPORTER_LIVE_PUSH_ACTIVITY = "/reporter/LivePushActivity";
    public static final String MAIN_URL_FRAGMENT = "/main/UrlFragment";
    public static final String AL_COVER_EDIT_ACTIVITY = "/al/CoverEditActivity";
    public static final String NEWS_LIVE_DETAIL = "/news/liveDetail";
    public static final String POLITICS_POLITIC_FRAGMENT = "/politics/politicFragment";
    public static final String LIVE_TRAIN_LAUNCHER_LIVE_ACTIVITY = "/live_train/activity/LauncherLiveActivity";


    public static final String ME_BURST_SUBMIT_ACTIVITY = "/me/BurstSubmitActivity";
    /**
     * The name leaves out the activity subfolder that appears in the value.
     */
    public static final String CORE_O2O_CLIENT_ACTIVITY = "/core/activity/O2OClientActivity";
    /**
     * Here activity is the group itself, the first segment, rather than a subfolder under another
     * group.
     */
    public static final String ACTIVITY_TX_LIVE_LIST_ACTIVITY = "/activity/TxLiveListActivity";
    public static final String MAIN_LINK_CHANNEL_FRAGMENT = "/main/LinkChannelFragment";
    public static final String AL_SVIDEO_RECORD_ACTIVITY = "/al/SVideoRecordActivity";
    /**
     * Differs from /news/liveDetail only by the lj prefix of the last segment. Both start
     * lower-case.
     */
    public static final String NEWS_LJ_LIVE_DETAIL = "/news/ljLiveDetail";
    public static final String POLITICS_POLITIC_DETAIL_ACTIVITY = "/politics/politicDetailActivity";
    public static final String LIVE_TRAIN_LIVE_LIST_FRAGMENT = "/live_train/fragment/LiveListFragment";

    public static final String ME_FEED_BACK_ACTIVITY = "/me/FeedBackActivity";
    public static final String ME_ACTIVITY_ACCOUNT_GOLD_DETAIL_LIST_ACTIVITY = "/me/activity/account/GoldDetailListActivity";
    public static final String SXPOLITICS_ACTIVITY_ALL_QUESTION_LIST_ACTIVITY = "/sxpolitics/activity/AllQuestionListActivity";
    public static final String MAIN_EMPTY_CHANNEL_FRAGMENT = "/main/EmptyChannelFragment";
    public static final String AL_BASIC_SDK_SERVICE = "/al/BasicSdkService";
    public static final String NEWS_LIVE_REPORT_PICTURE_ACTIVITY = "/news/LiveReportPictureActivity";
    public static final String POLITICS_POLITIC_SEARCH_FRAGMENT = "/politics/politicSearchFragment";
    /**
     * A fragment path under the activity subfolder. LIVE_TRAIN_LIVE_LIST_FRAGMENT uses
     * /live_train/fragment/ instead, so the subfolder varies within the group.
     */
    public static final String LIVE_TRAIN_LIVE_TASK_FRAGMENT = "/live_train/activity/LiveTaskFragment";


    public static final String ME_FEED_BACK_LIST_ACTIVITY = "/me/FeedBackListActivity";
    public static final String ME_ACTIVITY_ACCOUNT_CONSUMPTION_DETAIL_ACTIVITY = "/me/activity/account/ConsumptionDetailActivity";
    public static final String SXPOLITICS_ACTIVITY_CHANGE_DEPARTMENT_ACTIVITY = "/sxpolitics/activity/ChangeDepartmentActivity";
    public static final String MAIN_LEADER_FRAGMENT = "/main/LeaderFragment";
    public static final String RFT_RFT_FRAGMENT = "/rft/rftFragment";
    public static final String NEWS_LIVE_CHAT_FRAGMENT = "/news/LiveChatFragment";
    public static final String POLITICS_POLITICS_RANK_LIST_ACTIVITY = "/politics/PoliticsRankListActivity";
    /**
     * Although the name starts with AL_, the value's group is al_live_push, not al. A search by
     * the /al/ prefix does not find this path.
     */
    public static final String AL_LIVE_PUSH_ACTIVITY = "/al_live_push/activity/AliLivePushActivity";


    public static final String ME_FEED_BACK_DETAIL_ACTIVITY = "/me/FeedBackDetailActivity";
    public static final String ME_ACTIVITY_ACCOUNT_CASH_EXPEND_LIST_ACTIVITY = "/me/activity/account/CashExpendListActivity";
    public static final String SXPOLITICS_ACTIVITY_LEAVE_DETAIL_ACTIVITY = "/sxpolitics/activity/LeaveDetailActivity";
    public static final String MAIN_LEADER_PARENT_FRAGMENT = "/main/LeaderParentFragment";
    public static final String RFT_RFT_EEDS_FRAGMENT = "/rft/rftEEDSFragment";
    public static final String NEWS_AD_DETAIL_ACTIVITY = "/news/AdDetailActivity";
    public static final String POLITICS_POLITICS_COMMON_QUESTIONS_ACTIVITY = "/politics/PoliticsCommonQuestionsActivity";
    /**
     * The group rtc_ali contains an underscore and is followed by a service subfolder; the name
     * renders it as RTC_ALI_ALI_RTC_SERVICE.
     */
    public static final String RTC_ALI_ALI_RTC_SERVICE = "/rtc_ali/service/AliRtcService";


    public static final String ME_HISTORY_ACTIVITY = "/me/HistoryActivity";
    public static final String ME_ACTIVITY_ACCOUNT_REWARD_GOLD_LIST_ACTIVITY = "/me/activity/account/RewardGoldListActivity";
    public static final String SXPOLITICS_ACTIVITY_LEAVE_MSG_COMMIT_ACTIVITY = "/sxpolitics/activity/LeaveMsgCommitActivity";
    public static final String MAIN_LEADER_HOME_NTHH_FRAGMENT = "/main/LeaderHomeNthhFragment";
    public static final String RFT_RFT_AYW_FRAGMENT = "/rft/rftAYWFragment";
    public static final String NEWS_COMMENT_DETAIL = "/news/CommentDetail";
    public static final String POLITICS_MY_POLITICS_ACTIVITY = "/politics/MyPoliticsActivity";
    public static final String REPORTER_CONNECT_REPORTER_CONNECT_SERVICE = "/reporter_connect/service/ReporterConnectService";


    public static final String ME_ACTIVITY_INTEGRAL_RULE_ACTIVITY = "/me/activity/IntegralRuleActivity";
    public static final String ME_ACTIVITY_ACCOUNT_REWARD_CASH_LIST_ACTIVITY = "/me/activity/account/RewardCashListActivity";
    public static final String SXPOLITICS_ACTIVITY_MY_QUESTION_ACTIVITY = "/sxpolitics/activity/MyQuestionActivity";
    public static final String MAIN_LEADER_LIST_NTHH_FRAGMENT = "/main/LeaderListNthhFragment";
    public static final String RFT_RFT_LISTENER_RADIO_FRAGMENT = "/rft/rftListenerRadioFragment";
    public static final String NEWS_AUDIO_DETAIL = "/news/AudioDetail";
    public static final String POLITICS_POLITICS_QUESTION_SEARCH_ACTIVITY = "/politics/PoliticsQuestionSearchActivity";
    public static final String REPORTER_REPORTER_CONNECTION_ACTIVITY = "/reporter/ReporterConnectionActivity";


    public static final String ME_ACTIVITY_INTEGRAL_DETAIL_ACTIVITY = "/me/activity/IntegralDetailActivity";
    public static final String ME_ACTIVITY_ACCOUNT_PRESENT_LIST_ACTIVITY = "/me/activity/account/PresentListActivity";
    public static final String SXPOLITICS_ACTIVITY_PROTOCOL_ACTIVITY = "/sxpolitics/activity/ProtocolActivity";
    public static final String MAIN_LEADER_NEWS_CONTENT_FRAGMENT = "/main/LeaderNewsContentFragment";
    /**
     * The name copies the value's spelling rftSerachFragment, so search for Serach exactly when
     * tracing uses of this path.
     */
    public static final String RFT_RFT_SERACH_FRAGMENT = "/rft/rftSerachFragment";
    public static final String NEWS_VIDEO_LIST_DARK = "/news/VideoListDark";
    /**
     * Differs from /politics/NewPoliticActivity and /politics/NewPoliticListFragment in the case
     * of its first letter. String.equals does not match them.
     */
    public static final String POLITICS_NEW_POLITIC_FRAGMENT = "/politics/newPoliticFragment";
    /**
     * Pairs with /topics/ReleaseActivity at TOPICS_RELEASE_ACTIVITY. The forum group and the LJ
     * prefix keep the two values distinct.
     */
    public static final String FORUM_LJ_RELEASE_ACTIVITY = "/forum/LJReleaseActivity";


}
