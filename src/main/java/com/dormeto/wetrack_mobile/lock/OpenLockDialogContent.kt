package com.dormeto.wetrack_mobile.lock

import androidx.compose.runtime.Composable

/**
 * Composes the loading view, then the lock screen, the same pair the close-lock submit installs.
 */
private class OpenLockDialogContent(private val activity: LockActivity) {
    @Composable
    operator fun invoke() {
        activity.LoadingScreen()
        activity.LockScreen()
    }
}
