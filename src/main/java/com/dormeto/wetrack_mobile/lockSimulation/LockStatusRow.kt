/*
 * Composable that shows one status message as a cyan check icon followed by cyan 15 sp text,
 * inside a row padded by 15 dp.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LockStatusRow(
    message: String
){
    // The row aligns items to the start and top, so a message that wraps onto several lines stays
    // level with the icon at its first line.
    Row(
        modifier = Modifier
            .padding(15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Accessibility services read the fixed label "Message" for this icon, not the message
        // text itself.
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "Message",
            modifier = Modifier.padding(start = 15.dp),
            tint = Color.Cyan
        )
        // Horizontal padding on an empty spacer gives a 30 dp gap, 15 dp on each side.
        Spacer(Modifier.padding(horizontal = 15.dp))
        // Center alignment only shows once the text wraps, because a single line is sized to its
        // content.
        Text(
            text = message,
            color = Color.Cyan,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }
}
