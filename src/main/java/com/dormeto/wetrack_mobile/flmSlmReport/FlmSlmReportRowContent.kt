package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Button content of the FLM/SLM selector: the selected value with its dropdown menu and an arrow icon.
@Composable
internal fun RowScope.FlmSlmReportRowContent(
    selectedValue: MutableState<String>,
    expanded: MutableState<Boolean>,
    activity: FlmSlmReportActivity,
    selectedValueError: MutableState<String>
) {
    // SpaceBetween keeps the selected value at the start and the arrow at the end of the full
    // width.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = selectedValue.value,
                color = Color.White
            )
            // The menu sits in the same Box as the text, so it opens anchored at the value.
            // Dismissing closes it and keeps the selection. Picking an item sets the value, closes
            // the menu and clears the error. Every item except the last gets a 0.5dp black border,
            // which draws the dividers. An empty errorCodeList gives an empty menu.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = remember(expanded) { { expanded.value = false } },
                content = {
                    activity.errorCodeList.forEachIndexed { index, item ->
                        DropdownMenuItem(
                            onClick = { // Update the state with the selected item
                                selectedValue.value = item
                                expanded.value = false

                                // Reset error message when a valid selection is made
                                selectedValueError.value = ""
                                println("Selected value is $item") // Print the selected value
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(
                                    width = 0.5.dp,
                                    color = if (index != activity.errorCodeList.size - 1) Color.Black else Color.Transparent,
                                    shape = RoundedCornerShape(0.dp)
                                ),
                            contentPadding = PaddingValues(4.dp)
                        ) {
                            // Fills the item width so the weighted label has room to stretch.
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(
                                    8.dp,
                                    Alignment.Start
                                ),
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // Only the exact label "Time To Resolve" gets weight 1 and left
                                // alignment. Any other label is centred at weight 1.5. Every item
                                // shares the test tag INSPLISTItem.
                                Text(
                                    text = item,
                                    modifier = Modifier
                                        .weight(if (item == "Time To Resolve") 1f else 1.5f)
                                        .padding(start = 10.dp)
                                        .testTag("INSPLISTItem"),
                                    color = Color.Black,
                                    textAlign = if (item == "Time To Resolve") {
                                        TextAlign.Left
                                    } else {
                                        TextAlign.Center
                                    }
                                )
                            }
                        }
                    }
                }
            )
        }
        // The fixed 24dp slot keeps the arrow the same size however long the selected text is.
        Box(
            modifier = Modifier
                .size(24.dp),
            contentAlignment = Alignment.Center
        ) {
            // Accessibility services read this as "Option".
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = "Option",
                tint = Color.White
            )
        }
    }
}
