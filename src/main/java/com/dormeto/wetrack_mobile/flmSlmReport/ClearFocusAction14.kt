package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/** Clears keyboard focus when the keyboard action is triggered. */
internal class ClearFocusAction14(
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    /**
     * The action scope is ignored, so every keyboard action just drops focus.
     */
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
