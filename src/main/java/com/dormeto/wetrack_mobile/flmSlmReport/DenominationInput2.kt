package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.runtime.MutableState

/** Keeps only the digits of the entered value and stores them in the denomination state. */
internal class DenominationInput2(
    private val state: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(incomingValue: String) {
        // Char.isDigit accepts any Unicode digit, not only ASCII '0' through '9'.
        val sanitizedValue = incomingValue.filter { character -> character.isDigit() }
        state.value = sanitizedValue
    }
}
