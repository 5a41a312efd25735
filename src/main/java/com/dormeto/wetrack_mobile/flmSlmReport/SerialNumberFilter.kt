package com.dormeto.wetrack_mobile.flmSlmReport

/**
 * The serial number's input filter: keeps only digits and clears a shown error once the user types.
 */
internal class SerialNumberFilter(
    private val serialNumberFieldError: androidx.compose.runtime.MutableState<String>,
    private val serialNumber: androidx.compose.runtime.MutableState<String>
) : (String) -> Unit {
    /**
     * Any edit first clears a shown serial number error. Then only digits are stored, so pasting
     * "12-3a4" stores "1234".
     */
    override fun invoke(input: String) {
        if (serialNumberFieldError.value.isNotEmpty()) {
            serialNumberFieldError.value = ""
        }
        serialNumber.value = input.filter { char -> char.isDigit() }
    }
}
