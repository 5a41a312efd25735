package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/** Clears keyboard focus when the keyboard action is triggered. */
internal class ClearFocusAction15A(
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    /**
     * The scope is unused, so any keyboard action ends by clearing focus.
     */
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
