/*
 * Shows the current text of a shared string holder as white, centred button text inside a row; it
 * reads the holder's element on each invocation, so changes appear only when the row is composed
 * again.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import kotlin.jvm.internal.Ref

class ButtonMessageContent (private val buttonMessage: Ref.ObjectRef<String>): @Composable (RowScope) -> Unit{
    @Composable
    override fun invoke(rowScope: RowScope) {
        Text(text = buttonMessage.element, color = Color.White, textAlign = TextAlign.Center)
    }

}
