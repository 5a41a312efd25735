/*
 * Supplies composable content for a cancel text button whose click sets completeJobDialog to false
 * through the dismiss action, with the click lambda remembered per state object.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal fun flmSlmReportActivityCompleteJobDismissButton(completeJobDialog: MutableState<Boolean>): @Composable () -> Unit = {
    TextButton(
        onClick = remember(completeJobDialog) { flmSlmReportActivityCompleteJobDismissAction(completeJobDialog) },
        content = ComposableSingletonsFlmSlmReportActivityKt.cancelButtonLabel
    )
}
