/*
 * Shows the successful-close state by drawing the activity's LockScreen in DefaultTheme with a
 * fixed message and the LOCK image type.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class CloseLockSuccessContent(private val activity: LockActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DefaultTheme {
            activity.LockScreen("Close Lock successful", LockActivity.LockImageType.LOCK)
        }
    }
}
