/*
 * Hides the transit dialog by writing false to its shared visibility state.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.runtime.MutableState

class CloseTransitDialog(private val transitDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        transitDialog.value = false
    }

}
