/*
 * Wraps the open-lock error content in DefaultTheme and forwards the activity and error message.
 * Invoking the instance composes both layers.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

internal class OpenLockErrorTheme(val activity: FlmSlmLockActivity, val errorMessage: String)

@Composable
internal operator fun OpenLockErrorTheme.invoke() {
    DefaultTheme {
        OpenLockErrorContent(activity, errorMessage)()
    }
}
