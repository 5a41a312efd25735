/*
 * Draws the body of a dialog for typing a lock question: a header row with a title and close icon,
 * a single-line numeric text field, an error line, and a submit button. The text and error values
 * live in MutableState objects owned by the caller. Reading their .value during composition makes
 * this content recompose whenever either one changes. All user actions are handed to separate
 * callable objects built from the same state and callbacks, so the behaviour of the buttons and
 * field lives in those objects, not here.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
 * Keeps only references to the caller's state, callbacks and activity, so each call to invoke
 * reads the current question and error rather than a copy; focusManager is used only by the
 * keyboard Done action, and activity only by the submit action.
 */
class OpenLockDialogContent(private val txtFieldError: MutableState<String>, private val txtQuestion: MutableState<String>,
                            private val setShowDialog: (Boolean) -> Unit, private val focusManager: FocusManager
    , private val activity: FlmSlmLockActivity) {
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center)
        {
            Column(modifier = Modifier.padding(20.dp)) {
                // SpaceBetween pushes the title to the left edge and the close icon to the right
                // edge of the full-width row.
                Row(
                    Modifier
                        .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Input Lock Question",
                        style = TextStyle(
                            color = Color.Cyan,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.Default
                        )
                    )

                    // The empty content description leaves the icon without a spoken label; its
                    // tap handler is built from setShowDialog.
                    Icon(
                        Icons.Default.Close, "",
                        modifier = Modifier
                            .width(25.dp)
                            .height(25.dp)
                            .clickable(onClick = OpenLockDialogDismiss(setShowDialog)),
                        tint = Color.White
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))

                // Indicator colours are set to transparent so the default underline disappears and
                // only the rounded border shows. RoundedCornerShape(50) is a percentage, which
                // gives pill-shaped ends. isError is fixed at false, so the red border and the
                // text below are the only error cues. KeyboardType.Number only chooses the soft
                // keyboard layout and does not filter what is typed.
                TextField(
                    value = txtQuestion.value, onValueChange = OpenLockDialogQuestionChange(txtQuestion),
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            BorderStroke(
                                2.dp,
                                colorResource(if (txtFieldError.value.isEmpty()) R.color.teal_700 else android.R.color.holo_red_dark)
                            ),
                            RoundedCornerShape(50)
                        ),
                    readOnly = false, textStyle = TextStyle(color = Color.White),

                    label = null, placeholder = {
                    }, leadingIcon = {
                    }, isError = false, colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ), keyboardActions = KeyboardActions(
                        onDone = OpenLockDialogClearFocus(
                            focusManager
                        )
                    ),
                    singleLine = true
                )

                // The field error, shown under the field once the input is refused.
                if (txtFieldError.value.isNotEmpty()) {
                    Text(text = txtFieldError.value, color = Color.Red)
                }
                Spacer(modifier = Modifier.height(20.dp))

                // The 40dp horizontal padding makes the full-width button narrower than the text
                // field above it.
                Box(modifier = Modifier.padding(horizontal = 40.dp, vertical = 0.dp), contentAlignment = Alignment.TopStart) {
                    Button(
                        onClick = { OpenLockSubmitAction(activity,txtQuestion,txtFieldError,setShowDialog)() }, modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        shape = RoundedCornerShape(50.dp),
                        colors = ButtonDefaults.buttonColors(Color(0xFF0D78A2)),
                        content = {
                            Text(text = "Submit", color = Color.White)
                        }
                    )
                }
            }
        }
    }
}
