package com.dormeto.wetrack_mobile.flmSlmMenu

import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState

class TransitConfirmAction(private val activity: FlmSlmMenuActivity, private val transitDialog: MutableState<Boolean>, private val time: MutableState<String>, private val context: Context): () -> Unit {
    override fun invoke() {
        // Redraws the menu screen, closes the dialog and sends the new arrival time
        activity.setContent {
            ThemedScreenContent(activity, context)()
        }
        // setContent has already replaced the whole tree. The pick time the dialog shows is read
        // here, at click time, so the latest picked time is sent.
        transitDialog.value = false
        activity
            .flmSlmMenuPresenter
            .updateTransitStatus(
                activity.jobId,
                activity.userId,
                activity.pickTime
            )
    }

}
