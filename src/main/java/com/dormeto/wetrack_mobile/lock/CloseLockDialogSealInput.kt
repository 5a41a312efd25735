/*
 * Text-change handler that stores the typed seal value in shared state.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.runtime.MutableState

private class CloseLockDialogSealInput(private val txtSealField: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // take(6) caps input at six characters, so "1234567" becomes "123456".
        txtSealField.value = it.take(6)
    }
}
