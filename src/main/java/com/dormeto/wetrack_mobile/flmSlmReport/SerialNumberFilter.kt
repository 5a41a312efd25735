package com.dormeto.wetrack_mobile.flmSlmReport

/**
 * 功能：Serial number 过滤函数类。
 * 中文备注：只保留纯数字，并在用户输入后清除已有错误提示。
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
