package com.alibaba.android.arouter.routes

import app.selderex.LiveAppointmentFragment
import app.selderex.LiveNewAppointmentFragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.me.activity.AboutUsActivity
import com.dravator.basic.me.activity.AnswerActivity
import com.dravator.basic.me.activity.BeansDetailActivity
import com.dravator.basic.me.activity.BindOrModifyPhoneActivity
import com.dravator.basic.me.activity.BindingCottageActivity
import com.dravator.basic.me.activity.BindingStreetActivity
import com.dravator.basic.me.activity.BroadcastSettingActivity
import com.dravator.basic.me.activity.BurstDetailActivity
import com.dravator.basic.me.activity.BurstListActivity
import com.dravator.basic.me.activity.BurstSubmitActivity
import com.dravator.basic.me.activity.ExaminationActivity
import com.dravator.basic.me.activity.ExaminationListActivity
import com.dravator.basic.me.activity.FeedBackActivity
import com.dravator.basic.me.activity.FeedBackDetailActivity
import com.dravator.basic.me.activity.FeedBackListActivity
import com.dravator.basic.me.activity.FindPwdActivity
import com.dravator.basic.me.activity.FontSizeSettingActivity
import com.dravator.basic.me.activity.HistoryActivity
import com.dravator.basic.me.activity.IntegralDetailActivity
import com.dravator.basic.me.activity.IntegralRuleActivity
import com.dravator.basic.me.activity.InviteCodeActivity
import com.dravator.basic.me.activity.LeaveMessageActivity
import com.dravator.basic.me.activity.LightHouseActivity
import com.dravator.basic.me.activity.LiveAppointmentActivity
import com.dravator.basic.me.activity.LiveNewAppointmentActivity
import com.dravator.basic.me.activity.LoginByPhoneActivity
import com.dravator.basic.me.activity.MeActivity
import com.dravator.basic.me.activity.ModifyInfoActivity
import com.dravator.basic.me.activity.ModifyPwdActivity
import com.dravator.basic.me.activity.MyCollectActivity
import com.dravator.basic.me.activity.MyCommentActivity
import com.dravator.basic.me.activity.MyEntryActivity
import com.dravator.basic.me.activity.MyPrizeActivity
import com.dravator.basic.me.activity.PromotionActivity
import com.dravator.basic.me.activity.PunchTheClockActivity
import com.dravator.basic.me.activity.PushDetailActivity
import com.dravator.basic.me.activity.PushListActivity
import com.dravator.basic.me.activity.ReceivedCommentActivity
import com.dravator.basic.me.activity.RegisterByPhoneActivity
import com.dravator.basic.me.activity.ReporterLiveDetailActivity
import com.dravator.basic.me.activity.ServicePoliticActivity
import com.dravator.basic.me.activity.SetPassActivity
import com.dravator.basic.me.activity.SettingActivity
import com.dravator.basic.me.activity.SettingUserInfoActivity
import com.dravator.basic.me.activity.account.AccountSettingActivity
import com.dravator.basic.me.activity.account.CashExpendListActivity
import com.dravator.basic.me.activity.account.ConsumptionDetailActivity
import com.dravator.basic.me.activity.account.DrawDetailActivity
import com.dravator.basic.me.activity.account.DrawListActivity
import com.dravator.basic.me.activity.account.DrawSuccessActivity
import com.dravator.basic.me.activity.account.DrawTypeActivity
import com.dravator.basic.me.activity.account.GoldDetailListActivity
import com.dravator.basic.me.activity.account.MyAccountActivity
import com.dravator.basic.me.activity.account.PayForgetPasswordActivity
import com.dravator.basic.me.activity.account.PayModifyPasswordActivity
import com.dravator.basic.me.activity.account.PaySettingPasswordActivity
import com.dravator.basic.me.activity.account.PrepareInAccountListActivity
import com.dravator.basic.me.activity.account.PresentListActivity
import com.dravator.basic.me.activity.account.RewardCashListActivity
import com.dravator.basic.me.activity.account.RewardGoldListActivity
import com.dravator.basic.me.activity.account.WxSettingActivity
import com.dravator.basic.me.activity.account.ZfbSettingActivity
import com.dravator.basic.me.fragment.AnswerFragment
import com.dravator.basic.me.fragment.BurstDetailFragment
import com.dravator.basic.me.fragment.BurstListFragment
import com.dravator.basic.me.fragment.CollectionFragment
import com.dravator.basic.me.fragment.CollectionMediaFragment
import com.dravator.basic.me.fragment.ExaminationListFragment
import com.dravator.basic.me.fragment.IntegralDaysTaskFragment
import com.dravator.basic.me.fragment.IntegralFragment
import com.dravator.basic.me.fragment.LeaveMessageFragment
import com.dravator.basic.me.fragment.MeFragment
import com.dravator.basic.me.fragment.MeStyle2Fragment
import com.dravator.basic.me.fragment.MeStyleHZFragment
import com.dravator.basic.me.fragment.MediaCommentFragment
import com.dravator.basic.me.fragment.NewsCommentFragment
import com.dravator.basic.me.fragment.StraitCircleCommentFragment
import com.dravator.basic.me.shot.ShotDetailsActivity
import com.dravator.basic.me.shot.VideoListFragment

/**
 * Every path here begins with "/me/" and every entry names the group "me". Keep both in step when
 * adding a route, because the group is taken from the first path segment when a route is looked
 * up.
 */
class `ARouter$$Group$$me` : IRouteGroup {
    /**
     * Each line is a plain map assignment. Reusing a key silently replaces the earlier entry, and
     * the same holds if another group writes the same key into this map. Every key below is
     * distinct; keep it that way when adding routes.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null map means there is nothing to fill, so the method returns with no routes
        // registered and no error.
        atlas ?: return

        // Every entry passes the same seven arguments: route type, destination class, the path in
        // lower case, the group "me", a map from parameter name to type code (null when none is
        // declared), priority -1 and extra Int.MIN_VALUE. The map key keeps its mixed case, and
        // lookups in this map match strings exactly. So "/me/AboutUsActivity" is found here, while
        // "/me/aboutusactivity" is never a key.
        atlas["/me/AboutUsActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            AboutUsActivity::class.java,
            "/me/aboutusactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Priority -1 and extra Int.MIN_VALUE are identical on every route in this group. No route
        // here ranks above another or carries a different extra value.
        atlas["/me/AnswerActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            AnswerActivity::class.java,
            "/me/answeractivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/BroadcastSettingActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            BroadcastSettingActivity::class.java,
            "/me/broadcastsettingactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/BurstDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            BurstDetailActivity::class.java,
            "/me/burstdetailactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/BurstSubmitActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            BurstSubmitActivity::class.java,
            "/me/burstsubmitactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/FeedBackActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            FeedBackActivity::class.java,
            "/me/feedbackactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/FeedBackDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            FeedBackDetailActivity::class.java,
            "/me/feedbackdetailactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/FeedBackListActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            FeedBackListActivity::class.java,
            "/me/feedbacklistactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/FindPwdActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            FindPwdActivity::class.java,
            "/me/findpwdactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/FontSizeSettingActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            FontSizeSettingActivity::class.java,
            "/me/fontsizesettingactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/HistoryActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            HistoryActivity::class.java,
            "/me/historyactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // This fragment sits directly under "/me/", while IntegralFragment sits under
        // "/me/activity/". Each must be looked up by its own path.
        atlas["/me/IntegralDaysTaskFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            IntegralDaysTaskFragment::class.java,
            "/me/integraldaystaskfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/LeaveMessageActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LeaveMessageActivity::class.java,
            "/me/leavemessageactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/ModifyInfoActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ModifyInfoActivity::class.java,
            "/me/modifyinfoactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/ModifyPwdActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ModifyPwdActivity::class.java,
            "/me/modifypwdactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/MyCollectActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MyCollectActivity::class.java,
            "/me/mycollectactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/MyCommentActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MyCommentActivity::class.java,
            "/me/mycommentactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/MyEntryActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MyEntryActivity::class.java,
            "/me/myentryactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The path and the class differ: "/me/MyMsgActivity" opens PushListActivity. Callers must
        // use this path, because "/me/PushListActivity" is not a key in this group.
        atlas["/me/MyMsgActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PushListActivity::class.java,
            "/me/mymsgactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/PromotionActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PromotionActivity::class.java,
            "/me/promotionactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/PushDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PushDetailActivity::class.java,
            "/me/pushdetailactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/ReceivedCommentActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ReceivedCommentActivity::class.java,
            "/me/receivedcommentactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/RegisterByPhoneActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            RegisterByPhoneActivity::class.java,
            "/me/registerbyphoneactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Numbers in the parameter maps are ARouter TypeKind ordinals. The ones used here are 0
        // boolean, 3 int, 7 double, 8 string, 10 parcelable and 11 object. "live_media_bean_id" is
        // therefore a string, not a number, despite its name.
        atlas["/me/ReporterLiveDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ReporterLiveDetailActivity::class.java,
            "/me/reporterlivedetailactivity",
            "me",
            mapOf("live_media_bean_id" to 8),
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/SetPassActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            SetPassActivity::class.java,
            "/me/setpassactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The path says "ShotDetail" while the class is ShotDetailsActivity. Both the key and the
        // lower-case path use the singular form. "SHOT_ID" is declared as a string (8), and
        // parameter names are case-sensitive.
        atlas["/me/ShotDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ShotDetailsActivity::class.java,
            "/me/shotdetailactivity",
            "me",
            mapOf("SHOT_ID" to 8),
            -1,
            Int.MIN_VALUE
        )
        // Fragments are also registered under "/me/activity/..." paths, so the path segment
        // follows neither the class kind nor the package. A RouteType.FRAGMENT route yields a
        // fragment instance instead of starting a screen, so the caller must attach it.
        atlas["/me/activity/AnswerFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            AnswerFragment::class.java,
            "/me/activity/answerfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/BeansDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            BeansDetailActivity::class.java,
            "/me/activity/beansdetailactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/BindingCottageActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            BindingCottageActivity::class.java,
            "/me/activity/bindingcottageactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/BindingStreetActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            BindingStreetActivity::class.java,
            "/me/activity/bindingstreetactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/BurstDetailFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            BurstDetailFragment::class.java,
            "/me/activity/burstdetailfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/CollectionFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            CollectionFragment::class.java,
            "/me/activity/collectionfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/CollectionMediaFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            CollectionMediaFragment::class.java,
            "/me/activity/collectionmediafragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/ExaminationActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ExaminationActivity::class.java,
            "/me/activity/examinationactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Both this activity and ExaminationListFragment declare "type" as int (3). Keep the two
        // maps in step if the parameter changes.
        atlas["/me/activity/ExaminationListActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ExaminationListActivity::class.java,
            "/me/activity/examinationlistactivity",
            "me",
            mapOf("type" to 3),
            -1,
            Int.MIN_VALUE
        )
        // This route declares the same "type" int (3) as ExaminationListActivity.
        atlas["/me/activity/ExaminationListFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            ExaminationListFragment::class.java,
            "/me/activity/examinationlistfragment",
            "me",
            mapOf("type" to 3),
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/IntegralDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            IntegralDetailActivity::class.java,
            "/me/activity/integraldetailactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/IntegralFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            IntegralFragment::class.java,
            "/me/activity/integralfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/IntegralRuleActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            IntegralRuleActivity::class.java,
            "/me/activity/integralruleactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/InviteCodeActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            InviteCodeActivity::class.java,
            "/me/activity/invitecodeactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/LeaveMessageFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LeaveMessageFragment::class.java,
            "/me/activity/leavemessagefragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/LightHouseActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LightHouseActivity::class.java,
            "/me/activity/lighthouseactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/LiveAppointmentActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LiveAppointmentActivity::class.java,
            "/me/activity/liveappointmentactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/LiveNewAppointmentActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LiveNewAppointmentActivity::class.java,
            "/me/activity/livenewappointmentactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/MediaCommentFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            MediaCommentFragment::class.java,
            "/me/activity/mediacommentfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/MyPrizeActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MyPrizeActivity::class.java,
            "/me/activity/myprizeactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/NewsCommentFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            NewsCommentFragment::class.java,
            "/me/activity/newscommentfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/PunchTheClockActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PunchTheClockActivity::class.java,
            "/me/activity/punchtheclockactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/ServicePoliticActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ServicePoliticActivity::class.java,
            "/me/activity/servicepoliticactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/SettingActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            SettingActivity::class.java,
            "/me/activity/settingactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/SettingUserInfoActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            SettingUserInfoActivity::class.java,
            "/me/activity/settinguserinfoactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/StraitCircleCommentFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            StraitCircleCommentFragment::class.java,
            "/me/activity/straitcirclecommentfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Routes under "/me/activity/account/" all come from the account package. Routes that
        // declare no parameters pass null, not an empty map.
        atlas["/me/activity/account/AccountSettingActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            AccountSettingActivity::class.java,
            "/me/activity/account/accountsettingactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/account/CashExpendListActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            CashExpendListActivity::class.java,
            "/me/activity/account/cashexpendlistactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // "detailBean" is declared as object (11) here but as parcelable (10) on
        // PresentListActivity. Each route has its own map, so the same name may carry different
        // types on different routes. Check the route before reusing a name.
        atlas["/me/activity/account/ConsumptionDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ConsumptionDetailActivity::class.java,
            "/me/activity/account/consumptiondetailactivity",
            "me",
            mapOf("detailBean" to 11),
            -1,
            Int.MIN_VALUE
        )
        // The Draw* routes share "payConfig" as parcelable (10) and "drawType" as int (3). This
        // route also declares "drawTarget" as int. A value put under one of these names with
        // another type does not match the declared code.
        atlas["/me/activity/account/DrawDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            DrawDetailActivity::class.java,
            "/me/activity/account/drawdetailactivity",
            "me",
            mapOf("drawTarget" to 3, "payConfig" to 10, "drawType" to 3),
            -1,
            Int.MIN_VALUE
        )
        // "userAccount" is parcelable (10) here, and the same holds on RewardCashListActivity and
        // RewardGoldListActivity.
        atlas["/me/activity/account/DrawListActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            DrawListActivity::class.java,
            "/me/activity/account/drawlistactivity",
            "me",
            mapOf("payConfig" to 10, "userAccount" to 10, "drawType" to 3),
            -1,
            Int.MIN_VALUE
        )
        // This route declares the most parameters in the group. "drawTarget", "drawType" and
        // "drawRadio" are int (3), "payConfig" is parcelable (10), and "drawCount" is double (7),
        // the only double here.
        atlas["/me/activity/account/DrawSuccessActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            DrawSuccessActivity::class.java,
            "/me/activity/account/drawsuccessactivity",
            "me",
            mapOf(
                "drawTarget" to 3,
                "payConfig" to 10,
                "drawType" to 3,
                "drawRadio" to 3,
                "drawCount" to 7
            ),
            -1,
            Int.MIN_VALUE
        )
        // This route declares only "payConfig" (parcelable) and "drawType" (int), a subset of the
        // DrawDetailActivity parameters.
        atlas["/me/activity/account/DrawTypeActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            DrawTypeActivity::class.java,
            "/me/activity/account/drawtypeactivity",
            "me",
            mapOf("payConfig" to 10, "drawType" to 3),
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/account/GoldDetailListActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            GoldDetailListActivity::class.java,
            "/me/activity/account/golddetaillistactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // "displayBottom" is declared boolean (0); it is the only parameter on this route.
        atlas["/me/activity/account/MyAccountActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MyAccountActivity::class.java,
            "/me/activity/account/myaccountactivity",
            "me",
            mapOf("displayBottom" to 0),
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/account/PayForgetPasswordActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PayForgetPasswordActivity::class.java,
            "/me/activity/account/payforgetpasswordactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/account/PayModifyPasswordActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PayModifyPasswordActivity::class.java,
            "/me/activity/account/paymodifypasswordactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/account/PaySettingPasswordActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PaySettingPasswordActivity::class.java,
            "/me/activity/account/paysettingpasswordactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/account/PrepareInAccountListActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PrepareInAccountListActivity::class.java,
            "/me/activity/account/prepareinaccountlistactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Here "detailBean" is parcelable (10), unlike ConsumptionDetailActivity, where the same
        // name is object (11).
        atlas["/me/activity/account/PresentListActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PresentListActivity::class.java,
            "/me/activity/account/presentlistactivity",
            "me",
            mapOf("detailBean" to 10),
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/account/RewardCashListActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            RewardCashListActivity::class.java,
            "/me/activity/account/rewardcashlistactivity",
            "me",
            mapOf("userAccount" to 10),
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/account/RewardGoldListActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            RewardGoldListActivity::class.java,
            "/me/activity/account/rewardgoldlistactivity",
            "me",
            mapOf("userAccount" to 10),
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/account/WxSettingActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            WxSettingActivity::class.java,
            "/me/activity/account/wxsettingactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/activity/account/ZfbSettingActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ZfbSettingActivity::class.java,
            "/me/activity/account/zfbsettingactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The key is a short camel-case name, not the class name: "/me/bindPhone" opens
        // BindOrModifyPhoneActivity, and "/me/BindOrModifyPhoneActivity" is not registered.
        atlas["/me/bindPhone"] = RouteMeta.build(
            RouteType.ACTIVITY,
            BindOrModifyPhoneActivity::class.java,
            "/me/bindphone",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // "/me/burstActivity" opens BurstListActivity. "/me/BurstListActivity" is not a key, while
        // BurstDetailActivity and BurstSubmitActivity are registered under their class names.
        atlas["/me/burstActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            BurstListActivity::class.java,
            "/me/burstactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The fragment counterpart of "/me/burstActivity" is BurstListFragment, reached only
        // through this camel-case path.
        atlas["/me/burstFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            BurstListFragment::class.java,
            "/me/burstfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )

        // These two fragments come from the app.selderex package, outside the imports for this
        // group's other classes, yet they belong to group "me" because of their path.
        atlas["/me/fragment/LiveAppointmentFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LiveAppointmentFragment::class.java,
            "/me/fragment/liveappointmentfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/fragment/LiveNewAppointmentFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LiveNewAppointmentFragment::class.java,
            "/me/fragment/livenewappointmentfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The key and lower-case path say "loginByPhone" without the class suffix. "BIND_PHONE"
        // and "ONE_LOGIN" are both declared boolean (0).
        atlas["/me/loginByPhone"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LoginByPhoneActivity::class.java,
            "/me/loginbyphone",
            "me",
            mapOf("BIND_PHONE" to 0, "ONE_LOGIN" to 0),
            -1,
            Int.MIN_VALUE
        )
        // "/me/meActivity" opens MeActivity. The fragments below that share the "me" prefix are
        // separate routes.
        atlas["/me/meActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MeActivity::class.java,
            "/me/meactivity",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // "FROM_ACTIVITY" is declared boolean (0) here and on meStyle2Fragment, but not on
        // meStyleHZFragment.
        atlas["/me/meFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            MeFragment::class.java,
            "/me/mefragment",
            "me",
            mapOf("FROM_ACTIVITY" to 0),
            -1,
            Int.MIN_VALUE
        )
        atlas["/me/meStyle2Fragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            MeStyle2Fragment::class.java,
            "/me/mestyle2fragment",
            "me",
            mapOf("FROM_ACTIVITY" to 0),
            -1,
            Int.MIN_VALUE
        )
        // Unlike the other two "me" fragments, this one declares no parameters, so its map is
        // null.
        atlas["/me/meStyleHZFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            MeStyleHZFragment::class.java,
            "/me/mestylehzfragment",
            "me",
            null,
            -1,
            Int.MIN_VALUE
        )
        // "channel" is declared parcelable (10), so a string channel id does not match the
        // declared type.
        atlas["/me/videoListFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            VideoListFragment::class.java,
            "/me/videolistfragment",
            "me",
            mapOf("channel" to 10),
            -1,
            Int.MIN_VALUE
        )
    }
}
