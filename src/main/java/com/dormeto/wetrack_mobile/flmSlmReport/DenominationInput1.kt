package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

/** Keeps only the digits of the entered value and stores them in the denomination state. */
internal class DenominationInput1(
    private val state: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(incomingValue: String) {
        // Digit-only filtering means separators, signs and decimal points never reach the state.
        val sanitizedValue = incomingValue.filter { character -> character.isDigit() }
        state.value = sanitizedValue
    }
}
