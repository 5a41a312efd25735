package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/**
 * Clears the focus when the keyboard action is triggered.
 */
class KeyboardDoneAction(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // The scope is ignored, so every keyboard action bound here only clears focus.
        focusManager.clearFocus()
    }

}
