/*
 * Text change handler that stores the input capped at six characters.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.MutableState

class SealFieldInput(
    private val state: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        // For example, 1234567 is stored as 123456, and shorter text is kept whole.
        state.value = text.take(6)
    }
}
