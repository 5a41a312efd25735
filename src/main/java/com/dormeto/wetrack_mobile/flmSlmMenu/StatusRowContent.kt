/*
 * Composes one status line: a cyan info icon followed by the activity's jobStatusStr in cyan 20 sp
 * text. The row is padded by 15 dp and aligned to its start and top, so a text that wraps stays
 * level with the top of the icon.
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

class StatusRowContent (private val activity: FlmSlmMenuActivity): @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        Row(modifier = Modifier.padding(15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top){

            // Inside the row's padding, the icon gets its own 15 dp start padding.
            Icon(imageVector = Icons.Filled.Info, contentDescription = "Message", modifier = Modifier.padding(start = 15.dp), tint = Color.Cyan)
            // Horizontal padding of 15 dp on a zero-width spacer leaves a 30 dp gap between icon
            // and text.
            Spacer(modifier = Modifier.padding(horizontal = 15.dp))
            // The activity's field is read at composition time.
            Text(text = activity.jobStatusStr, color = Color.Cyan, fontSize = 20.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center)
        }
    }
}
