/*
 * Binds each ActivitySignInBean to one cell of a sign-in calendar list, with a layout chosen by
 * its itemType. The caller must set activityDetail (the user's sign-in state) and ruleInfo (reward
 * and repair rules) through the update methods before past, today or future rows are bound.
 * convert writes the date label and then hands off to one handler per state. The past-day handler
 * decides between signed, repairable and missed icons. The today and future handlers pick reward
 * labels, looking up consecutive or cumulative awards through findAwardBySignDays. Binding also
 * writes actionType back onto the item for today's unsigned cell and for repairable past cells.
 */
package account.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.advert.DateUtil
import app.widget.DisplayUtils
import com.dravator.basic.common.util.setTextColorValue
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.dao.model.response.user.ActivityDetail
import com.dravator.basic.dao.model.response.user.ActivitySignInBean
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.me.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import java.util.Calendar
import java.util.Date


/**
 * Multi-item adapter, so each itemType value must have a layout registered in init before rows of
 * that type are bound.
 */
class ActivitySignInAdapter : BaseMultiItemQuickAdapter<ActivitySignInBean, XYBaseViewHolder>() {

    /**
     * TYPE_NOT_STARTED_EXTRA reuses the not-started layout, so both types render the same views
     * and go through handleNotStartedSignIn.
     */
    init {
        addItemType(TYPE_NOT_STARTED, R.layout.list_item_sign_in_not_started)
        addItemType(TYPE_PAST_SIGN_IN, R.layout.list_item_sign_in_past)
        addItemType(TYPE_TODAY, R.layout.list_item_today_sign_in)
        addItemType(TYPE_FUTURE, R.layout.list_item_future_unsigned)
        addItemType(TYPE_NOT_STARTED_EXTRA, R.layout.list_item_sign_in_not_started)
    }

    /**
     * Read by the past, today and future handlers. Being lateinit, reading it before
     * updateActivityDetail has run throws UninitializedPropertyAccessException. Not-started rows
     * never read it.
     */
    lateinit var activityDetail: ActivityDetail
    /**
     * Holds the per-sign, consecutive and repair rules plus the award list. It has the same
     * lateinit precondition as activityDetail and is set through updateRuleInfo.
     */
    lateinit var ruleInfo: ActivitySignInRuleBean.RuleInfoBean

    /**
     * Every type first gets the formatted date, and some handlers then overwrite it: the today
     * handler always does, and not-started rows do when the day is the current one. An itemType
     * outside 0 to 4 gets only this date text.
     */
    override fun convert(holder: XYBaseViewHolder, item: ActivitySignInBean) {
        holder.getTextView(R.id.tv_date).text = DateUtil.formatDate(item.date)

        when (item.itemType) {
            TYPE_NOT_STARTED -> {
                handleNotStartedSignIn(holder, item)
            }
            TYPE_PAST_SIGN_IN -> {
                handlePastSignIn(holder, item)
            }
            TYPE_TODAY -> {
                handleTodaySignIn(holder, item)
            }
            TYPE_FUTURE -> {
                handleFutureSignIn(holder, item)
            }
            TYPE_NOT_STARTED_EXTRA -> {
                handleNotStartedSignIn(holder, item)
            }
        }
    }

    /**
     * Compares day strings from DateUtil.formatDay rather than timestamps, so any time on the same
     * calendar day counts as today.
     */
    private fun handleNotStartedSignIn(holder: XYBaseViewHolder, item: ActivitySignInBean) {
        // 显示 “今天” 为当天日期
        val date = item.date

        val day = DateUtil.formatDay(date)
        // The reference day comes from the device clock, so a wrong device date changes which cell
        // reads as today.
        val today = DateUtil.formatDay(Date(System.currentTimeMillis()))

        var str = DateUtil.formatDate(date)

        if (TextUtils.equals(day, today)) {
            str = holder.getContext().getString(R.string.today)
        }

        holder.getTextView(R.id.tv_date).text = str
    }

    /**
     * The default title, colour, oval background and 30dp width are reapplied first. Recycled view
     * holders may still carry a 40dp width, a null background or text from an earlier binding, and
     * the branches below only change some of these.
     */
    private fun handleFutureSignIn(holder: XYBaseViewHolder, item: ActivitySignInBean) {
        val tvSignInTitle = holder.getTextView(R.id.tv_sign_in_title)
        val tvMultipleRewards = holder.getTextView(R.id.tv_multiple_rewards)
        tvSignInTitle.text = tvSignInTitle.context.getString(R.string.string_sign)
        tvSignInTitle.setTextColorValue(ContextCompat.getColor(tvSignInTitle.context, R.color.color_FFFAB285))
        tvSignInTitle.background = ContextCompat.getDrawable(
            tvSignInTitle.context, R.drawable.shape_oval_fff9f0
        )
        tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 30f).toInt()
        tvMultipleRewards.text = ""

        val detail = activityDetail // 获取用户已签到信息bean
        val ruleInfo = ruleInfo

        // 每次签到奖励操作 默认是显示在签到标题位置
        if (ruleInfo.perSignAward == 1) {
            // Only values 1 to 5 change the title. Any other perSignAwardType leaves the default
            // sign label in place.
            when (ruleInfo.perSignAwardType) {
                1 -> { // 积分
                    tvSignInTitle.text =
                        tvSignInTitle.context.getString(R.string.add_score, ruleInfo.perSignIntegralCount)
                }
                2 -> { // 抽奖机会
                    tvSignInTitle.text = tvSignInTitle.context.getString(R.string.luck_draw)
                }
                3 -> {
                    tvSignInTitle.text = tvSignInTitle.context.getString(R.string.voucher)
                }
                4 -> { // 优惠购
                    // The layoutParams width ends at 40dp, and the oval background is removed for
                    // this label.
                    tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 50f).toInt()
                    tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 40f).toInt()

                    tvSignInTitle.text =
                        tvSignInTitle.context.getString(R.string.preferential_purchase)
                    tvSignInTitle.background = null
                }
                5 -> { // 金币
                    tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 50f).toInt()
                    tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 40f).toInt()

                    tvSignInTitle.text =
                        tvSignInTitle.context.getString(R.string.coin_num_format, ruleInfo.perSignCoinCount)
                    tvSignInTitle.background = null
                }
            }
        }

        // 连续签到奖励显示  未开启每次签到奖励时显示在签到标题位置 否则显示在多倍奖励位置
        if (ruleInfo.continueSignAward == 1) {  // 连续签到操作
            // Offset from now to this future cell's date, as counted by DateUtil.daysBetween. It
            // is added to today's count to project the sign count the user would reach on that
            // day.
            val daysBetween = DateUtil.daysBetween(Calendar.getInstance().time, item.date)

            // This projection assumes the user signs on every day until this cell. For example,
            // with continuityDays 3, currentSign 0 and daysBetween 2, it looks up 3+2+1 = 6. With
            // today already signed (currentSign 1), it looks up 3+2+0 = 5.
            val awardBean = if (ruleInfo.continueSignType == 1) {
                // 按连续签到天数查找该天的奖励
                findAwardBySignDays(
                    detail.continuityDays + daysBetween +
                            if (detail.currentSign == 1) 0 else 1
                )
            } else {
                /*按累计签到天数查找该天的奖励*/
                findAwardBySignDays(
                    detail.cumulativeDays + daysBetween + if (detail.currentSign == 1) 0 else 1
                )
            }

            // A label appears only when the award list has an entry whose signDays matches the
            // projected count exactly. Otherwise the title keeps whatever the per-sign block set.
            awardBean?.let {
                var dailyRewardsShowInTitle = false
                // The title slot goes to the consecutive award only when the per-sign award is
                // off. Otherwise the per-sign label keeps the title and this award goes into
                // tv_multiple_rewards.
                if (ruleInfo.perSignAward == 0) {
                    dailyRewardsShowInTitle = true
                }

                when (it.awardType) {
                    AWARD_SCORE -> {
                        val string =
                            context.getString(R.string.add_score, it.awardIntegralCount)

                        // 积分
                        if (dailyRewardsShowInTitle) {
                            tvSignInTitle.text = string
                        } else {
                            tvMultipleRewards.text = string
                        }
                    }
                    2 -> { // 抽奖机会
                        val string = context.getString(R.string.luck_draw)

                        if (dailyRewardsShowInTitle)
                            tvSignInTitle.text = string
                        else
                            tvMultipleRewards.text = string
                    }
                    3 -> {
                        val string = context.getString(R.string.voucher)
                        if (dailyRewardsShowInTitle) {
                            tvSignInTitle.text = string
                        } else {
                            tvMultipleRewards.text = string
                        }
                    }
                    4 -> { // 优惠购
                        val string = context.getString(R.string.preferential_purchase)
                        if (dailyRewardsShowInTitle) {
                            tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 50f).toInt()
                            tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 40f).toInt()
                            tvSignInTitle.text = string
                            tvSignInTitle.background = null
                        } else {
                            tvMultipleRewards.text = string
                        }
                    }
                    // Coins use coin_num_format in the title but coin_num in the secondary slot.
                    5 -> { // 金币
                        if (dailyRewardsShowInTitle) {
                            val string = context.getString(R.string.coin_num_format, it.awardCoinCount)
                            tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 50f).toInt()
                            tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 40f).toInt()
                            tvSignInTitle.text = string
                            tvSignInTitle.background = null
                        } else {
                            val string = context.getString(R.string.coin_num, it.awardCoinCount)
                            tvMultipleRewards.text = string
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear scan that returns the first entry whose signDays equals days. It returns null when
     * the list is null or nothing matches, and duplicate signDays entries resolve to the earliest
     * one. The same list serves both consecutive and cumulative rules; only the day count passed
     * in differs.
     */
    private fun findAwardBySignDays(days: Int): ActivitySignInRuleBean.RuleInfoBean.ContinueSignAwardListBean? {
        val ruleInfo = ruleInfo

        // 按连续签到 或累计 都是同样的数据 只是签到天数不一样而已
        ruleInfo.continueSignAwardList?.forEach {
            if (days == it.signDays) {
                return it
            }
        }

        return null
    }


    /**
     * A past day counts as signed only if its yyyy-MM-dd form appears in the signDateList of a
     * cycle whose start and end strings equal the current cycle's. Dates from older cycles
     * therefore show as missed or repairable.
     */
    private fun handlePastSignIn(holder: XYBaseViewHolder, item: ActivitySignInBean) {
        val detail = activityDetail // 获取用户已签到信息bean

        var isSigned = false  // 是否已签到
        // The loops do not stop on a match, and isSigned only ever turns from false to true, so
        // duplicate cycles or dates give the same result.
        detail.cycleList?.forEach { cycleListBean ->
            // 匹配是否在当前周期内的已经签到日期

            if (TextUtils.equals(detail.currentStartDate, cycleListBean.startDate)
                &&
                TextUtils.equals(detail.currentEndDate, cycleListBean.endDate)
            ) {

                // 是否已签过这一天
                cycleListBean.signDateList?.forEach { signString ->
                    if (TextUtils.equals(signString, DateUtil.format(item.date, "yyyy-MM-dd"))) {
                        isSigned = true
                    }

                }
            }
        }

        // A signed day shows the signed icon and leaves actionType untouched.
        if (isSigned) {
            holder.showImageResource(R.id.iv_img, R.drawable.ic_past_signed_in)
        } else {
            var showSupplementarySignIn = false // 是否显示补签

            // 补签规则： 1. 只能在当前周期内补签  2. 签到日期范围开启并且在范围内 3. 每天补签次数未超过最大设置值

            val ruleInfo = ruleInfo

            // The start bound is inclusive and the end bound strict. An item whose time equals the
            // parsed end time cannot be repaired.
            val longTime = DateUtil.parseTime(detail.currentStartDate)



            //第一个条件 该天日期只能在周期开始与周期结束之间
            val rangerInDays = item.date.time >= longTime && (item.date.time < DateUtil.parseTime(
                detail.currentEndDate
            ))


            // All three checks must pass: the date lies inside the current cycle, repair is
            // switched on, and repairs remain. For example, perDayIntegralRepairMaxCount 3 with
            // repairSignNum 3 gives 0, which is not above 0, so no repair is offered.
            if (rangerInDays && ruleInfo.repairSignOpen == 1
                && (ruleInfo.perDayIntegralRepairMaxCount
                        - detail.repairSignNum)  > 0 // 未超过最大设置值
            ) {
                // 第三个条件
                val calendar = Calendar.getInstance()
                // The distance runs from the item date to now. The bound below is inclusive, so
                // with repairSignRangeDays 7 a day whose rangeDays is exactly 7 is still
                // repairable.
                val rangeDays = DateUtil.daysBetween(item.date, calendar.time)

                if (rangeDays <= ruleInfo.repairSignRangeDays) { // 签到日期范围开启并且在范围内
                    showSupplementarySignIn = true
                }
            }

            if (showSupplementarySignIn) {
                // Value 2 matches ACTION_REPAIR_SIGN_IN and is written onto the bound item. The
                // missed branch writes nothing, so such an item keeps any actionType it already
                // had.
                item.actionType = 2
                holder.showImageResource(R.id.iv_img, R.drawable.ic_supplementary_sign_in)
            } else {
                holder.showImageResource(R.id.iv_img, R.drawable.ic_missing_sign_in)
            }
        }
    }

    /**
     * Sizes the title to 30x30dp with a white oval before the sign-state branch. The signed branch
     * relies on this size for its drawable background.
     */
    private fun handleTodaySignIn(holder: XYBaseViewHolder, item: ActivitySignInBean) {
        // 显示 “今天”
        holder.getTextView(R.id.tv_date).text = context.getString(R.string.today)

        val tvSignInTitle = holder.getTextView(R.id.tv_sign_in_title)
        val tvMultipleRewards = holder.getTextView(R.id.tv_multiple_rewards)
        tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 30f).toInt()
        tvSignInTitle.layoutParams.height = DisplayUtils.dp2px(tvSignInTitle.context, 30f).toInt()

        tvSignInTitle.text = tvSignInTitle.context.getString(R.string.string_sign)
        tvSignInTitle.setTextColorValue(ContextCompat.getColor(tvSignInTitle.context, R.color.color_FFF88E41))
        tvSignInTitle.background = ContextCompat.getDrawable(
            tvSignInTitle.context, R.drawable.shape_oval_white
        )
        tvMultipleRewards.text = ""

        // 签到状态 0 = 未签 1 = 已签
        val detail = activityDetail // 获取用户已签到信息bean

        // currentSign 0 means today is not signed yet. The cell is marked with action 1
        // (ACTION_SIGN_IN) and shows the rewards that signing today would earn.
        if (detail.currentSign == 0) {
            item.actionType = 1
            val ruleInfo = ruleInfo

            // 每次签到奖励操作 默认是显示在签到标题位置
            if (ruleInfo.perSignAward == 1) {
                when (ruleInfo.perSignAwardType) {
                    1 -> { // 积分
                        tvSignInTitle.text =
                            tvSignInTitle.context.getString(R.string.add_score, ruleInfo.perSignIntegralCount)
                    }
                    2 -> { // 抽奖机会
                        tvSignInTitle.text = tvSignInTitle.context.getString(R.string.luck_draw)
                    }
                    3 -> {
                        tvSignInTitle.text = tvSignInTitle.context.getString(R.string.voucher)
                    }
                    4 -> { // 优惠购
                        tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 50f).toInt()
                        tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 40f).toInt()

                        tvSignInTitle.text =
                            tvSignInTitle.context.getString(R.string.preferential_purchase)
                        // Unlike the future cells, today's background-less reward labels switch
                        // the text to white.
                        tvSignInTitle.setTextColorValue(ContextCompat.getColor(tvSignInTitle.context, R.color.white)) // 修改字体颜色

                        tvSignInTitle.background = null
                    }
                    5 -> {
                        tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 50f).toInt()
                        tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 40f).toInt()

                        tvSignInTitle.text =
                            tvSignInTitle.context.getString(R.string.coin_num_format, ruleInfo.perSignCoinCount)
                        tvSignInTitle.setTextColorValue(ContextCompat.getColor(tvSignInTitle.context, R.color.white)) // 修改字体颜色
                        tvSignInTitle.background = null
                    }
                }
            }

            // 连续签到奖励显示  未开启每次签到奖励时显示在签到标题位置 否则显示在多倍奖励位置
            if (ruleInfo.continueSignAward == 1) {  // 连续签到操作
                // Counts today's sign as the next one. For example, continuityDays 4 looks up the
                // entry with signDays 5, and cumulativeDays 9 looks up signDays 10.
                val awardBean = if (ruleInfo.continueSignType == 1) {
                    // 按今天签到后的连续签到天数查找奖励
                    findAwardBySignDays(
                        detail.continuityDays + 1
                    )
                } else {
                    /*按今天签到后的累计签到天数查找奖励*/
                    findAwardBySignDays(
                        detail.cumulativeDays + 1
                    )
                }


                // The same title-versus-secondary-slot rule as the future branch applies, decided
                // by whether perSignAward is 0.
                awardBean?.let {

                    var dailyRewardsShowInTitle = false
                    if (ruleInfo.perSignAward == 0) {
                        dailyRewardsShowInTitle = true
                    }

                    when (it.awardType) {
                        // 积分
                        AWARD_SCORE -> {
                            val string =
                                context.getString(R.string.add_score, it.awardIntegralCount)

                            if (dailyRewardsShowInTitle)
                                tvSignInTitle.text = string
                            else
                                tvMultipleRewards.text = string
                        }
                        2 -> { // 抽奖机会
                            val string = context.getString(R.string.luck_draw)

                            if (dailyRewardsShowInTitle)
                                tvSignInTitle.text = string
                            else
                                tvMultipleRewards.text = string
                        }
                        3 -> { // 代金券
                            val string = context.getString(R.string.voucher)
                            if (dailyRewardsShowInTitle) {
                                tvSignInTitle.text = string
                            } else {
                                tvMultipleRewards.text = string
                            }
                        }
                        4 -> { // 优惠购
                            val string = context.getString(R.string.preferential_purchase)
                            if (dailyRewardsShowInTitle) {
                                tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 50f).toInt()
                                tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 40f).toInt()

                                tvSignInTitle.text = string
                                tvSignInTitle.setTextColorValue(ContextCompat.getColor(tvSignInTitle.context, R.color.white)) // 修改字体颜色

                                tvSignInTitle.background = null
                            } else {
                                tvMultipleRewards.text = string
                            }
                        }
                        5 -> { // 金币
                            // As in the future branch, coin_num_format is used in the title and
                            // coin_num in the secondary slot.
                            val string = context.getString(
                                if (dailyRewardsShowInTitle) R.string.coin_num_format else R.string.coin_num,
                                it.awardCoinCount
                            )
                            if (dailyRewardsShowInTitle) {
                                tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 50f).toInt()
                                tvSignInTitle.layoutParams.width = DisplayUtils.dp2px(tvSignInTitle.context, 40f).toInt()

                                tvSignInTitle.text = string
                                tvSignInTitle.setTextColorValue(ContextCompat.getColor(tvSignInTitle.context, R.color.white)) // 修改字体颜色
                                tvSignInTitle.background = null
                            } else {
                                tvMultipleRewards.text = string
                            }
                        }
                    }
                }
            }
        } else {
            // Already signed: both texts are cleared and the signed-in drawable becomes the title
            // background, filling the 30x30dp box set above. actionType is not written here.
            tvMultipleRewards.text = ""
            tvSignInTitle.text = ""
            tvSignInTitle.background = ContextCompat.getDrawable(
                tvSignInTitle.context, R.drawable.ic_activity_signed_in
            )
        }
    }

    /**
     * Only replaces the reference, with no notify call here, so rows already on screen keep their
     * old rendering until they are bound again.
     */
    fun updateActivityDetail(activityDetail: ActivityDetail) {
        this.activityDetail = activityDetail
    }

    fun updateRuleInfo(ruleInfo: ActivitySignInRuleBean.RuleInfoBean) {
        this.ruleInfo = ruleInfo
    }

    /**
     * convert matches the TYPE_ values against itemType. The ACTION_ values equal the literals
     * written to actionType. Among the award constants, only AWARD_SCORE is referenced in the when
     * blocks; the other award types appear there as the equal literals 2 to 5.
     */
    companion object {
        // 签到状态
        const val SIGN_STATUS_SIGNED = 1
        /**
         * Matches the currentSign value 0 that the today handler tests for an unsigned day.
         */
        const val SIGN_STATUS_UNSIGNED = 0

        /**
         * Equals the value 1 that the code compares perSignAward, continueSignAward and
         * repairSignOpen against, though those checks use the literal.
         */
        const val SWITCH_ON = 1

        // 条目类型
        const val TYPE_NOT_STARTED = 0
        /**
         * Past-day rows resolve to signed, repairable or missed icons in handlePastSignIn.
         */
        const val TYPE_PAST_SIGN_IN = 1
        const val TYPE_TODAY = 2
        const val TYPE_FUTURE = 3
        const val TYPE_NOT_STARTED_EXTRA = 4

        /**
         * Equals the literal 5 used for coin awards in both the per-sign and consecutive branches.
         */
        const val AWARD_COIN = 5

        // 操作类型
        const val ACTION_SIGN_IN = 1
        /**
         * Equals the actionType value set on repairable past cells.
         */
        const val ACTION_REPAIR_SIGN_IN = 2

        // 奖励类型
        const val AWARD_SCORE = 1
        const val AWARD_LUCK_DRAW = 2
        const val AWARD_VOUCHER = 3
        const val AWARD_PREFERENTIAL_PURCHASE = 4
    }
}
