/*
 * Shows one maintenance job, passed in as a JSON string under the "job" extra, and lets the user
 * move it through the statuses Assigned, Accepted, In Transit and On Site. getInfo reads the job
 * and the login preferences into plain fields, and FlmSlmMenuScreen draws from those fields, so a
 * change only appears after a fresh setContent. The activity hands itself to FlmSlmMenuPresenter
 * as its view. Its View callbacks either start another activity with the job JSON, or, in
 * onUpdateTransitStatus, rewrite the job's entry in the cached "flmSlmArray" preference and
 * redraw. The time picker and the confirmation dialogs in the screen decide what pickTime holds
 * when updateTransitStatus is called.
 */
package com.dormeto.wetrack_mobile.flmSlmMenu

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.dormeto.wetrack_mobile.R
import com.dormeto.wetrack_mobile.flmSlmAlarm.FlmSlmAlarmActivity
import com.dormeto.wetrack_mobile.flmSlmList.FlmSlmActivity
import com.dormeto.wetrack_mobile.flmSlmLock.FlmSlmLockActivity
import com.dormeto.wetrack_mobile.flmSlmReport.FlmSlmReportActivity
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.CustomTopAppBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * The fields below are set in getInfo or by the callbacks. They are not Compose state, so Compose
 * never sees changes to them on its own.
 */
class FlmSlmMenuActivity : ComponentActivity(), FlmSlmMenuInterface.View{
    /**
     * Application context captured when the activity object is built. Both preference files and
     * the toasts go through it rather than through the activity.
     */
    val appContext: Context = App.applicationContext()
    lateinit var flmSlmMenuPresenter:FlmSlmMenuPresenter
    /**
     * The private "LoginInfo" preference file; getInfo reads the user id, email and employee code
     * from it.
     */
    lateinit var loginInfo: SharedPreferences
    lateinit var userId:String
    lateinit var machineLoc:String
    /**
     * Parsed from the "job" extra in getInfo; it is the object that is sent on to the lock, alarm
     * and report screens.
     */
    lateinit var job: JSONObject
    /**
     * Holds the job's "id" converted to text, whatever JSON type it had; it is sent to the
     * presenter with userId and pickTime.
     */
    lateinit var jobId:String
    /**
     * Each of the three times holds a 12-hour label such as "02:05PM" from
     * formatTimeTo12HourFormat, or "" when the job has no time or the time fails to parse.
     */
    private var assignedTime = ""
    private var acceptedTime = ""
    private var inTransitTime = ""
    /**
     * jobStatus keeps the raw status text and picks the branches in the screen; jobStatusStr is
     * the display label that jobStatusChange builds from it.
     */
    lateinit var jobStatus:String
    lateinit var jobStatusStr:String
    lateinit var jobType:String
    /**
     * Holds the job's "is_open_safe" value as text; the screen only checks whether it equals "t".
     */
    private var isOpenSafe = ""
    /**
     * The "hour:minute" text from the time picker, without zero padding. It lives on the activity,
     * not in a composable, so it survives recomposition until it is sent with updateTransitStatus.
     */
    var pickTime = ""
    var userEmail = ""
    var employeeCode = ""
    var versionName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            DefaultTheme{
                DefaultPreview()
            }
        }
        // getInfo must have set jobStatus, jobType, machineLoc and jobStatusStr before the screen
        // is first composed. They are lateinit and FlmSlmMenuScreen reads them, and reading one
        // unset throws UninitializedPropertyAccessException.
        getInfo()
    }

    private fun getInfo(){
        // Without a "job" extra, jsonString stays "" and JSONObject("") at the parse below throws
        // JSONException, so this activity requires the extra.
        val bundle = intent.extras
        var jsonString = ""
        if (bundle != null){
            jsonString = bundle.getString("job")?:""
        }
        loginInfo = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)

        // getString falls back to "" when a key is absent, so these fields are never null.
        userId = loginInfo.getString("user_id","").toString()
        userEmail = loginInfo.getString("email", "").toString()
        employeeCode = loginInfo.getString("emp_code", "").toString()
        versionName = "4.5"

        // The presenter gets this activity as its view, which is how the View callbacks below are
        // wired to it.
        flmSlmMenuPresenter = FlmSlmMenuPresenter(this@FlmSlmMenuActivity)
        job = JSONObject(jsonString)

        // getString throws JSONException if "job_status" is missing. The get(...).toString() reads
        // below also throw on a missing key, but they accept any JSON type.
        val varJobStatus = job.getString("job_status")
        jobId = job.get("id").toString()
        machineLoc = job.get("machine_location").toString()
        jobType = job.get("job_type_code").toString()
        isOpenSafe = job.get("is_open_safe").toString()

        // checkExistData must run before jobStatusChange, because the label embeds the formatted
        // times. In the other order, the first label would carry no time.
        checkExistData(job)
        jobStatusChange(varJobStatus)
    }

    override fun onProcessToAlarm(job: JSONObject) {
        // Runs the navigation on the main thread, whichever thread the callback arrives on. The
        // job goes out as a string under "job", the same key getInfo reads back.
        this.runOnUiThread {
            val intent = Intent(this, FlmSlmAlarmActivity::class.java)
            val bundle = Bundle()
            bundle.putString("job", job.toString())
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun onProcessToLock(job: JSONObject) {
        // Same hand-off as onProcessToAlarm, to the lock screen.
        this.runOnUiThread {
            val intent = Intent(this, FlmSlmLockActivity::class.java)
            val bundle = Bundle()
            bundle.putString("job", job.toString())
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun onCompleteJob() {
        this.runOnUiThread{
            // Returns to the job list; this activity is not finished here.
            startActivity(Intent(this, FlmSlmActivity::class.java))
        }
    }

    override fun onCompleteJobError(errorMessage: String) {
        this.runOnUiThread {
            // Rebuilding the content passes errorMessage to the screen. The screen draws it only
            // for statuses other than Assigned, Accepted and In Transit, and only when isOpenSafe
            // is "t"; otherwise the toast is the only trace of it.
            setContent {
                DefaultTheme {
                    FlmSlmMenuScreen(this, errorMessage)
                }
            }
            Toast.makeText(appContext, "Error $errorMessage", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onUpdateTransitStatus(job: JSONObject) {
        // job is the response object here. getString throws if any of these three keys is missing.
        // The field updates and the preference write below happen on the calling thread; only the
        // redraw is posted to the UI thread.
        val varJobStatus = job.getString("job_status")
        val acceptedDateTime = job.getString("accepted_date_time")
        val inTransitDateTime = job.getString("in_transit_date_time")

        // The times are formatted before jobStatusChange so the new label includes them. For
        // example, status "In Transit" with "14:05:00" gives "On Moving (02:05PM)".
        acceptedTime = formatTimeTo12HourFormat(acceptedDateTime.toString())
        inTransitTime = formatTimeTo12HourFormat(inTransitDateTime.toString())

        jobStatusChange(varJobStatus)
        val info = appContext.getSharedPreferences("FlmSlmInfo", Context.MODE_PRIVATE)
        val jsonString = info.getString("flmSlmArray", "")
        // The cached list defaults to "", and JSONArray("") throws, so this path needs
        // "flmSlmArray" to have been stored before.
        val jobArray = JSONArray(jsonString)

        // Access an element from the jobArray by its "id" attribute
        val elementIdToAccess = job.getString("id")
        // getElementById returns the object held inside jobArray itself. The puts below therefore
        // change jobArray, and jobArray.toString() carries them.
        val elementToAccess = getElementById(elementIdToAccess, jobArray)

        if (elementToAccess != null) {
            // Update the status and times of the accessed element
            elementToAccess.put("job_status", varJobStatus)
            elementToAccess.put("accepted_date_time", acceptedDateTime)
            elementToAccess.put("in_transit_date_time", inTransitDateTime)

            // Save the modified jobArray back to SharedPreferences
            val editor = info.edit()
            editor.putString("flmSlmArray", jobArray.toString())
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply()
        }

        this.runOnUiThread {
            // Setting the content again is how the new jobStatus and jobStatusStr reach the
            // screen, since Compose does not observe those fields.
            setContent {
                DefaultTheme {
                    FlmSlmMenuScreen(this)
                }
            }
        }
    }

    override fun onUpdateTransitStatusError(errorMessage: String) {
        // Same error handling as onCompleteJobError: redraw with the message, then a short toast.
        this.runOnUiThread {
            setContent {
                DefaultTheme {
                    FlmSlmMenuScreen(this, errorMessage)
                }
            }
            Toast.makeText(appContext, "Error $errorMessage", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onNavigateToFlmSlmReport(job: JSONObject) {
        // Same hand-off as onProcessToAlarm, to the report screen.
        this.runOnUiThread {
            val intent = Intent(this,FlmSlmReportActivity::class.java)
            val bundle = Bundle()
            bundle.putString("job",job.toString())
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun getElementById(elementIdToAccess: String, jobArray: JSONArray): JSONObject? {
        // A linear scan that returns the first entry whose "id" text equals the wanted id, or null
        // for an empty array or no match. getJSONObject throws if an entry is not an object.
        val arrayLength = jobArray.length()
        for (i in 0 until arrayLength) {
            val jobObject = jobArray.getJSONObject(i)
            val elementId = jobObject.getString("id")

            if (elementId == elementIdToAccess) {
                return jobObject
            }
        }
        return null
    }

    private fun jobStatusChange(varJobStatus: String){
        // Examples: "Accepted" with acceptedTime "02:30PM" gives "Accepted Job (02:30PM)", and
        // with "" gives "Accepted Job " with a trailing space. "In Transit" reads "On Moving" plus
        // its time, and any other status, such as "On Site", is shown unchanged.
        when(varJobStatus){
            "In Transit" -> jobStatusStr =  "On Moving " + if (inTransitTime.isNotEmpty()) "($inTransitTime)" else ""
            "Assigned" -> jobStatusStr = "$varJobStatus Job " + if (assignedTime.isNotEmpty()) "($assignedTime)" else ""
            "Accepted" -> jobStatusStr = "$varJobStatus Job " + if (acceptedTime.isNotEmpty()) "($acceptedTime)" else ""
            else -> jobStatusStr = varJobStatus
        }
        // Set after the label, so both fields describe the same status when the screen reads them.
        jobStatus = varJobStatus
    }

    private fun checkExistData(job: JSONObject) {
        // Each non-empty timestamp is formatted; an empty one stays "". A missing key makes
        // JSONObject.get throw rather than compare as empty.
        if (job.get("assigned_date_time") != "") {
            // A JSON null is not equal to "", so its text "null" is passed on; parsing it fails
            // and the formatter returns "".
            assignedTime = formatTimeTo12HourFormat(job.get("assigned_date_time").toString())
        }
        if (job.get("accepted_date_time") != "") {
            acceptedTime = formatTimeTo12HourFormat(job.get("accepted_date_time").toString())
        }
        if (job.get("in_transit_date_time") != "") {
            inTransitTime = formatTimeTo12HourFormat(job.get("in_transit_date_time").toString())
        }
    }

    private fun formatTimeTo12HourFormat(time24Hour: String?): String {
        return try {
            // null or "" returns "" without parsing.
            if (!time24Hour.isNullOrEmpty()){
                // The formatters are created on each call, so no SimpleDateFormat instance is
                // shared between calls or threads. For example, "14:05:00" parses to 2:05 PM and
                // prints as "02:05PM". The AM/PM text follows the default locale.
                val inputFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                val outputFormat = SimpleDateFormat("hh:mma", Locale.getDefault())
                // Text that does not match HH:mm:ss makes parse throw ParseException, which the
                // catch below turns into "".
                val date = inputFormat.parse(time24Hour)
                outputFormat.format(date)
            } else{
                ""
            }
        } catch (e: Exception) {
            // Any exception is logged and mapped to "", so callers always get a string back.
            e.printStackTrace()
            ""
        }
    }

    /**
     * The first content set in onCreate: the screen with no error message.
     */
    @Preview(showBackground = true)
    @Composable
    fun DefaultPreview(){
        DefaultTheme {
            FlmSlmMenuScreen(this)
        }
    }

    @SuppressLint("SuspiciousIndentation")
    @Composable
    fun FlmSlmMenuScreen(context: Context, errorMessage:String = ""){
        // These three states survive recomposition. The plain locals below, timeInMillis, the
        // messages and the calendar, are rebuilt on every composition.
        val transitDialog = remember { mutableStateOf(false) }
        val showPastTimeDialog = remember { mutableStateOf(false) }
        val time = remember { mutableStateOf("") } // State to hold the selected time
        var timeInMillis: Long = 0
        var confirmationMessage = ""
        var buttonMessage = "Update Status"
        // calendar and currentTimeMillis are snapshots taken at composition time. A pick only
        // changes the hour and minute, so the date and seconds stay as composed. Composing at
        // 10:15:20 and picking 10:15 leaves the calendar at 10:15:20, which is not after
        // currentTimeMillis, so the past-time dialog opens. Picking 00:30 at 23:00 also counts as
        // past, since the date is not advanced.
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val currentTimeMillis = System.currentTimeMillis()

        val localContext = LocalContext.current

        // Statuses other than these three keep an empty message and the "Update Status" label. An
        // Assigned job whose jobType is neither FLM nor SLM keeps them too.
        when (jobStatus) {
            "In Transit" -> {
                confirmationMessage = "Are you about to arrive at the site?"
                buttonMessage = "Arrive Now"
            }
            "Assigned" -> {
                if(jobType == "FLM") {
                    // Below API 30, an FLM acceptance asks for an arrival estimate. From API 30
                    // on, the text asks the user to tell the person in charge instead.
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        confirmationMessage =
                            "Please confirm your acceptance of this job and provide the estimated arrival time."
                        buttonMessage = "Accept Job & Provide Arrival Estimate"
                    } else {
                        confirmationMessage =
                            "For time being, Please Inform Person In charge Your Estimated Arrival Time"
                        buttonMessage = "Accept Job"
                    }
                }
                else if (jobType == "SLM") {
                    confirmationMessage = "Are you confirm to this job?"
                    buttonMessage = "Accept Job"
                }
            }
            "Accepted" -> {
                confirmationMessage = "Are you ready to start moving?"
                buttonMessage = "Start Moving"
            }
        }

        // A new picker is built on every composition. It starts at the current hour and minute in
        // 24-hour view.
        val timePickerDialog = TimePickerDialog(
            localContext,
            { _, selectedHour, selectedMinute ->
                try {
                    calendar.set(Calendar.HOUR_OF_DAY, selectedHour)
                    calendar.set(Calendar.MINUTE, selectedMinute)

                    timeInMillis = calendar.timeInMillis

                    // On a future pick, the picked time and pickTime are stored and the
                    // confirmation dialog opens; otherwise the past-time warning opens. Exceptions
                    // are logged, and neither dialog is opened.
                    if ( timeInMillis > currentTimeMillis) {
                        time.value = calendar.time.toString()
                        // There is no zero padding: hour 9, minute 5 gives "9:5".
                        pickTime = "$selectedHour:$selectedMinute"
                        transitDialog.value = true
                    } else {
                        // Show a dialog
                        showPastTimeDialog.value = true // Set the state to show the dialog
                    }
                }catch (e:Exception){
                    Log.e("TimepickerDialog", "Error: ${e.message}")
                }
            },
            hour,
            minute,
            true
        )

        // Runs each time the picker is shown. It relabels the buttons, replaces their click
        // handling and colours the dialog background.
        timePickerDialog.setOnShowListener { dialog ->
            val alertDialog = dialog as TimePickerDialog
            val window = alertDialog.window
            val decorView = window?.decorView
            val positiveButton = alertDialog.getButton(TimePickerDialog.BUTTON_POSITIVE)
            val negativeButton = alertDialog.getButton(TimePickerDialog.BUTTON_NEGATIVE)

            // From API 30 the OK button is relabelled and its click handling is replaced; the
            // replacement first hands the picked time to the listener above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                positiveButton?.text = "OKAY"
                positiveButton?.setOnClickListener {
                    timePickerDialog.onClick(alertDialog, TimePickerDialog.BUTTON_POSITIVE)
                    // The listener above has already moved calendar to the picked time, so this
                    // check repeats its result: a future time sets transitDialog again, and a past
                    // one sets showPastTimeDialog again.
                    timeInMillis = calendar.timeInMillis

                    if (timeInMillis > currentTimeMillis) {
                        transitDialog.value = true
                    } else {
                        // Show dialogue for past time
                        showPastTimeDialog.value = true // Set the state to show the dialog
                    }

                    // The replaced click listener takes over from the dialog's own button
                    // handling, so the dialog has to be dismissed here explicitly.
                    timePickerDialog.dismiss()
                }
            }
            negativeButton?.text = "Cancel"
            // Cancel closes the picker and also drops any pending confirmation dialog.
            negativeButton?.setOnClickListener {
                transitDialog.value = false // Close the dialog if canceled
                timePickerDialog.cancel()
            }
            // Set the background color for the entire dialog
            decorView?.setBackgroundColor( ContextCompat.getColor(localContext, R.color.custom_dialog_background_color))
        }

        Scaffold(
            topBar = {
                CustomTopAppBar("Maintenance Menu", actionSettingsIcon = {
                    startActivity(Intent(this@FlmSlmMenuActivity, FlmSlmActivity::class.java))
                })
            },
            bottomBar = {
                if(jobStatus == "On Site"){
                    // The Complete Job button appears only for "On Site"; its click handler comes
                    // from NavigateToReportAction.
                    Column(
                        modifier = Modifier.fillMaxSize().padding(
                            horizontal = 0.dp,
                            vertical = 30.dp
                        ),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Button(
                            onClick = NavigateToReportAction(this@FlmSlmMenuActivity),
                            modifier = Modifier
                                .size(300.dp, 80.dp)
                                .padding(15.dp),
                            shape = RoundedCornerShape(16.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF4CAF50))
                        ) {
                            Text(text = "Complete Job", style = TextStyle(fontSize = 25.sp), fontWeight = FontWeight.Bold)
                        }
                    }
                }
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .focusable()
                        .background(
                            Color(0xFF00223D)
                        ), // Custom background color
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
                ){

                    // The first card shows job details through FlmSlmInfoContent.
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(15.dp),
                        shape = RoundedCornerShape(15.dp),
                        backgroundColor = Color(0xFF002E5A), // Custom background color
                        elevation = 10.dp
                    ) {
                        FlmSlmInfoContent(this@FlmSlmMenuActivity)
                    }
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(15.dp),
                        shape = RoundedCornerShape(15.dp),
                        backgroundColor = Color(0xFF002E5A), // Custom background color
                        elevation = 10.dp
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.padding(15.dp)
                        ){
                            // Statuses not listed below keep the in_transit image.
                            var jobImageSrc = R.drawable.in_transit
                            when(jobStatus){
                                "Assigned" -> jobImageSrc = R.drawable.job_assigned
                                "Accepted" -> jobImageSrc = R.drawable.job_accepted
                                "In Transit" -> jobImageSrc = R.drawable.in_transit
                                "On Site" -> jobImageSrc = R.drawable.on_site
                            }
                            Image(painter = painterResource(id = jobImageSrc),
                                contentDescription = "Job status",
                                modifier = Modifier.height(50.dp).background(Color.Transparent)
                            )
                            Column(
                                modifier = Modifier.padding(
                                    horizontal = 0.dp,
                                    vertical = 15.dp
                                ).fillMaxWidth()
                            ){
                                // Location and label come from the fields set in getInfo and
                                // jobStatusChange.
                                Text(text = machineLoc, style = TextStyle(fontSize = 20.sp))
                                Text(text = jobStatusStr, style = TextStyle(fontSize = 20.sp))
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // The action area for the three statuses before arrival; every other status,
                    // including "On Site", falls to the else branch.
                    if (jobStatus == "Assigned" || jobStatus == "Accepted" || jobStatus == "In Transit") {
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(15.dp),
                            shape = RoundedCornerShape(15.dp),
                            backgroundColor = Color(0xFF00223D), // Custom background color
                            elevation = 10.dp
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.padding(15.dp)
                            ) {

                                Icon(
                                    imageVector = Icons.Default.Warning,
                                    contentDescription = "Warning Icon",
                                    tint = Color.Red,
                                    modifier = Modifier.size(30.dp).background(Color.Transparent)
                                )

                                Spacer(modifier = Modifier.width(8.dp)) // Add spacing between the icon and text

                                // The warning card repeats jobStatusStr, the same label shown in
                                // the status card above.
                                Text(text = jobStatusStr, style = TextStyle(fontSize = 20.sp))
                            }
                        }
                        // Assigned FLM jobs ask for an arrival time first (below API 30)
                        Button(
                            onClick = TransitButtonClick(this@FlmSlmMenuActivity, transitDialog, timePickerDialog),
                            modifier = Modifier.width(300.dp).padding(vertical = 15.dp),
                            shape = RoundedCornerShape(16.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0D78A2))
                        ) {
                            // The label was picked by status in the when block at the top of this
                            // composable.
                            Text(text = buttonMessage, style = TextStyle(fontSize = 25.sp), fontWeight = FontWeight.Bold)
                        }

                        // OK reopens the picker so a later time can be chosen; dismissing also
                        // closes any pending confirmation and the picker.
                        if (showPastTimeDialog.value) {
                            AlertDialog(
                                onDismissRequest = {
                                    showPastTimeDialog.value = false
                                    transitDialog.value = false
                                    timePickerDialog.dismiss()
                                },
                                confirmButton = {
                                    Button(onClick = {
                                        showPastTimeDialog.value = false
                                        timePickerDialog.show()
                                    }) {
                                        Text(text = "OK")
                                    }
                                },
                                title = { Text(text = "Kindly pick a time ahead of the current moment.") },
                                shape = RoundedCornerShape(16.dp),
                                backgroundColor = Color(0xFF00223D)
                            )
                        }

                        if (transitDialog.value) {
                            // For an Assigned FLM job below API 30, the title appends pickTime,
                            // for example "...estimated arrival time. 9:5". Dismissing clears
                            // pickTime and the stored time. Confirm sends jobId, userId and
                            // pickTime to the presenter. Nothing here changes jobStatus: the
                            // screen moves on only when onUpdateTransitStatus sets it and rebuilds
                            // the content.
                            if (jobStatus == "Assigned" && jobType == "FLM" && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                AlertDialog(
                                    onDismissRequest = {
                                        transitDialog.value = false
                                        time.value = ""
                                        pickTime = ""
                                        timePickerDialog.dismiss()
                                    },
                                    confirmButton = {
                                        Button(onClick = {
                                            transitDialog.value = false
                                            flmSlmMenuPresenter.updateTransitStatus(jobId, userId, pickTime)
                                            time.value = ""
                                        }) {
                                            Text(text = "Confirm")
                                        }
                                    },
                                    dismissButton = {
                                        Button(onClick = {
                                            transitDialog.value = false
                                            timePickerDialog.dismiss()
                                        }) {
                                            Text(text = "Cancel")
                                        }
                                    },
                                    title = { Text(text = "$confirmationMessage $pickTime") },
                                    shape = RoundedCornerShape(16.dp),
                                    backgroundColor = Color(0xFF00223D)
                                )
                            } else {
                                // In all other cases, the title is the confirmation message alone.
                                // Confirm sends whatever pickTime currently holds, which an
                                // earlier picker choice may have set.
                                AlertDialog(
                                    onDismissRequest = {
                                        transitDialog.value = false
                                    },
                                    confirmButton = {
                                        Button(onClick = {
                                            transitDialog.value = false
                                            flmSlmMenuPresenter.updateTransitStatus(jobId, userId, pickTime)
                                            time.value = ""
                                        }) {
                                            Text(text = "Confirm")
                                        }
                                    },
                                    dismissButton = {
                                        Button(onClick = { transitDialog.value = false }) {
                                            Text(text = "Cancel")
                                        }
                                    },
                                    title = { Text(text = confirmationMessage) },
                                    shape = RoundedCornerShape(16.dp),
                                    backgroundColor = Color(0xFF00223D)
                                )
                            }
                        }
                    }
                    else {
                        // Only text exactly equal to "t" shows Lock Out, Alarm Resume and the
                        // error card. Otherwise nothing is drawn below the status card in this
                        // branch.
                        if( isOpenSafe == "t"){
                            Button(
                                onClick = ProceedToLockAction(this@FlmSlmMenuActivity),
                                modifier = Modifier
                                    .size(300.dp, 80.dp)
                                    .padding(15.dp),
                                shape = RoundedCornerShape(16.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0D78A2))
                            ) {
                                Text(text = "Lock Out", style = TextStyle(fontSize = 25.sp), fontWeight = FontWeight.Bold)
                            }
                            Button(
                                onClick = ProceedToAlarmAction(this@FlmSlmMenuActivity),
                                modifier = Modifier
                                    .size(300.dp, 80.dp)
                                    .padding(15.dp),
                                shape = RoundedCornerShape(16.dp),
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0D78A2))
                            ) {
                                Text(text = "Alarm Resume", style = TextStyle(fontSize = 25.sp), fontWeight = FontWeight.Bold)
                            }
                            // errorMessage is non-empty only when an error callback rebuilt the
                            // screen with it.
                            if (errorMessage.isNotEmpty()){
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(15.dp),
                                    shape = RoundedCornerShape(15.dp),
                                    backgroundColor = Color(0xFF00223D),
                                    elevation = 10.dp
                                ) {
                                    Text(text = errorMessage, style = TextStyle(fontSize = 20.sp))
                                }
                            }
                        }
                    }
                }
            }
        )
    }

}
