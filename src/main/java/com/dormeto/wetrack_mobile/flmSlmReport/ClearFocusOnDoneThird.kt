/*
 * Returns a keyboard action that calls clearFocus on the given FocusManager; its body matches the
 * other clear-focus helpers exactly.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal fun flmSlmReportActivityClearFocusOnDoneThird(focusManager: FocusManager): KeyboardActionScope.() -> Unit = { focusManager.clearFocus() }
