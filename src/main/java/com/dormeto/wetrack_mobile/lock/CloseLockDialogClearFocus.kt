/*
 * Keyboard action handler that ignores its scope and clears focus through the held FocusManager.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class CloseLockDialogClearFocus(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
