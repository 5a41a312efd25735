/*
 * Composes the close-lock success content inside DefaultTheme. The class only carries the activity
 * until it is invoked.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

internal class CloseLockSuccessTheme(val activity: FlmSlmLockActivity)

@Composable
internal operator fun CloseLockSuccessTheme.invoke() {
    DefaultTheme {
        CloseLockSuccessContent(activity)()
    }
}
