/*
 * Builds the body of a job-completion confirmation as a stored composable lambda. It stacks a bold
 * cyan heading, a red warning icon and a centred cyan question from the top, all centred
 * horizontally.
 */
package com.dormeto.wetrack_mobile.jobMenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
 * With no receiver, its type is a plain composable () -> Unit, so it can be invoked from any
 * composable scope.
 */
val CompleteJobContent = @Composable {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Text("COMPLETE JOB", color = Color.Cyan, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // Padding on an empty Spacer sets its footprint: 5dp on every side gives a 10dp gap.
        Spacer(modifier = Modifier.padding(5.dp))
        Icon(Icons.Rounded.Warning, "warning", modifier = Modifier.size(200.dp, 70.dp), tint = Color.Red )
        Spacer(modifier = Modifier.padding(5.dp))
        Text("Confirm to complete this job?", color = Color.Cyan, textAlign = TextAlign.Center)
        // Only vertical padding here, so this spacer adds 20dp below the question and no width.
        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 10.dp))
    }
}
