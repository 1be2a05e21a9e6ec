/*
 * A ShortcutCallback whose launch starts a ShortcutActivity built from the held context.
 */
package app.shortcut

import android.content.Context
import re.ShortcutActivity

class ShortcutLauncher(val context: Context) : ShortcutCallback {
    override fun launch() {
        ShortcutActivity(context).start()
    }
}
