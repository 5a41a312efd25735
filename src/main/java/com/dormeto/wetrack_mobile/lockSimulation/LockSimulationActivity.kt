/*
 * Runs a lock simulation screen for one job, which arrives in the launching intent as a JSON
 * string under "job". onCreate builds the presenter and shows the Compose main screen, whose two
 * buttons open dialogs for opening or closing the lock. closeField shows a loading screen and asks
 * the presenter to close the lock for the job id. The presenter answers through the View
 * callbacks. Each callback replaces the whole content with setContent: a success screen, or the
 * main screen again with a toast on error. Remembered dialog state resets with each replacement,
 * but openInformationDialog lives on the activity and keeps its value.
 */
package com.dormeto.wetrack_mobile.lockSimulation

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
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.WindowCompat
import com.dormeto.wetrack_mobile.R
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme
import com.google.android.material.snackbar.Snackbar
import org.json.JSONObject

class LockSimulationActivity : ComponentActivity(), LockSimulationInterface.View {

    /**
     * Created in onCreate, and closeField calls it, so closeField must only run after onCreate.
     */
    internal lateinit var lockSimulationPresenter: LockSimulationPresenter

    /**
     * Parsed from the "job" intent extra. LockContent reads "machine_id" and closeField reads
     * "id", and JSONObject.getString throws JSONException if either key is absent.
     */
    internal lateinit var job: JSONObject

    /** Whether the information dialog that the info icon opens is shown. */
    internal val openInformationDialog = mutableStateOf(false)

    /**
     * Chooses the lock picture: LOCK and UNKNOWN both draw lock_close, and UNLOCK draws lock_open.
     */
    enum class LockImageType{
        UNKNOWN,
        LOCK,
        UNLOCK
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window lays the content out inside the system bars
        // rather than behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        super.onCreate(savedInstanceState)
        // The presenter gets this activity as its View, so its answers come back through the
        // onRequest methods below.
        lockSimulationPresenter = LockSimulationPresenter(this,applicationContext)
        // MainScreen reads job while composing, so the assignment at the end of onCreate has to be
        // in place before that first read.
        setContent {
            DefaultTheme {
                MainScreen()
            }
        }


        val extras = intent.extras
        // A missing extras bundle or a missing "job" key both give an empty string here.
        val jsonString = extras?.getString("job") ?: ""
        job = JSONObject(jsonString)

    }

    override fun onRequestOpenLockSuccess(kabaAnswer: String) {
        // runOnUiThread lets this callback work whichever thread calls it, since setContent must
        // run on the main thread.
        runOnUiThread{

            setContent {
                // The result of OpenSuccessThemedContent is invoked with the trailing () inside
                // this content block, and it gets the lock answer string.
                OpenSuccessThemedContent(this, kabaAnswer)()
            }

        }
    }

    override fun onRequestOpenLockError(errorMessage: String) {
        runOnUiThread{
            // The main screen replaces the loading screen, so the user can try again.
            setContent {
                DefaultTheme {
                    MainScreen()
                }
            }
            // The text is "Error " followed by the message, so errorMessage "timeout" shows "Error
            // timeout".
            Toast.makeText(applicationContext, "Error ${errorMessage}", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onRequestCloseLockSuccess() {
        runOnUiThread{

            setContent {
                // Unlike the open path, no answer string is passed to this success screen.
                CloseSuccessThemedContent(this)()
            }

        }
    }

    override fun onRequestCloseLockError(errorMessage: String) {
        runOnUiThread{
            // Same recovery as the open error: the main screen comes back with its default empty
            // message and UNKNOWN image, then a short toast is shown.
            setContent {
                DefaultTheme {
                    MainScreen()
                }
            }
            Toast.makeText(applicationContext, "Error ${errorMessage}", Toast.LENGTH_SHORT)
                .show()
        }
    }


    /** Shows msgValue in a snackbar over this screen. */
    fun snackbarMessenger(msgValue: String, duration: Int) {
        // The snackbar is anchored to the decor view. duration takes Snackbar.LENGTH_SHORT,
        // LENGTH_LONG, LENGTH_INDEFINITE or a time in milliseconds.
        Snackbar.make(window.decorView, msgValue, duration).show()
    }

    /** Shows the loading screen over the main screen and asks the presenter to close the lock. */
    fun closeField(closeSeal: String) {
        // Read before setContent, so a missing "id" throws before the screen changes or the
        // presenter is called.
        val id = job.getString("id")
        setContent { ThemedScreenContent(this)() }
        // The third argument names the action. The result returns through
        // onRequestCloseLockSuccess or onRequestCloseLockError, and both replace this loading
        // content.
        lockSimulationPresenter.getRequestCloseLockUsingAPI(id, closeSeal, "CLOSE")
    }

    // -----> InterfaceContent

    @Composable
    fun DefaultPreview() {
        DefaultTheme {
            MainScreen()
        }
    }

    /**
     * Every caller here passes no arguments, so message is empty and no status card appears, and
     * the image is the closed lock.
     */
    @Composable
    fun MainScreen(message: String="",
                   lockImageState: LockImageType = LockImageType.UNKNOWN
    ){

        androidx.compose.material.Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF0F233D)),
            topBar = {
                TopAppBar(title = { },
                    navigationIcon = {
                        MainScreenIconButtonContent(this@LockSimulationActivity)()
                    },
                    backgroundColor = Color(0xFF0F233D),
                    elevation = 1.dp
                )
            },
            content = {
                LockContent(message,lockImageState)
            }
        )
        // Because openInformationDialog is an activity field and not remembered state, a dialog
        // that was open stays open after the callbacks swap the content.
        if (openInformationDialog.value) {
            AlertDialog(
                onDismissRequest = CloseDialogAction(openInformationDialog),
                confirmButton = { DismissButton(openInformationDialog)() },
                text = { InformationDialogContent("")() },
                backgroundColor = Color(0xFF0F233D)
            )
        }
    }

    /**
     * Lays out the machine id row, the lock picture, an optional status card and the open and
     * close buttons, and owns the flags that show each lock dialog.
     */
    @Composable
    fun LockContent(message: String,
                    lockImageType: LockImageType
    ){
        // A button sets its flag to true and the dialog's callback sets it to false. Both flags
        // are remembered, so a setContent replacement resets them to false and closes any open
        // dialog.
        var openDialog = remember { mutableStateOf(false) }
        var closeDialog = remember { mutableStateOf(false) }
        if (openDialog.value){
            OpenLockDialog(
                "",
                { openDialog.value = it }
            )
        }
        if (closeDialog.value){
            CloseLockDialog(
                "",
                { closeDialog.value = it }
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF0F233D)),

            ) {

            Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 20.dp))

            Row {
                Icon(
                    imageVector = Icons.Filled.Lock,
                    contentDescription = "lock",
                    modifier = Modifier.padding(horizontal = 30.dp, vertical = 0.dp),
                    tint = Color.White,
                )
                // getString throws JSONException during composition if the job has no machine_id.
                Text(text = "Machine id: "+job.getString("machine_id"),
                    color = Color.White
                )
            }

            Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 40.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                when (lockImageType){
                    LockImageType.LOCK->{
                        Image(painterResource(R.drawable.lock_close), contentDescription = "lockClose",
                            modifier = Modifier.size(150.dp),
                            colorFilter= ColorFilter.tint(Color.White)
                        )
                    }
                    LockImageType.UNLOCK->{
                        Image(painterResource(R.drawable.lock_open), contentDescription = "lockOpen",
                            modifier = Modifier.size(150.dp),
                            colorFilter= ColorFilter.tint(Color.White)
                        )
                    }
                    else->{
                        Image(painterResource(R.drawable.lock_close), contentDescription = "lockClose",
                            modifier = Modifier.size(150.dp),
                            colorFilter= ColorFilter.tint(Color.White)
                        )
                    }
                }

            }

            // An empty message leaves the status card out completely.
            if(message.isNotEmpty()){
                Card(
                    modifier=Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    shape = RoundedCornerShape(15.dp),
                    backgroundColor = Color(0xFF0E284B),
                    elevation = 10.dp
                ) {
                    LockStatusRow(message)
                }
            }


            // This column fills the remaining height and uses Arrangement.Bottom, which pushes the
            // two buttons to the bottom of the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF0F233D)),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Bottom


            ) {
                Button(onClick = {
                    openDialog.value=true
                }, modifier = Modifier
                    .size(width = 300.dp, height = 80.dp)
                    .padding(15.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0xFF006FC7)
                    ),
                    content = ComposableSingletonsLockSimulationActivityKt.openLockButtonContent
                )
                Button(onClick = {
                    closeDialog.value=true
                }, modifier = Modifier
                    .size(width = 300.dp, height = 80.dp)
                    .padding(15.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color(0xFF006FC7)
                    ),
                    content = ComposableSingletonsLockSimulationActivityKt.closeLockButtonContent
                )
            }

        }
    }

    @Composable
    fun OpenLockDialog(
        value:String,
        setShowDialog: (Boolean) -> Unit
    ){
        // Both fields are remembered only while the dialog is composed; closing it drops them, so
        // each opening starts with no field error and txtQuestion set to value.
        val txtFieldError=remember{ mutableStateOf("") }
        val txtQuestion=remember{ mutableStateOf(value) }
        val focusManager = LocalFocusManager.current

        // A back press or an outside tap calls setShowDialog(false). That clears the caller's
        // flag, and LockContent then stops composing this dialog.
        Dialog(onDismissRequest = { setShowDialog(false) }) {
            OpenLockDialogContent(txtFieldError, txtQuestion, setShowDialog, focusManager, this@LockSimulationActivity)()
        }
    }

    @Composable
    fun CloseLockDialog(
        value:String,
        setShowDialog: (Boolean) -> Unit
    ){
        // As in OpenLockDialog, these values are remembered only while the dialog is shown, so
        // each opening starts with an empty error and txtSealField set to value.
        val txtFieldError=remember{ mutableStateOf("")}
        val txtSealField=remember{ mutableStateOf(value)}
        val focusManager = LocalFocusManager.current
        Dialog(onDismissRequest = { setShowDialog(false) }) {
            CloseLockDialogSurface(txtFieldError, txtSealField, setShowDialog, focusManager, this@LockSimulationActivity)
        }
    }

    @Composable
    fun LoadingScreen(){
        // Starts true and nothing here sets it false, so the dialog stays as long as LoadingScreen
        // is composed.
        var showLoadingScreen = remember { mutableStateOf(true) }

        if (showLoadingScreen.value) {
            // onDismissRequest is empty, so a back press or an outside tap changes no state and
            // the dialog stays shown.
            Dialog(onDismissRequest = { },properties =
            DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)) {
            }
        }
    }


}
