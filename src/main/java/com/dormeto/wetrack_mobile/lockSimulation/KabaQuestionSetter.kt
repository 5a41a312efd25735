package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.MutableState

// Stores the entered KABA question in its state
internal class KabaQuestionSetter(private val kabaQuestionState: MutableState<String>) : (String) -> Unit {
    /**
     * Stored as entered, with no trimming; an empty string is kept too.
     */
    override fun invoke(value: String) {
        kabaQuestionState.value = value
    }
}
