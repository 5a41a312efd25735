/*
 * Draws one horizontal row with a cyan info icon, a gap and the stored message in cyan 20sp text;
 * invoking the instance from a composable emits that row.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ErrorMessageRow(private val errorMessage: String) {
    @Composable
    operator fun invoke() {
        // Top alignment keeps the icon at the top of the row, beside the first line of a wrapped
        // message.
        Row(
            modifier = Modifier.padding(15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(Icons.Filled.Info, "Message", Modifier.padding(start = 15.dp), Color.Cyan)
            // An empty Spacer padded 15dp on each side adds a 30dp horizontal gap between the icon
            // and the text.
            Spacer(Modifier.padding(horizontal = 15.dp, vertical = 0.dp))
            Text(
                text = errorMessage,
                color = Color.Cyan,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }
}
