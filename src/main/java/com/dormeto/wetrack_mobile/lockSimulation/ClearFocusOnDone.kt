/*
 * Keyboard action callback that drops focus from the current input through the given focus manager
 * and ignores the action scope.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ClearFocusOnDone(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
