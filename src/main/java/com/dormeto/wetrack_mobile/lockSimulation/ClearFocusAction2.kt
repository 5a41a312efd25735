/*
 * Keyboard-action callback that clears focus through the given FocusManager, the same behavior as
 * ClearFocusAction.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

// Keyboard action that clears the current focus
internal class ClearFocusAction2(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    /**
     * Ignores the action scope entirely.
     */
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
