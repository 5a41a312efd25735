/*
 * Shows the signed-in user's delivery notes as a scrollable list and opens JobMenuActivity for the
 * one tapped. onCreate reads the login details in getInfo, draws JobScreen with a spinner, then
 * builds a JobPresenter and asks it for the list. The View callbacks onGetJobList and onError
 * change the plain fields isLoading, isListNull and jobList, then set the content again so the
 * composables read the new values. Tapping a row, or the Scan Job tab, goes through
 * onNavigateToJobMenu, which passes the job as a JSON string under the "job" extra.
 */
package com.dormeto.wetrack_mobile.jobList

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.List
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.dormeto.wetrack_mobile.jobMenu.JobMenuActivity
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.CustomTopAppBar
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.internal.Ref.IntRef

class JobActivity : ComponentActivity(), JobInterface.View {
    private lateinit var loginInfo: SharedPreferences
    /**
     * Holds the item last parsed in onGetJobList. It is only read inside that loop, so it is the
     * element just added when the status check runs.
     */
    private lateinit var jsonObject: JSONObject
    lateinit var jobPresenter: JobPresenter
    private var userId: String? = null
    /**
     * Taken once, when the activity is constructed, and used for both preference files and for the
     * error toast.
     */
    private var appContext: Context = App.applicationContext()
    private var userEmail = ""
    private var employeeCode = ""
    private var versionName = ""
    /**
     * Selects the "No Job" text in Content. onGetJobList sets it when no rows are left, and
     * onError sets it when loading fails.
     */
    private var isListNull = false
    /**
     * Starts true so that the first composition, made before the presenter exists, shows the
     * spinner.
     */
    private var isLoading = true

    /**
     * A plain list, not Compose state, so changes to it appear only after setContent runs again.
     */
    var jobList = mutableListOf<JSONObject>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so that the content is laid out inside the system bars
        // rather than behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        super.onCreate(savedInstanceState)
        // Must run before the first setContent so the card already has the email and employee code
        // when it is first drawn.
        getInfo()
        setContent {
            DefaultTheme {
                JobScreen()
            }
        }

        // Built after setContent, so the spinner is already on screen while the list is fetched.
        // jobPresenter is lateinit and is only set here.
        jobPresenter = JobPresenter(this)
        jobPresenter.getJobList()
    }

    // Function to get app information
    private fun getInfo() {
        // A key missing from LoginInfo falls back to the given default, so the card shows an empty
        // value rather than failing.
        loginInfo = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        userId = loginInfo.getString("user_id", "").toString()
        userEmail = loginInfo.getString("email", "").toString()
        employeeCode = loginInfo.getString("emp_code", "").toString()
        // The version shown in the card is this fixed literal, not a value read from the package.
        versionName = "4.5"
    }

    override fun onGetJobList() {
        // The delivery notes arrive through the JobInfo preferences as one JSON array string under
        // deliveryNoteArray, not as an argument to this callback.
        val jobInfo = appContext.getSharedPreferences("JobInfo", Context.MODE_PRIVATE)
        val deliveryNoteArray = JSONArray(jobInfo.getString("deliveryNoteArray", ""))

        // Cleared first so that a second callback replaces the rows instead of appending
        // duplicates.
        jobList.clear()

        // Each element is added and then dropped again if it is complete. For example, statuses
        // PENDING, COMPLETE, PENDING leave two rows.
        for (x in 0 until deliveryNoteArray.length()) {

            // Each element is converted to a string and parsed again, so every row is its own
            // JSONObject. getString below throws if an element has no "status".
            jsonObject = JSONObject(deliveryNoteArray.get(x).toString())
            jobList.add(jsonObject)

            // Completed jobs are not listed
            if (jsonObject.getString("status") == "COMPLETE") {
                // JSONObject does not override equals, so this removes the very object just added,
                // even when another row has identical content.
                jobList.remove(jsonObject)
            }
        }

        // When every note is COMPLETE, or the array is empty, this leads to the "No Job" text.
        if (jobList.isEmpty()) {
            isListNull = true
        }

        // Cleared whether or not any rows remain, so the spinner always gives way to either the
        // list or the "No Job" text.
        isLoading = false

        // The content is set again so the new values of isLoading, isListNull and jobList are
        // drawn. Changing those fields alone does not redraw the screen. The model may call back
        // off the main thread, so this is posted there.
        runOnUiThread {
            setContent {
                DefaultTheme {
                    JobScreen()
                }
            }
        }
    }

    override fun onError(errorMessage: String) {
        // Both flags are set, so Content shows "No Job" in place of the spinner.
        isLoading = false
        isListNull = true

        // Posted to the main thread so the toast is shown whichever thread reports the error. The
        // content is set again so the spinner gives way to the new flags.
        runOnUiThread {
            setContent {
                DefaultTheme {
                    JobScreen()
                }
            }
            Toast.makeText(appContext, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    // Function to navigate to JobMenuActivity
    override fun onNavigateToJobMenu(job: JSONObject) {
        // startActivity is posted to the main thread because this is also an override of the View
        // interface and may be called from elsewhere.
        runOnUiThread {
            val myIntent = Intent(this@JobActivity, JobMenuActivity::class.java)
            val bundle = Bundle()
            // The receiver gets the job only as a string. The Scan Job tab sends an empty object,
            // which becomes "{}".
            bundle.putString("job", job.toString())
            myIntent.putExtras(bundle)
            startActivity(myIntent)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun JobScreen() {
        // The top bar's settings action calls finish, so it closes this screen. Its further action
        // does nothing. The body is Content followed by a spacer.
        Scaffold(
            scaffoldState = rememberScaffoldState(rememberDrawerState(DrawerValue.Closed)),
            topBar = {
                CustomTopAppBar(
                    title = "List Delivery Note",
                    actionSettingsIcon = {
                        finish()
                    },
                    actionFurtherIcon = {
                    }
                )
            },
            bottomBar = {
                Column {
                    Row {
                        BottomBar()
                    }
                }
            },
            content = {
                Column {
                    Content()
                    // Padding on an empty Spacer adds 100dp on each side, which leaves blank space
                    // below Content.
                    Spacer(Modifier.padding(100.dp))
                }
            }
        )
    }

    @Composable
    fun Content() {
        // Draws a profile card from the getInfo fields above a nested Scaffold, whose body picks
        // one of three states from the activity's fields.
        Column(
            modifier = Modifier.background(Color(0xFF00223D))
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                shape = RoundedCornerShape(15.dp),
                elevation = 10.dp,
                backgroundColor = Color(0xFF002E5A)
            ) {
                Column(
                    modifier = Modifier
                        .padding(15.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Email: $userEmail",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        text = "Employee Code: $employeeCode",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        text = "Apps Version: $versionName",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                }
            }
            Scaffold(
                backgroundColor = Color(0xFF00223D),
                content = {
                    if (isLoading) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier,
                                color = Color.Cyan
                            )
                        }

                    } else {
                        if (isListNull) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                Text(
                                    text = "No Job",
                                    modifier = Modifier,
                                    color = Color.White,
                                    style = TextStyle(fontWeight = FontWeight.Bold)
                                )
                            }

                        } else {
                            // The list state is remembered only within this branch, so the scroll
                            // position is lost whenever the spinner or "No Job" replaces the list.
                            val listState = rememberLazyListState()

                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 50.dp),
                                state = listState
                            ) {

                                // Each item is a JSONObject from jobList. getString throws if
                                // "no", "createdAt" or "status" is missing from it.
                                items(jobList) {
                                    val refNo = it.getString("no")
                                    val created = it.getString("createdAt")
                                    val status = it.getString("status")
                                    // PENDING rows are aligned to the start edge, and every other
                                    // status to the end edge. Both the outer and inner columns use
                                    // this value.
                                    val alignment =
                                        if (status == "PENDING") Alignment.Start else Alignment.End

                                    Column(
                                        modifier = Modifier
                                            .border(1.dp, Color(0xFF10606A))
                                            .clickable { onNavigateToJobMenu(it) },
                                        horizontalAlignment = alignment,
                                    ) {
                                        Column(
                                            modifier = Modifier
                                                .background(Color(0xFF10606A))
                                                .fillMaxWidth()
                                                .padding(10.dp),
                                            horizontalAlignment = alignment,
                                        ) {
                                            Text(
                                                text = refNo,
                                                modifier = Modifier,
                                                color = Color.White,
                                                fontSize = 14.sp,
                                                fontWeight = FontWeight.Bold,
                                                textAlign = TextAlign.Start,
                                                overflow = TextOverflow.Clip,
                                                maxLines = 2
                                            )
                                            Text(
                                                text = created,
                                                modifier = Modifier,
                                                color = Color.White,
                                                fontSize = 13.sp,
                                                fontWeight = FontWeight.Medium,
                                                maxLines = 2
                                            )

                                            Text(
                                                text = status,
                                                modifier = Modifier,
                                                color = Color.Green,
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.Bold,
                                                maxLines = 2,
                                                textAlign = TextAlign.Start
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            )
        }
    }

    /**
     * Two tabs are drawn from the labels list, and their index picks the icon. selectedItem starts
     * at 0 on each composition, so List Job is marked as selected.
     */
    @Composable fun BottomBar() {
        var selectedItem = 0

        BottomNavigation(
            elevation = 10.dp,
        ) {
            val items = listOf("List Job", "Scan Job")
            items.forEachIndexed { index, item ->
                BottomNavigationItem(
                    icon = {
                        if (index == 0) Icon(Icons.Filled.List, "List Job")
                        else  Icon(Icons.Filled.Check, "Scan Job")
                    },
                    label = { Text(item) },
                    selected = selectedItem == index,
                    onClick = {
                        selectedItem = index
                        if (index == 1) onNavigateToJobMenu(JSONObject())
                    }
                )
            }
            // Composed inside the same BottomNavigation row after the two tabs. It is given this
            // activity and a fresh IntRef on every composition.
            with(BottomBarContent(this@JobActivity, IntRef())) { Content() }
        }

    }

    @Preview(showBackground = true)
    @Composable
    fun DefaultPreview() {
        DefaultTheme {
            JobScreen()
        }
    }
}
