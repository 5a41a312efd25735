/*
 * Keeps the fixed parts of the lock menu UI as composable lambdas stored in vals of one object, so
 * each read of a val returns the same lambda instance instead of building a new one. The lambdas
 * typed RowScope.() -> Unit need a row receiver, so they fit row-scoped content slots such as a
 * Material Button body. The plain () -> Unit ones fill slots that take no receiver, such as
 * titles, labels and icons. None of them takes parameters or holds state: each draws only constant
 * text, icons, sizes and colours.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.VpnKey
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas used by the lock simulation screen.
 */
object ComposableSingletonsLockSimulationActivityKt {
    /**
     * No colour is passed here, so the text takes the surrounding default colour instead of the
     * fixed white used by most labels below.
     */
    internal val lockMenuTitle: @Composable () -> Unit = {
        Text(text = "Lock Menu")
    }
    /**
     * The content description gives accessibility services the fixed text backIcon to read for
     * this icon.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "backIcon"
        )
    }
    /**
     * The icon is 20 by 20 dp and tinted cyan, and the 5 dp Spacer sets the gap between it and the
     * white label inside the row.
     */
    internal val openLockButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.VpnKey,
            contentDescription = "",
            modifier = Modifier
                .width(20.dp)
                .height(20.dp),
            tint = Color.Cyan
        )
        Spacer(
            modifier = Modifier.width(5.dp)
        )
        Text(
            text = "Open Lock",
            color = Color.White
        )
    }
    /**
     * This has the same layout as openLockButtonContent and only the label differs. Change both
     * together to keep the two buttons matching.
     */
    internal val closeLockButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.VpnKey,
            contentDescription = "",
            modifier = Modifier
                .width(20.dp)
                .height(20.dp),
            tint = Color.Cyan
        )
        Spacer(
            modifier = Modifier.width(5.dp)
        )
        Text(
            text = "Close Lock",
            color = Color.White
        )
    }
    /**
     * The colour is fixed to white rather than inherited, so the label does not follow theme
     * colour changes.
     */
    internal val kabaOpenQuestionLabel: @Composable () -> Unit = {
        Text(
            text = "Kaba Open Question",
            color = Color.White
        )
    }
    /**
     * This shows the same 20 dp cyan icon as keyIconButtonContent but has no receiver, so it fits
     * slots that take a plain composable.
     */
    internal val keyIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.VpnKey,
            contentDescription = "",
            modifier = Modifier
                .width(20.dp)
                .height(20.dp),
            tint = Color.Cyan
        )
    }
    /**
     * Text only with no key icon, so this button body is narrower than the open and close lock
     * bodies.
     */
    internal val submitButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Submit",
            color = Color.White
        )
    }
    internal val kabaCloseQuestionLabel: @Composable () -> Unit = {
        Text(
            text = "Kaba Close Question",
            color = Color.White
        )
    }
    /**
     * Uses the same white style as the two question labels, but each copy is separate, so changing
     * one does not change the others.
     */
    internal val illegalStanchionLabel: @Composable () -> Unit = {
        Text(
            text = "Illegal Stanchion",
            color = Color.White
        )
    }
    /**
     * Has the same icon size and tint as the lock buttons, and its RowScope receiver limits it to
     * row content slots.
     */
    internal val keyIconButtonContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.VpnKey,
            contentDescription = "",
            modifier = Modifier
                .width(20.dp)
                .height(20.dp),
            tint = Color.Cyan
        )
    }
    /**
     * Unlike submitButtonContent, this has no receiver and uses the default text colour, so it
     * fits plain slots.
     */
    internal val submitLabel: @Composable () -> Unit = {
        Text(text = "Submit")
    }
}
