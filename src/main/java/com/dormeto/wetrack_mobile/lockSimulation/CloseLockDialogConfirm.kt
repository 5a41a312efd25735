/*
 * Confirm handler for the close-lock dialog. An empty seal entry only sets an error message.
 * Otherwise it swaps the activity content to the loading and main screens, sends a CLOSE request
 * with the job id and seal text, and then hides the dialog.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

class CloseLockDialogConfirm(
    private val txtSealField: MutableState<String>,
    private val txtFieldError: MutableState<String>,
    private val activity: LockSimulationActivity,
    private val setShowDialog: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Only the empty string fails, so whitespace-only text passes.
        if (txtSealField.value.isEmpty()) {
            txtFieldError.value = "Field can not be empty"
        } else {
            val id = activity.job.getString("id")
            activity.setContent {
                DefaultTheme {
                    activity.LoadingScreen()
                    activity.MainScreen()
                }
            }
            activity.lockSimulationPresenter.getRequestCloseLockUsingAPI(
                id, txtSealField.value, "CLOSE"
            )
            setShowDialog(false)
        }
    }
}
