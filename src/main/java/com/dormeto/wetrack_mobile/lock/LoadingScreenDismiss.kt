package com.dormeto.wetrack_mobile.lock

import androidx.compose.runtime.MutableState

/**
 * Dismiss handler for the loading dialog. The state keeps its value, so dismissing does not close
 * it.
 */
private class LoadingScreenDismiss(private val dialogState: MutableState<Boolean>) : () -> Unit {
    // Only reads the dialog state; the dismiss request changes nothing
    override fun invoke() {
        dialogState.value
    }
}
