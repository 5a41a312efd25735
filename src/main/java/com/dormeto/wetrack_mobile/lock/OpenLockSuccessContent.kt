/*
 * Shows the successful-open state: LockScreen in DefaultTheme displaying the returned lock answer
 * with the UNLOCK image type.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class OpenLockSuccessContent(private val activity: LockActivity,private val lockAnswer: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DefaultTheme {
            activity.LockScreen("Lock Answer : $lockAnswer", LockActivity.LockImageType.UNLOCK)
        }
    }
}
