/*
 * Composable that renders CloseLockDialogBody inside DefaultTheme; CloseLockDialogSubmit passes it
 * to setContent once a seal entry passes validation.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

internal class CloseLockDialogContent(
    private val activity: FlmSlmLockActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DefaultTheme { CloseLockDialogBody(activity)() }
    }
}
