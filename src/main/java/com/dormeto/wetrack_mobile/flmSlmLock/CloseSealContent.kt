/*
 * Builds the body of the close-seal dialog: a title row with a close icon, a single-line numeric
 * seal field, an error line and a Submit button. The caller owns the seal text and error text as
 * MutableState objects. Reading their values inside invoke makes the composable redraw whenever
 * they change. Editing, the Done key, dismissal and submit are each passed to a handler object
 * built from that same state, the show-dialog callback or the focus manager, so this class only
 * reads the state and never writes it.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dormeto.wetrack_mobile.R

/**
 * Kept at top level so the same lambda instance is passed on every recomposition rather than a new
 * one each time.
 */
private val placeholderContent: @Composable () -> Unit = { Text(text = "Seal Number") }

/**
 * The null content description keeps this purely decorative lock icon out of accessibility
 * announcements.
 */
private val leadingIconContent: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Lock, contentDescription = null, tint = Color.White)
}

/**
 * The field error drives two things here: the border colour of the field and whether the red
 * message under it is shown. The activity is only handed on to the submit handler.
 */
internal class CloseSealContent (private val txtFieldError: MutableState<String> , private val txtSealField: MutableState<String>, private val setShowDialog: ((Boolean) -> Unit) , private val focusManager: FocusManager , private val activity: FlmSlmLockActivity) {

    /**
     * As an operator invoke, an instance is drawn by calling it like a function,
     * CloseSealContent(...)(), and only from composable code.
     */
    @Composable
    operator fun invoke() {
        Box(
            Modifier, contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // SpaceBetween across the full width pushes the title to the left edge and the
                // close icon to the right.
                Row(
                    Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Input Close Seal", style = TextStyle(
                            color = Color.Cyan,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.Default
                        )
                    )
                    // remember keyed on setShowDialog keeps one dismiss handler across
                    // recompositions. A new one is made only when the caller passes a different
                    // callback reference.
                    Icon(
                        imageVector = Icons.Default.Close, contentDescription = "",
                        modifier = androidx.compose.ui.Modifier
                            .width(25.dp)
                            .height(25.dp)
                            .clickable(onClick = remember(setShowDialog) { CloseLockDialogDismiss(setShowDialog) }),
                        tint = Color.White
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))

                // The border is teal_700 while the error is empty and holo_red_dark otherwise.
                // RoundedCornerShape(50) is a percentage, so the ends are half-circles. The
                // indicator colours are transparent, so this border is the only outline.
                // KeyboardType.Number only chooses the keypad and does not limit what reaches
                // onValueChange, whose handler is remembered per txtSealField instance.
                TextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            BorderStroke(
                                2.dp,
                                if (txtFieldError.value.isNullOrEmpty()) colorResource(id = R.color.teal_700) else colorResource(
                                    id = android.R.color.holo_red_dark
                                )
                            ),
                            shape = RoundedCornerShape(50),
                        ),
                    value = txtSealField.value,
                    placeholder = placeholderContent,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = CloseLockDialogClearFocus(focusManager)
                    ),
                    onValueChange = remember(txtSealField) { CloseLockDialogSealFieldChange(txtSealField) },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ), leadingIcon = leadingIconContent, textStyle = TextStyle(color = Color.White)
                )

                // The field error, shown under the field once the input is refused.
                if (txtFieldError.value.isNotEmpty()) {
                    // Shown only while the error string is non-empty. Clearing it removes this
                    // line and turns the border back to teal in the same recomposition.
                    Text(text = txtFieldError.value, color = Color.Red)
                }
                Spacer(modifier = Modifier.height(20.dp))

                // The 40dp start and end padding makes the full-width button 80dp narrower than
                // the column's content area.
                Box(
                    Modifier.padding(
                        start = 40.dp,
                        end = 40.dp
                    ), contentAlignment = Alignment.TopStart
                ) {
                    // Unlike the close and edit handlers, this submit handler is not remembered,
                    // so a fresh instance is built on each recomposition. It is given both state
                    // objects and the show-dialog callback.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        onClick = CloseLockDialogSubmit(
                            activity,
                            txtSealField,
                            txtFieldError,
                            setShowDialog
                        ), colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFF0D78A2),
                        ),
                        shape = RoundedCornerShape(50.dp)
                    ) {
                        // The label style sets its own white colour, so it does not take the
                        // content colour from the button colours.
                        Text(
                            text = "Submit", style = TextStyle(
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily.Default
                            )
                        )
                    }

                }


            }

        }
    }


}
