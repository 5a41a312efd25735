package com.dormeto.wetrack_mobile.flmSlmMenu

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class ConfirmTransitButton(
    private val activity: FlmSlmMenuActivity,
    private val transitDialog: MutableState<Boolean>,
    private val time: MutableState<String>,
    private val context: Context
) {
    @Composable
    fun Content() {
        TextButton(
            onClick = {
                activity.apply {
                    // Rebuilds the menu screen and hides the dialog before the update is sent.
                    // pickTime is read at click time, so it holds whatever the picker last
                    // stored.
                    setContent { DefaultTheme { FlmSlmMenuScreen(context) } }
                    transitDialog.value = false
                    flmSlmMenuPresenter.updateTransitStatus(jobId, userId, pickTime)
                }
            }
        ) {
            Text(text = "Confirm")
        }
    }
}
