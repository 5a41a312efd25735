/*
 * Text-change handler that stores the typed question value in shared state.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.runtime.MutableState

internal class OpenLockDialogQuestionInput(private val txtQuestion: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        // take(6) keeps at most six characters, so "abcdefg" becomes "abcdef".
        txtQuestion.value = it.take(6)
    }
}
