/*
 * Shows a successful open-lock as the activity's LockScreen with the returned lock answer and the
 * unlock image.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.Composable

internal class OpenLockSuccessContent(val activity: FlmSlmLockActivity, val lockAnswer: String)

@Composable
internal operator fun OpenLockSuccessContent.invoke() {
    activity.LockScreen("Lock Answer : $lockAnswer", FlmSlmLockActivity.LockImageType.UNLOCK)
}
