/*
 * Builds the Compose content of a dialog in which the user enters a close seal and submits it to
 * LockSimulationActivity. The seal text and the error text are MutableState objects passed in by
 * the caller, so they outlive this object's composition and the caller can read or reset them.
 * Typing writes straight into the seal state, and the error state only decides the field's border
 * colour. Pressing the button with an empty seal shows a short snackbar and leaves the dialog
 * open; otherwise the seal goes to activity.closeField and the dialog is hidden through
 * setShowDialog.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.material.snackbar.Snackbar
import com.dormeto.wetrack_mobile.R

/**
 * Holds no state of its own: the dialog's visibility belongs to whoever supplies setShowDialog,
 * and the two text states belong to the caller, so a new instance built around the same states
 * shows the same text.
 */
internal class LockSimulationActivityCloseLockDialogContent(
    private val txtFieldError: MutableState<String>,
    private val txtSealField: MutableState<String>,
    private val setShowDialog: (Boolean) -> Unit,
    private val focusManager: FocusManager,
    private val activity: LockSimulationActivity
) {

    /**
     * Must be called from a composable context, because it reads txtSealField.value and
     * txtFieldError.value during composition so that any change to either state recomposes the
     * field.
     */
    @Composable
    fun Content(){
        Box(contentAlignment = Alignment.Center){
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Input Close Seal",
                        style = TextStyle(
                            color = Color.Cyan,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily.Default
                        ))

                    // Dismisses the dialog without clearing txtSealField or txtFieldError, so if
                    // the caller reopens it with the same states, the earlier text is still there.
                    Icon(imageVector = Icons.Default.Close,
                        contentDescription = "",
                        modifier = Modifier
                            .width(25.dp)
                            .height(25.dp)
                            .clickable { setShowDialog(false) },
                        tint = Color.White
                    )

                }
                Spacer(modifier = Modifier.height(20.dp))


                // The border is teal_700 while txtFieldError is empty and holo_red_dark for any
                // non-empty error text, so setting the error to "close seal is required" would
                // turn it red. KeyboardType.Number only asks for a numeric keyboard and does not
                // stop other characters from being entered. Pressing Done only clears focus, which
                // hides the keyboard; it does not submit the seal.
                TextField(
                    value = txtSealField.value,
                    onValueChange = { txtSealField.value = it},
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            border = BorderStroke(
                                width = 2.dp,
                                color = colorResource(
                                    id = if (txtFieldError.value.isEmpty()
                                    )R.color.teal_700
                                    else android.R.color.holo_red_dark
                                )
                            ),
                            shape = RoundedCornerShape(50)
                        ),
                    placeholder = {
                        Text(
                            text = "Input Unique Key"
                        )
                    },
                    leadingIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_lock_24),
                            contentDescription = "key_icon",
                            tint = Color.White
                        )
                    },
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    textStyle = TextStyle(color = Color.White),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done),
                    singleLine = true
                )

                Spacer(modifier = Modifier.height(20.dp))

                Box(
                    modifier = Modifier.padding(start = 40.dp, end = 40.dp),
                    contentAlignment = Alignment.TopStart
                ){
                    // Only an empty string is rejected, so a seal of a single space passes and is
                    // sent as is. The empty case uses the activity's snackbar rather than
                    // txtFieldError, so the border colour stays unchanged in that case.
                    Button(onClick = {
                        if (txtSealField.value.isEmpty()){
                            activity.snackbarMessenger(
                                msgValue = "Close seal cannot be empty",
                                duration = Snackbar.LENGTH_SHORT
                            )
                        }else{
                            if (txtSealField.value.isNotEmpty()){
                                // The error is cleared before the dialog closes, so the next time
                                // it opens with these states the border starts in the teal colour.
                                txtFieldError.value = ""
                                // closeField receives the seal while the dialog is still open, and
                                // setShowDialog(false) runs only after that call returns, so an
                                // exception thrown from closeField would leave the dialog showing.
                                activity.closeField(txtSealField.value)
                                setShowDialog(false)
                            }else{
                                txtFieldError.value = "close seal is required"
                            }
                        }
                    },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        colors =ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFF0D2E58)
                        ),
                        shape = RoundedCornerShape(50.dp)
                    ) {
                        Text(
                            text = "CLOSE GOT",
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 14.sp,
                                fontFamily = FontFamily.Default,
                                fontWeight = FontWeight.Bold)
                        )
                    }
                }
            }
        }
    }
}
