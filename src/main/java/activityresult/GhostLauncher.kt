package activityresult

import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * Description : activity result 替代方案
 */
object GhostLauncher {

    /**
     * Wraps back to 1 instead of overflowing, so codes handed to GhostFragment stay in 1 until
     * Int.MAX_VALUE minus 1.
     */
    var requestCounter = 0
        set(value) {
            field = if (value >= Int.MAX_VALUE) 1 else value
        }

    fun launchActivityForResult(
        activity: FragmentActivity?,
        intent: Intent,
        callback: (Intent?) -> Unit
    ) {
        activity ?: return

        // Fragment Manager to perform the transaction
        val fragmentManager = activity.supportFragmentManager

        // Create a headless ghostFragment
        val ghostFragment = GhostFragment()
        requestCounter += 1

        // The wrapper runs the caller's callback first and then removes the ghost fragment.
        // Removal only happens when the fragment actually delivers a result.
        ghostFragment.prepareLaunch(requestCounter, intent) {
            callback(it)

            // Finally remove the ghost
            fragmentManager.beginTransaction()
                .remove(ghostFragment)
                .commitAllowingStateLoss()
        }


        // Attach the headless fragment
        fragmentManager.beginTransaction()
            .add(ghostFragment, GhostFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }
}
