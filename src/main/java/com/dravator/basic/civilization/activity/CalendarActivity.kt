/*
 * Drives a calendar screen with two modes chosen by the injected isSubs flag. In reservation mode
 * the user picks today or a later day and fills a count, name and phone form, which is sent as a
 * new or edited reservation. In the other mode, tapping a day loads a history list for that day.
 * curYear, curMonth and curDay are shared state: month changes set the first two, day selection
 * sets the third, and every request builds padded date strings from them. Presenter callbacks feed
 * back in: the month's reservation dates become scheme marks and choose which panel shows, and the
 * institute list decides whether a department picker appears.
 */
package com.dravator.basic.civilization.activity

import civilization.adapter.ActionTypeAdapter
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.haibin.calendarview.Calendar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.haibin.calendarview.CalendarView
import com.dravator.basic.civilization.R
import com.dravator.basic.civilization.R2
import com.dravator.basic.civilization.fragment.EditReserDialog
import com.dravator.basic.civilization.widget.CustomMonthView
import com.dravator.basic.civilization.widget.CustomWeekBar
import com.dravator.basic.civilization.widget.CustomWeekView
import com.dravator.basic.civilization.widget.SectionDialog
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.model.events.SubsEvent
import com.dravator.basic.dao.model.params.practice.MyPermissionParams
import com.dravator.basic.dao.model.params.practice.MySubsHistoryParams
import com.dravator.basic.dao.model.params.practice.MySubsParams
import com.dravator.basic.dao.model.params.practice.SubsCalendarParams
import com.dravator.basic.dao.model.response.practice.InstituteBean
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse
import com.dravator.basic.dao.model.response.practice.MySubsHistoryBean
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse
import com.dravator.basic.dao.model.response.practice.SubsDateResponse
import com.dravator.basic.dao.presenter.practice.SubsCalendarPresenter
import com.dravator.basic.dao.wrapper.practice.SubsCalendarWrapper
import app.advert.DateUtil
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import app.download.ToastUtils2
import app.utils.CalendarUtils
import utils.PhoneUtils
import java.util.ArrayList
import java.util.HashMap

/**
 * 预约参与活动日期选择
 */
@Route(path = "/civilization/calendarActivity")
class CalendarActivity : BaseActivity<SubsCalendarPresenter>(), CalendarView.OnMonthChangeListener,
    CalendarView.OnCalendarSelectListener, SubsCalendarWrapper.View, SectionDialog.DepartSelectListener {

    @BindView(R2.id.calendarView)
    lateinit var mCalendarView: com.haibin.calendarview.CalendarView

    @BindView(R2.id.tv_month_str)
    lateinit var tvMonthStr: TextView

    @BindView(R2.id.ll_calendar_existing)
    lateinit var mExistingView: LinearLayout

    @BindView(R2.id.ll_subs_view)
    lateinit var mSubsLayout: LinearLayout

    @BindView(R2.id.recycler_list)
    lateinit var mRecycleView: RecyclerView

    @BindView(R2.id.ed_join_count)
    lateinit var edCount: EditText

    @BindView(R2.id.ed_join_person)
    lateinit var edPerson: EditText

    @BindView(R2.id.ed_join_phone)
    lateinit var edPhone: EditText

    @BindView(R2.id.tv_year)
    lateinit var mTvYear: TextView

    @BindView(R2.id.tv_join_department)
    lateinit var mTvDepartment: TextView

    @BindView(R2.id.tv_select_department)
    lateinit var mTvSelectDepartment: TextView

    @BindView(R2.id.btn_subs)
    lateinit var mBtnSubs: TextView

    @BindView(R2.id.tv_max_count)
    lateinit var mTvMaxCount: TextView

    @BindView(R2.id.left_btn)
    lateinit var leftBtn: ImageButton

    /**
     * Filled by injection from the "max_count" extra; submitReservation rejects counts above it
     * and updateSubsView displays it.
     */
    @Autowired(name = MAX_COUNT)
    @JvmField
    var maxCount = 0

    /**
     * Selects reservation mode (true) or history mode (false) for the whole screen; read in
     * initData, initCalendar and the selection callbacks.
     */
    @Autowired(name = IS_SUBS)
    @JvmField
    var isSubs = false

    @Autowired(name = BASE_ID)
    @JvmField
    var baseId: String? = null

    /**
     * When true, mHistoryBean must be supplied, since initData and submitReservation read it with
     * !! to prefill the form and to get the reservation id.
     */
    @Autowired
    @JvmField
    var isUpdate = false

    @Autowired
    @JvmField
    var mHistoryBean: MySubsHistoryBean? = null


    /**
     * Scheme marks keyed by Calendar.toString(); entries are added for each loaded month and on a
     * successful reservation and are not removed here, so marks from earlier months stay in the
     * map.
     */
    var schemeMap: MutableMap<String, Calendar> = HashMap()
    var instituteList: List<InstituteBean>? = null
    /**
     * Reservation dates for the most recently loaded month, replaced on every handleSubsDateList
     * call.
     */
    var subsDates: MutableList<SubsDateResponse> = ArrayList()
    lateinit var historyAdapter: ActionTypeAdapter<Any>

    var curYear = 0
    var curMonth = 0
    var curDay = 0
    /**
     * Index into instituteList chosen in the department dialog; it stays 0 until a choice is made,
     * so the first institute is used by default.
     */
    var departmentIndex = 0

    var departmentDialog: SectionDialog? = null
    var editDialog: EditReserDialog? = null

    private fun setYearVisible(isVisible: Boolean) {
        if (isVisible) {
            mTvYear.visibility = View.VISIBLE
        } else {
            mTvYear.visibility = View.GONE
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_calendar
    }

    override fun initData() {
        // Injection must run first, because maxCount, isSubs, baseId, isUpdate and mHistoryBean
        // are all read in the steps below.
        RouterHelper.getInstance().inject(this)
        leftBtn.visibility = View.VISIBLE
        leftBtn.setImageResource(R.drawable.ic_left_back_black)
        // The reply arrives in handleInstituteList, which shows the department picker only for two
        // or more institutes.
        mPresenter.requestMyInstituteList(MyPermissionParams())
        // initCalendar sets curYear, curMonth and curDay, which requestSubsDates and the history
        // query below need, so it must run before them.
        initCalendar()
        requestSubsDates()

        if (isSubs) {
            mCalendarView.setSelectSingleMode()
            if (isUpdate) {
                edPerson.setText(mHistoryBean!!.userName.toString())
                edPhone.setText(mHistoryBean!!.userPhone.toString())
                edCount.setText(mHistoryBean!!.joinCount.toString())
                mBtnSubs.setText(R.string.confirm_modify)
            }
        } else {
            mCalendarView.setSelectDefaultMode()
            initHistoryList()
            // The first history query uses the padded "yyyy-MM-dd" form of today.
            requestHistory("$curYear-${formatMonth(curMonth)}-${formatMonth(curDay)}")
        }
    }

    fun submitReservation() {
        val subsParams = SubsCalendarParams()
        // A single institute with the picker hidden uses that institute. Otherwise the picked
        // index is used if it is in range, and a null list leaves instituteId unset.
        if (instituteList != null && instituteList!!.size == 1 && mTvSelectDepartment.visibility == View.GONE) {
            subsParams.instituteId = instituteList!![0].possessId
        } else {
            if (instituteList != null && departmentIndex < instituteList!!.size) {
                subsParams.instituteId = instituteList!![departmentIndex].possessId
            }
        }
        subsParams.baseId = baseId
        // Month and day are zero-padded, so month 3 day 5 gives "…-03-05".
        subsParams.praDate = "$curYear-${formatMonth(curMonth)}-${formatMonth(curDay)}"
        // Checks run in order: count present and positive, count within the maximum, name, phone
        // present, phone format. The first failure shows a hint and aborts; for example, "0" fails
        // here because 0 <= 0.
        if (TextUtils.isEmpty(edCount.text.toString()) || edCount.text.toString().toLong() <= 0) {
            ToastUtils2.show(resources.getString(R.string.join_count_hint))
            return
        }
        // Since maxCount is an Int, a count that passes this check fits in an Int, so the later
        // toInt call cannot overflow.
        if (edCount.text.toString().toLong() > maxCount) {
            ToastUtils2.show("\u53c2\u52a0\u4eba\u6570\u8d85\u8fc7\u5f53\u524d\u57fa\u5730\u6700\u5927\u53ef\u9884\u7ea6\u4eba\u6570")
            return
        }
        if (TextUtils.isEmpty(edPerson.text.toString())) {
            ToastUtils2.show(resources.getString(R.string.join_person_hint))
            return
        }
        if (TextUtils.isEmpty(edPhone.text.toString())) {
            ToastUtils2.show(resources.getString(R.string.join_person_phone_hint))
            return
        }
        if (!PhoneUtils.isPhoneNumber(edPhone.text.toString())) {
            ToastUtils2.show(resources.getString(R.string.join_person_phone_valid_hint))
            return
        }

        // The count was checked above to be a positive number within maxCount.
        subsParams.joinCount = edCount.text.toString().toInt()
        subsParams.reservationName = edPerson.text.toString()
        subsParams.reservationPhone = edPhone.text.toString()
        // Editing sends the existing reservation's id through requestEditReservation; both
        // requests end in a success handler that closes the screen.
        if (isUpdate) {
            subsParams.reservationId = mHistoryBean!!.id
            mPresenter.requestEditReservation(subsParams)
        } else {
            mPresenter.requestAddReservation(subsParams)
        }
    }

    fun createSchemeDate(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    /**
     * A linear scan returns the first entry whose reservationDate equals the given string exactly,
     * so callers must pass the padded "yyyy-MM-dd" form. With no match, a fresh SubsDateResponse
     * is returned instead of null.
     */
    fun findSubsDate(selectDate: String): SubsDateResponse {
        for (i in subsDates.indices) {
            if (subsDates[i].reservationDate == selectDate) {
                return subsDates[i]
            }
        }
        return SubsDateResponse()
    }

    fun initCalendar() {
        tvMonthStr.text = DateUtil.getMonthText(System.currentTimeMillis())
        // These start as the calendar view's current date and are later moved by onMonthChange and
        // onCalendarSelect.
        curYear = mCalendarView.curYear
        curMonth = mCalendarView.curMonth
        curDay = mCalendarView.curDay

        mCalendarView.setMonthView(CustomMonthView::class.java)
        mCalendarView.setWeekBar(CustomWeekBar::class.java)
        mCalendarView.setWeekView(CustomWeekView::class.java)

        mCalendarView.setOnMonthChangeListener(this)
        mCalendarView.setOnCalendarSelectListener(this)
        mCalendarView.setOnViewChangeListener { isMonthView ->
            setYearVisible(isMonthView)
        }
        mTvYear.text = DateUtil.getYearText(System.currentTimeMillis())
        // Only reservation mode blocks days: onCalendarIntercept returns true for any day before
        // today, and tapping such a day shows a toast instead of selecting it.
        if (isSubs) {
            mCalendarView.setOnCalendarInterceptListener(object :
                com.haibin.calendarview.CalendarView.OnCalendarInterceptListener {
                override fun onCalendarIntercept(calendar: Calendar?): Boolean {
                    return !DateUtil.isTodayOrAfter(calendar!!.timeInMillis)
                }

                override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {
                    ToastUtils2.show("\u53ea\u80fd\u9884\u7ea6\u4eca\u5929\u4ee5\u53ca\u4eca\u5929\u4e4b\u540e")
                }
            })
        }
    }

    /**
     * Switches to the list panel and wires a vertical adapter whose item taps go to
     * onHistoryItemClick.
     */
    fun initHistoryList() {
        mRecycleView.visibility = View.VISIBLE
        mSubsLayout.visibility = View.GONE
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mRecycleView.layoutManager = layoutManager
        historyAdapter = ActionTypeAdapter<Any>(this).apply {
            setViewType(19)
        }
        mRecycleView.adapter = historyAdapter
        historyAdapter.setItemClickListener { pos, item, view ->
            onHistoryItemClick(pos, item, view)
        }
    }

    /**
     * Chooses the visible panel after the month's dates load. Reservation mode shows the form when
     * editing or when the current day has no mark, and otherwise defers to updateReservationState;
     * history mode shows only the list. The maximum-count label is refreshed in every case.
     */
    fun updateSubsView() {
        if (isSubs) {
            if (isUpdate) {
                mSubsLayout.visibility = View.VISIBLE
                mExistingView.visibility = View.GONE
            } else {
                val schemeDate = createSchemeDate(curYear, curMonth, curDay)
                // Days that already carry a scheme mark go through updateReservationState, with a
                // padded "yyyy-MM-dd" key compared against reservationDate.
                if (schemeMap.containsValue(schemeDate)) {
                    updateReservationState("$curYear-${formatMonth(curMonth)}-${formatMonth(curDay)}")
                } else {
                    mSubsLayout.visibility = View.VISIBLE
                    mExistingView.visibility = View.GONE
                }
            }
            mRecycleView.visibility = View.GONE
        } else {
            mSubsLayout.visibility = View.GONE
            mExistingView.visibility = View.GONE
            mRecycleView.visibility = View.VISIBLE
        }
        mTvMaxCount.text = String.format(resources.getString(R.string.subs_max_count), maxCount)
    }

    fun requestHistory(selectDate: String) {
        val historyParams = MySubsHistoryParams()
        historyParams.baseId = baseId
        historyParams.selectDate = selectDate
        mPresenter.requestSubsHistory(historyParams)
    }

    /**
     * Requests the current month's range. For April 2023, starDay is "2023-04-01" and endDay uses
     * the day count CalendarUtils returns for that month and leap-year flag.
     */
    fun requestSubsDates() {
        val subsParams = MySubsParams()
        subsParams.baseId = baseId
        subsParams.starDay = "$curYear-${formatMonth(curMonth)}-01"
        subsParams.endDay = "${curYear}-${formatMonth(curMonth)}-${
            CalendarUtils.getDaysInMonth(
                CalendarUtils.isLeapYear(
                    curYear
                ), curMonth
            )
        }"
        mPresenter.requestMySubsDateList(subsParams)
    }

    /**
     * Pads single digits to two places and is also used for days: 7 gives "07" and 12 gives "12".
     */
    fun formatMonth(month: Int): String {
        return if (month < 10) "0${month}" else "$month"
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    /**
     * Only the day is taken from the selection; year and month come from onMonthChange. History
     * mode queries with the "yyyy-MM-dd" format.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        curDay = calendar!!.day
        if (!isSubs) {
            requestHistory(DateUtil.formatDate(calendar.timeInMillis, "yyyy-MM-dd"))
        } else {
            // This branch mirrors the reservation-mode logic in updateSubsView, applied to the day
            // just selected.
            if (isUpdate) {
                mSubsLayout.visibility = View.VISIBLE
                mExistingView.visibility = View.GONE
            } else {
                val schemeDate = createSchemeDate(curYear, curMonth, curDay)
                if (schemeMap.containsValue(schemeDate)) {
                    updateReservationState("$curYear-${formatMonth(curMonth)}-${formatMonth(curDay)}")
                } else {
                    mSubsLayout.visibility = View.VISIBLE
                    mExistingView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A month change sets curYear and curMonth and reloads that month's reservation dates; curDay
     * keeps its previous value.
     */
    override fun onMonthChange(year: Int, month: Int) {
        mTvYear.text = "$year"
        tvMonthStr.text = formatMonth(month)
        curYear = year
        curMonth = month
        requestSubsDates()
    }

    /**
     * Each reservationDate is split on "-" and must have three numeric parts; "2023-04-07" gives a
     * mark for 2023, 4, 7 keyed by its toString(). After marking, updateSubsView picks the panel.
     */
    override fun handleSubsDateList(subsDateResponse: MySubsDateResponse?) {
        val list = subsDateResponse!!.list
        subsDates.clear()
        subsDates.addAll(list!!)
        if (list.size > 0) {
            for (i in list.indices) {
                val date = list[i].reservationDate.split("-")
                val schemeDate = createSchemeDate(date[0].toInt(), date[1].toInt(), date[2].toInt())
                schemeMap[schemeDate.toString()] = schemeDate
            }
        }
        mCalendarView.setSchemeDate(schemeMap)
        updateSubsView()
    }

    override fun handleSubsHistory(historyResponse: MySubsHistoryResponse?) {
        // The list is handed to the adapter as List<Any>; onHistoryItemClick casts each tapped
        // item back to MySubsHistoryBean.
        historyAdapter.setItems(true, historyResponse!!.list as List<Any>)
    }

    /**
     * After a new reservation, the form is locked, the day gets a scheme mark, a SubsEvent is
     * posted on the default EventBus for other subscribers, and the screen closes.
     */
    override fun handleReservationSuccess(response: CommonResponse?) {
        ToastUtils2.show("\u63d0\u4ea4\u6210\u529f")
        disableEditText(edCount)
        disableEditText(edPerson)
        disableEditText(edPhone)
        mTvSelectDepartment.isEnabled = false
        val schemeDate = createSchemeDate(curYear, curMonth, curDay)
        schemeMap[schemeDate.toString()] = schemeDate
        mCalendarView.setSchemeDate(schemeMap)
        EventBus.getDefault().post(SubsEvent())
        finish()
    }

    override fun handleInstituteList(instituteResponse: MyInstituteResponse?) {
        instituteList = instituteResponse!!.list
        // The picker appears only for two or more institutes; a null, empty or single-entry list
        // hides both labels.
        if (instituteList != null && instituteList!!.isNotEmpty() && instituteList!!.size != 1) {
            mTvDepartment.visibility = View.VISIBLE
            mTvSelectDepartment.visibility = View.VISIBLE
        } else {
            mTvDepartment.visibility = View.GONE
            mTvSelectDepartment.visibility = View.GONE
        }
    }

    override fun handleError(isSubs: Boolean, dayS: String?, postion: Int, msg: String) {
        ToastUtils2.show(msg)
    }

    override fun handleEditSuccess(response: CommonResponse) {
        ToastUtils2.show("\u4fee\u6539\u6210\u529f")
        disableEditText(edCount)
        disableEditText(edPerson)
        disableEditText(edPhone)
        mTvSelectDepartment.isEnabled = false
        finish()
    }

    /**
     * Stores the chosen index for submitReservation and shows that institute's name in black on
     * the picker label.
     */
    override fun onSelectDepart(dialog: SectionDialog?, index: Int) {
        dialog!!.dismiss()
        departmentIndex = index
        mTvSelectDepartment.text = instituteList!![index].instituteName.toString()
        mTvSelectDepartment.setTextColor(Color.BLACK)
    }

    /**
     * Disabled, unfocusable and without a key listener, the field keeps its text but accepts no
     * input; its text is set to black.
     */
    fun disableEditText(text: EditText) {
        text.isEnabled = false
        text.setTextColor(Color.BLACK)
        text.isFocusable = false
        text.keyListener = null
    }

    /**
     * Shows the form only when the matching entry's reservationResult is "2". Any other value,
     * including the empty fallback from findSubsDate, shows mExistingView instead.
     */
    fun updateReservationState(selectDate: String) {
        val date = findSubsDate(selectDate)
        if ("2" == date.reservationResult) {
            mSubsLayout.visibility = View.VISIBLE
            mExistingView.visibility = View.GONE
        } else {
            mSubsLayout.visibility = View.GONE
            mExistingView.visibility = View.VISIBLE
        }
    }


    @OnClick(
        R2.id.left_btn,
        R2.id.iv_previous_month,
        R2.id.iv_next_month,
        R2.id.tv_select_department,
        R2.id.btn_subs
    )
    fun onViewClicked(view: View) {
        // In edit mode, the back button opens an EditReserDialog, created once and reused, instead
        // of closing the screen.
        if (R.id.left_btn == view.id) {
            if (isUpdate) {
                if (editDialog == null) {
                    editDialog = EditReserDialog()
                }
                editDialog!!.show(supportFragmentManager, EditReserDialog::class.java.name)
            } else {
                finish()
            }
        } else if (R.id.iv_previous_month == view.id) {
            mCalendarView.scrollToPre(false)
        } else if (R.id.iv_next_month == view.id) {
            mCalendarView.scrollToNext(false)
        } else if (R.id.tv_select_department == view.id) {
            // The dialog is built once with the institute list present at the first click; the
            // select listener is set again on every show.
            if (departmentDialog == null) {
                departmentDialog = SectionDialog()
                departmentDialog!!.setInstitutes(instituteList)
            }
            departmentDialog!!.show(supportFragmentManager, SectionDialog::class.java.name)
            departmentDialog!!.setSelectListener(this)
        } else if (R.id.btn_subs == view.id) {
            submitReservation()
        }
    }

    /**
     * The presenter is cast to SubsCalendarPresenter, so any other implementation throws here.
     */
    override fun setPresenter(presenter: SubsCalendarWrapper.Presenter?) {
        mPresenter = presenter as SubsCalendarPresenter
    }

    companion object {
        /**
         * These keys match both the names on the autowired fields and the strings the injector
         * reads from the intent.
         */
        const val MAX_COUNT = "max_count"
        const val IS_SUBS = "is_subs"
        const val BASE_ID = "base_id"

        /**
         * A static handler for history taps: it casts the item to MySubsHistoryBean and opens the
         * details route with requestType 4 and the bean's id as requestId.
         */
        @JvmStatic
        fun onHistoryItemClick(pos: Int, item: Any, view: View) {
            val historyBean = item as MySubsHistoryBean
            RouterHelper.getInstance()
                .build("/civilization/practiceDetailsActivity")
                .withInt("requestType", 4)
                .withString("requestId", historyBean.id)
                .navigation()
        }
    }
}
