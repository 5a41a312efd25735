/*
 * Shows the failed-open state: LockScreen in DefaultTheme with the message prefixed by "ERROR : "
 * and the LOCK image type.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class OpenLockErrorContent(private val activity: LockActivity,private val errorMessage: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DefaultTheme {
            activity.LockScreen("ERROR : $errorMessage", LockActivity.LockImageType.LOCK)
        }
    }
}
