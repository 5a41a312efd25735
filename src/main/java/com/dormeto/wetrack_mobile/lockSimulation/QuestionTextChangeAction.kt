package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.runtime.MutableState

/**
 * Intercepts every text change to limit the question to six characters
 */
class QuestionTextChangeAction(
   private val txtQuestion: MutableState<String>
): (String) -> Unit {
    override operator fun invoke(txt: String) {
        // Longer input is cut to six characters, so "ABCDEFGH" becomes "ABCDEF". Shorter input is
        // kept whole.
        txtQuestion.value = txt.take(6)
    }
}
