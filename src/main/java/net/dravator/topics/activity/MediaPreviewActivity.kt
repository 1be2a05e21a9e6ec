/*
 * Shows a full-screen, swipeable preview of images or videos whose paths arrive as an intent
 * string list, and can optionally delete them. Extras are read lazily on first use, and initWidget
 * wires the pager, the page counter and the back and delete buttons. Deleting goes through a
 * bottom dialog; confirmDelete edits mediaList in place and sets mediaDeleted. onBackPressed then
 * returns the trimmed list with RESULT_OK, so callers only get a result after at least one
 * deletion.
 */
package net.dravator.topics.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.CommonDialogFragment
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.luck.picture.lib.config.PictureMimeType
import net.dravator.topics.R
import net.dravator.topics.databinding.ScActivityMediaPreviewBinding
import topic.adapter.MediaPreviewPagerAdapter

@Route(path = "/topics/MediaPreviewActivity")
class MediaPreviewActivity :BaseTitleActivity<ScActivityMediaPreviewBinding>(){
     companion object {
          const val MEDIA_TYPE = "MEDIA_TYPE"
          const val MEDIA_LIST = "MEDIA_LIST"
          const val SELECT_INDEX = "SELECT_INDEX"
          const val SHOW_DEL_BTN= "SHOW_DEL_BTN"
     }

     private val mediaType by lazy {
          intent.getIntExtra(MEDIA_TYPE,PictureMimeType.ofImage())
     }
     private val mediaList by lazy {
          // MEDIA_LIST is mandatory: a missing extra throws on first access, which happens in
          // initWidget.
          intent.getStringArrayListExtra(MEDIA_LIST)!!
     }
     private val selectIndex by lazy {
          intent.getIntExtra(SELECT_INDEX,0)
     }
     private val showDelBtn by lazy {
          intent.getBooleanExtra(SHOW_DEL_BTN,false)
     }

     private lateinit var pagerAdapter: MediaPreviewPagerAdapter

     override fun isFullScreen(): Boolean {
          return true
     }

     override fun initWidget(savedInstanceState: Bundle?) {
          super.initWidget(savedInstanceState)
          titleBar.visibility = View.GONE
          binding.ivBack.setOnClickListener(this::onBackClick)
          if (showDelBtn){
               binding.ivDel.visibility = View.VISIBLE
               binding.ivDel.setOnClickListener(this::showDeleteDialog)
          }

          if (mediaList.size>1){
               // The counter is 1-based; for example, selectIndex 2 with 5 items formats 3 and 5.
               // With a single item the counter text is left unset.
               binding.tvPageNum.text = getString(R.string.page_num_format,selectIndex+1,mediaList.size)
          }

          val viewPager = binding.viewPager
          pagerAdapter = MediaPreviewPagerAdapter(this,mediaType,mediaList)
          viewPager.adapter = pagerAdapter
          // Passing false jumps straight to the chosen page without a scroll animation.
          viewPager.setCurrentItem(selectIndex,false)
          viewPager.registerOnPageChangeCallback(PageChangeListener(binding,this))
     }

     /**
      * A nested, non-inner class, so it reaches the adapter through the activity passed in rather
      * than an implicit outer reference.
      */
     class PageChangeListener(val binding: ScActivityMediaPreviewBinding
     , val activity: MediaPreviewActivity) : ViewPager2.OnPageChangeCallback(){
          override fun onPageSelected(position: Int) {
               binding.tvPageNum.text = activity.getString(R.string.page_num_format,position+1
                    ,activity.pagerAdapter.itemCount)
          }
     }

     /**
      * Set by confirmDelete and read by onBackPressed to decide whether a result is returned.
      */
     private var mediaDeleted = false

     override fun onBackPressed() {
          if (mediaDeleted){
               // The updated list is put back into this activity's own intent, and that intent is
               // used as the result data.
               intent.putStringArrayListExtra(MEDIA_LIST,mediaList)
               setResult(RESULT_OK,intent)
          }
          super.onBackPressed()
     }

     private fun onBackClick(view: View){
          onBackPressed()
     }

     private lateinit var deleteDialog :CommonDialogFragment

     private fun showDeleteDialog(view: View){
          //show dialog
          deleteDialog = CommonDialogFragment.Builder()
               .setLayoutId(if (mediaType == PictureMimeType.ofVideo()) R.layout.sc_dialog_layout_del_media
               else R.layout.sc_dialog_layout_del_image).setFullWidth(true)
               .setGravity(Gravity.BOTTOM).setAnimationStyle(R.style.ActionSheetDialogAnimation).setCancelOutside(true)
               .build(this::setupDeleteDialog)
          deleteDialog.show(supportFragmentManager)
     }

     private fun setupDeleteDialog(v:View){
          // Both dialog layouts must contain btn_del and btnCancel, otherwise the non-null
          // assertions throw.
          v.findViewById<View>(R.id.btn_del)!!.setOnClickListener(this::confirmDelete)
          v.findViewById<View>(R.id.btnCancel)!!.setOnClickListener(this::cancelDelete)
     }

     private fun confirmDelete(view: View){
          //删除图片或者视频
          //dismiss dialog
          mediaDeleted = true
          deleteDialog.dismiss()
          // The deleted item is whichever page is showing when the user confirms.
          val position = binding.viewPager.currentItem
          mediaList.removeAt(position)
          pagerAdapter.notifyItemRemoved(position)
          // Rebinds every item from the removed position to the end, so later pages refresh their
          // positions.
          pagerAdapter.notifyItemRangeChanged(position,pagerAdapter.itemCount - position)
          //视频或图片全部删除后,退回之前,并关闭此页面
          when(mediaList.size){
               // Deleting the last item leaves automatically, and because mediaDeleted is already
               // true the empty list is returned as the result.
               0 -> onBackPressed()
               // With one item left the counter is hidden.
               1 -> binding.tvPageNum.visibility = View.GONE
               else -> binding.tvPageNum.text= getString(R.string.page_num_format,binding.viewPager.currentItem+1,mediaList.size)
          }
     }

     private fun cancelDelete(view: View){
          //dismiss dialog
          //取消
          deleteDialog.dismiss()
     }
}
