/*
 * Draws the FLM/SLM report screen from state handed in by the caller: a scrolling column with a
 * job info card, the form, a submit button and four dialogs, each shown by its own flag. Edits
 * flow through per-field input action objects that write the caller's MutableStates. Submit runs
 * CompleteJobValidation, which is given the error strings, the form values and both report dialog
 * flags. A dialog's confirm button then builds CompleteJobButton from the same states, with
 * loadingDialog among its inputs. Every value is read through .value during composition, so any
 * write from these helpers redraws the parts that read it.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * Renders the report form. Every field and dialog flag is a MutableState owned by the
 * caller, so writes here update the caller's state and recompose wherever it is read. The text in
 * `message` is a plain String fixed when this instance is built, not state.
 */
class FlmSlmReportFormContent (
    private val scrollState: ScrollState,
    private val showReportDialog: MutableState<Boolean>,
    private val messageDialog: MutableState<Boolean>,
    private val completeJobDialog: MutableState<Boolean>,
    private val loadingDialog: MutableState<Boolean>,
    private val activity: FlmSlmReportActivity,
    private val expanded: MutableState<Boolean>,
    private val selectedValueError: MutableState<String>,
    private val resolveFieldError: MutableState<String>,
    private val resolveRemark: MutableState<String>,
    private val serialNumberFieldError: MutableState<String>,
    private val serialNumber: MutableState<String>,
    private val tBagSerialNumberFieldError: MutableState<String>,
    private val tBagSerialNumber: MutableState<String>,
    private val selectedValue: MutableState<String>,
    private val focusManager: FocusManager,
    private val isResolve: MutableState<Boolean>,
    private val denomination100: MutableState<String>,
    private val denomination50: MutableState<String>,
    private val denomination20: MutableState<String>,
    private val denomination10: MutableState<String>,
    private val denomination5: MutableState<String>,
    private val denomination2: MutableState<String>,
    private val denomination1: MutableState<String>,
    private val totalDenominationAmount: MutableState<String>,
    private val message: String
    ) {
    /**
     * The operator lets a caller run an instance as instance(padding), and Compose runs it again
     * whenever a state it reads changes. ReportInfoContent and CompleteJobButton are used the same
     * way, built and then called in place. So each run creates fresh helper objects, and anything
     * kept in such an object's own fields does not carry over to the next run. Values that must
     * last belong in the states passed to this class. The form and all four dialogs come from this
     * one call, so they recompose together.
     */
    @Composable
    operator fun invoke(content: PaddingValues) {
        // Background
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(Color(0xFF00223D)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            // Card
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                shape = RoundedCornerShape(15.dp),
                backgroundColor = Color(0xFF002E5A),
                elevation = 10.dp,
            ) {
                //Card body
                ReportInfoContent(activity)() // All content within the card is placed in this function

            }

            // Fixed 16dp gap between the card and the form. Inside verticalScroll the column has
            // no height limit, so gaps and fields simply add to the scrollable length.
            Spacer(modifier = Modifier.height(16.dp))

            // The form sits between the card and the submit button. The whole screen scrolls
            // through the outer column's scrollState.
            Column(
                modifier = Modifier.padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                // Status Dropdown
                Button(
                    onClick = { expanded.value = true }) {

                    // The button only sets expanded to true. FlmSlmReportRowContent receives
                    // selectedValue, expanded and selectedValueError, so choosing a status happens
                    // inside it.
                    FlmSlmReportRowContent(selectedValue, expanded, activity, selectedValueError)

                }
                // An empty string means no error. Any non-empty text is shown in red under the
                // control.
                if (selectedValueError.value.isNotEmpty()) {
                    // No textAlign is set here, unlike the other error texts. The column centres
                    // each Text, so a one-line message looks the same either way. In this file the
                    // value is only read; it changes only through the objects it is passed to, or
                    // through other code that holds the same state.
                    Text(
                        text = selectedValueError.value,
                        color = Color.Red,
                    )
                }

                // This 20dp gap is always composed, so when the error text above appears, the
                // remark field moves down only by that text's height.
                Spacer(modifier = Modifier.height(20.dp))
                //Resolve Remark

                OutlinedTextField(
                    value = resolveRemark.value,
                    onValueChange = {
                        resolveFieldError.value = ""
                        resolveRemark.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Resolve Remark") },
                    trailingIcon = {
                        if (resolveRemark.value.isNotEmpty()) {
                            // The clear icon sets the value directly and skips onValueChange, so
                            // it does not reset resolveFieldError.
                            IconButton(onClick = { resolveRemark.value = "" }) {
                                // Draws the same Clear icon as the shared clearIcon lambda, built
                                // inline here. It is composed only while the remark is non-empty,
                                // so an empty field shows no trailing button.
                                Icon(Icons.Default.Clear, contentDescription = null)
                            }
                        }
                    },
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = Color.White
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                )

                // onValueChange resets resolveFieldError on every edit, so the message disappears
                // as soon as the user types.
                if (resolveFieldError.value.isNotEmpty()) {
                    // The Text is only as wide as its content, so TextAlign.Center only affects a
                    // message that wraps onto several lines. A one-line error is placed by the
                    // column's centring. The serial and TBag error texts below behave the same
                    // way.
                    Text(
                        text = resolveFieldError.value,
                        color = Color.Red,
                        textAlign = TextAlign.Center
                    )
                }

                // This 25dp gap is always composed, so when both the switch and the serial block
                // are hidden it sits directly above the submit column. The jobType check below
                // uses ==, like the isOpenSafe check. So it is case-sensitive, and any other text,
                // such as a lowercase value, takes the hidden path.
                Spacer(modifier = Modifier.height(25.dp))

                //Resolve?
                    if(activity.jobType=="SLM"){
                        // The resolve switch appears only when activity.jobType equals "SLM". For
                        // other job types isResolve keeps its existing value, and that value is
                        // still passed to CompleteJobButton.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 15.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The label follows the switch state: "Resolve" when checked, "Not
                            // Resolve" otherwise.
                            Text(if (isResolve.value) "Resolve" else "Not Resolve", color = Color.White)
                            // onCheckedChange writes the new value straight into isResolve. That
                            // redraws the label beside the switch and changes what both
                            // CompleteJobButton instances receive. Only the checked thumb colour
                            // is overridden; the track and unchecked colours stay at the
                            // SwitchDefaults values.
                            Switch(
                                checked = isResolve.value,
                                onCheckedChange = {
                                    isResolve.value = it
                                },
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = Color.Green
                                )
                            )
                        }
                    }
//Serial
                if(activity.isOpenSafe=="t"){
                    // The serial, TBag serial and denomination fields appear only when
                    // activity.isOpenSafe is exactly "t". This is a case-sensitive string match.
                    // When they are hidden, their current values are still passed to both dialogs
                    // below.
                    OutlinedTextField(
                        value = serialNumber.value,
                        onValueChange = SerialNumberFilter(serialNumberFieldError, serialNumber),
                        modifier = Modifier
                            .fillMaxWidth(),
                        label = { Text("Serial") },
                        trailingIcon = {
                            if (serialNumber.value.isNotEmpty()) {
                                // Clearing here bypasses onValueChange, so serialNumberFieldError
                                // keeps its current text.
                                IconButton(onClick = { serialNumber.value = "" }) {
                                    // KeyboardType.Number only picks the soft keyboard layout.
                                    // Pasted text or a hardware keyboard can still deliver other
                                    // characters, so SerialNumberFilter receives the raw input.
                                    Icon(Icons.Default.Clear, contentDescription = null)
                                }
                            }
                        },
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = Color.White
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        singleLine = true,
                    )
                    // Typing in the serial field resets this error, because onValueChange sets it
                    // to "".
                    if (serialNumberFieldError.value.isNotEmpty()) {
                        // The error text is composed only while it is non-empty. It sits inside
                        // the isOpenSafe block, so a stored serial error is not shown while that
                        // block is hidden, even though the string keeps its value.
                        Text(
                            text = serialNumberFieldError.value,
                            color = Color.Red,
                            textAlign = TextAlign.Center
                        )
                    }
                    //TBag Serial
                    OutlinedTextField(
                        value = tBagSerialNumber.value,
                        onValueChange = flmSlmReportActivityTBagSerialInputAction(tBagSerialNumberFieldError, tBagSerialNumber),
                        modifier = Modifier
                            .fillMaxWidth(),
                        label = { Text("TBag Serial") },
                        trailingIcon = {
                            if (tBagSerialNumber.value.isNotEmpty()) {
                                // Clearing here bypasses onValueChange, so
                                // tBagSerialNumberFieldError keeps its current text.
                                IconButton(onClick = { tBagSerialNumber.value = "" }) {
                                    // Composed only while the TBag value is non-empty, so the
                                    // trailing slot stays empty for a blank field.
                                    Icon(Icons.Default.Clear, contentDescription = null)
                                }
                            }
                        },
                        colors = TextFieldDefaults.outlinedTextFieldColors(textColor = Color.White),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        singleLine = true,
                    )
                    // Typing in the TBag serial field resets this error, because onValueChange
                    // sets it to "".
                    if (tBagSerialNumberFieldError.value.isNotEmpty()) {
                        // Shown under the TBag field and hidden with it when isOpenSafe is not
                        // "t"; the error string itself keeps its value either way.
                        Text(
                            text = tBagSerialNumberFieldError.value,
                            color = Color.Red,
                            textAlign = TextAlign.Center
                        )
                    }
//first layer
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Each cell has weight 1f, so the two fields in a row split the width left
                        // after the 10dp spacer equally.
                        Box(modifier = Modifier.weight(1f)) {
                            // Denomination values stay strings of digits: each input action drops
                            // anything else, and a value may be empty. Unlike the serial fields,
                            // these fields have no error state.
                            OutlinedTextField(
                                value = denomination100.value,
                                onValueChange = flmSlmReportActivityDenomination100InputAction(denomination100),
                                label = { Text("100") },
                                colors = TextFieldDefaults.outlinedTextFieldColors(
                                    textColor = Color.White
                                ),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                                singleLine = true,
                            )
                        }
                        // The spacer has a fixed width and the two weight(1f) boxes share the
                        // rest. In a 300dp row, each cell gets (300 - 10) / 2 = 145dp. Changing
                        // either weight or this width resizes both cells.
                        Spacer(modifier = Modifier.width(10.dp))
                        // Right cell of the first row. Its weight matches the left cell, so the 50
                        // field lines up with the right-hand fields in the rows below.
                        Box(modifier = Modifier.weight(1f)) {
                            // No modifier is passed, so this field is not stretched to fill its
                            // cell, unlike the 5 field. Its callback comes from
                            // flmSlmReportActivityDenomination50InputAction, which is given only
                            // denomination50, so this field cannot write any other amount.
                            OutlinedTextField(
                                value = denomination50.value,
                                onValueChange = flmSlmReportActivityDenomination50InputAction(denomination50),
                                label = { Text("50") },
                                colors = TextFieldDefaults.outlinedTextFieldColors(textColor = Color.White),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                                singleLine = true,
                            )
                        }

                    }
//2nd layer
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Left cell of the second row. It has the same weight as the first row, so
                        // the 20 field sits under the 100 field.
                        Box(modifier = Modifier.weight(1f)) {
                            // The callback factory is given only denomination20, so each field
                            // filters its own input and cannot change another amount. Done calls
                            // focusManager.clearFocus(), which moves focus off the field; with
                            // Done as the IME action and singleLine set, Enter triggers that
                            // instead of adding a new line.
                            OutlinedTextField(
                                value = denomination20.value,
                                onValueChange = flmSlmReportActivityDenomination20InputAction(denomination20),
                                label = { Text("20") },
                                colors = TextFieldDefaults.outlinedTextFieldColors(
                                    textColor = Color.White
                                ),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                                singleLine = true,
                            )
                        }
                        // The same 10dp gap is used in every row, which keeps the right column
                        // aligned from row to row.
                        Spacer(modifier = Modifier.width(10.dp))
                        // Right cell of the second row, holding the 10 amount.
                        Box(modifier = Modifier.weight(1f)) {
                            // DenominationInput10 takes the place of an ...InputAction factory.
                            // Like the others, it is given only its own state, and whatever it
                            // returns is passed as onValueChange. That value must therefore accept
                            // the new String each time the text changes.
                            OutlinedTextField(
                                value = denomination10.value,
                                onValueChange = DenominationInput10(denomination10),
                                label = { Text("10") },
                                colors = TextFieldDefaults.outlinedTextFieldColors(textColor = Color.White),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                                singleLine = true,
                            )
                        }

                    }

//3rd layer
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Left cell of the third row, holding the 5 amount under the 20 and 100
                        // fields.
                        Box(modifier = Modifier.weight(1f)) {
                            // This field alone sets fillMaxWidth, so it fills its weighted cell.
                            OutlinedTextField(
                                value = denomination5.value,
                                onValueChange = DenominationInput5(denomination5),
                                modifier = Modifier.fillMaxWidth(),
                                label = { Text("5") },
                                colors = TextFieldDefaults.outlinedTextFieldColors(textColor = Color.White),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                                singleLine = true,
                            )
                        }
                        // Fixed 10dp gap between the 5 and 2 fields, the same as in every other
                        // row.
                        Spacer(modifier = Modifier.width(10.dp))
                        // Right cell of the third row, sized by the same weight as its neighbour.
                        Box(modifier = Modifier.weight(1f)) {
                            // DenominationInput2 is given only denomination2, so edits here leave
                            // every other amount unchanged.
                            OutlinedTextField(
                                value = denomination2.value,
                                onValueChange = DenominationInput2(denomination2),
                                label = { Text("2") },
                                colors = TextFieldDefaults.outlinedTextFieldColors(textColor = Color.White),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                                singleLine = true,
                            )
                        }

                    }

//4th layer
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The only cell in the last row that holds a field.
                        Box(modifier = Modifier.weight(1f)) {
                            // The 1 amount uses the same number keyboard, Done action and
                            // single-line setting as the other six denomination fields.
                            OutlinedTextField(
                                value = denomination1.value,
                                onValueChange = DenominationInput1(denomination1),
                                label = { Text("1") },
                                colors = TextFieldDefaults.outlinedTextFieldColors(textColor = Color.White),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                                singleLine = true,
                            )
                        }
                        // This spacer keeps the 1 field in line with the left column above.
                        // Without it, in a 300dp row the field's cell would be 300 / 2 = 150dp
                        // instead of (300 - 10) / 2 = 145dp.
                        Spacer(modifier = Modifier.width(10.dp))
                        // Empty cell keeps the last field at half width
                        Box(modifier = Modifier.weight(1f)) {
                        }

                    }
                }
            }

            // Submit
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 30.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Submit checks the form first; only a valid form opens a dialog. Nothing is sent from
                // this button; the dialog's confirm button takes over from here.
                Button(
                    onClick = CompleteJobValidation(
                        resolveFieldError, selectedValueError, serialNumberFieldError, tBagSerialNumberFieldError,
                        selectedValue, activity, completeJobDialog, denomination100, denomination50,
                        denomination20, denomination10, denomination5, denomination2, denomination1,
                        totalDenominationAmount, resolveRemark, serialNumber, tBagSerialNumber, showReportDialog
                    ),
                    modifier = Modifier
                        .size(300.dp, 80.dp)
                        .padding(15.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(Color(0xFF4CAF50)),
                    content = { Text("Submit Report",  fontWeight = FontWeight.Bold, color = Color.White) }
                )
            }

            // The four dialog flags are independent, so several dialogs can be open at once.
            // CompleteJobButton gets showReportDialog as its flag, which ties that instance to
            // this dialog's visibility. ReportSummary gets totalDenominationAmount as a state; no
            // total is computed here.
            if (showReportDialog.value) {
                // onDismissRequest runs on a back press or an outside tap and only clears
                // showReportDialog. In this file, showReportDialog is only ever set to false;
                // opening the dialog is left to the objects it is passed to or to other code. The
                // confirm slot builds a new CompleteJobButton on each recomposition and calls it
                // with loadingDialog and showReportDialog, so any change it makes to those flags
                // shows here and in the loading dialog below. The title slot holds the whole
                // ReportSummary, not a short title.
                AlertDialog(
                    onDismissRequest = { showReportDialog.value = false },
                    confirmButton = {
                        CompleteJobButton(
                            loadingDialog,
                            activity,
                            selectedValue,
                            showReportDialog,
                            resolveRemark,
                            isResolve,
                            serialNumber,
                            tBagSerialNumber,
                            denomination100,
                            denomination50,
                            denomination20,
                            denomination10,
                            denomination5,
                            denomination2,
                            denomination1
                        )()
                    },
                    dismissButton = {

                        Button(
                            onClick = { showReportDialog.value = false },
                            modifier = Modifier.size(100.dp, 40.dp),
                            colors = ButtonDefaults.buttonColors(Color(0xFFf44336)),

                            ) {
                            // Cancel only hides the dialog. The form values stay as entered, so
                            // reopening shows the same summary.
                            Text("Cancel", color = Color.White)
                        }

                    },
                    title = {
                        ReportSummary(
                            activity,
                            serialNumber,
                            tBagSerialNumber,
                            denomination100,
                            denomination50,
                            denomination20,
                            denomination10,
                            denomination5,
                            denomination2,
                            denomination1,
                            totalDenominationAmount
                        )
                    },
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = Color(0xFF00223D),
                )
            }
            // Shows the `message` fixed at construction. Updating the text requires a new
            // instance; only the visibility is state.
            if (messageDialog.value) {

                // Both OK and outside-tap dismissal just clear messageDialog.
                AlertDialog(

                    onDismissRequest = {
                        messageDialog.value = false

                    },
                    confirmButton = {
                        Button(
                            onClick = {
                                messageDialog.value = false
                            },
                            modifier = Modifier.size(100.dp, 40.dp),
                            colors = ButtonDefaults.buttonColors(Color(0xFF2196F3)),
                        ) {
                            // No dismissButton is passed, so this OK is the dialog's only button.
                            // messageDialog is handed to no helper in this file, so only code
                            // outside it can set the flag to true.
                            Text("OK", color = Color.White)
                        }
                    },
                    title = { Text(message, color = Color.White) },
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = Color(0xFF00223D),
                )
            }
            // Reuses CompleteJobButton with the same inputs as the report dialog. Only the flag
            // passed in differs (completeJobDialog instead of showReportDialog), so each instance
            // is tied to its own dialog's visibility state.
            if (completeJobDialog.value) {

                // Cancel and outside-tap dismissal both only clear completeJobDialog. The form
                // values are left unchanged.
                AlertDialog(

                    onDismissRequest = {
                        completeJobDialog.value = false
                    },
                    confirmButton = {
                        CompleteJobButton(
                            loadingDialog,
                            activity,
                            selectedValue,
                            completeJobDialog,
                            resolveRemark,
                            isResolve,
                            serialNumber,
                            tBagSerialNumber,
                            denomination100,
                            denomination50,
                            denomination20,
                            denomination10,
                            denomination5,
                            denomination2,
                            denomination1
                        )()
                    },
                    dismissButton = {
                        Button(
                            onClick = {
                                completeJobDialog.value = false
                            },
                            modifier = Modifier.size(100.dp, 40.dp),
                            colors = ButtonDefaults.buttonColors(Color(0xFF2196F3)),
                            ) {
                            // This Cancel uses the same colour literal as the message dialog's OK,
                            // not the report dialog's Cancel colour, so the two Cancel buttons
                            // look different. As with the report dialog, this file only ever sets
                            // completeJobDialog to false.
                            Text("Cancel", color = Color.White)
                        }
                    },
                    title = { Text("Complete Job?", color = Color.White) },
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = Color(0xFF00223D),

                    )
            }
            // The loading dialog has an empty onDismissRequest, so back presses and outside taps
            // do nothing. It closes only when loadingDialog.value is set to false elsewhere. It is
            // declared last, so it is composed after any other dialog that is open at the same
            // time.
            if (loadingDialog.value) {


                // The dialog content is a fixed 75dp card that shows a single status line.
                Dialog(
                    onDismissRequest = {
                    },
                    content = {

                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(75.dp),
                            shape = RoundedCornerShape(16.dp),
                            backgroundColor = Color(0xFF11141d),
                        ) {


                            // The Text has no padding or alignment, so it is placed at the card's
                            // top-start corner, and no progress indicator is drawn. In this file
                            // loadingDialog is never written; it is handed only to the two
                            // CompleteJobButton instances.
                            Text("Fetching Information ...", color = Color.White)
                        }
                    }

                )
            }
        }



    }
}
