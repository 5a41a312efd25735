/*
 * Draws the body of a dialog for entering a close seal number: a title row with a close icon, a
 * single-line numeric text field, an error line and a Submit button. All state comes in through
 * the constructor. txtSealField holds the typed text, txtFieldError's emptiness decides the border
 * colour and the error line, and setShowDialog hides the dialog. Compose recomposes this content
 * whenever either MutableState changes. Each Submit click passes the activity and the same states
 * to a new CloseLockDialogSubmit and invokes it.
 */
package com.dormeto.wetrack_mobile.lock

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
 * The states are owned by the caller. This class only reads txtFieldError and only writes
 * txtSealField, so whatever holds the states sees every edit.
 */
internal class CloseLockDialogContent(
    private val txtFieldError: MutableState<String>,
    private val txtSealField: MutableState<String>,
    private val setShowDialog: (Boolean) -> Unit,
    private val focusManager: FocusManager,
    private val activity: LockActivity
) {
    /**
     * Rendered as a call on the instance, `content()`. It must run inside a composition because it
     * uses remember and colorResource.
     */
    @Composable
    operator fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.Top) {
                // SpaceBetween with fillMaxWidth pushes the title to the left edge and the close
                // icon to the right edge.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = "Input Close Seal",
                        style = TextStyle(
                            color = Color.Cyan,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.Default
                        )
                    )
                    // The icon is the only close control in this content. Its empty
                    // contentDescription gives screen readers no label.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "",
                        modifier = Modifier
                            .width(25.dp)
                            .height(25.dp)
                            .clickable(onClick = remember(setShowDialog) {
                                { setShowDialog(false) }
                            }),
                        tint = Color.White
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))

                // Each keystroke is written straight into txtSealField, with no trimming or
                // filtering. KeyboardType.Number only selects the on-screen keyboard and does not
                // stop other characters from being pasted or typed.
                TextField(
                    value = txtSealField.value,
                    onValueChange = remember(txtSealField) {
                        { newValue: String -> txtSealField.value = newValue }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            BorderStroke(
                                2.dp,
                                colorResource(if (txtFieldError.value.isEmpty()) R.color.teal_700 else android.R.color.holo_red_dark)
                            ),
                            RoundedCornerShape(50)
                        ),
                    textStyle = TextStyle(color = Color.White),
                    placeholder = { Text(text = "Seal Number") },
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Default.Lock,
                            contentDescription = null,
                            tint = Color.White
                        )
                    },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    )
                )

                // The field error, shown under the field once the input is refused.
                if (txtFieldError.value.isNotEmpty()) {
                    Text(text = txtFieldError.value, color = Color.Red)
                }
                Spacer(modifier = Modifier.height(20.dp))

                // The side padding makes the button 80dp narrower than the field above it.
                Box(Modifier.padding(start = 40.dp, end = 40.dp, top = 0.dp, bottom = 0.dp)) {
                    Button(
                        onClick = {
                            CloseLockDialogSubmit(activity, txtSealField, txtFieldError, setShowDialog)()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        shape = RoundedCornerShape(50.dp),
                        colors = androidx.compose.material.ButtonDefaults.buttonColors(Color(0xFF0D78A2))
                    ) {
                        Text(text = "Submit", color = Color.White)
                    }
                }
            }
        }
    }

}
