/*
 * Shows a job's menu as a Compose screen with three actions: two buttons pass the job to the
 * presenter to set an alarm or a lock, and a bottom button asks for confirmation before completing
 * the job. onCreate sets the content, then reads the user id from the "LoginInfo" preferences and
 * parses the job from the "job" intent extra. The composables read those lateinit fields and the
 * presenter, so these must be assigned before they are touched. The presenter answers through the
 * View callbacks, which move to the UI thread to open AlarmActivity or LockActivity with the job,
 * return to JobActivity on success, or redraw the screen and show a toast on error.
 */
package com.dormeto.wetrack_mobile.jobMenu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import com.dormeto.wetrack_mobile.alarm.AlarmActivity
import com.dormeto.wetrack_mobile.jobList.JobActivity
import com.dormeto.wetrack_mobile.lock.LockActivity
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.CustomTopAppBar
import org.json.JSONObject

class JobMenuActivity : ComponentActivity(), JobMenuInterface.View {
    /**
     * The application context, not the activity, is used for the preferences lookup and for error
     * toasts.
     */
    private val appContext: Context = App.applicationContext()
    /**
     * Parsed once in onCreate. The buttons hand it to the presenter, and JobMenuBottom reads its
     * "id" key.
     */
    private lateinit var job : JSONObject
    /**
     * Becomes an empty string when no "user_id" is stored. It is sent with the job id when
     * completion is confirmed.
     */
    lateinit var userId:String
    lateinit var jobMenuPresenter: JobMenuPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            DefaultTheme {
                JobMenuScreen()
            }
        }

        // Private preferences file named "LoginInfo", whose "user_id" entry identifies who
        // completes the job.
        val sharedPref = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)

        userId = sharedPref.getString("user_id", "").toString()
        jobMenuPresenter = JobMenuPresenter(this)
        val bundle = intent.extras
        // Starts empty and is replaced only when extras exist and contain a "job" string. The text
        // must form a JSON object for the parse below.
        var jobString = ""
        if (bundle != null) {
            jobString = bundle.getString("job") ?: ""
        }
        job = JSONObject(jobString)
    }

    /**
     * Re-serialises the job into a new Bundle under the same "job" key this activity reads, so the
     * target screen gets the same JSON text. runOnUiThread keeps startActivity on the main thread,
     * whatever thread the presenter calls from.
     */
    override fun onProcessToAlarm(job: JSONObject) {
        runOnUiThread {
            val alarmIntent = Intent(this, AlarmActivity::class.java)
            val bundle = Bundle()
            bundle.putString("job", job.toString())
            alarmIntent.putExtras(bundle)
            startActivity(alarmIntent)
        }
    }

    /**
     * Same hand-off as the alarm callback, but it opens LockActivity.
     */
    override fun onProcessToLock(job: JSONObject) {
        runOnUiThread {
            val lockIntent = Intent(this, LockActivity::class.java)
            val bundle = Bundle()
            bundle.putString("job", job.toString())
            lockIntent.putExtras(bundle)
            startActivity(lockIntent)
        }
    }

    /**
     * Opens the job list and finishes this activity, so Back does not return to the menu of a
     * completed job.
     */
    override fun onCompleteJob() {
        runOnUiThread {
            val jobIntent = Intent(this, JobActivity::class.java)
            startActivity(jobIntent)
            finish()
        }
    }

    /**
     * Calling setContent again with only JobMenuScreen drops the LoadingScreen that the YES button
     * added. This removes the spinner before the error toast appears.
     */
    override fun onCompleteJobError(errorMessage: String) {
        runOnUiThread {
            setContent {
                DefaultTheme {
                    JobMenuScreen()
                }
            }
            Toast.makeText(appContext, "Error " + errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Preview entry for the design tool. It uses the same screen, so it needs job and the
     * presenter like the live screen does.
     */
    @Preview(showSystemUi = true, device = "spec:width=360dp,height=740dp,dpi=280,isRound=false")
    @Composable
    fun DefaultPreview() {
        DefaultTheme {
            JobMenuScreen()
        }
    }

    // Job Menu Screen Component
    @Composable
    fun JobMenuScreen() {
        // The top bar's settings action opens JobActivity without finishing this activity, unlike
        // onCompleteJob. The content slot holds the two action buttons, and the bottom bar holds
        // the completion button.
        Scaffold(
            topBar = {
                CustomTopAppBar(title = "Job Menu",
                    actionSettingsIcon = {
                        this.startActivity(Intent(this, JobActivity::class.java))
                    }) { }
            },
            content = {
                JobMenuContent()
            },
            bottomBar = {
                JobMenuBottom()
            }
        )
    }

    // Job Menu Content Component
    @Composable
    fun JobMenuContent() {
        // The outer column paints the background. The inner column fills the space and centres the
        // buttons horizontally.
        Column(
            modifier = Modifier
                .background(Color(0xFF00223D)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF00223D)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each button is 300x80 dp with 15 dp padding inside that size, so the visible
                // button is about 270x50 dp.
                Button(
                    onClick = {
                        jobMenuPresenter.proceedToAlarm(job)
                    },
                    modifier = Modifier
                        .size(300.dp, 80.dp)
                        .padding(15.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0xFF0D78A2),
                    )
                ) {
                    Text(
                        text = "SET ALARM",
                        style = MaterialTheme.typography.h6,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing =  1.3.sp,
                        modifier = Modifier.fillMaxSize(),
                        textAlign = TextAlign.Center
                    )
                }

                // Hands the same job object to the presenter's lock path. The activity then opens
                // LockActivity through onProcessToLock.
                Button(
                    onClick = {
                        jobMenuPresenter.proceedToLock(job)

                    },
                    modifier = Modifier
                        .size(300.dp, 80.dp)
                        .padding(15.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0xFF0D78A2),
                    )
                ) {
                    Text(
                        text = "SET LOCK",
                        style = MaterialTheme.typography.h6,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing =  1.3.sp,
                        modifier = Modifier.fillMaxSize(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    @Composable
    fun JobMenuBottom() {
        // Controls whether the confirmation dialog is shown. It is remembered, so the value
        // survives recomposition, and it starts false.
        val confirmationBoolean = remember {
            mutableStateOf(false)
        }

        // Read on every composition. The job must contain an "id" key, because JSONObject.get
        // throws when the key is absent. The value is converted to text whatever its JSON type;
        // for example, 42 becomes "42".
        val detailId = job.get("id").toString()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp, 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom
        ) {
            // Only opens the confirmation dialog. Nothing is sent to the presenter until YES is
            // pressed.
            Button(
                onClick = {
                    confirmationBoolean.value = true
                },
                modifier = Modifier
                    .size(300.dp, 80.dp)
                    .padding(15.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFF4CAF50),
                )
            ) {
                Text(
                    text = "COMPLETE JOB",
                    style = MaterialTheme.typography.h6,
                    textAlign =  TextAlign.Center,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing =  1.3.sp,
                    modifier = Modifier.fillMaxSize(),
                )
            }

            if(confirmationBoolean.value) {
                // The slots are swapped relative to their labels. The confirmButton slot holds
                // CANCEL, which only closes the dialog. The dismissButton slot holds YES, which
                // starts completion. Tapping outside the dialog also closes it through
                // onDismissRequest.
                AlertDialog(
                    onDismissRequest = {
                        confirmationBoolean.value = false
                    },
                    title = {
                        Text(
                            text = "Are you sure you want to mark this job as complete?",
                            style = MaterialTheme.typography.subtitle1,
                            textAlign =  TextAlign.Center,
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing =  1.3.sp,
                            modifier = Modifier.fillMaxSize(),
                        )
                    },
                    confirmButton = {
                        Button(
                            onClick = {
                                confirmationBoolean.value = false
                            },
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.Cyan
                            ),
                            elevation = ButtonDefaults.elevation(
                                defaultElevation = 10.dp,
                                pressedElevation = 15.dp,
                                disabledElevation = 0.dp
                            )
                        ) {
                            Text(
                                text = "CANCEL",
                                style = MaterialTheme.typography.subtitle2,
                                color = Color(0xFF000D1A),
                                fontWeight = FontWeight.SemiBold,
                            )
                        }

                    },
                    dismissButton = {
                        TextButton(
                            onClick = {
                                setContent {
                                    // Replaces the whole content with a spinner dialog drawn over
                                    // a fresh menu. The dialog stays until a presenter callback
                                    // either leaves the activity or calls setContent again.
                                    DefaultTheme {
                                        LoadingScreen()
                                        JobMenuScreen()
                                    }
                                }
                                confirmationBoolean.value = false
                                jobMenuPresenter.completeJob(detailId, userId)
                            }
                        ) {
                            Text(text = "YES",
                                style = MaterialTheme.typography.subtitle2,
                                color = Color.Cyan,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    },
                    backgroundColor = Color(0xFF00223D),
                    shape = RoundedCornerShape(16.dp))
            }
        }
    }

    // Loading Progress Bar
    @Composable
    fun LoadingScreen() {
        // Starts true and is never set false anywhere in this function.
        val showLoadingDialog = remember {
            mutableStateOf(true)
        }
        if(showLoadingDialog.value) {
            // onDismissRequest does nothing, so pressing Back or tapping outside does not hide the
            // spinner despite the enabled dismiss properties. It disappears only when the content
            // is replaced.
            Dialog(
                onDismissRequest = { },
                properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
            ) {
                CircularProgressIndicator(
                    color = Color.Cyan
                )
            }
        }
    }
}
