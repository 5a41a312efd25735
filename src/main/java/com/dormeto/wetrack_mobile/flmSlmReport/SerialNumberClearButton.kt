/*
 * Renders an icon button that empties the shared serial number state. Because the button reads
 * that state, Compose recomposes it and the icon disappears once the field is cleared.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * The serial number's clear button: the delete icon shows only while the field holds text.
 */
private class SerialNumberClearButton(
    private val serialNumber: MutableState<String>
) {

    @Composable
    operator fun invoke() {
        // With isNotBlank, a field holding only spaces shows no icon.
        if (serialNumber.value.isNotBlank()) {
            // The lambda is remembered per state object, so recompositions keep one click handler.
            IconButton(
                onClick = remember(serialNumber) {
                    {
                        serialNumber.value = ""
                    }
                },
                content = {
                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                }
            )
        }
    }
}
