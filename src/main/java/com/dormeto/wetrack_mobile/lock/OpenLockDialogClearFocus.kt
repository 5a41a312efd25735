/*
 * Keyboard action handler for the open-lock dialog; it ignores the scope and clears focus through
 * FocusManager.
 */
package com.dormeto.wetrack_mobile.lock

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class OpenLockDialogClearFocus(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
