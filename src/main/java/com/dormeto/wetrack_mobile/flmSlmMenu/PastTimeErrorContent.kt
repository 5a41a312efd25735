/*
 * Builds the body of the error dialog for a rejected time pick: a fixed cyan heading, a red
 * warning icon, then the message passed in. All items are centred horizontally in a full-width
 * column and stacked from the top.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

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

class PastTimeErrorContent (private val pastTimeMessage: String): @Composable() () -> Unit{
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "ERROR TIME PICK", color = Color.Cyan, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // A zero-size spacer padded by 5 dp on every side takes 10 dp, so this leaves a 10 dp
            // gap below the heading.
            Spacer(modifier = Modifier.padding(5.dp))
            // The 200 by 70 dp size sets the icon's bounds, so the warning symbol sits large
            // between heading and message.
            Icon(imageVector = Icons.Rounded.Warning, contentDescription = "warning", modifier = Modifier.size(width = 200.dp, height = 70.dp), tint = Color.Red)
            Spacer(modifier = Modifier.padding(5.dp))
            // Centring matters when the message wraps, because each line is then centred within
            // the column's width.
            Text(text = pastTimeMessage, color = Color.Cyan, textAlign = TextAlign.Center)
            // Vertical padding of 10 dp on a zero-height spacer gives a 20 dp gap below the
            // message.
            Spacer(modifier = Modifier.padding(vertical = 10.dp))
        }
    }
}
