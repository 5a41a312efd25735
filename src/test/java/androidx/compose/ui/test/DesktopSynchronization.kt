// Replaces ui-test's own file (test classes come first on the class path): Compose's test scene
// runs on Robolectric's main thread, where the activities' click handlers run too.
@file:JvmName("DesktopSynchronization_desktopKt")

package androidx.compose.ui.test

/**
 * Runs action at once on the calling thread and returns its result.
 */
internal fun <T> runOnUiThread(action: () -> T): T = action()

/**
 * Every thread counts as the UI thread.
 */
internal fun isOnUiThread() = true

internal fun sleep(timeMillis: Long) = Thread.sleep(timeMillis)
