/*
 * Renders an OK text button that clears the activity's isShowErrorDialog flag when tapped, the
 * same step DismissErrorDialog takes.
 */
package com.dormeto.wetrack_mobile.flmSlmList

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class ErrorDialogButton(private val activity: FlmSlmActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(onClick = { activity.isShowErrorDialog = false }) {
            Text(
                text = "OK",
                fontFamily = RubikFont,
                fontSize = M.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
