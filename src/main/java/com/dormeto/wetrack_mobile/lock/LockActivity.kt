/*
 * Shows a lock control screen for one machine and hands open and close requests to a
 * LockPresenter, which reports back through the LockInterface.View callbacks. onCreate builds the
 * presenter, sets LockScreen as the content and then reads the user's id, email and pin from the
 * LoginInfo preferences and the machine id from a JSON job passed in the intent. Each callback
 * replaces the whole content on the main thread with a result screen built by a separate function.
 * The error callbacks first set isError, so the lock image and message are drawn in red. The Open
 * Lock and Close Lock buttons raise dialogs whose content is also built by separate functions that
 * are handed this activity.
 */
package com.dormeto.wetrack_mobile.lock

import android.content.Context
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CancelPresentation
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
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

class LockActivity: ComponentActivity(), LockInterface.View {
    /**
     * Taken from App when the activity is constructed and used for the preferences read and the
     * error toast instead of the activity itself.
     */
    private var appContext: Context = App.applicationContext()
    private lateinit var loginInfo: SharedPreferences
    /**
     * Filled by getInfo from the job's machine_id. The top bar and the info card both read it, so
     * reading it before getInfo runs throws UninitializedPropertyAccessException.
     */
    private lateinit var machineId: String
    private var userEmail = ""
    private var versionName = ""
    /**
     * Internal, so it is visible to any code in the same module, including the content builders
     * that receive this activity.
     */
    internal lateinit var job: JSONObject
    private var a1Pin = ""
    /**
     * A plain field, not Compose state, so changing it does not redraw anything by itself. The
     * screen only reflects a new value when setContent runs again, as every presenter callback
     * here does.
     */
    internal var isError = false
    /**
     * Created in onCreate with this activity as its view, so results come back through the
     * on...Success and on...Error methods below.
     */
    internal lateinit var lockPresenter: LockPresenter
    lateinit var userId: String

    /**
     * Chooses the lock picture in LockContent. UNKNOWN and LOCK both draw the closed image, and
     * only UNLOCK draws the open one.
     */
    enum class LockImageType {
        UNKNOWN,
        LOCK,
        UNLOCK
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With true, the content is laid out inside the system bars rather than behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        super.onCreate(savedInstanceState)
        lockPresenter = LockPresenter(lockInterfaceView = this)

        setContent {
            DefaultTheme {
                LockScreen()
            }
        }

        // LockScreen reads machineId when it composes, so getInfo has to fill it first.
        // Composition of the new content starts once the view is attached to the window, which
        // happens after onCreate returns, so calling getInfo here is still in time.
        getInfo()
    }

    private fun getInfo() {
        // Missing keys fall back to "", so the info card then shows a label with nothing after it.
        loginInfo = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        userId = loginInfo.getString("user_id", "").toString()
        userEmail = loginInfo.getString("email", "").toString()
        a1Pin = loginInfo.getString("a1_pin", "").toString()
        versionName = "4.5"

        val extras = intent.extras
        // Without a "job" extra the string is "", and JSONObject("") throws JSONException.
        // getString also throws if machine_id is absent. Either case makes onCreate fail, so
        // callers must always pass a job containing machine_id.
        val jobString = extras?.getString("job") ?: ""
        job = JSONObject(jobString)
        machineId = job.getString("machine_id")
    }

    override fun onRequestOpenLockSuccess(lockAnswer: String) {
        // The presenter may answer from another thread, and setContent must run on the main
        // thread, so the swap is posted there.
        runOnUiThread {
            // The builder's result is invoked inside the setContent block, so the server's
            // lockAnswer text ends up in the new content instead of the default screen.
            setContent { OpenLockSuccessContent(this, lockAnswer)() }
        }
    }

    override fun onRequestOpenLockError(errorMessage: String) {
        // Each submit (OpenLockConfirmAction, CloseLockDialogSubmit) sets it back to false, so a
        // later success is not shown in red.
        isError = true
        // isError is set before the post, so it already holds true when the new content composes.
        runOnUiThread {
            setContent { OpenLockErrorContent(this, errorMessage)() }
            // Only the open-error path shows a toast, and it uses the application context. The
            // close-error path below only swaps the content.
            Toast.makeText(this.appContext,"Error $errorMessage", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * A successful close shows "Close Lock successful" with the closed image.
     */
    override fun onRequestCloseLockSuccess() {
        runOnUiThread {
            setContent { CloseLockSuccessContent(this)() }
        }
    }

    override fun onRequestCloseLockError(errorMessage: String) {
        isError = true
        runOnUiThread {
            setContent { CloseLockErrorContent(this, errorMessage)() }
        }
    }

    @Composable
    fun LockScreen(message: String = "", lockImageType: LockImageType = LockImageType.UNKNOWN) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF00223D)),
            topBar = {
                CustomTopAppBar(title = machineId,
                    actionSettingsIcon = { finish() },
                    actionFurtherIcon = {})
            }
        ) {
                innerPadding ->
            LockContent(message = message, lockImageType = lockImageType)
        }
    }

    @Composable
    fun LockContent(message: String, lockImageType: LockImageType) {
        // Each flag decides whether its dialog is part of the composition. The buttons set it
        // true, and the dialog closes itself by calling the setter lambda with false.
        val showOpenLockDialog = remember { mutableStateOf(false)}
        val showCloseLockDialog = remember { mutableStateOf(false)}

        if (showOpenLockDialog.value) {
            // The empty string becomes the dialog's starting question text. The first lambda is
            // how the dialog content, through setShowDialog, turns the flag back off.
            OpenLockDialog("", { showOpenLockDialog.value = it }, {})
        }
        if (showCloseLockDialog.value) {
            CloseLockDialog("", { showCloseLockDialog.value = it }, {})
        }

        Column(                            // Main column for title box and content boxes
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF00223D)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            /* Device Info Box */
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                shape = RoundedCornerShape(15.dp),
                backgroundColor = Color(0xFF002E5A),
                elevation = 10.dp
            ) {
                Column(
                    modifier = Modifier
                        .padding(15.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(text = "Email: ${userEmail}",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                    Text(text = "Apps Version: ${versionName}",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                    Text(text = "Machine ID: ${machineId}",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                    Text(text = "A1 Pin: ${a1Pin}",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                }
            }

            Spacer(modifier = Modifier.padding(vertical = 10.dp))

            Row( // Lock icon
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Each branch tints its image red while isError is true and white otherwise. For
                // example, a close that failed after an earlier success still shows red, because
                // only a submit resets the flag.
                when (lockImageType) {
                    LockImageType.LOCK -> {
                        Image(
                            painter = painterResource(id = R.drawable.lock_close),
                            contentDescription = "lockClose",
                            modifier = Modifier
                                .size(150.dp),
                            colorFilter = ColorFilter.tint(if (isError) Color.Red else Color.White)
                        )
                    }
                    LockImageType.UNLOCK -> {
                        Image(
                            painter = painterResource(id = R.drawable.lock_open),
                            contentDescription = "lockOpen",
                            modifier = Modifier
                                .size(150.dp),
                            colorFilter = ColorFilter.tint(if (isError) Color.Red else Color.White)
                        )
                    }
                    else -> {
                        Image(
                            painter = painterResource(id = R.drawable.lock_close),
                            contentDescription = "lockClose",
                            modifier = Modifier
                                .size(150.dp),
                            colorFilter = ColorFilter.tint(if (isError) Color.Red else Color.White)
                        )
                    }
                }
            }
            /* Lock Answer Box */
            if (message.isNotEmpty()) {
                // The card exists only for a non-empty message, so the default LockScreen() call
                // shows the image and buttons with no answer box.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    shape = RoundedCornerShape(15.dp),
                    backgroundColor = Color(0xFF00223D),
                    elevation = 10.dp
                ) {
                    // isError picks between a red cancel icon with red text and a cyan check with
                    // cyan text. The message string itself is shown unchanged in both cases.
                    if (isError) {
                        Row(
                            modifier = Modifier
                                .padding(15.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Icon(
                                imageVector = Icons.Filled.CancelPresentation,
                                contentDescription = "Error",
                                modifier = Modifier
                                    .padding(start = 15.dp),
                                tint = Color.Red
                            )
                            Spacer(modifier = Modifier.padding(horizontal = 15.dp))
                            Text(
                                text = message,
                                color = Color.Red,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center
                            )
                        }
                    } else {
                        Row(
                            modifier = Modifier
                                .padding(15.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = "Message",
                                modifier = Modifier
                                    .padding(start = 15.dp),
                                tint = Color.Cyan
                            )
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
            }

            // fillMaxSize takes all the height left after the info card, spacer, image and
            // optional message. Arrangement.Bottom then pushes the two buttons to the bottom of
            // that space.
            Column( // Buttons column. They are centered at the bottom of the screen
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF00223D)),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The click only flips the flag. The next recomposition of LockContent sees it as
                // true and adds OpenLockDialog above the column.
                Button(
                    onClick = { showOpenLockDialog.value = true },
                    modifier = Modifier
                        .size(300.dp, 80.dp)
                        .padding(15.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults
                        .buttonColors(backgroundColor = Color(0xFF0D78A2))
                ) { Text(text = "Open Lock", color = Color.White) }
                // Sets the other flag, so the close dialog appears the same way and the two
                // dialogs never share input.
                Button(
                    onClick = { showCloseLockDialog.value = true },
                    modifier = Modifier
                        .size(300.dp, 80.dp)
                        .padding(15.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults
                        .buttonColors(backgroundColor = Color(0xFF0D78A2))
                ) { Text(text = "Close Lock", color = Color.White) }
            }
        }
    }

    @Composable
    fun OpenLockDialog(
        value: String,
        setShowDialog: (Boolean) -> Unit,
        setValue: (String) -> Unit
    ) {
        // Both holders are remembered inside the dialog's composition. Closing the dialog drops
        // them, so each opening starts with no field error and a question seeded from value.
        val txtFieldError = remember { mutableStateOf("") }
        val txtQuestion = remember { mutableStateOf(value) }
        val focusManager = LocalFocusManager.current

        Dialog(
            onDismissRequest = { setShowDialog(false) }
        ) {
            // The state holders and setShowDialog are passed down so the content can update them
            // and close the dialog. `this` is this activity.
            OpenLockDialogContent(txtFieldError, txtQuestion, setShowDialog, focusManager, this)()
        }
    }

    @Composable
    fun CloseLockDialog(
        value: String,
        setShowDialog: (Boolean) -> Unit,
        setValue: (String) -> Unit
    ) {
        val txtFieldError = remember { mutableStateOf("") }
        // Seeded from value, which LockContent passes as "", so the seal field starts empty each
        // time the dialog opens.
        val txtSealField = remember { mutableStateOf(value) }
        val focusManager = LocalFocusManager.current

        Dialog(
            onDismissRequest = { setShowDialog(false) }
        ) {
            // Same pattern as the open dialog, with a separate seal holder so the two dialogs never
            // share input.
            CloseLockDialogSurface(txtFieldError, txtSealField, setShowDialog, focusManager, this)()
        }
    }

    /**
     * Shows a spinner in a dialog. Its flag starts true, so the spinner appears at once. Only a
     * dismiss request sets the flag to false, and nothing here sets it back to true within the
     * same composition.
     */
    @Composable
    fun LoadingScreen() {
        var showLoadingDialog by remember {
            mutableStateOf(true)
        }

        if (showLoadingDialog) {
            Dialog(onDismissRequest = { showLoadingDialog = false },
                properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)) {
                CircularProgressIndicator()
            }
        }
    }

    /**
     * Wraps LockScreen with default arguments in the app theme. Like LockScreen, it reads
     * machineId, so that field has to be set before this composes.
     */
    @Composable
    fun DefaultPreview() {
        DefaultTheme {
            LockScreen()
        }
    }
}
