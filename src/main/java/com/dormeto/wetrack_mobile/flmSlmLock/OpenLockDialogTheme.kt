/*
 * Composes OpenLockDialogBody in DefaultTheme. OpenLockSubmitAction sets this as the activity
 * content before it sends the open request.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.Composable
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

internal class OpenLockDialogTheme(val activity: FlmSlmLockActivity)

@Composable
internal operator fun OpenLockDialogTheme.invoke() {
    DefaultTheme {
        OpenLockDialogBody(activity)()
    }
}
