/*
 * Keyboard-action callable that drops the current focus through the FocusManager it was given.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class FlmSlmReportClearFocusAction(
    private val focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    /**
     * The action scope is not used; the only effect is clearing focus.
     */
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
    }
}
