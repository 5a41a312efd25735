/*
 * Shows the signed-in user's details above a list of completed jobs, reading both from private
 * SharedPreferences. On create it reads the login details, asks the presenter to fetch the list
 * and draws a spinner. The result arrives through onGetFlmSlmList, which parses a cached JSON
 * array into jobList, or through onError. Both callbacks lower isLoading, set isListNull where the
 * list is missing or empty, and call setContent again, because the composables read plain fields
 * rather than Compose state. Content picks one of three views from those two flags, and the top
 * and bottom bars start other activities.
 */
package com.dormeto.wetrack_mobile.flmSlmComplete

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.rounded.Inventory
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.dormeto.wetrack_mobile.flmSlmList.FlmSlmActivity
import com.dormeto.wetrack_mobile.home.HomeActivity
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.CustomTopAppBar
import org.json.JSONArray
import org.json.JSONObject

class FlmSlmCompleteActivity : ComponentActivity(), FlmSlmCompleteInterface.View {
    /**
     * Lateinit, assigned only in getInfo, so it must not be read before onCreate has called
     * getInfo.
     */
    private lateinit var loginInfo: SharedPreferences
    private lateinit var flmSlmCompletePresenter: FlmSlmCompletePresenter
    /**
     * Both SharedPreferences files and the error toast go through this context rather than through
     * the activity itself.
     */
    private var appContext = App.applicationContext()

    /**
     * This field and the two below are shown in the info card and stay empty strings until getInfo
     * fills them.
     */
    private var userEmail = ""
    private var employeeCode = ""
    private var versionName = ""
    /**
     * Holds only the most recently parsed element, because each pass of the loop in
     * onGetFlmSlmList overwrites it.
     */
    private var jsonObject: JSONObject? = null
    /**
     * Only ever set to true in this class. Nothing here resets it to false, so once an error or an
     * empty result sets it, later non-empty results still show the empty message.
     */
    private var isListNull = false
    /**
     * Cleared and refilled on each onGetFlmSlmList call, so repeated callbacks replace the entries
     * instead of adding duplicates.
     */
    var jobList: MutableList<JSONObject> = ArrayList()
    /**
     * Starts true so that the first composition, made in onCreate before any callback, shows the
     * spinner.
     */
    private var isLoading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. Passing true lays the content out inside the system bars
        // rather than behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        super.onCreate(savedInstanceState)
        // Must run before the first setContent. The info card reads these fields only when it is
        // composed, and it would otherwise show empty strings until the next setContent.
        getInfo()
        flmSlmCompletePresenter = FlmSlmCompletePresenter(this)
        // The fetch is started before the first setContent. Because the screen reads plain fields,
        // whichever setContent runs last decides what is shown, and the one below renders whatever
        // the flags hold at that moment.
        flmSlmCompletePresenter.getFlmSlmList()

        setContent {
            DefaultTheme {
                FlmSlmCompleteScreen()
            }
        }
    }

    private fun getInfo() {
        // Named preference files are shared across the app, so this reads the same LoginInfo that
        // any other screen writes.
        loginInfo = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        // A missing key yields the empty default, which the card then shows as "Email: " with
        // nothing after it.
        userEmail = loginInfo.getString("email", "").toString()
        employeeCode = loginInfo.getString("emp_code", "").toString()
        // Fixed in code rather than read from the package, so the card shows this value whatever
        // build is installed.
        versionName = "4.5"
    }

    /**
     * Ends the spinner with the "No Completed Job" message and shows the error as a toast.
     */
    override fun onError(errorMessage: String) {
        isLoading = false
        isListNull = true
        runOnUiThread {
            setContent {
                DefaultTheme {
                    FlmSlmCompleteScreen()
                }
            }
            // Shown inside the posted block, so the toast is made on the main thread right after
            // the content has been replaced.
            Toast.makeText(appContext, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onGetFlmSlmList() {
        val jobInfo: SharedPreferences =
            appContext.getSharedPreferences("JobInfo", Context.MODE_PRIVATE)

        // A missing key yields the empty default, and JSONArray throws JSONException on an empty
        // string. This method does not catch it.
        val flmSlmListJson = jobInfo.getString("flmSlmCompleteArray", "")
        val flmSlmListArray = JSONArray(flmSlmListJson)
        jobList.clear()
        for (i in 0 until flmSlmListArray.length()) {
            // Each element is turned into text and parsed again, so every element must itself be a
            // JSON object, or JSONObject throws here.
            jsonObject = JSONObject(flmSlmListArray.get(i).toString())
            jobList.add(jsonObject!!)
        }
        // Example: an empty array "[]" leaves jobList empty, so isListNull becomes true and
        // Content shows "No Completed Job". An array of two objects leaves the flag as it was, and
        // two cards are drawn.
        if (jobList.isEmpty()) {
            isListNull = true
        }

        isLoading = false
        // The fields read by the screen are plain vars, not Compose state, so changing them does
        // not recompose. Setting the content again is what replaces the spinner with the list or
        // the empty message. The model may call back off the main thread, so this is posted there.
        runOnUiThread {
            setContent {
                DefaultTheme {
                    FlmSlmCompleteScreen()
                }
            }
        }

    }

    @Composable
    fun FlmSlmCompleteScreen() {
        // The scaffold state is built with a closed drawer, and no drawer content is supplied.
        Scaffold(
            scaffoldState = rememberScaffoldState(rememberDrawerState(initialValue = DrawerValue.Closed)),
            topBar = {
                CustomTopAppBar(title = "Completed Job", actionSettingsIcon = {
                    val intent = Intent(this, HomeActivity::class.java)
                    startActivity(intent)
                }) {}
            },
            bottomBar = { BottomBar() },
            content = { Content() },
        )
    }

    @Composable
    fun Content() {
        Column(
            Modifier
                .background(Color(0xFF00223D))
        ) {
            // Info card with email, employee code and version. It sits above the inner Scaffold
            // and does not scroll with the list.
            Card(
                Modifier
                    .fillMaxWidth()
                    .padding(15.dp), RoundedCornerShape(15.dp),
                backgroundColor = Color(0xFF002E5A),
                elevation = 10.dp,
            ) {
                Column(
                    Modifier
                        .padding(15.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text = "Email: $userEmail",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )
                    Text(
                        text = "Employee Code: $employeeCode",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )
                    Text(
                        text = "Apps Version: $versionName",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )
                }
            }
            // Chooses one of three views from the two flags. isLoading true gives the spinner.
            // Otherwise isListNull true gives the message, and false gives the list. After a
            // successful callback with three jobs, both flags are false and three cards are drawn.
            Scaffold(
                backgroundColor = Color(0xFF00223D),
                content = {
                    if (isLoading) {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(),
                            Arrangement.Center,
                            Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator(
                                color = Color.Cyan
                            )
                        }
                    } else {
                        if (isListNull) {
                            Column(
                                Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                Arrangement.Center,
                                Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = "No Completed Job",
                                    color = Color.White,
                                    style = TextStyle(fontWeight = FontWeight.Bold)
                                )
                            }
                        } else {
                            // Remembered inside the list branch, so the scroll position survives
                            // recompositions only while this branch stays on screen.
                            val listState = rememberLazyListState()
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 50.dp),
                                state = listState
                            ) {
                                // No key is given, so items are tracked by position in jobList.
                                items(
                                    items = jobList,
                                    itemContent = { job: JSONObject ->
                                        Card(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(horizontal = 10.dp, vertical = 3.dp),
                                            shape = RoundedCornerShape(10.dp),
                                            backgroundColor = Color(0x0C0956DA),
                                        ) {
                                            Row(
                                                horizontalArrangement = Arrangement.Start,
                                                verticalAlignment = Alignment.Top
                                            ) {
                                                Icon(
                                                    imageVector = Icons.Rounded.Inventory,
                                                    contentDescription = "icon",
                                                    modifier = Modifier.padding(
                                                        horizontal = 10.dp, vertical = 14.dp
                                                    ),
                                                    tint = Color.White
                                                )
                                                Text(
                                                    buildAnnotatedString {

                                                        withStyle(
                                                            style = ParagraphStyle(
                                                                lineHeight = 20.sp
                                                            )
                                                        ) {

                                                            withStyle(
                                                                style = SpanStyle(
                                                                    color = Color.Cyan,
                                                                    fontSize = 15.sp,
                                                                    fontWeight = FontWeight.Normal
                                                                )
                                                            ) {
                                                                // getString throws JSONException when the key is
                                                                // absent, so every job object needs
                                                                // machine_location, machine_id and job_type_code.
                                                                append("${job.getString("machine_location")}" + "\n")
                                                            }
                                                            withStyle(
                                                                style = SpanStyle(
                                                                    color = Color.Cyan,
                                                                    fontSize = 12.sp,
                                                                    fontWeight = FontWeight.Light
                                                                )
                                                            ) {
                                                                append(
                                                                    "${job.getString("machine_id")}" + " - " + "${
                                                                        job.getString(
                                                                            "job_type_code"
                                                                        )
                                                                    }"
                                                                )
                                                            }
                                                        }
                                                    },
                                                    modifier = Modifier.padding(
                                                        horizontal = 3.dp, vertical = 5.dp
                                                    )
                                                )
                                            }

                                            // Card stacks its children in a Box, so this column
                                            // overlays the Row. fillMaxWidth with End alignment
                                            // puts the tick icon at the card's right edge.
                                            Column(
                                                modifier = Modifier.fillMaxWidth(),
                                                horizontalAlignment = Alignment.End
                                            ) {
                                                Icon(
                                                    imageVector = Icons.Filled.DoneAll,
                                                    contentDescription = "icon",
                                                    modifier = Modifier.padding(
                                                        horizontal = 5.dp, vertical = 14.dp
                                                    ),
                                                    tint = Color.White
                                                )
                                            }
                                        }

                                    })
                            }
                        }
                    }
                }
            )
        }
    }

    @Composable
    fun BottomBar() {
        // selectedIndex is a plain local set to 1 on every composition, so the second item is always
        // drawn as selected. The assignments in onClick change nothing on screen.
        var selectedIndex = 1
        // Each item starts an activity but calls no finish, so every tap adds a screen to the back
        // stack.
        BottomNavigation(
            elevation = 10.dp,
        ) {
            // Starts the open-jobs list activity, FlmSlmActivity.
            BottomNavigationItem(
                selected = selectedIndex == 0,
                onClick = {
                    val intent = Intent(this@FlmSlmCompleteActivity, FlmSlmActivity::class.java)
                    startActivity(intent)
                    selectedIndex = 0
                },
                icon = { FlmSlmCompleteIconHome() },
                label = { FlmSlmCompleteTextHome() }
            )

            // Starts this same activity class again on top of the current screen. The new screen
            // runs onCreate and fetches the list afresh.
            BottomNavigationItem(
                selected = selectedIndex == 1,
                onClick = {
                    val intent =
                        Intent(this@FlmSlmCompleteActivity, FlmSlmCompleteActivity::class.java)
                    startActivity(intent)
                    selectedIndex = 1
                },
                icon = { FlmSlmCompleteIconTaskAlt() },
                label = { FlmSlmCompleteTextComplete() }
            )
        }
    }

    @Preview
    @Composable
    fun DefaultPreview() {
        // The preview uses the fields' starting values, so it shows the spinner and an info card
        // with empty email and code.
        DefaultTheme {
            FlmSlmCompleteScreen()
        }
    }
}
