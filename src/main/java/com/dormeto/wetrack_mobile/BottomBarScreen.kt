/*
 * Lists the bottom navigation destinations as singleton objects of a sealed class, each carrying a
 * route string, a title and a Material icon.
 */
package com.dormeto.wetrack_mobile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Being sealed, its subtypes are all declared here, so a when over BottomBarScreen can be
 * exhaustive without an else branch.
 */
sealed class BottomBarScreen(
    val route: String,
    val title: String,
    val icon: ImageVector
){
    object Home: BottomBarScreen(
        route = "HOME",
        title = "",
        icon = Icons.Default.Home
    )
    object JobComplete: BottomBarScreen(
        route = "JOB COMPLETE",
        title = "",
        icon = Icons.Default.Check
    )
    object Settings: BottomBarScreen(
        route = "SETTINGS",
        title = "",
        icon = Icons.Default.Settings
    )
}
