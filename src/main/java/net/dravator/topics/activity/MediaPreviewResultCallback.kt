package net.dravator.topics.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.dravator.basic.dao.model.response.strait.SelectedMediaData
import topic.adapter.MediaFilesAdapter

/**
 * Applies what MediaPreviewActivity hands back to the media grid: it returns RESULT_OK with the
 * remaining MEDIA_LIST paths only after a deletion, so entries whose path is no longer listed are
 * removed, and the add button comes back when it is missing.
 */
class MediaPreviewResultCallback(private val adapter: MediaFilesAdapter) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val remaining = result.data?.getStringArrayListExtra(MediaPreviewActivity.MEDIA_LIST) ?: return
        adapter.data.filter { !it.isAddBtn() && it.getPath() !in remaining }.forEach {
            adapter.remove(it)
        }
        if (adapter.data.none { it.isAddBtn() }) {
            adapter.addData(SelectedMediaData(0))
        }
    }
}
