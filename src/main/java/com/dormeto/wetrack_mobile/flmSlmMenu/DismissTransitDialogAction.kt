/*
 * Click handler that hides the transit dialog by setting the shared flag to false.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.runtime.MutableState

class DismissTransitDialogAction(private val transitDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        transitDialog.value = false
    }

}
