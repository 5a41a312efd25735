/*
 * Lays out the transit dialog's body in a full-width centred column: a bold cyan title, the
 * activity's pickTime as the estimated arrival, and a supplied message.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Ref

/**
 * message is a plain Ref.ObjectRef, so a change to its element shows only when this recomposes for
 * some other reason.
 */
class TransitDetailsContent(private val activity: FlmSlmMenuActivity, private val message: Ref.ObjectRef<String>) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                "Update Transit",
                color = Color.Cyan,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )

            // Padding sets the Spacer's size: 5 dp on each side gives a 10 dp gap.
            Spacer(modifier = Modifier.padding(5.dp))
            // pickTime is read from the activity each time this column composes.
            Text("Estimated Arrival Time: ${activity.pickTime}", color = Color.Cyan)
            Spacer(modifier = Modifier.padding(5.dp))
            Text(
                message.element,
                color = Color.Cyan,
                textAlign = TextAlign.Center
            )
            // Vertical padding of 10 dp leaves 20 dp of space below the message.
            Spacer(modifier = Modifier.padding(vertical = 10.dp))
        }
    }

}
