/*
 * Composable that calls the activity's LoadingScreen and then LockScreen, the same as the
 * close-lock dialog body.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.Composable

internal class OpenLockDialogBody(
    private val activity: FlmSlmLockActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.LoadingScreen()
        activity.LockScreen()
    }
}
