/*
 * Renders an error block in Compose: a bold ERROR heading, a red warning icon and the given
 * message, stacked and centred horizontally in a full-width column.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The message is fixed at construction, and invoking the instance from a composable context emits
 * the layout, so showing a different message needs a new instance.
 */
class ErrorContent(private val message: String) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "ERROR",
                color = Color.Cyan,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Padding on an empty Spacer gives it a size of twice the padding, here 10.dp each
            // way, as a gap between heading and icon.
            Spacer(modifier = Modifier.padding(5.dp))
            // The icon is drawn in a 200.dp by 70.dp box and tinted red over its own colours.
            Icon(
                imageVector = Icons.Rounded.Warning,
                contentDescription = "warning",
                modifier = Modifier.size(200.dp, 70.dp),
                tint = Color.Red
            )
            Spacer(modifier = Modifier.padding(5.dp))
            Text(text = message, color = Color.Cyan, textAlign = TextAlign.Center)
            // Vertical-only padding adds 20.dp of height below the message and no width.
            Spacer(modifier = Modifier.padding(vertical = 10.dp))
        }
    }
}
