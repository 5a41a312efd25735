/*
 * Function object that closes a message dialog by setting its shared visibility flag to false.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

class DismissMessageDialogAction(private val messageDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        messageDialog.value = false
    }
}
