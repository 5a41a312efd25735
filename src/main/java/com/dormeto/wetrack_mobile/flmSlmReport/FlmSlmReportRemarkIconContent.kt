/*
 * Trailing-icon content for the remark field that wires a clear icon to the clear-remark action,
 * so one tap empties the text.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

// Shows a clear button only while the remark holds text.
@Composable
internal fun FlmSlmReportRemarkIconContent(resolveRemark: MutableState<String>) {
    // A remark made only of whitespace counts as blank, so no button is shown for it.
    if (resolveRemark.value.isNotBlank()) {
        // remember, keyed on the state object, keeps the same action instance across
        // recompositions.
        IconButton(
            onClick = remember(resolveRemark) { FlmSlmReportClearRemarkAction(resolveRemark) },
            content = {
                Icon(
                    imageVector = Icons.Filled.Clear,
                    contentDescription = null
                )
            }
        )
    }
}
