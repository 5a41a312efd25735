/*
 * Shows a failed open-lock as the activity's LockScreen with an "ERROR : " prefixed message and
 * the lock image.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.Composable

internal class OpenLockErrorContent(val activity: FlmSlmLockActivity, val errorMessage: String)

@Composable
internal operator fun OpenLockErrorContent.invoke() {
    activity.LockScreen("ERROR : $errorMessage", FlmSlmLockActivity.LockImageType.LOCK)
}
