package activityresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Description : [GhostLauncher] 的临时fragment
 */
class GhostFragment : Fragment() {

    // Launch event properties
    var requestCode: Int = -1
    private var launched = false
    var launchIntent: Intent? = null
    var resultCallback: ((Intent?) -> Unit)? = null

    fun prepareLaunch(
        requestCode: Int,
        intent: Intent,
        callback: (Intent?) -> Unit
    ) {
        // Must run before the fragment is added, because onAttach reads launchIntent and
        // requestCode to start the activity.
        this.requestCode = requestCode
        this.launchIntent = intent
        this.resultCallback = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply carrying this fragment's own request code reaches the callback.
        // Other results for this request code skip the callback and only remove this fragment.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            resultCallback?.invoke(data)
        } else if (requestCode == this.requestCode) {
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }
    }

    override fun onDetach() {
        super.onDetach()

        // Reset state
        launchIntent = null
        // Clearing the callback means a result arriving after detach invokes nothing.
        resultCallback = null
    }

    /**
     * Conditional start an activity for result
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both onAttach overloads can run for a single attach. The flag makes
        // startActivityForResult fire only once.
        if (!launched) {
            launched = true
            launchIntent?.let {
                startActivityForResult(it, requestCode)
            }
        }
    }

    /**
     * Conditional start an activity for result
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (!launched) {
            launched = true
            launchIntent?.let {
                startActivityForResult(it, requestCode)
            }
        }
    }
}
