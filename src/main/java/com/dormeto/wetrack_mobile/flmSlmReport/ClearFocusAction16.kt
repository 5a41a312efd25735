package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/** Clears keyboard focus when the keyboard action is triggered. */
internal class ClearFocusAction16(
    private val focusManager: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    /**
     * The action scope is never read, so any keyboard action simply clears focus.
     */
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
