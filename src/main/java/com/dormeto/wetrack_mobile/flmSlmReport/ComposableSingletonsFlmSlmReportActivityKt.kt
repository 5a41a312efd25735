/*
 * Keeps fixed composable lambdas for the report screen's clear icon and two dialog button labels;
 * each is created once and reused.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable

// Button contents of the report form's fields and dialogs.
internal object ComposableSingletonsFlmSlmReportActivityKt {
    /**
     * A null contentDescription gives screen readers no label for this icon.
     */
    internal val clearIcon: @Composable () -> Unit = {
        Icon(Icons.Default.Clear, contentDescription = null)
    }

    /**
     * The RowScope receiver matches the content slot of Button, so these lambdas can be passed
     * straight in as button content.
     */
    internal val completeJobButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Complete Job")
    }

    internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Cancel")
    }
}
