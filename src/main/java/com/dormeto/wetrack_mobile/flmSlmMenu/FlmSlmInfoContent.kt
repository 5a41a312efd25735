/*
 * Shows a block of the current user's details, reading each value straight from the activity's
 * fields at composition time. Each row joins a fixed label to the field with plain string
 * concatenation, so a null field shows as the word null, for example "Job Type: null". The column
 * only displays data. It holds no state and has no click handlers.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.foundation.layout.Column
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

@Composable
fun FlmSlmInfoContent(activity: FlmSlmMenuActivity) {
    // Pads all four sides by 15 dp, fills the width and lines children up at the start edge.
    Column(
        modifier = Modifier
            .padding(15.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {

        // All five rows share the same styling: white 15 sp normal-weight text, start aligned
        // across the full width. Keeping them consistent means changing every row together.
        Text(
            "Email: " + activity.userEmail,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
        )
        Text("Employee Code: " + activity.employeeCode,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
        )
        Text("Job Type: " + activity.jobType,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
        )
        Text(
            "Location: " + activity.machineLoc,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
        )
        // The version string comes from the activity like the other rows. This composable does not
        // look it up itself.
        Text("Apps Version: " + activity.versionName,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
        )
    }
}
