/*
 * Seal-field change handler that stores only the first six typed characters, so "1234567" becomes
 * "123456".
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.MutableState

internal class CloseLockDialogSealFieldChange(
    private val txtSealField: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) { txtSealField.value = value.take(6) }
}
