/*
 * Shows a list of maintenance jobs for the logged-in user and opens a job's menu screen when a row
 * is tapped. onCreate shows a loading spinner, reads the login details, builds an FlmSlmPresenter
 * with this activity as its view and asks it for the list. The presenter answers through
 * onGetFlmSlmList or onError. Both update plain fields (isLoading, isListNull, flmslmList) and
 * then set the content again, because Compose does not observe those fields. Only
 * isShowErrorDialog is Compose state, so the error dialog can change without a new setContent.
 */
package com.dormeto.wetrack_mobile.flmSlmList

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.dormeto.wetrack_mobile.flmSlmMenu.FlmSlmMenuActivity
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.CustomTopAppBar
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.internal.Ref.IntRef
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.material.icons.rounded.PendingActions

class FlmSlmActivity: ComponentActivity(), FlmSlmInterface.View {

    /**
     * Assigned in onCreate after getInfo, and handed this activity as its view so it can call the
     * callbacks below.
     */
    lateinit var flmSlmPresenter: FlmSlmPresenter
    private lateinit var loginInfo: SharedPreferences
    private var userId: String? = null
    /**
     * Taken from the App helper when the activity is built. It is used for both preference files
     * and for the error toast.
     */
    private var appContext: Context = App.applicationContext()
    private var userEmail: String = ""
    private var employeeCode: String = ""
    /**
     * Always set to the fixed "4.5" by getInfo and shown only in the header card.
     */
    private var versionName: String = ""
    /**
     * Starts true so the first composition shows the spinner. Both callbacks set it to false.
     */
    private var isLoading: Boolean = true
    /**
     * Chooses the "No Job" text over the list. It is set when the loaded array is empty and on any
     * error.
     */
    private var isListNull: Boolean = false
    private lateinit var jobInfo: SharedPreferences
    /**
     * Holds the element most recently parsed in onGetFlmSlmList's loop. Each pass overwrites it.
     */
    private var jsonObject: JSONObject? = null
    /**
     * Rows rendered by the LazyColumn, one JSONObject per job, in the array's order.
     */
    var flmslmList = mutableListOf<JSONObject>()
    /**
     * Backed by mutableStateOf, so setting it recomposes the screen on its own, unlike the other
     * flags.
     */
    var isShowErrorDialog by mutableStateOf(false)
    /**
     * Text for the error dialog. onError fills it before the content is set again.
     */
    var messageErrorDialog = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the content inside the system bars instead of drawing behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        super.onCreate(savedInstanceState)
        setContent {
            DefaultTheme {
                FlmSlmScreen()
            }
        }
        getInfo()
        flmSlmPresenter = FlmSlmPresenter(this)
        // Called last, so the login fields and the presenter are both assigned before any callback
        // can arrive.
        flmSlmPresenter.getFlmSlmList()
    }

    private fun getInfo() {
        loginInfo = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        // The string template always yields a non-null String. A missing key gives the empty
        // default.
        userId = "${loginInfo.getString("user_id", "")}"
        userEmail = "${loginInfo.getString("email", "")}"
        employeeCode = "${loginInfo.getString("emp_code", "")}"
        versionName = "4.5"
    }

    override fun onGetFlmSlmList() {
        jobInfo = appContext.getSharedPreferences("FlmSlmInfo", Context.MODE_PRIVATE)
        // If the key is missing, result is an empty string, and JSONArray throws a JSONException
        // on it here, which goes to the caller.
        val result = jobInfo.getString("flmSlmArray", "")
        val jsonArray = JSONArray(result)

        // Clearing first makes a repeated callback replace the rows instead of appending to them.
        flmslmList.clear()

        for(i in 0 until jsonArray.length()){
            // Each element is turned back into text and parsed again, so every row holds its own
            // JSONObject. An element that is not a JSON object makes the constructor throw. For
            // example, an array of three objects gives three rows.
            jsonObject = JSONObject(jsonArray.get(i).toString())
            flmslmList.add(jsonObject!!)
        }

        // A stored "[]" leaves the list empty, so the screen shows "No Job" instead of an empty
        // list.
        if(flmslmList.isEmpty()){
            isListNull = true
        }

        isLoading = false
        // Calling setContent again is what makes the new field values appear, since they are not
        // observed by Compose. The model may call back off the main thread, so this is posted there.
        runOnUiThread {
            setContent {
                DefaultTheme {
                    FlmSlmScreen()
                }
            }
        }

    }

    override fun onError(errorMessage: String) {
        isLoading = false
        isListNull = true
        // Set before the content is rebuilt, so the new composition already includes the dialog.
        isShowErrorDialog = true
        messageErrorDialog = errorMessage
        // runOnUiThread shows the toast from the main thread, whichever thread calls onError, and
        // sets the content again so the screen shows the new flags and the error dialog.
        runOnUiThread {
            setContent {
                DefaultTheme {
                    FlmSlmScreen()
                }
            }
            Toast.makeText(appContext, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onNavigateToFlmSlmMenu(job: JSONObject) {
        // Posted to the main thread because the presenter may call this from another thread, as it
        // may the other callbacks.
        runOnUiThread {
            val intent = Intent(this, FlmSlmMenuActivity::class.java)
            // The job travels as its JSON text under the "job" key, so the menu screen must parse
            // it back.
            intent.putExtras(Bundle().apply { putString("job", job.toString()) })
            startActivity(intent)
        }
    }

    @Composable
    fun FlmSlmScreen(){
        // The settings action in the top bar finishes this activity. The further action does
        // nothing.
        Scaffold(
            topBar = {
                CustomTopAppBar(
                    title = "Maintenance",
                    actionSettingsIcon = { finish() },
                    actionFurtherIcon = {}
                )
            },
            bottomBar = {BottomBar()},
            scaffoldState = rememberScaffoldState(drawerState = rememberDrawerState(DrawerValue.Closed)),
            content = {Content()}
        )
    }

    /**
     * A header card with the user's email, employee code and app version sits above an inner
     * Scaffold. The Scaffold shows exactly one of the spinner, "No Job" or the job list, with the
     * error dialog drawn over it when flagged.
     */
    @Composable
    fun Content() {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(Color(0xFF00223D))
        ) {

            Card(modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp), shape = RoundedCornerShape(15.dp), backgroundColor = Color(0xFF002E5A), elevation = 10.dp) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.padding(15.dp).fillMaxWidth()) {
                    Text("Email: $userEmail", modifier = Modifier.fillMaxWidth(), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
                    Text("Employee Code: $employeeCode", modifier = Modifier.fillMaxWidth(), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
                    Text("Apps Version: $versionName", modifier = Modifier.fillMaxWidth(), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Start)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            
            Scaffold(
                backgroundColor = Color(0xFF00223D)
            )
            {

                // While loading, only the spinner is drawn. The branch below is skipped until a
                // callback clears isLoading.
                if(isLoading){
                    Column(
                        verticalArrangement = Arrangement.Center, 
                        horizontalAlignment = Alignment.CenterHorizontally, 
                        modifier = Modifier.fillMaxWidth().fillMaxHeight()
                    ) {
                        CircularProgressIndicator(color = Color.Cyan)
                    }
                }

                if(!isLoading) {
                    // Both an empty result and an error land here, so an error also shows "No Job"
                    // under its dialog.
                    if (isListNull) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                        ) {
                            Text(text = "No Job", color = Color.White, style = TextStyle(fontWeight = FontWeight.Bold))
                        }
                    }
                    else {

                        // Scroll state for the list, remembered across recompositions of this
                        // composable.
                        val stateVertical = rememberLazyListState()

                        LazyColumn(
                            state = stateVertical,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 50.dp)
                        ) {
                            // Each row shows the job's location, status, machine and type, and
                            // tapping it opens the menu for that job.
                            items(flmslmList) { job ->
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable { onNavigateToFlmSlmMenu(job) }
                                        .padding(horizontal = 10.dp, vertical = 3.dp),
                                    shape = RoundedCornerShape(10.dp),
                                    backgroundColor = Color(0x0C0956DA)
                                ) {
                                    // Each card's content is built by FlmSlmJobRow from the
                                    // pending-actions icon and the job's JSON.
                                    FlmSlmJobRow(Icons.Rounded.PendingActions, job)
                                }
                            }
                        }
                        
                    }
                }

                // Because isShowErrorDialog is Compose state, changing it alone adds or removes
                // this dialog. The dismiss handler, button and title are each built from this
                // activity.
                if(isShowErrorDialog){
                    AlertDialog(onDismissRequest = DismissErrorDialog(this@FlmSlmActivity),
                        confirmButton = { ErrorDialogButton(this@FlmSlmActivity)() },
                        title = { ErrorContent(this@FlmSlmActivity)() },
                        shape = RoundedCornerShape(16.dp), backgroundColor = Color(0xFF00223D))
                }

            }
        
        }

    }



    @Composable
    fun BottomBar() {
        // List and Completed. The selected index is a plain IntRef, so List stays highlighted.
        BottomNavigation(
            elevation = 10.dp
        ) {
            FlmSlmBottomBarItems(IntRef(), this@FlmSlmActivity)
        }
    }

}
