/*
 * Small composables for the report form: a card with a gradient title strip above content from the
 * caller, bold header rows built by one shared helper, a remarks field, a dropdown that opens on
 * tap to pick an error code, and a bordered area. Each takes its values from the caller, and the
 * only state kept here is the dropdown's open flag.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// The pieces of FlmSlmReportActivity's own report form, in their plainest form.

@Composable
fun FlmSlmCard(
    modifier: Modifier = Modifier,
    title: String,
    gradientStart: Color,
    gradientEnd: Color,
    content: @Composable () -> Unit
) {
    Card(modifier = modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp)) {
        // The title strip is placed first and content() directly below it in the same column, so
        // the content never sits under the gradient.
        Column {
            Text(
                text = title,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Brush.horizontalGradient(listOf(gradientStart, gradientEnd)))
                    .padding(10.dp)
            )
            content()
        }
    }
}

@Composable
private fun HeaderRow(vararg titles: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        titles.forEach { Text(text = it, fontWeight = FontWeight.Bold) }
    }
}

@Composable
fun TableHeader() = HeaderRow("Denomination", "Pieces", "Total")

@Composable
fun CassetteHeader() = HeaderRow("Cassette", "Remarks")

/**
 * The numbers 1 to 4 go through the same header helper, so they are bold and spaced like column
 * titles.
 */
@Composable
fun CassetteRow() = HeaderRow("1", "2", "3", "4")

@Composable
fun CassetteRemarks(text: String, value: String, isEnabled: Boolean, modifier: Modifier = Modifier) {
    OutlinedTextField(value = value, onValueChange = {}, label = { Text(text) }, enabled = isEnabled, modifier = modifier)
}

@Composable
fun ErrorCodeSpinner(
    label: String,
    items: List<String>,
    selectedItem: String,
    onItemSelected: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The open flag lives here through remember, so it starts closed each time the spinner enters
    // composition and the caller never sees it.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        Text(
            text = selectedItem.ifEmpty { label },
            modifier = Modifier.fillMaxWidth().clickable { expanded = true }.padding(10.dp)
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            items.forEach { item ->
                DropdownMenuItem(onClick = {
                    onItemSelected(item)
                    expanded = false
                }) { Text(item) }
            }
        }
    }
}

@Composable
fun SignaturePad(modifier: Modifier = Modifier) {
    Box(modifier = modifier.border(1.dp, Color.Gray))
}
