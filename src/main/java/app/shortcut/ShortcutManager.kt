/*
 * An abstract contract for requesting or pinning a shortcut by integer id, with a
 * ShortcutCallback, and for toggling a locked state.
 */
package app.shortcut

import android.content.Context

abstract class ShortcutManager {
    abstract fun requestShortcut(enabled: Boolean, id: Int, callback:ShortcutCallback)
    abstract fun pinShortcut(context: Context, id: Int, callback: ShortcutCallback)
    abstract fun setLocked(locked: Boolean)
}
