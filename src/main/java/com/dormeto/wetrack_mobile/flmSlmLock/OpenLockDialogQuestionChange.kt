/*
 * Text-change handler that stores at most six characters in txtQuestion, so "abcdefg" is saved as
 * "abcdef".
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.runtime.MutableState

internal class OpenLockDialogQuestionChange(
    private val txtQuestion: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) { txtQuestion.value = value.take(6) }
}
