package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.MutableState

// Stores the entered close seal in its state
internal class CloseSealSetter(private val closeSealState: MutableState<String>) : (String) -> Unit {
    /**
     * Stored as entered, with no trimming; an empty string is kept too.
     */
    override fun invoke(value: String) {
        closeSealState.value = value
    }
}
