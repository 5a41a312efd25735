/*
 * Shows a successful close-lock as the activity's LockScreen with a fixed message and the lock
 * image.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.Composable

internal class CloseLockSuccessContent(val activity: FlmSlmLockActivity)

@Composable
internal operator fun CloseLockSuccessContent.invoke() {
    activity.LockScreen("Close Lock successful", FlmSlmLockActivity.LockImageType.LOCK)
}
