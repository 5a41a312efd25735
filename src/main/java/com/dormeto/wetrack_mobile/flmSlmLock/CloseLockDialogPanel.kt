/*
 * Composable that passes the error and seal text states, the show-dialog setter, the focus manager
 * and the activity unchanged to CloseSealContent.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal class CloseLockDialogPanel(
    private val txtFieldError: MutableState<String>,
    private val txtSealField: MutableState<String>,
    private val setShowDialog: (Boolean) -> Unit,
    private val focusManager: FocusManager,
    private val activity: FlmSlmLockActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new CloseSealContent is built on every recomposition and invoked at once, so lasting
        // values must live in the passed MutableStates.
        CloseSealContent(txtFieldError, txtSealField, setShowDialog, focusManager, activity)()
    }
}
