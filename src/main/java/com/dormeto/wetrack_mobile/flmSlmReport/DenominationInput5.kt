package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

/** Keeps only the digits of the entered value and stores them in the denomination state. */
internal class DenominationInput5(
    private val state: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(incomingValue: String) {
        // Pasted text like "5,000" is kept as "5000", and "abc" becomes empty.
        val sanitizedValue = incomingValue.filter { character -> character.isDigit() }
        state.value = sanitizedValue
    }
}
