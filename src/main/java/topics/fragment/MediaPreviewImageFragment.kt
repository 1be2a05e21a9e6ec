/*
 * Shows one picture full screen: newInstance stores the path in the fragment's arguments,
 * onCreateView builds a bare ImageView that fits the whole picture inside the screen, and
 * onViewCreated has Glide load the stored path into it.
 */
package topics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * One full-screen picture of the media preview; the path or URL comes in MEDIA_PATH.
 */
class MediaPreviewImageFragment : Fragment() {

    companion object {
        private const val MEDIA_PATH = "MEDIA_PATH"

        @JvmStatic
        fun newInstance(media: String): MediaPreviewImageFragment {
            return MediaPreviewImageFragment().apply {
                // Fragment arguments are kept when the fragment is recreated, so the path survives
                // it.
                arguments = Bundle().apply { putString(MEDIA_PATH, media) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ImageView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide.with(this) ties the request to this fragment's lifecycle; the cast holds because
        // onCreateView returns the ImageView.
        Glide.with(this).load(arguments?.getString(MEDIA_PATH)).into(view as ImageView)
    }
}
