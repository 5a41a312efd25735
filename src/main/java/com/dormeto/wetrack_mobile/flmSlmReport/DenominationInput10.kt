package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

/** Keeps only the digits of the entered value and stores them in the denomination state. */
internal class DenominationInput10(
    private val state: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(incomingValue: String) {
        // Non-digits are dropped rather than rejected, so "1a2" is stored as "12".
        val sanitizedValue = incomingValue.filter { character -> character.isDigit() }
        state.value = sanitizedValue
    }
}
