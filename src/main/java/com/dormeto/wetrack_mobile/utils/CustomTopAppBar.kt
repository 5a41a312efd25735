/*
 * Draws the top bar with a white title and white icons. The navigation button always shows and
 * always needs a click action. The action slot stays empty unless furtherIcon is non-null.
 */
package com.dormeto.wetrack_mobile.utils

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The screens' top bar: a title, a navigation icon (a back arrow unless one is given) and, when
 * furtherIcon is given, one action icon.
 */
@Composable
fun CustomTopAppBar(
    title: String,
    settingsIcon: ImageVector = Icons.Filled.ArrowBack,
    descriptionSettingsIcon: String = "Back",
    actionSettingsIcon: () -> Unit,
    furtherIcon: ImageVector? = null,
    descriptionFurtherIcon: String = "",
    actionFurtherIcon: () -> Unit = {}
) {
    TopAppBar(
        title = { Text(text = title, color = Color.White) },
        backgroundColor = Color(0xFF002E5A),
        navigationIcon = {
            IconButton(onClick = actionSettingsIcon) {
                Icon(settingsIcon, contentDescription = descriptionSettingsIcon, tint = Color.White)
            }
        },
        actions = {
            if (furtherIcon != null) {
                // actionFurtherIcon defaults to doing nothing, so an icon passed without an action
                // can be tapped but does nothing.
                IconButton(onClick = actionFurtherIcon) {
                    Icon(furtherIcon, contentDescription = descriptionFurtherIcon, tint = Color.White)
                }
            }
        }
    )
}
