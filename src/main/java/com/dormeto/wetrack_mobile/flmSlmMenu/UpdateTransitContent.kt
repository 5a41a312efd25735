/*
 * Lays out a full-width, horizontally centred column with an "Update Transit" heading, a red
 * warning icon and a cyan message, separated by padded Spacers. The message lives in a
 * Ref.ObjectRef and is read through its element field on each composition, so whoever shares that
 * reference can change the text. ObjectRef is not Compose state, so assigning it does not by
 * itself cause recomposition.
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
import kotlin.jvm.internal.Ref

class UpdateTransitContent(private val message: Ref.ObjectRef<String>) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = "Update Transit", fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.Cyan)
            Spacer(Modifier.padding(5.dp))
            Icon(Icons.Rounded.Warning, "warning", Modifier.size(200.dp, 70.dp), Color.Red)
            Spacer(Modifier.padding(5.dp))
            Text(message.element, color = Color.Cyan, textAlign = TextAlign.Center)
            // The trailing 10dp vertical spacer leaves room below the message before whatever
            // follows the column.
            Spacer(Modifier.padding(horizontal = 0.dp, vertical = 10.dp))
        }
    }
}
