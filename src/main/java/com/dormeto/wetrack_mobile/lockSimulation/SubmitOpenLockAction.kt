package com.dormeto.wetrack_mobile.lockSimulation

import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState

/**
 * The confirm action of the open-lock dialog
 * @param txtQuestion - the MutableState<String> holding the entered question; if it is empty, the
 * error field is set to inform the user that the field cannot be empty
 * @param txtFieldError - the MutableState<String> to show if the field is empty
 * @param setShowDialog - the (Boolean) -> Unit used to hide the dialog once the request is sent
 */
class SubmitOpenLockAction(
    private val txtQuestion: MutableState<String>,
    private val txtFieldError: MutableState<String>,
    private val activity: LockSimulationActivity,
    private val setShowDialog: (value: Boolean) -> Unit
): () -> Unit {
    override operator fun invoke() {
        // An empty question only sets the error. The dialog stays open and no request is sent. A
        // previously set error is never cleared by this action.
        if (txtQuestion.value.isEmpty()) {
            // In the other branch, the loading screen replaces the content before the request
            // call. The dialog is hidden only after that call has been made.
            txtFieldError.value = "Field can not be empty"
        }
        else {
            // id of the current job
            val id = activity.job.getString("id")

            // show the loading screen over the main screen while the request runs
            activity.setContent { ThemedScreenContent(activity)() }

            // ask the presenter to open the lock with the entered question
            activity.lockSimulationPresenter.getRequestOpenLockUsingAPI(id, txtQuestion.value, "OPEN")

            // finally, we can hide showDialog
            setShowDialog(false)
        }
    }
}
