/*
 * Shows the failed-close state: the activity's LockScreen inside DefaultTheme, with the error text
 * prefixed by "ERROR " and the UNLOCK image type.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class CloseLockErrorContent(private val activity: LockActivity,private val errorMessage: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DefaultTheme {
            activity.LockScreen(
                message = "ERROR $errorMessage",
                lockImageType = LockActivity.LockImageType.UNLOCK
            )
        }
    }
}
