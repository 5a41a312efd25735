package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Shared composable lambdas used by the reference lock simulation screen.
 */
object ComposableSingletonsLockSimulationActivity_referenceKt {
    /**
     * Each val is one shared instance, returned unchanged on every read.
     */
    internal val lambda1: @Composable () -> Unit = {
        Text(text = "Lock Menu")
    }
    internal val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "backIcon"
        )
    }
    internal val lambda3: @Composable () -> Unit = {
        Text(
            text = "Kaba Open Question",
            color = Color.White
        )
    }
    /**
     * The RowScope receiver means this can only be called from a Row-scoped slot, such as a
     * Button's content.
     */
    internal val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = "OPEN LOCK SIMULATE",
            color = Color.White
        )
    }
    internal val lambda5: @Composable () -> Unit = {
        Text(
            text = "Kaba Close Question",
            color = Color.White
        )
    }
    internal val lambda6: @Composable RowScope.() -> Unit = {
        Text(
            text = "CLOSE LOCK SIMULATE",
            color = Color.White
        )
    }
    // Renders nothing.
    internal val lambda7: @Composable () -> Unit = {
    }
    /**
     * This label is cyan, while the other labels here are white or use the default color.
     */
    internal val lambda8: @Composable RowScope.() -> Unit = {
        Text(
            text = "Close",
            color = Color.Cyan
        )
    }
}
