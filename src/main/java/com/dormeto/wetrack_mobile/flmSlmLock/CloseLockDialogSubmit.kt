/*
 * Checks the entered seal and, when it passes, shows the loading and lock screens, sends a CLOSE
 * request for the job's id and the user, and hides the dialog; otherwise it sets an error text.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.MutableState
import androidx.activity.compose.setContent

internal class CloseLockDialogSubmit(
    private val activity: FlmSlmLockActivity,
    private val txtSealField: MutableState<String>,
    private val txtFieldError: MutableState<String>,
    private val setShowDialog: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        activity.isError = false
        // CloseLockDialogSealFieldChange caps the input at six characters, so only exactly six
        // pass here; "12345" goes to the error branch.
        if (txtSealField.value.isNotEmpty() && txtSealField.value.length >= 6) {
            val id = activity.job.getString("id")

            activity.setContent { CloseLockDialogContent(activity)() }

            /* CALL MAIN REQUEST CLASS TO MAKE API CALL HERE */
            activity.flmSlmLockPresenter.getRequestCloseLockUsingAPI(
                id,
                txtSealField.value,
                "CLOSE",
                activity.userId
            )

            setShowDialog(false)
        } else {
            txtFieldError.value = "Field can not be empty"
        }
    }
}
