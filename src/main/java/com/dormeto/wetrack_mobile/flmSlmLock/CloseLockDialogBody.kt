/*
 * Composable body that draws the activity's LoadingScreen and then its LockScreen, in that order.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.Composable

internal class CloseLockDialogBody(
    private val activity: FlmSlmLockActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.LoadingScreen()
        activity.LockScreen()
    }
}
