// Stand-in for androidx.core.view.WindowCompat: the member the activities call.
package androidx.core.view

import android.view.Window

object WindowCompat {
    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        // Calls the API 30 method directly, where the library falls back to system UI flags on
        // older releases.
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    }
}
