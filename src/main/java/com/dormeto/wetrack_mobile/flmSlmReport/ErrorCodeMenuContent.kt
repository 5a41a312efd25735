/*
 * Error code picker whose items write into three states held by the caller: a tap clears the error
 * message, stores the tapped code as the selection and collapses the menu.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** Builds the dropdown menu content used for selecting an error code. */
internal class ErrorCodeMenuContent(
    private val activity: FlmSlmReportActivity,
    private val selectedValueError: MutableState<String>,
    private val selectedValue: MutableState<String>,
    private val expanded: MutableState<Boolean>
) {
    /** Renders one selectable item for each error code option. */
    @Composable
    fun ColumnScope.Content() {
        for (option in activity.errorCodeList) {
            // Keyed on the three states and the option, so each item keeps the same click lambda
            // across recompositions until one of those keys changes.
            val select = remember(selectedValueError, selectedValue, option, expanded) {
                {
                    selectedValueError.value = ""
                    selectedValue.value = option
                    expanded.value = false
                }
            }
            DropdownMenuItem(onClick = select) {
                Text(option)
            }
        }
    }
}
