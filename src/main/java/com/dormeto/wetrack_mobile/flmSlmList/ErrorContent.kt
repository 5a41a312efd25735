/*
 * Draws the body of the network error dialog from the activity's current messageErrorDialog text.
 * When invoked inside composition, it stacks a bold cyan heading, a red warning icon and the
 * message in one centred column that fills the width. ErrorDialogButton supplies the OK button for
 * the same dialog.
 */
package com.dormeto.wetrack_mobile.flmSlmList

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

class ErrorContent(private val activity: FlmSlmActivity):  @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                text = "ERROR NETWORK",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Cyan
            )
            // An empty Spacer's size comes only from its padding: 5.dp on every side makes a 10.dp
            // gap.
            Spacer(modifier = Modifier.padding(5.dp))
            Icon(
                imageVector = Icons.Rounded.Warning,
                contentDescription = "warning",
                modifier = Modifier.size(200.dp, 70.dp),
                tint = Color.Red
            )
            Spacer(modifier = Modifier.padding(5.dp))
            // The message is read from the activity at each composition, so it shows whatever text
            // the activity holds at that moment.
            Text(
                text = activity.messageErrorDialog,
                textAlign = TextAlign.Center,
                color = Color.Cyan
            )
            // The vertical padding alone sets the height, so the bottom gap is 20.dp (10.dp above
            // and below).
            Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 10.dp))
        }
    }
}
