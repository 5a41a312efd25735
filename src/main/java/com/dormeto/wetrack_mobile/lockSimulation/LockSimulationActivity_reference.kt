/*
 * Simulates a lock for a single job. The job arrives as JSON in the launching intent, and the
 * screen shows its machine id and a lock image. The user can send an open request carrying a
 * question, or a close request carrying a seal, through the presenter. The presenter answers
 * through the four View callbacks. Each callback switches to the UI thread, and the success
 * callbacks update the lock state and call setContent again with an information dialog above a new
 * lock screen. The success callbacks write to lock and responseDialog, which LockContent assigns,
 * so LockContent must have been composed before any callback arrives.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import android.content.SharedPreferences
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.dormeto.wetrack_mobile.R
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme
import org.json.JSONObject

/**
 * Implements the presenter's View contract, so the presenter reports open and close results back
 * into this activity.
 */
class LockSimulationActivity_reference: ComponentActivity(), LockSimulationInterface.View {
    private var lockInfoSimulation: SharedPreferences? = null
    /**
     * Parsed from the "job" extra in onCreate. The shown code reads only "machine_id" (displayed)
     * and "id" (read again on each button press), and org.json getString throws JSONException if
     * either key is missing.
     */
    private lateinit var job: JSONObject


    /**
     * Created in onCreate with this activity as its view, before any button can call it.
     */
    private lateinit var lockSimulationPresenter: LockSimulationPresenter

    /**
     * Shared between composition and the callbacks. true means closed and false means open.
     * LockContent binds it to a remembered state, and the success callbacks overwrite its value,
     * which recomposes the lock image.
     */
    private lateinit var lock: MutableState<Boolean>

    /**
     * Assigned in LockContent to a remembered state that starts false, and set to true by both
     * success callbacks.
     */
    private lateinit var responseDialog: MutableState<Boolean>

    /**
     * Stores the last answer delivered by onRequestOpenLockSuccess. It starts as an empty string
     * in onCreate.
     */
    private lateinit var kabaAnswer: String

    /**
     * Sets up the window, creates the presenter, starts composition and parses the job. The
     * presenter must exist before either button is pressed, and job must be parsed before
     * LockContent reads the machine id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing true keeps the content laid out inside the system bars instead of drawing behind
        // them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        super.onCreate(savedInstanceState)

        // Passing applicationContext rather than the activity ties the presenter's context to the
        // application.
        lockSimulationPresenter = LockSimulationPresenter(this, applicationContext)

        kabaAnswer = ""

        setContent {
            DefaultTheme {

                LockScreen()
            }
        }

        val extras = intent.extras

        // The extra must be a JSON object string. The constructor throws JSONException on text
        // that is not a JSON object, so the activity depends on its caller supplying a valid job.
        job = JSONObject(extras?.getString("job") ?: "")

    }

    /**
     * Open result. The lock is marked open (red open image), then the content is replaced with a
     * dialog titled by the answer, shown over the lock screen.
     */
    override fun onRequestOpenLockSuccess(kabaAnswer: String) {
        // runOnUiThread lets the presenter call this from any thread, while the state writes and
        // setContent still run on the main thread.
        runOnUiThread {
            responseDialog.value = true

            // Writing false before setContent means the new LockContent finds lock initialized and
            // keeps it open instead of resetting it to closed.
            lock.value = false

            // The dialog is shown over a new lock screen, which keeps the lock state set above.
            setContent {

                // The parameter shadows the property, so the qualified name is needed to store
                // into the field. The presenter passes the answer as plain text.
                this@LockSimulationActivity_reference.kabaAnswer = kabaAnswer

                ShowInformationDialog(this@LockSimulationActivity_reference.kabaAnswer)
                LockScreen()
            }
        }
    }

    /**
     * Open failure only shows a short toast with "Error " in front of the message. The lock state
     * and the screen stay as they were.
     */
    override fun onRequestOpenLockError(errorMessage: String) {
        runOnUiThread {
            Toast.makeText(applicationContext,"Error $errorMessage", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Close result, the mirror of the open path. The lock is marked closed (green image), a dialog
     * with a fixed message is composed, and a toast is shown as well.
     */
    override fun onRequestCloseLockSuccess() {

        runOnUiThread {
            responseDialog.value = true

            // Set before setContent for the same reason as in the open path: LockContent reuses an
            // already initialized lock value.
            lock.value = true

            // Same as the open path: a dialog holding a fixed message over the lock screen.
            setContent {
                ShowInformationDialog("SUCCESS CLOSING LOCK!")
                LockScreen()

            }

            Toast.makeText(applicationContext,"SUCCESS CLOSE LOCK", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Close failure reports only through a toast, like the open error path.
     */
    override fun onRequestCloseLockError(errorMessage: String) {
        runOnUiThread {
            Toast.makeText(applicationContext,"Error $errorMessage", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Screen frame with a top bar whose back arrow finishes the activity. The body is LockContent.
     */
    @Composable
    fun LockScreen() {

        Scaffold(modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F233D)),
            topBar = {
                TopAppBar(
                    title = {
                        Text("Lock Simulation")
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                finish()
                            }
                        ) {
                            Icon(
                                Icons.Default.ArrowBack,
                                contentDescription = "Localized description",
                                tint = Color.White
                            )
                        }
                    },
                    backgroundColor = MaterialTheme.colors.primary,
                    elevation = 1.dp
                )
            },
            content = {
                LockContent()
            },
        )
    }

    @Composable
    fun LockContent() {
        // Text typed into the question field. It is held in remembered state and sent unchanged
        // when the open button is pressed.
        var kabaQuestion by remember {
            mutableStateOf("")
        }

        // Text typed into the seal field, sent unchanged when the close button is pressed.
        var closeSeal by remember {
            mutableStateOf("")
        }

        // true means closed (green lock_close image), false means open (red lock_open image). The
        // initial state is closed; a lock screen composed again keeps the last state.
        lock = remember { mutableStateOf(if (::lock.isInitialized) lock.value else true) }

        // Reassigned to this composition's remembered state each time LockContent is composed, so
        // the property always points at the current screen's state.
        responseDialog = remember {
            mutableStateOf(false)
        }

        // Used by both fields' Done actions to clear focus, which dismisses the keyboard.
        var focusManager = LocalFocusManager.current

        Column (
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF0F233D)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){

            Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 10.dp))

            Row (
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ){

                Icon(
                    Icons.Filled.Lock,
                    contentDescription = "lock",
                    modifier = Modifier.padding(
                        horizontal = 30.dp,
                        vertical = 0.dp
                    ),
                    tint = Color.Cyan
                )

                // Reads "machine_id" on every composition. A job without that key throws here.
                Text(
                    text = "Machine id: ${job.getString("machine_id")}",
                    color = Color.Cyan
                )
            }

            Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 15.dp))

            Row (
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ){
                // Picks the image from lock: closed shows the green lock_close drawable, open
                // shows the red lock_open drawable.
                if (lock.value){
                    Image(
                        painter = painterResource(id = R.drawable.lock_close),
                        contentDescription = "lockClose",
                        modifier = Modifier.size(150.dp),
                        colorFilter = ColorFilter.tint(
                            Color.Green
                        )
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.lock_open),
                        contentDescription = "lockOpen",
                        modifier = Modifier.size(150.dp),
                        colorFilter = ColorFilter.tint(
                            Color.Red
                        )
                    )
                }
            }

            Column (
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF0F233D)),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ){

                // KeyboardType.Number only selects the keyboard layout. The code does no check of
                // its own, so the value is passed to the presenter as typed, including empty.
                OutlinedTextField(
                    value = kabaQuestion,
                    onValueChange = { kabaQuestion = it },
                    modifier = Modifier
                        .size(
                            400.dp,
                            90.dp
                        )
                        .padding(15.dp),
                    readOnly = false,
                    label = { Text(text = "Enter Kaba Question") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                        }
                    ),
                    singleLine = true,
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = Color.White,
                        focusedBorderColor = Color.White,
                        unfocusedBorderColor = Color.Gray,
                    )
                )

                // Reads "id" from job at press time and asks the presenter for an open answer with
                // action "OPEN". The result comes back later through onRequestOpenLockSuccess or
                // onRequestOpenLockError, not as a return value.
                Button(
                    onClick = {
                        val id = job.getString("id")

                        lockSimulationPresenter.getRequestOpenLockUsingAPI(
                            deliveryNoteDetailId = id,
                            kabaQuestion = kabaQuestion,
                            action = "OPEN"
                        )
                    },
                    modifier = Modifier
                        .size(
                            300.dp,
                            80.dp
                        )
                        .padding(
                            15.dp
                        ),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0xFF4CAF50)
                    ),
                    content = {
                        Text(text = "CLICK TO RECEIVE OPEN KABA ANSWER")
                    }
                )

                // Same field setup as the question field, but bound to closeSeal.
                OutlinedTextField(
                    value = closeSeal,
                    onValueChange = { closeSeal = it },
                    modifier = Modifier
                        .size(
                            400.dp,
                            90.dp
                        )
                        .padding(15.dp),
                    readOnly = false,
                    label = { Text(text = "Enter Close Seal") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                        }
                    ),
                    singleLine = true,
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = Color.White,
                        focusedBorderColor = Color.White,
                        unfocusedBorderColor = Color.Gray,
                    )
                )

                // Sends the seal with action "CLOSE" and the same job id. The result arrives
                // through onRequestCloseLockSuccess or onRequestCloseLockError.
                Button(
                    onClick = {
                        val id = job.getString("id")
                        lockSimulationPresenter.getRequestCloseLockUsingAPI(
                            deliveryNoteDetailId = id,
                            closeSeal = closeSeal,
                            action = "CLOSE"
                        )
                    },
                    modifier = Modifier
                        .size(
                            300.dp,
                            80.dp
                        )
                        .padding(
                            15.dp
                        ),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0xFFB40B0B)
                    ),
                    content = {
                        Text(text = "CLICK TO RECEIVE CLOSE SEAL ANSWER")
                    }
                )


            }
        }
    }


    /**
     * Dialog whose title is the given text. Its visibility is local remembered state that starts
     * true, so the dialog shows as soon as it is composed.
     */
    @Composable
    fun ShowInformationDialog(kabaAnswer: String) {

        var showDialog by remember {
            mutableStateOf(true)
        }

        // The Ok and Close buttons and a tap outside the dialog set showDialog to false, which
        // removes the dialog from composition.
        if (showDialog){
            AlertDialog(
                onDismissRequest = {
                    showDialog = false
                },
                confirmButton = {
                    TextButton(onClick = { showDialog = false }) {
                        Text(text = "Ok")
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        showDialog = false
                    }) {
                        Text(text = "Close")
                    }
                },
                title = {
                    Text(text = kabaAnswer, color = Color.White)
                },
                backgroundColor = Color(0xFF0F233D)
            )
        }

    }

    /**
     * Design-time preview that renders LockScreen inside the app theme.
     */
    @Preview("Default", showBackground = true, showSystemUi = true)
    @Composable
    fun DefaultPreview() {
        DefaultTheme {
            LockScreen()
        }
    }
}
