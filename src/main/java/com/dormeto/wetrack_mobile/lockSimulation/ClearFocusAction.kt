/*
 * Wraps a FocusManager as a keyboard-action callback, so triggering the action clears the current
 * focus.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

// Keyboard action that clears the current focus
internal class ClearFocusAction(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    /**
     * The action scope argument is never used.
     */
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
