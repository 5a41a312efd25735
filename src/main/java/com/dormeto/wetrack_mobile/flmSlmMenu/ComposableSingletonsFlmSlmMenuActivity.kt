/*
 * Exposes one shared lambda that fills a dialog's OK button by calling OkTextButtonText.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Button contents of the FLM/SLM menu's dialogs.
internal object ComposableSingletonsFlmSlmMenuActivity {
    internal val okButtonLabel: @Composable RowScope.() -> Unit = { OkTextButtonText() }
}
