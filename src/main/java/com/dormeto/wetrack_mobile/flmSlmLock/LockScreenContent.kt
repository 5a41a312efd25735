/*
 * Composes the activity's LockScreen with no arguments, so its defaults apply.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.Composable

internal class LockScreenContent(val activity: FlmSlmLockActivity)

@Composable
internal operator fun LockScreenContent.invoke() {
    activity.LockScreen()
}
