/*
 * Wraps the close-lock error content in DefaultTheme and passes the activity and message through
 * unchanged. Invoking the instance composes both layers.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

internal class CloseLockErrorTheme(val activity: FlmSlmLockActivity, val errorMessage: String)

@Composable
internal operator fun CloseLockErrorTheme.invoke() {
    DefaultTheme {
        CloseLockErrorContent(activity, errorMessage)()
    }
}
