/*
 * Renders a Confirm button whose TransitConfirmAction redraws the themed menu, hides the dialog
 * and sends jobId, userId and pickTime to the presenter.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class TransitButtonContent(private val activity: FlmSlmMenuActivity, private val transitDialog: MutableState<Boolean>, private val time: MutableState<String>, private val context: Context) {
    @Composable
    operator fun invoke() {
        // Unlike the Cancel button's action, this one is created anew on every recomposition.
        TextButton(
            onClick = TransitConfirmAction(activity, transitDialog, time, context),
            content = { Text("Confirm") }
        )
    }

}
