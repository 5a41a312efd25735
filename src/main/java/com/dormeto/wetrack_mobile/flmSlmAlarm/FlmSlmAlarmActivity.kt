/*
 * This Compose screen shows a machine id taken from a JSON "job" passed in the intent extras, and
 * lets the user send an arm or disarm request through a presenter. The activity is the view side
 * of the presenter: the button handlers store the action ("CLOSE" to arm, "OPEN" to disarm),
 * replace the content with a loading dialog over the screen, and pass the job's id to the
 * presenter. The presenter answers through onRequestAlarmSuccess or onRequestAlarmError. Each of
 * these rebuilds the whole content on the UI thread, choosing the message and the bell icon from
 * the stored action.
 */
package com.dormeto.wetrack_mobile.flmSlmAlarm

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.WindowCompat
import com.dormeto.wetrack_mobile.R
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.CustomTopAppBar
import org.json.JSONObject

class FlmSlmAlarmActivity : ComponentActivity(), FlmSlmAlarmInterface.View {
    /**
     * Created in onCreate with this activity as its view, so its results come back through the two
     * FlmSlmAlarmInterface.View callbacks below.
     */
    private lateinit var flmSlmAlarmPresenter: FlmSlmAlarmPresenter
    /**
     * Parsed from the intent extras; the content reads "machine_id" from it and the request
     * handlers read "id", and org.json's getString throws if a key is absent.
     */
    private lateinit var job : JSONObject;
    /**
     * Written by the button handlers before each request and read by the callbacks to decide what
     * to show: "CLOSE" means arm and "OPEN" means disarm.
     */
    lateinit var action : String;
    /**
     * Application context used only for the result toasts.
     */
    private val appContext = App.applicationContext()
    private lateinit var alarm: MutableState<Boolean>;

    /**
     * Chooses the large bell icon; UNKNOWN is what the screen shows before any result and draws
     * the same active bell as ARM.
     */
    enum class AlarmImageType {
        UNKNOWN, ARM, DISARM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing true lets the system bars inset the content; this runs before super.onCreate.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        super.onCreate(savedInstanceState)

        // The presenter must exist before any button can be pressed, because both handlers call it
        // directly.
        flmSlmAlarmPresenter = FlmSlmAlarmPresenter(this)

        setContent {
            DefaultTheme {
                AlarmScreen();
            }
        }
        // The job JSON comes from the "job" string extra.
        job = JSONObject(this.intent.extras?.getString("job") ?: "");
    }


    /**
     * Default arguments give the first-launch state: no message card and the UNKNOWN icon. The
     * callbacks call this again with a message and a type. The settings action of the top bar
     * closes the activity, and the other action is empty.
     */
    @Composable
    fun AlarmScreen(message:String = "", alarmImageState: AlarmImageType = AlarmImageType.UNKNOWN) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF00223D)),
            topBar = {
                CustomTopAppBar(
                    title = "Alarm Menu",
                    actionSettingsIcon = {
                        finish();
                    },
                    actionFurtherIcon = {
                    }
                )
            },
            content = {
                AlarmContent(message, alarmImageState);
            },
        )
    }

    /**
     * Lays out the machine id row, the state icon, an optional result card and the two action
     * buttons, top to bottom.
     */
    @Composable
    fun AlarmContent(message:String, alarmImageType: AlarmImageType) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF00223D)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(Modifier.padding(vertical = 20.dp))

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    imageVector = Icons.Filled.Lock,
                    contentDescription = "lock",
                    tint = Color.Cyan,
                    modifier = Modifier.padding(horizontal = 20.dp),
                )
                Text(
                    text = "Machine id: " + job.getString("machine_id"),
                    color = Color.Cyan,
                );
            }

            alarm = remember {
                mutableStateOf(true)
            }

            Spacer(Modifier.padding(vertical = 40.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // ARM and the fallback branch both draw the filled active bell; only DISARM draws
                // the outlined empty bell.
                when(alarmImageType) {
                    AlarmImageType.ARM -> {
                        Icon(
                            imageVector = Icons.Filled.NotificationsActive,
                            contentDescription = "alarm Arm",
                            tint = Color.White,
                            modifier = Modifier.size(100.dp),
                        )
                    }
                    AlarmImageType.DISARM -> {
                        Icon(
                            imageVector = Icons.Outlined.NotificationsNone,
                            contentDescription = "alarm Disarm",
                            tint = Color.White,
                            modifier = Modifier.size(100.dp),
                        )

                    }
                    else -> {
                        Icon(
                            imageVector = Icons.Filled.NotificationsActive,
                            contentDescription = "alarm Arm",
                            tint = Color.White,
                            modifier = Modifier.size(100.dp),
                        )
                    }
                }
            }

            Spacer(Modifier.padding(vertical = 15.dp))

            // The card appears only when there is a message, so the initial and loading screens
            // show no card.
            if(message.isNotEmpty()){
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    shape = RoundedCornerShape(15.dp),
                    backgroundColor = Color(0xFF00223D),
                    elevation = 10.dp,
                ) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.padding(15.dp)
                    ) {

                        // Only the two exact strings set by onRequestAlarmSuccess get the cyan
                        // check; any other text, such as the presenter's error message, gets the
                        // red error icon.
                        if(message == "Arm Alarm" ||  message == "Disarm Alarm") {
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = "Message",
                                tint = Color.Cyan,
                                modifier = Modifier.padding(start = 15.dp),
                            )
                        }else{
                            Icon(
                                imageVector = Icons.Filled.Error,
                                contentDescription = "Message",
                                tint = Color.Red,
                                modifier = Modifier.padding(start = 15.dp),
                            )
                        }


                        Spacer(Modifier.padding(horizontal = 15.dp))
                        Text(
                            text = message,
                            color = Color.Cyan,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

            // Because this column fills the remaining height and is arranged Bottom, the two
            // buttons sit at the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF00223D)),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // ARM sends the "CLOSE" action through alarmArmText.
                Button(
                    onClick = { alarmArmText() },
                    modifier = Modifier
                        .size(width = 300.dp, height = 80.dp)
                        .padding(15.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0D78A2)),
                ) {
                    Text(
                        text = "ARM",
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                }
                Button(
                    onClick = { alarmDisarmText() },
                    modifier = Modifier
                        .size(width = 300.dp, height = 80.dp)
                        .padding(15.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0D78A2)),
                ) {
                    Text(
                        text = "DISARM",
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        ),
                    )
                }
            }
        }
    }

    /**
     * Sets action before the request is sent, so the callback reads the right value. It replaces
     * the content with the loading dialog over a default AlarmScreen, which removes any earlier
     * message card, then asks the presenter to send "CLOSE" for the job id. The returned action is
     * not used by the click lambda.
     */
    private fun alarmArmText():String{
        action = "CLOSE";
        val id = job.getString("id")

        setContent {
            DefaultTheme {
                LoadingScreen();
                AlarmScreen();
            }
        }
        flmSlmAlarmPresenter.getRequestAlarmUsingAPI(id,"CLOSE")

        return action;
    }

    /**
     * Mirrors alarmArmText with "OPEN": it stores the action, shows the loading dialog and sends
     * the request for the same job id.
     */
    private fun alarmDisarmText():String{
        action = "OPEN";
        val id = job.getString("id")

        setContent {
            DefaultTheme {
                LoadingScreen();
                AlarmScreen();
            }
        }
        flmSlmAlarmPresenter.getRequestAlarmUsingAPI(id,"OPEN")

        return action;
    }

    /**
     * Renders the default screen inside the theme, the same content onCreate sets first.
     */
    @Composable
    fun DefaultPreview() {
        DefaultTheme {
            AlarmScreen();
        }
    }

    /**
     * Runs the rebuild through runOnUiThread, so the presenter may call this from any thread. The
     * new content does not include LoadingScreen, so the dialog goes away. For example, with
     * action "OPEN" the screen shows "Disarm Alarm" with the outlined bell and a check icon; with
     * "CLOSE" it shows "Arm Alarm" with the active bell.
     */
    override fun onRequestAlarmSuccess() {
        runOnUiThread {
            setContent {
                DefaultTheme {
                    if(action == "OPEN"){
                        AlarmScreen("Disarm Alarm", AlarmImageType.DISARM);
                    }else{
                        AlarmScreen("Arm Alarm", AlarmImageType.ARM);
                    }
                }
            }
            Toast.makeText(appContext, "Success", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * On failure the icon shows the state the alarm was not moved away from. A failed disarm
     * ("OPEN") shows the ARM bell, and a failed arm shows DISARM. The presenter's text appears in
     * the card with the red error icon and in a toast prefixed with "Error ". As on success,
     * rebuilding the content removes the loading dialog.
     */
    override fun onRequestAlarmError(errorMessage: String) {
        runOnUiThread(Runnable {
            setContent {
                DefaultTheme {
                    if(action == "OPEN"){
                        AlarmScreen(errorMessage, AlarmImageType.ARM);
                    }
                    else{
                        AlarmScreen(errorMessage, AlarmImageType.DISARM);
                    }
                }
            }
            Toast.makeText(appContext, "Error $errorMessage", Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Shows the loading drawable in a dialog while a request is pending. openDialog starts true
     * and nothing here sets it to false, and onDismissRequest is empty, so back presses and
     * outside taps leave the dialog up. It goes away only when a callback replaces the content.
     */
    @Composable
    fun LoadingScreen() {
        val openDialog = remember { mutableStateOf(true)  }
        if (openDialog.value) {
            Dialog(
                onDismissRequest = {  },
                properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
                content = {
                    Image(
                        modifier = Modifier.fillMaxSize(),
                        painter = painterResource(id = R.drawable.loading),
                        contentDescription = "PLACEHOLDER",
                        contentScale = ContentScale.Fit
                    )
                }
            )
        }
    }
}
