/*
 * Holds the shared composable lambdas that draw the two bottom bar items, one icon and one label
 * for each.
 */
package com.dormeto.wetrack_mobile.flmSlmList

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.outlined.TaskAlt
import androidx.compose.runtime.Composable

// Icons and labels of the FLM/SLM bottom bar items (FlmSlmBottomBarItems).
internal object ComposableSingletonsFlmSlmActivityKt {
    /**
     * Built once with the object, so every caller reuses this same lambda instance.
     */
    internal val listIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.List, contentDescription = "")
    }

    internal val listLabel: @Composable () -> Unit = {
        Text("List")
    }

    internal val completedIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Outlined.TaskAlt, contentDescription = "")
    }

    /**
     * The label text is a fixed literal, not a string resource.
     */
    internal val completedLabel: @Composable () -> Unit = {
        Text("Completed")
    }
}
