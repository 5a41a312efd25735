/*
 * Shows a report form for one job and sends the job's outcome through a presenter. onCreate puts
 * the Compose form on screen. getInfo then reads the login details from the LoginInfo preferences
 * and the job JSON from the intent, and builds FlmSlmReportPresenter with this activity as its
 * view. getErrorCode then asks the presenter for the job's error codes. The View callbacks react
 * in these ways: a successful fetch refills errorCodeList, failures set the form again and show a
 * toast, and a completed job opens FlmSlmActivity. The lateinit fields must be set by getInfo
 * before any callback or composable reads them.
 */
package com.dormeto.wetrack_mobile.flmSlmReport

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dormeto.wetrack_mobile.flmSlmList.FlmSlmActivity
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.CustomTopAppBar
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the View callbacks of FlmSlmReportInterface. The presenter is built with this
 * instance, so this activity is the object its results can reach. The callbacks that touch the UI
 * wrap their work in runOnUiThread, so they are not tied to the calling thread.
 */
class FlmSlmReportActivity : ComponentActivity(), FlmSlmReportInterface.View
{
    // Taken when the activity object is constructed, which is before onCreate. It is used for the
    // preferences lookup and for both toasts, not this activity's own context.
    private val appContext: Context = App.applicationContext()
    // Assigned in getInfo. Reading it before getInfo has run throws
    // UninitializedPropertyAccessException, which is why getErrorCode must come after getInfo.
    lateinit var flmSlmReportPresenter: FlmSlmReportPresenter
    // Holds the LoginInfo preferences once getInfo has opened them in private mode.
    lateinit var loginInfo: SharedPreferences

    // The job object parsed from the intent's "job" extra. jobId, jobType and isOpenSafe are all
    // copied out of it as strings.
    private lateinit var job: JSONObject
    lateinit var userId: String
    // String form of the job's is_open_safe value, for example a JSON true is stored as "true". It
    // holds its initial value until getInfo runs.
    var isOpenSafe = ""
    // userEmail and employeeCode are filled by getInfo from LoginInfo; a key that is absent leaves
    // the default there.
    var userEmail = ""
    var employeeCode = ""
    // Set to a fixed literal in getInfo rather than read from the installed package.
    var versionName = ""

    // Both come from the job JSON through toString, so a numeric id of 42 is kept as "42". Both
    // are lateinit, so reading them before getInfo throws.
    lateinit var jobId: String
    lateinit var jobType: String

    // The error codes shown by the spinner, refilled by onGetErrorCodeSuccess. It is a plain
    // MutableList and not Compose state, so changing it does not schedule a recomposition by
    // itself. A composable sees the new entries only the next time it runs and reads the list.
    internal val errorCodeList = mutableListOf<String>()

    // Puts the UI in place first, then loads the session and job data, then starts the error-code
    // request.
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        
        setContent {
            DefaultTheme {
                FlmSlmReportForm()
            }
        }
        
        // The order is required. getErrorCode reads flmSlmReportPresenter and jobId, and both are
        // only initialised inside getInfo, so swapping these two calls would throw
        // UninitializedPropertyAccessException.
        getInfo()
        getErrorCode()
    }

    // Reads the user id, email and employee code from LoginInfo, then creates the presenter and
    // unpacks the job. The "job" extra must hold a JSON object with id, job_type_code and
    // is_open_safe keys, because JSONObject.get throws JSONException for a missing key. If the
    // extra is absent, orEmpty leaves nothing to parse and the JSONObject constructor throws
    // JSONException.
    private fun getInfo() {
        loginInfo = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        // getString with a non-null default returns that default when the key is absent. toString
        // turns the String? result into a plain String.
        userId = loginInfo.getString("user_id", "").toString()
        userEmail = loginInfo.getString("email", "").toString()
        employeeCode = loginInfo.getString("emp_code", "").toString()

        versionName = "4.5"

        // The presenter receives this activity as its view, which is how the on...Success and
        // on...NotSuccess methods below can be called back.
        flmSlmReportPresenter = FlmSlmReportPresenter(this)

        job = JSONObject(intent.extras?.getString("job").orEmpty())
        jobId = job.get("id").toString()
        jobType = job.get("job_type_code").toString()
        // org.json returns a JSON null as JSONObject.NULL, whose toString is "null". So a null
        // is_open_safe ends up as that four-letter string, not an empty value.
        isOpenSafe = job.get("is_open_safe").toString()
    }

    // Starts the error-code request for the current job, passing only jobId. It depends on getInfo
    // having set both the presenter and jobId first.
    private fun getErrorCode()
    {
        flmSlmReportPresenter.getErrorCode(jobId)
    }

    // Replaces the list rather than appending to it. Clearing first means a repeated success never
    // duplicates entries. Each element is stored by toString, so an array [101, "E2"] gives the
    // two entries "101" and "E2", and an empty array leaves the list empty. Unlike the other
    // callbacks it does not post to the UI thread.
    override fun onGetErrorCodeSuccess(errorCodeArray: JSONArray)
    {
        errorCodeList.clear()
        for (i in 0 until errorCodeArray.length())
        {
            val errorCode = errorCodeArray.get(i).toString()
            errorCodeList.add(errorCode)
        }
    }

    // Posts to the UI thread, because setContent and Toast must run there. It then sets the form
    // again with no message and shows a short toast made of "Error " plus the text, so "timeout"
    // is shown as "Error timeout". errorCodeList keeps whatever it held before.
    override fun onGetErrorCodeNotSuccess(errorMessage: String)
    {
        runOnUiThread {
            setContent {
                DefaultTheme {
                    FlmSlmReportForm()
                }
            }
            Toast.makeText(appContext, "Error $errorMessage", Toast.LENGTH_SHORT).show()
        }
    }

    // Starts the job list activity with an explicit intent on the UI thread. This method does not
    // call finish on the report activity.
    override fun onCompleteJobSuccess()
    {
        runOnUiThread {
            val intent = Intent(this, FlmSlmActivity::class.java)
            startActivity(intent)
        }
    }

    // Sets the form again with the failure text as its message, so the message dialog state starts
    // out open when that state is created. It also shows the same text in a short toast, prefixed
    // with "Error ".
    override fun onCompleteJobNotSuccess(errorMessage: String)
    {
        runOnUiThread {
            setContent {
                DefaultTheme {
                    FlmSlmReportForm(message = errorMessage)
                }
            }
            Toast.makeText(appContext, "Error $errorMessage", Toast.LENGTH_SHORT).show()
        }
    }

    // The working report form, FlmSlmReportFormContent, with the state it is given. A non-empty
    // message opens its message dialog.
    @Composable
    fun FlmSlmReportForm(message: String = "") {
        // Each call makes a new MutableState holding an empty string. Wrapping every call in
        // remember keeps one separate state per field across recompositions, so no two fields
        // share a state object.
        fun text() = mutableStateOf("")
        // Read once at this level and passed down, so the content can clear focus, for example to
        // close the soft keyboard.
        val focusManager = LocalFocusManager.current
        // The top bar's action calls finish(), closing the report. FlmSlmReportFormContent is
        // given every state holder and this activity, and its result is then called with the
        // Scaffold's paddingValues to draw the body. selectedValue starts at "Select an Error",
        // and messageDialog starts true only for a non-empty message.
        Scaffold(
            topBar = { CustomTopAppBar(title = "Report", actionSettingsIcon = { finish() }) },
            content = { paddingValues ->
                FlmSlmReportFormContent(
                    scrollState = rememberScrollState(),
                    showReportDialog = remember { mutableStateOf(false) },
                    messageDialog = remember { mutableStateOf(message.isNotEmpty()) },
                    completeJobDialog = remember { mutableStateOf(false) },
                    loadingDialog = remember { mutableStateOf(false) },
                    activity = this,
                    expanded = remember { mutableStateOf(false) },
                    selectedValueError = remember { text() },
                    resolveFieldError = remember { text() },
                    resolveRemark = remember { text() },
                    serialNumberFieldError = remember { text() },
                    serialNumber = remember { text() },
                    tBagSerialNumberFieldError = remember { text() },
                    tBagSerialNumber = remember { text() },
                    selectedValue = remember { mutableStateOf("Select an Error") },
                    focusManager = focusManager,
                    isResolve = remember { mutableStateOf(false) },
                    denomination100 = remember { text() },
                    denomination50 = remember { text() },
                    denomination20 = remember { text() },
                    denomination10 = remember { text() },
                    denomination5 = remember { text() },
                    denomination2 = remember { text() },
                    denomination1 = remember { text() },
                    totalDenominationAmount = remember { text() },
                    message = message
                )(paddingValues)
            }
        )
    }

    // Lays out a report screen entirely from state remembered inside this function. The screen has
    // seven denomination inputs with a read-only Total Cash field, a Cassette card of disabled
    // remarks, and a Remarks/Reject card with a remarks box, an error-code spinner, a disabled
    // agreement checkbox, a signature pad and a disabled clear button. A disabled Complete button
    // sits below them, pinned at the bottom. Typed values stay in the local states, and only
    // errorCodeList is read from the activity.
    @Composable
    fun FlmSlmReportScreen(
        message: String = "",
        isLoading: Boolean = false
    )
    {
        val scrollState = rememberScrollState()
        val focusManager = LocalFocusManager.current
        var validated by remember { mutableStateOf(false) }
        var isValidate by remember { mutableStateOf(false) }
        var isAtm by remember { mutableStateOf(false) }
        // Each denomination input keeps its raw text as a String. KeyboardType.Number only chooses
        // the soft keyboard, so pasted text or hardware-typed characters can still reach these
        // values.
        var rm100 by remember { mutableStateOf("") }
        var rm50 by remember { mutableStateOf("") }
        var rm20 by remember { mutableStateOf("") }
        var rm10 by remember { mutableStateOf("") }
        var rm5 by remember { mutableStateOf("") }
        var rm1 by remember { mutableStateOf("") }
        var cent50 by remember { mutableStateOf("") }
        var totalCash by remember { mutableStateOf("") }
        var totalAmount by remember { mutableStateOf("") }
        var remarksPasscode by remember { mutableStateOf("") }
        var remarksReject by remember { mutableStateOf("") }
        val isTermAndCondition = remember { mutableStateOf(false) }
        val isErrorAlertDialogVisible = remember { mutableStateOf(false) }
        val isAlertDialogVisible = remember { mutableStateOf(false) }
        val errorCodeSpinnerSelectedItem = remember { mutableStateOf("Select an Error") }
        // The four cassette remarks start empty and are only read below, where they feed the
        // disabled remarks rows.
        val remarksCassette1 = remember { mutableStateOf("") }
        val remarksCassette2 = remember { mutableStateOf("") }
        val remarksCassette3 = remember { mutableStateOf("") }
        val remarksCassette4 = remember { mutableStateOf("") }
        // This runs on every composition that receives a non-empty message and sets the flag to
        // true. Nothing in this function sets it back to false.
        if (message.isNotEmpty())
        {
            isAlertDialogVisible.value = true
        }
        // Copies isLoading on every composition, so this flag always follows the caller's current
        // argument.
        isErrorAlertDialogVisible.value = isLoading
        Scaffold(
            topBar = {
                CustomTopAppBar(
                    title = "Report",
                    actionSettingsIcon = { finish() },
                    actionFurtherIcon = { }
                )
            },
            content = { paddingValues ->
                // Content
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(0.dp)
                        .pointerInput(Unit) {
                            // pointerInput keyed on Unit installs this handler once without
                            // restarting it. A tap that no child consumes clears focus, which also
                            // closes the soft keyboard.
                            detectTapGestures(
                                onTap = { focusManager.clearFocus() }
                            )
                        }
                ) {
                    // Main Content Column
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(scrollState)
                            .padding(10.dp)
                    ) {
                        // The column around the cards has weight(1f), which gives it a bounded
                        // height equal to the space the bottom row leaves. That bound lets
                        // verticalScroll move the cards while the Complete row stays in place.
                        Spacer(modifier = Modifier.height(0.dp))

                        // Denomination
                        FlmSlmCard(
                            modifier = Modifier.clickable { },
                            title = "Denomination",
                            gradientStart = Color(0xFF4CAF50),
                            gradientEnd = Color(0xFF8BC34A)
                        ) {
                            Column(
                                modifier = Modifier.padding(0.dp)
                            ) {
                                TableHeader()

                                // All seven inputs, for rm100, rm50, rm20, rm10, rm5, rm1 and
                                // cent50, share one setup. Each has a single line, a number
                                // keyboard, a Done action that clears focus, and isError fixed at
                                // false. Each writes only to its own state.
                                TextField(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(0.dp),
                                    textStyle = TextStyle(
                                        fontSize = 14.sp,
                                        color = Color.Black
                                    ),
                                    value = rm100,
                                    onValueChange = { rm100 = it },
                                    singleLine = true,
                                    keyboardOptions = KeyboardOptions.Default.copy(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                    keyboardActions = KeyboardActions(
                                        onDone = { focusManager.clearFocus() }
                                    ),
                                    isError = false
                                )

                                // A 1dp gray Box is drawn as a separator between each pair of
                                // denomination inputs.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(1.dp)
                                        .background(Color.Gray)
                                )

                                TextField(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(0.dp),
                                    textStyle = TextStyle(
                                        fontSize = 14.sp,
                                        color = Color.Black
                                    ),
                                    value = rm50,
                                    onValueChange = { rm50 = it },
                                    singleLine = true,
                                    keyboardOptions = KeyboardOptions.Default.copy(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                    keyboardActions = KeyboardActions(
                                        onDone = { focusManager.clearFocus() }
                                    ),
                                    isError = false
                                )

                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(1.dp)
                                        .background(Color.Gray)
                                )

                                TextField(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(0.dp),
                                    textStyle = TextStyle(
                                        fontSize = 14.sp,
                                        color = Color.Black
                                    ),
                                    value = rm20,
                                    onValueChange = { rm20 = it },
                                    singleLine = true,
                                    keyboardOptions = KeyboardOptions.Default.copy(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                    keyboardActions = KeyboardActions(
                                        onDone = { focusManager.clearFocus() }
                                    ),
                                    isError = false
                                )

                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(1.dp)
                                        .background(Color.Gray)
                                )

                                TextField(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(0.dp),
                                    textStyle = TextStyle(
                                        fontSize = 14.sp,
                                        color = Color.Black
                                    ),
                                    value = rm10,
                                    onValueChange = { rm10 = it },
                                    singleLine = true,
                                    keyboardOptions = KeyboardOptions.Default.copy(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                    keyboardActions = KeyboardActions(
                                        onDone = { focusManager.clearFocus() }
                                    ),
                                    isError = false
                                )

                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(1.dp)
                                        .background(Color.Gray)
                                )

                                TextField(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(0.dp),
                                    textStyle = TextStyle(
                                        fontSize = 14.sp,
                                        color = Color.Black
                                    ),
                                    value = rm5,
                                    onValueChange = { rm5 = it },
                                    singleLine = true,
                                    keyboardOptions = KeyboardOptions.Default.copy(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                    keyboardActions = KeyboardActions(
                                        onDone = { focusManager.clearFocus() }
                                    ),
                                    isError = false
                                )

                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(1.dp)
                                        .background(Color.Gray)
                                )

                                TextField(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(0.dp),
                                    textStyle = TextStyle(
                                        fontSize = 14.sp,
                                        color = Color.Black
                                    ),
                                    value = rm1,
                                    onValueChange = { rm1 = it },
                                    singleLine = true,
                                    keyboardOptions = KeyboardOptions.Default.copy(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                    keyboardActions = KeyboardActions(
                                        onDone = { focusManager.clearFocus() }
                                    ),
                                    isError = false
                                )

                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(1.dp)
                                        .background(Color.Gray)
                                )

                                // The last input row is followed by a 2dp light-gray Divider
                                // instead of the 1dp strip, which sets off the Total Cash row.
                                TextField(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(0.dp),
                                    textStyle = TextStyle(
                                        fontSize = 14.sp,
                                        color = Color.Black
                                    ),
                                    value = cent50,
                                    onValueChange = { cent50 = it },
                                    singleLine = true,
                                    keyboardOptions = KeyboardOptions.Default.copy(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                    keyboardActions = KeyboardActions(
                                        onDone = { focusManager.clearFocus() }
                                    ),
                                    isError = false
                                )

                                Divider(
                                    modifier = Modifier.fillMaxWidth(),
                                    thickness = 2.dp,
                                    color = Color.LightGray
                                )

                                // The label and the value each take weight(1f), so they split the
                                // row into two equal halves.
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = "Total Cash",
                                        textAlign = TextAlign.Right,
                                        color = Color.Black,
                                        fontWeight = FontWeight.Bold,
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(0.dp)
                                    )

                                    // readOnly stops the user from editing this field, so it only
                                    // shows whatever totalCash currently holds. Its text is
                                    // centred and bold, unlike the inputs above.
                                    TextField(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(0.dp),
                                        textStyle = TextStyle(
                                            fontSize = 14.sp,
                                            textAlign = TextAlign.Center,
                                            fontWeight = FontWeight.Bold,
                                            color = Color.Black
                                        ),
                                        value = totalCash,
                                        onValueChange = { totalCash = it },
                                        singleLine = true,
                                        keyboardOptions = KeyboardOptions.Default.copy(
                                            keyboardType = KeyboardType.Number,
                                            imeAction = ImeAction.Done
                                        ),
                                        keyboardActions = KeyboardActions(
                                            onDone = { focusManager.clearFocus() }
                                        ),
                                        isError = false,
                                        readOnly = true
                                    )
                                }
                            }
                        }

                        Spacer(modifier = Modifier.height(5.dp))

                        // Cassette
                        FlmSlmCard(
                            modifier = Modifier.clickable { },
                            title = "Cassette",
                            gradientStart = Color(0xFF4CAF50),
                            gradientEnd = Color(0xFF8BC34A)
                        ) {
                            Column(
                                modifier = Modifier.padding(0.dp)
                            ) {
                                // CassetteHeader and CassetteRow are called with no arguments, so
                                // they get nothing from this function's state. The four remarks
                                // rows below pass isEnabled = false together with the
                                // remarksCassette values.
                                CassetteHeader()
                                CassetteRow()

                                // Remarks 1
                                CassetteRemarks(
                                    text = "Remarks1",
                                    value = remarksCassette1.value,
                                    isEnabled = false,
                                    modifier = Modifier.fillMaxWidth()
                                )

                                // Remarks 2
                                CassetteRemarks(
                                    text = "Remarks2",
                                    value = remarksCassette2.value,
                                    isEnabled = false,
                                    modifier = Modifier.fillMaxWidth()
                                )

                                // Remarks 3
                                CassetteRemarks(
                                    text = "Remarks3",
                                    value = remarksCassette3.value,
                                    isEnabled = false,
                                    modifier = Modifier.fillMaxWidth()
                                )

                                // Remarks 4
                                CassetteRemarks(
                                    text = "Remarks4",
                                    value = remarksCassette4.value,
                                    isEnabled = false,
                                    modifier = Modifier.fillMaxWidth()
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(5.dp))

                        // Remarks/Reject Section
                        FlmSlmCard(
                            modifier = Modifier.clickable { },
                            title = "Remarks/Reject",
                            gradientStart = Color(0xFF4CAF50),
                            gradientEnd = Color(0xFF8BC34A)
                        ) {
                            // The remarks field has maxLines = 3 and singleLine = false, so its
                            // text can wrap but shows at most three lines at once.
                            Column(
                                modifier = Modifier.padding(16.dp)
                            ) {
                                // Remarks Input
                                OutlinedTextField(
                                    value = remarksReject,
                                    onValueChange = { remarksReject = it },
                                    label = { Text("Remarks") },
                                    modifier = Modifier.fillMaxWidth(),
                                    maxLines = 3,
                                    singleLine = false,
                                    colors = TextFieldDefaults.outlinedTextFieldColors(
                                        textColor = Color.Black,
                                        focusedBorderColor = Color.Black,
                                        unfocusedBorderColor = Color.Gray
                                    )
                                )

                                // The spinner below lists the activity's errorCodeList, so it
                                // shows whatever onGetErrorCodeSuccess last stored. Its choice is
                                // kept in errorCodeSpinnerSelectedItem, which starts at "Select an
                                // Error".
                                Spacer(modifier = Modifier.height(16.dp))

                                // Error Code Spinner
                                ErrorCodeSpinner(
                                    label = "-- Select Error Code --",
                                    items = errorCodeList,
                                    selectedItem = errorCodeSpinnerSelectedItem.value,
                                    onItemSelected = { selected -> errorCodeSpinnerSelectedItem.value = selected },
                                    modifier = Modifier.fillMaxWidth()
                                )

                                Spacer(modifier = Modifier.height(16.dp))

                                // "I agree to the terms and conditions" Row
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // With enabled = false the user cannot toggle the box, so
                                    // onCheckedChange is not triggered from here and
                                    // isTermAndCondition keeps its initial false.
                                    Checkbox(
                                        enabled = false,
                                        checked = isTermAndCondition.value,
                                        onCheckedChange = { isTermAndCondition.value = it }
                                    )

                                    Text(
                                        text = "I agree to the ",
                                        modifier = Modifier.weight(1f),
                                        color = Color.Gray,
                                        fontSize = 14.sp
                                    )

                                    // Both texts in this row take weight(1f), splitting the row's
                                    // width evenly. The link's clickable handler is empty, so a
                                    // tap has no effect beyond the click indication.
                                    Text(
                                        text = "terms and conditions",
                                        modifier = Modifier
                                            .weight(1f)
                                            .clickable { },
                                        color = Color.Blue,
                                        textDecoration = TextDecoration.Underline,
                                        fontSize = 14.sp
                                    )
                                }

                                // SignaturePad is passed only a modifier of full width and 200dp
                                // height, so no signature data comes back into this function.
                                Spacer(modifier = Modifier.height(16.dp))

                                // Signature Pad
                                SignaturePad(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(200.dp)
                                )

                                // The clear button is disabled and its onClick is empty.
                                Spacer(modifier = Modifier.height(16.dp))

                                // Clear Button
                                Button(
                                    onClick = { },
                                    enabled = false,
                                    modifier = Modifier.fillMaxWidth(),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = Color(0xFF4CAF50)
                                    )
                                ) {
                                    Text("CLEAR SIGNATURE", color = Color.White)
                                }
                            }
                        }

                        // 80dp of blank space at the end lets the last card scroll fully into view
                        // above the bottom edge of the scrolling area.
                        Spacer(modifier = Modifier.height(80.dp))
                    }

                    // Bottom Button Panel (Fixed)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The Complete button fills the bottom row through weight(1f), but it is
                        // disabled and its onClick is empty.
                        Button(
                            onClick = { },
                            enabled = false,
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color(0xFF2196F3)
                            )
                        ) {
                            Text(
                                text = "Complete",
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        )
    }

    // Draws one denomination line in three equal-width columns: "RM " plus the denomination, the
    // denomination string again, and the line total. denomination must be a whole-number string,
    // because toInt throws NumberFormatException for text such as "0.50" or an empty value. pieces
    // falls back to 0 when toIntOrNull cannot parse it.
    @Composable
    fun DenominationCell(
        denomination: String,
        pieces: String
    ) {
        // For example, "50" and "3" give 150, while "50" and "abc" give 0. The product is an Int,
        // so a very large count wraps around: "100" times "30000000" is more than Int.MAX_VALUE
        // and shows a negative number.
        val total = (denomination.toInt()) * (pieces.toIntOrNull() ?: 0)
        // SpaceBetween combined with weight(1f) on each column divides the row into thirds. The
        // first column is aligned to the start and the other two to the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = "RM $denomination",
                    color = Color.White,
                    fontSize = 14.sp,
                    style = TextStyle(textAlign = TextAlign.Left)
                )
            }
            
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Center
            ) {
                // The middle column shows the denomination string itself; pieces only feeds the
                // total in the last column.
                Text(
                    text = denomination,
                    color = Color.White,
                    fontSize = 14.sp,
                    style = TextStyle(textAlign = TextAlign.Right)
                )
            }
            
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Center
            ) {
                // The total is formatted through a string template with no currency label or
                // grouping, so 1500 is shown as "1500".
                Text(
                    text = "$total",
                    color = Color.White,
                    fontSize = 14.sp,
                    style = TextStyle(textAlign = TextAlign.Right)
                )
            }
        }
    }
}
