/*
 * Handles confirming the open-lock dialog. It checks the entered question, switches the activity
 * to OpenLockScreen, asks the presenter to open the lock with the job's id and the user id, and
 * then hides the dialog.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class OpenLockConfirmAction(private val activity: LockActivity,private val txtQuestion: MutableState<String>,
    private val txtFieldError: MutableState<String>, private val setShowDialog: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        activity.isError = false

        // Any input shorter than six characters is rejected, so "12345" also gets this message.
        // Returning here leaves the dialog open.
        if (txtQuestion.value.isEmpty() || txtQuestion.value.length < 6) {
            txtFieldError.value = "Field can not be empty"
            return
        }

        val deliveryNoteDetailId = activity.job.getString("id")



        // The screen is replaced before the request is issued, so OpenLockScreen is already
        // showing when the presenter call starts.
        activity.setContent {
            DefaultTheme {
                OpenLockScreen(
                    activity = activity
                )()
            }
        }

        activity.lockPresenter.getRequestOpenLockUsingAPI(deliveryNoteDetailId,
                                        txtQuestion.value,
                                                "OPEN",
                                                activity.userId
                                            )



        setShowDialog(false)
    }
}
