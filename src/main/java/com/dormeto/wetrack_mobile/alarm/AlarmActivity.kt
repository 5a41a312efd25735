/*
 * Shows an alarm control screen for one job, passed in through the launching intent as a JSON
 * string, and sends arm or disarm requests for it through AlarmPresenter. onCreate parses the job
 * and renders AlarmScreen. Each button stores an action ("CLOSE" to arm, "OPEN" to disarm),
 * replaces the content with a loading dialog over a blank screen, and then hands the job id and
 * action to the presenter. The onRequestAlarm callbacks read the stored action to pick the result
 * message and bell icon. Screen state lives in the action and job fields rather than in Compose
 * state, so every change of screen is a fresh setContent call that rebuilds the whole tree.
 */
package com.dormeto.wetrack_mobile.alarm

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.outlined.NotificationsNone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.WindowCompat
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.CustomTopAppBar
import androidx.activity.ComponentActivity
import org.json.JSONObject

/**
 * Acts as the View side of AlarmInterface, so the presenter created in onCreate reports request
 * results back through onRequestAlarmSuccess and onRequestAlarmError.
 */
class AlarmActivity: ComponentActivity(), AlarmInterface.View {

    private lateinit var alarmPresenter: AlarmPresenter
    /**
     * Holds "CLOSE" after the Arm button and "OPEN" after the Disarm button; the result callbacks
     * read it, so it must be set before either callback runs or the lateinit access throws.
     */
    lateinit var action: String
    /**
     * Taken from App at construction and used only to show the result toasts.
     */
    private val appContext: Context = App.applicationContext()
    private lateinit var alarm: MutableState<Boolean>

    /**
     * Chooses the large bell icon: ARM and UNKNOWN both show the active bell, and only DISARM
     * shows the outlined one.
     */
    enum class AlarmImageType {
        UNKNOWN,
        ARM,
        DISARM
    }

    /**
     * Must hold string fields "machine_id" and "id", read by AlarmContent and the button handlers;
     * getString throws JSONException if either is missing.
     */
    private lateinit var job: JSONObject

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        super.onCreate(savedInstanceState)

        //Presenter
        alarmPresenter = AlarmPresenter(this)

        setContent {
            DefaultTheme {
                AlarmScreen()
            }
        }

        // The intent must carry a "job" extra holding a JSON object; without it jobString stays
        // empty, and the JSONObject constructor below throws because that text is not a JSON
        // object.
        val bundle = intent.extras
        var jobString = ""
        bundle?.apply{
            jobString = getString("job").orEmpty()
        }
        job = JSONObject(jobString)
    }

    /**
     * With the defaults, no result card is shown and the armed bell appears; the top bar's
     * settings action closes the activity with finish().
     */
    @Composable
    fun AlarmScreen(message: String = "", alarmImageState: AlarmImageType = AlarmImageType.UNKNOWN) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0xFF00223D)),
            topBar = {
                CustomTopAppBar(
                    title = "Alarm Menu",
                    actionSettingsIcon = {
                        finish()
                    }
                ) {}
            },
            content = {
                AlarmContent(message, alarmImageState)
            }
        )
    }

    /**
     * Lays out, from top to bottom, the machine id row, the bell icon, an optional result card and
     * the two action buttons, all on the same dark background.
     */
    @Composable
    fun AlarmContent(message: String, alarmImageType: AlarmImageType) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0xFF00223D)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.padding(vertical = 20.dp))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Icon(imageVector = Icons.Filled.Lock, contentDescription = "lock", modifier = Modifier.padding(horizontal = 20.dp), tint = Color.Cyan)
                Text(
                    text = "Machine id: " + job.getString("machine_id"),
                    color = Color.Cyan
                )
            }

            alarm = remember { mutableStateOf(true) }
            Spacer(modifier = Modifier.padding(vertical = 40.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // For example, a success after "OPEN" passes DISARM and shows the outlined bell,
                // while the loading screen passes UNKNOWN and falls through to the active bell.
                when (alarmImageType) {
                    AlarmImageType.ARM -> {
                        Icon(
                            imageVector = Icons.Filled.NotificationsActive, contentDescription = "alarm Arm", modifier = Modifier.size(
                                100.dp
                            ), tint = Color.White)
                    }
                    AlarmImageType.DISARM -> {
                        Icon(
                            imageVector = Icons.Outlined.NotificationsNone, contentDescription = "alarm Disarm", modifier = Modifier.size(
                                100.dp
                            ), tint = Color.White)
                    }
                    else -> {
                        Icon(
                            imageVector = Icons.Filled.NotificationsActive, contentDescription = "alarm Arm", modifier = Modifier.size(
                                100.dp
                            ), tint = Color.White)
                    }
                }
            }

            Spacer(modifier = Modifier.padding(vertical = 15.dp))
            // The card appears only for a non-empty message, which only the two result callbacks
            // supply.
            if(message.isNotEmpty()) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 15.dp),
                    shape = RoundedCornerShape(15.dp),
                    backgroundColor = Color(0xFF00223D),
                    elevation = 10.dp
                ) {
                    Row(
                        modifier = Modifier.padding(15.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // These two strings must match the exact texts passed by
                        // onRequestAlarmSuccess to get the cyan check; any other text, such as an
                        // error message, gets the red error icon.
                        when(message) {
                            "Arm Alarm", "Disarm Alarm" -> {
                                Icon(imageVector = Icons.Filled.Check, contentDescription = "Message", modifier = Modifier.padding(
                                    start = 15.dp
                                ), tint = Color.Cyan)
                            }
                            else -> {
                                Icon(imageVector = Icons.Filled.Error, contentDescription = "Message", modifier = Modifier.padding(
                                    start = 15.dp
                                ), tint = Color.Red)
                            }
                        }
                        Spacer(modifier = Modifier.padding(horizontal = 15.dp))
                        Text(
                            text = message,
                            color = Color.Cyan,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // The inner column fills the remaining height, and Arrangement.Bottom pins the two
            // buttons to the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color(0xFF00223D)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom
            ) {
                // The String returned by alarmArmText is ignored here; only its side effects
                // matter.
                Button(
                    onClick = {
                        alarmArmText()
                    },
                    modifier = Modifier
                        .size(300.dp, 80.dp)
                        .padding(all = 15.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0D78A2))
                ) {
                    Text(
                        text = "Arm Alarm",
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Button(
                    onClick = {
                        alarmDisarmText()
                    },
                    modifier = Modifier
                        .size(300.dp, 80.dp)
                        .padding(all = 15.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0D78A2))
                ) {
                    Text(
                        text = "Disarm Alarm",
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
    /**
     * Stores the action before sending the request so the callback can tell which result to show,
     * then reads the job id, which throws if "id" is missing.
     */
    private fun alarmArmText(): String {
        action = "CLOSE"
        val jobId = job.getString("id")

        // Replacing the content drops any earlier result card and shows the spinner dialog over a
        // default AlarmScreen, with no message and the UNKNOWN icon, until a callback replaces it
        // again.
        setContent {
            DefaultTheme {
                LoadingScreen()
                AlarmScreen()
            }
        }

        // The presenter is given the same literal that was just stored in action, so the request
        // and the callback agree on the direction.
        alarmPresenter.getRequestAlarmUsingAPI(jobId, "CLOSE")
        return action
    }
    /**
     * Mirrors alarmArmText with "OPEN": it stores the action, shows the loading screen and sends
     * the disarm request for the job id.
     */
    private fun alarmDisarmText(): String {
        action =  "OPEN"
        val jobId = job.getString("id")

        setContent {
            DefaultTheme {
                LoadingScreen()
                AlarmScreen()
            }
        }

        alarmPresenter.getRequestAlarmUsingAPI(jobId, "OPEN")
        return  action
    }


    @Preview(showBackground = true)
    @Composable
    fun DefaultPreview() {
        DefaultTheme {
            AlarmScreen()
        }
    }

    /**
     * runOnUiThread lets this run on whatever thread the presenter uses, since setContent and
     * Toast need the main thread. The new content leaves out LoadingScreen, which is what closes
     * the dialog.
     */
    override fun onRequestAlarmSuccess() {
        runOnUiThread {
            setContent {
                // "OPEN" maps to the disarm message and outlined bell; any other action, in
                // practice "CLOSE", maps to the arm message and active bell.
                if (action == "OPEN") {
                    DefaultTheme {
                        AlarmScreen("Disarm Alarm", AlarmImageType.DISARM)
                    }
                } else {
                    DefaultTheme {
                        AlarmScreen("Arm Alarm", AlarmImageType.ARM)
                    }
                }
            }
            Toast.makeText(appContext, "Success", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Replaces the loading screen with the error text, which gets the red icon unless it happens
     * to equal one of the success strings.
     */
    override fun onRequestAlarmError(errorMessage: String) {
        runOnUiThread {
            setContent {
                // The bell shows the state the request failed to change: a failed "OPEN" (disarm)
                // keeps the armed bell, and a failed "CLOSE" keeps the disarmed one.
                if (action == "OPEN") {
                    DefaultTheme {
                        AlarmScreen(errorMessage, AlarmImageType.ARM)
                    }
                } else {
                    DefaultTheme {
                        AlarmScreen(errorMessage, AlarmImageType.DISARM)
                    }
                }
            }
            Toast.makeText(appContext, "Error $errorMessage", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * showDialog starts true and nothing in this code sets it false. onDismissRequest does
     * nothing, so back presses and outside taps leave the dialog up despite the dismiss flags; it
     * closes only when a later setContent leaves LoadingScreen out.
     */
    @Composable
    fun LoadingScreen() {
        val showDialog = remember { mutableStateOf(true)}

        if(showDialog.value) {
            Dialog(
                onDismissRequest = {},
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true
                )
            ) {
                // The dialog body takes the full width and 30% of the available height, with the
                // spinner centred in it.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.3f)
                ) {
                    Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
        }

    }
}
