/*
 * On submit, clears the activity's error flag. It then either sends an OPEN request with the job's
 * id and the entered question through the presenter and hides the dialog, or sets a field error.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState

internal class OpenLockSubmitAction(
    val activity: FlmSlmLockActivity,
    val txtQuestion: MutableState<String>,
    val txtFieldError: MutableState<String>,
    val setShowDialog: (Boolean) -> Unit
)

internal operator fun OpenLockSubmitAction.invoke() {
    activity.isError = false

    /**
     * An entry shorter than six characters, such as 12345, also takes the else branch. The length
     * check already implies isNotEmpty.
     */
    if (txtQuestion.value.isNotEmpty() && txtQuestion.value.length >= 6) {

        val jobId = activity.job.getString("id")
        activity.setContent {
            OpenLockDialogTheme(activity)()
        }
        activity.flmSlmLockPresenter.getRequestOpenLockUsingAPI(
            jobId,
            txtQuestion.value,
            "OPEN",
            activity.userId
        )
        setShowDialog(false)
    } else {
        txtFieldError.value = "Field can not be empty"
    }
}
