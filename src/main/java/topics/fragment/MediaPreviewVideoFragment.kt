/*
 * Plays one video full screen: newInstance stores the path in the arguments, onCreateView creates
 * a GSYVideoPlayer view and keeps it in player, and onViewCreated sets it up with that path and
 * hides its back button and title.
 */
package topics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * One full-screen video of the media preview; the path or URL comes in MEDIA_PATH. Playback pauses
 * when the page is left and is released with the view.
 */
class MediaPreviewVideoFragment : Fragment() {

    companion object {
        private const val MEDIA_PATH = "MEDIA_PATH"

        @JvmStatic
        fun newInstance(media: String): MediaPreviewVideoFragment {
            return MediaPreviewVideoFragment().apply {
                arguments = Bundle().apply { putString(MEDIA_PATH, media) }
            }
        }
    }

    /**
     * Null outside the view's lifetime; each use goes through ?. so a call then does nothing.
     */
    private var player: StandardGSYVideoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val videoPlayer = StandardGSYVideoPlayer(inflater.context)
        videoPlayer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        player = videoPlayer
        return videoPlayer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The middle argument asks the player to cache while it plays; the title is left empty.
        player?.setUp(arguments?.getString(MEDIA_PATH), true, "")
        player?.backButton?.visibility = View.GONE
        player?.titleTextView?.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Nothing here resumes playback, so the video stays paused when the page comes back.
        player?.onVideoPause()
    }

    override fun onDestroyView() {
        // Released and cleared before super, so a later onCreateView starts with a new player.
        player?.release()
        player = null
        super.onDestroyView()
    }
}
