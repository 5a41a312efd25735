/*
 * Validates the seal, switches the activity to its loading and lock screens, sends a CLOSE request
 * through the presenter, then hides the dialog.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

internal class CloseLockDialogSubmit(
    private val activity: LockActivity,
    private val txtSealField: MutableState<String>,
    private val txtFieldError: MutableState<String>,
    private val setShowDialog: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        activity.isError = false
        // Any length under six fails, empty included: "12345" sets the error text and sends
        // nothing.
        if (txtSealField.value.isEmpty() || txtSealField.value.length < 6) {
            txtFieldError.value = "Field can not be empty"
        } else {
            val jobId = activity.job.getString("id")
            // Content is swapped before the request is issued.
            activity.setContent {
                DefaultTheme {
                    activity.LoadingScreen()
                    activity.LockScreen()
                }
            }
            activity.lockPresenter.getRequestCloseLockUsingAPI(jobId, txtSealField.value, "CLOSE", activity.userId)
            setShowDialog(false)
        }
    }
}
