/*
 * Builds a dialog body from one answer string. A centered column holds a bold cyan title, a red
 * warning icon and a left-aligned block with the answer and a fixed action label, with spacers
 * between the three groups. No state is read or written here, so the text changes only when a new
 * instance is built with a different answer.
 */
package com.dormeto.wetrack_mobile.lockSimulation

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Body of the information dialog showing the KABA response
internal class InformationDialogContent(private val kabaAnswer: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "KABA Response",
                color = Color.Cyan,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // Padding on an empty Spacer adds 20 dp on every side, which gives about 40 dp of
            // vertical gap.
            Spacer(modifier = Modifier.padding(20.dp))
            Icon(
                imageVector = Icons.Rounded.Warning,
                contentDescription = "warning",
                modifier = Modifier.size(200.dp, 80.dp),
                tint = Color.Red
            )
            Spacer(modifier = Modifier.padding(20.dp))
            // This inner column overrides the outer centered alignment, so the answer lines start
            // at the left edge.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty answer renders as "Answer : " with nothing after it.
                Text(
                    text = "Answer : $kabaAnswer",
                    color = Color.Cyan
                )
                Text(
                    text = "Action : Open/Close",
                    color = Color.Cyan
                )
            }
        }
    }
}
