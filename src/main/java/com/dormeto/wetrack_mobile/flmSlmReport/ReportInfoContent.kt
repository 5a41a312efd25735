/*
 * Renders a left-aligned block of account and app details for the report screen. It shows the
 * user's email, employee code and app version, all read from the activity, each as a white
 * full-width text line inside a padded column.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.foundation.layout.Arrangement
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

/**
 * Keeps a reference to the activity rather than copies, so the properties are read each time
 * invoke runs, not when the instance is created.
 */
class ReportInfoContent(private val activity: FlmSlmReportActivity) {
    @Composable
    operator fun invoke() {
        // Padding comes before fillMaxWidth, so the 15.dp inset sits inside the full width and
        // every text starts 15.dp from the edge.
        Column(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // All three lines share one style, so changing their look means editing each Text.
            Text(
                text = "Email: ${activity.userEmail}",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
            Text(
                text = "Employee Code: ${activity.employeeCode}",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
            Text(
                text = "Apps Version: ${activity.versionName}",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        }
    }
}
