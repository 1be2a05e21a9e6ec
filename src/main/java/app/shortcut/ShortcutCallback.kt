package app.shortcut

/**
 * Called when a home-screen shortcut of the app is to be launched.
 */
interface ShortcutCallback {
    fun launch()
}
