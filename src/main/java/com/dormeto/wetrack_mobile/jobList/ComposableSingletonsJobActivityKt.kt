/*
 * Supplies the icon and text content for a Home entry and a Complete Job entry. Each piece is a
 * private composable, and each is wrapped in a fixed lambda field of one object, so every read of
 * a field returns the same lambda instance.
 */
package com.dormeto.wetrack_mobile.jobList

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.outlined.TaskAlt
import androidx.compose.runtime.Composable

@Composable
private fun HomeIcon() {
    Icon(imageVector = Icons.Default.Home, contentDescription = "")
}

@Composable
private fun HomeLabel() {
    Text(
        text = "Home"
    )
}

@Composable
private fun CompleteJobIcon() {
    // Uses the outlined icon set, unlike the filled Home icon.
    Icon(imageVector = Icons.Outlined.TaskAlt, contentDescription = "")
}

@Composable
private fun CompleteJobLabel() {
    Text(
        text = "Complete Job"
    )
}

// Shared composable lambdas used by JobActivity; each is created once and reused across compositions.
internal object ComposableSingletonsJobActivityKt {
    /**
     * Object fields are initialized once, on first access of the object, so repeated reads give an
     * identical lambda.
     */
    internal val homeIcon: @Composable () -> Unit = { HomeIcon() }
    internal val homeLabel: @Composable () -> Unit = { HomeLabel() }
    internal val completeJobIcon: @Composable () -> Unit = { CompleteJobIcon() }
    internal val completeJobLabel: @Composable () -> Unit = { CompleteJobLabel() }
}
