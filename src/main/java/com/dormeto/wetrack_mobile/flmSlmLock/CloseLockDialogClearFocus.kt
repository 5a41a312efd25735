/*
 * Keyboard-action handler that clears focus through the focus manager and ignores the
 * KeyboardActionScope it receives.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class CloseLockDialogClearFocus(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) { focusManager.clearFocus() }
}
