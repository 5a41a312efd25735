/*
 * Keeps the constant UI parts of the reference lock menu as composable lambdas in one object, so
 * each val returns the same lambda every time it is read. The plain () -> Unit values fill title,
 * label and icon slots. The RowScope receivers limit the button bodies to row-scoped content. The
 * buttons here show text only, with no icon.
 */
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
     * No colour is given here, so the title inherits the surrounding default text colour.
     */
    internal val lockMenuTitle: @Composable () -> Unit = {
        Text(text = "Lock Menu")
    }
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "backIcon"
        )
    }
    internal val kabaOpenQuestionLabel: @Composable () -> Unit = {
        Text(
            text = "Kaba Open Question",
            color = Color.White
        )
    }
    /**
     * The upper-case white label is the whole button body, with no icon or spacer before it.
     */
    internal val openLockSimulateButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "OPEN LOCK SIMULATE",
            color = Color.White
        )
    }
    internal val kabaCloseQuestionLabel: @Composable () -> Unit = {
        Text(
            text = "Kaba Close Question",
            color = Color.White
        )
    }
    internal val closeLockSimulateButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "CLOSE LOCK SIMULATE",
            color = Color.White
        )
    }
    // Renders nothing.
    internal val emptyContent: @Composable () -> Unit = {
    }
    /**
     * This is the only text in this object drawn in cyan; the other labels are white or use the
     * default colour.
     */
    internal val closeButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Close",
            color = Color.Cyan
        )
    }
}
