/*
 * Builds the question dialog's body for LockSimulationActivity as one padded column: a header row
 * with a label and a close icon, a text field, an error line and a Submit button. The label, the
 * key icon and the button's content come from ComposableSingletonsLockSimulationActivityKt. Each
 * action is a handler object given the state or callback it needs. txtFieldError is the single
 * switch for showing an error: empty means a teal border and no message, and non-empty means a red
 * border with the message below.
 */
package com.dormeto.wetrack_mobile.lockSimulation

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
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.dormeto.wetrack_mobile.R

/**
 * Body of the KABA open-question dialog: the title, a close icon, the question field (kept to 6
 * characters) and Submit, which sends the question through SubmitOpenLockAction.
 */
@Composable
fun OpenLockDialogSurfaceContent(
    txtFieldError: MutableState<String>,
    txtQuestion: MutableState<String>,
    setShowDialog: (Boolean) -> Unit,
    focusManager: FocusManager,
    activity: LockSimulationActivity
) {
    Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.Top) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label and the close icon sit at opposite ends of the full-width row, centred
            // vertically.
            ComposableSingletonsLockSimulationActivityKt.kabaOpenQuestionLabel()
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "",
                modifier = Modifier.size(25.dp).clickable(onClick = DialogDismissAction(setShowDialog)),
                tint = Color.White
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        TextField(
            value = txtQuestion.value,
            onValueChange = QuestionTextChangeAction(txtQuestion),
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
            leadingIcon = ComposableSingletonsLockSimulationActivityKt.keyIcon,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = KeyboardDoneAction(focusManager)),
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
        Box(modifier = Modifier.padding(start = 40.dp, end = 40.dp)) {
            Button(
                onClick = SubmitOpenLockAction(txtQuestion, txtFieldError, activity, setShowDialog),
                modifier = Modifier.fillMaxWidth().height(50.dp),
                shape = RoundedCornerShape(50.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0D2E58)),
                content = ComposableSingletonsLockSimulationActivityKt.submitButtonContent
            )
        }
    }
}
