/*
 * Wraps the open-lock success content in DefaultTheme and forwards the activity and lock answer.
 * Invoking the instance composes the themed screen.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

internal class OpenLockSuccessTheme(val activity: FlmSlmLockActivity, val lockAnswer: String)

@Composable
internal operator fun OpenLockSuccessTheme.invoke() {
    DefaultTheme {
        OpenLockSuccessContent(activity, lockAnswer)()
    }
}
