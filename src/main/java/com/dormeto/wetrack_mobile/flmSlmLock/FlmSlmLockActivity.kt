/*
 * Shows a lock-control screen for one machine: it reads the signed-in user's details from the
 * "LoginInfo" preferences and a job JSON from the launching intent, then draws a details card, a
 * lock image, and OPEN LOCK and CLOSE LOCK buttons that each raise an input dialog. The activity
 * hands itself to FlmSlmLockPresenter as its view. The four FlmSlmLockInterface.View callbacks at
 * the end replace the whole lock screen with a result screen through runOnUiThread and setContent.
 * On the error paths isError is set to true first, and the lock image and message card read it to
 * pick red over white or cyan. The fields that getInfo fills in onCreate, machineId above all,
 * must be set before the screen composes, because the screen reads them directly.
 */
package com.dormeto.wetrack_mobile.flmSlmLock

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CancelPresentation
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.WindowCompat
import com.dormeto.wetrack_mobile.BuildConfig
import com.dormeto.wetrack_mobile.R
import com.dormeto.wetrack_mobile.flmSlmLock.FlmSlmLockActivity.LockImageType.LOCK
import com.dormeto.wetrack_mobile.flmSlmLock.FlmSlmLockActivity.LockImageType.UNKNOWN
import com.dormeto.wetrack_mobile.flmSlmLock.FlmSlmLockActivity.LockImageType.UNLOCK
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.CustomTopAppBar
import org.json.JSONObject

class FlmSlmLockActivity : ComponentActivity(), FlmSlmLockInterface.View {

    /**
     * This is resolved when the activity is constructed, before onCreate. The preferences lookup
     * and every Toast use this application context, not the activity.
     */
    private var appContext: Context = App.applicationContext()

    /**
     * userId is read into this public field, but nothing in this class reads it back.
     */
    lateinit var userId: String
    private lateinit var loginInfo: SharedPreferences
    private var userEmail = ""
    private var versionName = ""
    private var a1Pin = ""
    /**
     * This is lateinit and is read by both the top bar title and the details card. If LockScreen
     * composes before getInfo assigns it, the read throws UninitializedPropertyAccessException.
     */
    private lateinit var machineId: String
    /**
     * This holds the parsed "job" extra from the intent. getInfo takes machine_id from it, and the
     * field is left public.
     */
    lateinit var job: JSONObject

    /**
     * This is a plain field, not Compose state, so changing it does not recompose anything by
     * itself. Each error callback sets it and then calls setContent, and the new content reads the
     * new value. Once true, no method here sets it back to false.
     */
    var isError = false

    /**
     * The presenter is created in onCreate with this activity as its view, so it must not be used
     * before onCreate runs.
     */
    lateinit var flmSlmLockPresenter: FlmSlmLockPresenter

    override fun onCreate(savedInstanceState: Bundle?) {

        // Passing true keeps the content laid out inside the system bars rather than drawn behind
        // them. It is called before super.onCreate.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        super.onCreate(savedInstanceState)

        flmSlmLockPresenter = FlmSlmLockPresenter(this)

        setContent {
            DefaultTheme {
                LockScreen()
            }
        }

        // getInfo runs after setContent in source order. The content lambda reads machineId and
        // the other fields only when it is composed, not at this call.
        getInfo()
    }

    /**
     * Values missing from the "LoginInfo" preferences fall back to "", and toString turns the
     * nullable result into a non-null String.
     */
    private fun getInfo() {
        loginInfo = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        userId = loginInfo.getString("user_id", "").toString()
        userEmail = loginInfo.getString("email", "").toString()
        a1Pin = loginInfo.getString("a1_pin", "").toString()
        versionName = "4.5"
        // This needs a "job" string extra holding a JSON object with a "machine_id" key. If the
        // extra is missing, the fallback "" makes the JSONObject constructor throw JSONException.
        // A missing key makes getString throw as well.
        job = JSONObject(intent.extras?.getString("job") ?: "")
        machineId = job.getString("machine_id")
    }

    /**
     * UNKNOWN is the default screen state. LockContent draws it with the same closed-lock image as
     * LOCK.
     */
    enum class LockImageType {
        UNKNOWN, LOCK, UNLOCK,
    }

    @Composable
    fun LockScreen(message: String = "", lockImageState: LockImageType = UNKNOWN) {
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF00223D)),
            topBar = {
                CustomTopAppBar(
                    title = machineId,
                    actionSettingsIcon = {
                        this@FlmSlmLockActivity.finish()
                    },
                    actionFurtherIcon = {}
                )
            }
        ) {
            LockContent(message, lockImageState)
        }
    }

    @Composable
    fun LockContent(message: String, lockImageType: LockImageType) {
        // Each dialog's visibility is its own remembered flag. A button sets the flag to true, and
        // the dialog passes false back through its setShowDialog callback when dismissed.
        val isOpenLockDialogState = remember { mutableStateOf(false) }
        val isCloseLockDialogState = remember { mutableStateOf(false) }

        // When the flag is true, the dialog is composed ahead of the main column on each
        // recomposition. When it is false, nothing is added.
        when (isOpenLockDialogState.value) {
            true -> {
                OpenLockDialog("") { isOpenLockDialogState.value = it }
            }
            else -> {}
        }

        when (isCloseLockDialogState.value) {
            true -> {
                CloseLockDialog("") { isCloseLockDialogState.value = it }
            }
            else -> {}
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF00223D)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The card shows the four values from getInfo as they were when this content was
            // composed. Missing preferences show up as empty text after the labels.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                shape = RoundedCornerShape(15.dp),
                backgroundColor = Color(0xFF002E5A),
                elevation = 10.dp,
                content = {
                    Column(
                        modifier = Modifier
                            .padding(15.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            "Email: $userEmail",
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )
                        Text(
                            text = "Apps Version: $versionName",
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )
                        Text(
                            text = "Machine ID: $machineId",
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )
                        Text(
                            text = "A1 Pin: $a1Pin",
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            )
            Spacer(Modifier.padding(vertical = 10.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The tint follows isError for every branch: red after an error callback, white
                // otherwise. UNLOCK is the only case that shows the open-lock image; LOCK and
                // UNKNOWN (through else) both show the closed one.
                when (lockImageType) {
                    LOCK -> {
                        Image(
                            painter = painterResource(id = R.drawable.lock_close),
                            contentDescription = "lockClose",
                            modifier = Modifier
                                .size(150.dp),
                            colorFilter = ColorFilter.tint(if (isError) Color.Red else Color.White)
                        )
                    }
                    UNLOCK -> {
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
            // The message card appears only for a non-empty message. For example, LockScreen()
            // with its defaults shows no card. Inside the card, isError picks a red cancel icon
            // and red text, or a cyan check icon and cyan text.
            if (message.isNotEmpty()) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    shape = RoundedCornerShape(15.dp),
                    backgroundColor = Color(0xFF00223D),
                    elevation = 10.dp,
                    content = {
                        when (isError) {
                            true -> {
                                Row(
                                    modifier = Modifier.padding(15.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Icon(
                                        imageVector = Icons.Filled.CancelPresentation,
                                        contentDescription = "Error",
                                        modifier = Modifier.padding(start = 15.dp),
                                        tint = Color.Red
                                    )
                                    Spacer(Modifier.padding(horizontal = 15.dp))
                                    Text(
                                        text = message,
                                        color = Color.Red,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                            false -> {
                                Row(
                                    modifier = Modifier.padding(15.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Icon(
                                        imageVector = Icons.Filled.Check,
                                        contentDescription = "Message",
                                        modifier = Modifier.padding(start = 15.dp),
                                        tint = Color.Cyan
                                    )
                                    Spacer(Modifier.padding(horizontal = 15.dp))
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
                )
            }
            // fillMaxSize together with Arrangement.Bottom makes this inner column take the space
            // left under the card, image and message. That pushes the two buttons to the bottom of
            // the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF00223D)),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This does not call the presenter directly. It only raises OpenLockDialog by
                // flipping the flag that LockContent watches.
                Button(
                    onClick = { isOpenLockDialogState.value = true },
                    modifier = Modifier
                        .size(width = 300.dp, height = 80.dp)
                        .padding(15.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0D78A2)), content = {
                        Text(
                            "OPEN LOCK",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = TextStyle(color = Color.White)
                        )
                    })
                // Like OPEN LOCK, this button only sets the flag that composes CloseLockDialog.
                Button(
                    onClick = { isCloseLockDialogState.value = true },
                    modifier = Modifier
                        .size(width = 300.dp, height = 80.dp)
                        .padding(15.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0D78A2)), content = {
                        Text(
                            "CLOSE LOCK",
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = TextStyle(color = Color.White)
                        )
                    })
            }
        }
    }

    @Composable
    fun OpenLockDialog(value: String, setShowDialog: (Boolean) -> Unit) {
        // This is kept with remember, so it survives recompositions while the dialog stays
        // composed. It is passed by reference so the surface can read and write it.
        val txtFieldError = remember { mutableStateOf("") }
        // The field starts from the value passed by the caller; LockContent passes "". Whatever it
        // holds is sent as the question argument to the presenter.
        val txtQuestion = remember { mutableStateOf(value) }
        val focusManager = LocalFocusManager.current

        // A tap outside the dialog or a back press reports false to the caller's flag, which stops
        // composing this dialog.
        Dialog(onDismissRequest = { setShowDialog(false) }) {
            // OpenLockDialogSurface returns a composable lambda that is invoked right away. this
            // refers to the activity, because Dialog's content lambda has no receiver.
            OpenLockDialogSurface(txtFieldError, txtQuestion, setShowDialog, focusManager, this)()
        }
    }

    @Composable
    fun CloseLockDialog(value: String, setShowDialog: (Boolean) -> Unit) {
        val txtFieldError = remember { mutableStateOf("") }
        // As in OpenLockDialog, the field starts from the caller's value, which is "" from
        // LockContent.
        val txtSealField = remember { mutableStateOf(value) }
        val focusManager = LocalFocusManager.current

        Dialog(onDismissRequest = { setShowDialog(false) }) {
            // The close dialog gets the same arguments in the same order as the open dialog, but
            // through CloseLockDialogScreen.
            CloseLockDialogScreen(txtFieldError, txtSealField, setShowDialog, focusManager, this)()
        }
    }

    @Composable
    fun LoadingScreen(){
        // loading starts true, and no code here changes it, so the dialog shows whenever
        // LoadingScreen is composed.
        val loading by remember {
            mutableStateOf(true)
        }
        if (loading){
            // onDismissRequest does nothing. A back press or an outside tap therefore leaves the
            // dialog up despite the dismiss properties, and it goes away only when the caller
            // stops composing LoadingScreen.
            Dialog(
                onDismissRequest = {},
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(80.dp)
                    ){
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(60.dp),
                            color = Color.White,
                            strokeWidth = 10.dp
                        )
                        Text(
                            "Processing Request",
                            modifier = Modifier
                        )
                    }

                },
                properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
            )
        }
    }

    override fun onRequestOpenLockSuccess(lockAnswer: String) {
        // runOnUiThread runs the block at once on the main thread, or posts it there from any
        // other thread. setContent must be called on the main thread.
        runOnUiThread {
            // This replaces the lock screen tree, so the remembered dialog flags go with it. this
            // is the activity, because neither lambda has a receiver.
            setContent {
                OpenLockSuccessTheme(this, lockAnswer)()
            }
        }
    }

    /**
     * isError is set outside runOnUiThread so it is already true when the posted setContent runs.
     * The error screen keeps the closed-lock image.
     */
    override fun onRequestOpenLockError(errorMessage: String) {
        isError = true
        runOnUiThread {
            setContent {
                OpenLockErrorTheme(this, errorMessage)()
            }

            // The Toast is shown from inside the same main-thread block, after the error content
            // is set. Unlike the open-lock error path, the close-lock error path shows no Toast.
            Toast.makeText(appContext, "Error $errorMessage", Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * This takes no answer, unlike the open-lock success callback. CloseLockSuccessTheme gets only
     * the activity.
     */
    override fun onRequestCloseLockSuccess() {
        runOnUiThread {
            setContent {
                CloseLockSuccessTheme(this)()
            }
        }
    }

    override fun onRequestCloseLockError(errorMessage: String) {
        // As on the open-lock error path, the flag is set before the posted setContent runs, so
        // CloseLockErrorTheme composes with isError already true.
        isError = true
        runOnUiThread {
            setContent {
                CloseLockErrorTheme(this, errorMessage)()
            }
        }
    }

    /**
     * The preview composes the same LockScreen with its default arguments, so it reads machineId
     * like the real screen does.
     */
    @Preview
    @Composable
    fun DefaultPreview() {
        DefaultTheme {
            LockScreen()
        }
    }
}
