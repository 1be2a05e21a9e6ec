/*
 * Shows the on-demand detail screen for one program, which arrives as a Parcelable argument, and
 * drives a RadioDetailPlayer together with a play-list dialog. On data init it requests the first
 * page of the program's on-demand list. A non-empty result is shown and its first item started; an
 * empty list, an unsuccessful result or an error falls back to the program's own name and cover.
 * Every item switch goes through onProgramChanged, which is also the PlayListListener callback
 * registered with the player; it posts an event and refreshes the header. The dialog is created
 * lazily and kept in step with the player through playback callbacks.
 */
package app.rft.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import app.advert.DateUtil
import app.advert.RxLifecycleUtils
import app.api.RtfApi
import app.base.BaseTitleFragment
import app.widget.DisplayUtils
import app.http.HttpClient
import app.download.ImageLoader
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.wasabeef.glide.transformations.BlurTransformation
import org.greenrobot.eventbus.EventBus
import widget2.OnDemandListDialog
import app.ui.StatusBarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent
import com.dravator.basic.dao.model.params.rft.VodProgramListParams
import com.dravator.basic.dao.model.response.rtf.ProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult
import com.dravator.basic.rft.R
import com.dravator.basic.rft.databinding.FragmentRftOnDemandBinding
import com.dravator.basic.rft.widget.RadioDetailPlayer

class RtfOnDemandDetailFragment : BaseTitleFragment<FragmentRftOnDemandBinding>(), RadioDetailPlayer.PlayListListener {

    companion object {
        @JvmStatic
        fun newInstance(program: ProgramBean) = RtfOnDemandDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_DATA", program)
            }
        }
    }

    private val programArg by lazy { arguments?.getParcelable<ProgramBean>("KEY_DATA") }

    /**
     * Built on first access through getOnDemandListDialog, which player callbacks can trigger
     * before the list is ever opened. It receives the program id only if the argument and its id
     * are non-null at that moment.
     */
    private val dialog: OnDemandListDialog by lazy {
        OnDemandListDialog().apply {
            getProgram()?.id?.let {
                setProgramId(it)
            }
            setOnDemandListener(object : OnDemandListDialog.OnDemandListener {
                override fun onProgramSelected(programBean: VodProgramBean) {
                    val dataList = this@apply.listData
                    val player = this@RtfOnDemandDetailFragment.viewBinding.player
                    player.setProgramBeanList(dataList)
                    // indexOf relies on VodProgramBean equality. An item that is not found gives
                    // -1, which goes to setPlayIdx unless the current play index is also -1.
                    val idx = dataList.indexOf(programBean)
                    // Picking the item already at the current play index only clicks the start
                    // button instead of reloading its URL, and the dialog stays open.
                    if (idx == player.getPlayIdx()) {
                        player.getStartButton().performClick()
                    } else {
                        onProgramChanged(programBean)
                        player.setPlayIdx(idx)
                        player.setUp(programBean.playUrl, true, "")
                        player.startPlayLogic()
                        dismiss()
                    }
                }
            })
            // When the dialog closes, its current listData is pushed back to the player so that
            // both hold the same list.
            setOnDismissListener { this@RtfOnDemandDetailFragment.viewBinding.player.setProgramBeanList(this@apply.listData) }
        }
    }

    override fun onProgramChanged(programBean: VodProgramBean) {
        EventBus.getDefault().post(ChangeVodProgramEvent(programBean))
        val viewBinding = this.viewBinding
        // The event is posted before this check, so it is sent even when the fragment has no
        // context; only the view updates are skipped.
        val ctx = context ?: return
        viewBinding.tvTitle.text = programBean.title
        viewBinding.tvTime.text = DateUtil.formatDate(programBean.createtime)
        val imageUrl = programBean.coverImg
        ImageLoader.with(ctx).placeholder(R.drawable.vc_default_image_16_9).load(imageUrl).into(viewBinding.ivImg)
        Glide.with(ctx).load(imageUrl).apply(RequestOptions.bitmapTransform(BlurTransformation(1, 300)))
                .into(viewBinding.ivBlurBg)
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        loadProgramList()
    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        titleBar.visibility = View.GONE
        viewDivider.visibility = View.GONE
        viewBinding.apply {
            tvPlayList.setOnClickListener {
                onPlayListClick(it)
            }
            player.apply {
                setPlayListener1(this@RtfOnDemandDetailFragment)
                // Each of these playback events sets the dialog's selection to the player's
                // current play id, which also creates the dialog if it does not exist yet.
                setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        getOnDemandListDialog().updateSelection(player.getPlayId())
                    }

                    override fun onClickResume(url: String?, vararg objects: Any?) {
                        super.onClickResume(url, *objects)
                        getOnDemandListDialog().updateSelection(player.getPlayId())
                    }

                    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                        super.onClickStartIcon(url, *objects)
                        getOnDemandListDialog().updateSelection(player.getPlayId())
                    }

                    override fun onClickStop(url: String?, vararg objects: Any?) {
                        super.onClickStop(url, *objects)
                        getOnDemandListDialog().updateSelection(player.getPlayId())
                    }

                    override fun onPrepared(url: String?, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        getOnDemandListDialog().updateSelection(player.getPlayId())
                    }
                })
            }
            (ivImg.layoutParams as RelativeLayout.LayoutParams).apply {
                val ctx = context
                // The cover is sized to 80% of the screen width and placed below the status bar
                // plus 88dp. On a 1080px-wide screen, for example, the width becomes 864px.
                val realWidth = DisplayUtils.getScreenWidth(ctx) * 0.8
                width = realWidth.toInt()
                topMargin = (StatusBarUtils.getStatusBarHeight(ctx) + DisplayUtils.dp2px(ctx, 88F)).toInt()
            }
        }
    }

    fun getOnDemandListDialog(): OnDemandListDialog = dialog

    fun getProgram() = programArg

    /**
     * The player is released when the view goes away, before the base class's own teardown runs.
     */
    override fun onDestroyView() {
        viewBinding.player.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The timer task is restarted on resume only when the player is in a playing state.
        if (viewBinding.player.isInPlayingState()) {
            viewBinding.player.restartTimerTask()
        }
    }

    private fun onPlayListClick(view: View) {
        // The dialog is given the player's current play id before it is shown, so it can mark the
        // playing item.
        getOnDemandListDialog().selectedId = viewBinding.player.getPlayId()
        getOnDemandListDialog().show(childFragmentManager)
    }

    fun loadProgramList() {
        val params = VodProgramListParams()
        // Only the first page of 10 items is requested here. The program id is sent only when the
        // argument carries one.
        params.setPageNum(1)
        params.setPageSize(10)
        getProgram()?.id?.let {
            params.setProgramId(it)
        }
        // The request is subscribed on the io scheduler and observed on the main thread, where
        // onNext updates views.
        HttpClient.getInstance().createService<RtfApi>(RtfApi::class.java)
                .getProgramVodListAsync(params.mapNotNull)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContext(context))
                .subscribe(object : Observer<VodProgramListResult> {
                    override fun onNext(result: VodProgramListResult) {
                        if (result.isSuccess) {
                            val list = result.list
                            if (list.isNullOrEmpty()) {
                                bindProgramHeader()
                            } else {
                                // The first item becomes both the header and the playing entry,
                                // and the whole list is handed to the player.
                                if (list.isNotEmpty()) {
                                    val binding = viewBinding
                                    val bean = list[0]
                                    onProgramChanged(bean)
                                    val player = binding.player
                                    player.setProgramBeanList(list)
                                    player.setUp(bean.playUrl, true, "")
                                    player.startPlayLogic()
                                }
                            }
                        } else {
                            bindProgramHeader()
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onError(throwable: Throwable) {
                        bindProgramHeader()
                    }

                    override fun onSubscribe(disposable: Disposable) {
                    }
                })
    }

    fun bindProgramHeader() {
        val viewBinding = this.viewBinding
        val program = getProgram()
        // With no program argument nothing is bound, and the views keep their current contents.
        if (program != null) {
            viewBinding.tvTitle.text = program.programName
            // cover_s is preferred. cover is used only when cover_s is null or empty, since
            // TextUtils.isEmpty treats both alike.
            val imgUrl = if (TextUtils.isEmpty(program.cover_s)) program.cover else program.cover_s
            ImageLoader.with(context).placeholder(R.drawable.vc_default_image_16_9)
                    .load(imgUrl)
                    .into(viewBinding.ivImg)
            Glide.with(context)
                    .load(imgUrl)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(1, 200)))
                    .into(viewBinding.ivBlurBg)
        }
    }

}
