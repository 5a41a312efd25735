/*
 * Shows a failed close-lock as the activity's LockScreen with an ERROR-prefixed message and the
 * unlock image.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.Composable

internal class CloseLockErrorContent(val activity: FlmSlmLockActivity, val errorMessage: String)

@Composable
internal operator fun CloseLockErrorContent.invoke() {
    activity.LockScreen("ERROR $errorMessage", FlmSlmLockActivity.LockImageType.UNLOCK)
}
