/*
 * Returns a keyboard action that clears focus from whichever field holds it, using the given
 * FocusManager.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal fun flmSlmReportActivityClearFocusOnDone(focusManager: FocusManager): KeyboardActionScope.() -> Unit = { focusManager.clearFocus() }
