/*
 * Shows the signed-in user's details and the jobs whose status is COMPLETE, using the activity as
 * the view half of a presenter pair. onCreate reads the login details from SharedPreferences,
 * creates the presenter with this activity and asks it for the job list, then draws the screen in
 * its loading state. The callbacks onGetJobList and onError change the plain fields isLoading,
 * isListNull and jobList and call setContent again, because Compose does not track these fields.
 * Content checks those flags in a fixed order to choose between a spinner, an empty message and
 * the job cards.
 */
package com.dormeto.wetrack_mobile.complete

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.material.icons.filled.LibraryAddCheck
import androidx.compose.material.icons.filled.QrCodeScanner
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

import com.dormeto.wetrack_mobile.home.HomeActivity
import com.dormeto.wetrack_mobile.jobList.JobActivity
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme
import com.dormeto.wetrack_mobile.utils.App
import com.dormeto.wetrack_mobile.utils.CustomTopAppBar

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements CompleteInterface.View, so onGetJobList and onError are the entry points through
 * which job results or failures reach the screen.
 */
class CompleteActivity : ComponentActivity(),CompleteInterface.View {

    private lateinit var loginInfo: SharedPreferences
    /**
     * Taken from App when the object is constructed, not from the activity. It is used for both
     * preference files and for the Toast.
     */
    private val appContext: Context = App.applicationContext()

    private var userEmail = ""
    private var employeeCode = ""
    private var versionName = ""
    /**
     * Set to true when filtering leaves no completed jobs or when an error arrives. Nothing here
     * sets it back to false.
     */
    private var isListNull: Boolean = false
    /**
     * Starts true, so the first setContent in onCreate shows the spinner until a callback clears
     * it.
     */
    private var isLoading: Boolean = true

    /**
     * Holds the job currently being parsed in onGetJobList. After the loop it points at the last
     * array element.
     */
    private lateinit var jsonObject: JSONObject
    /**
     * Filled only by onGetJobList, which clears it first. Content reads it when it builds the
     * list.
     */
    val jobList = mutableListOf<JSONObject>()

    private lateinit var completePresenter: CompletePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing true keeps the window's content laid out inside the system bars rather than
        // drawing behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        super.onCreate(savedInstanceState)

        // Runs before the first composition so that the header card already has the email and
        // employee code.
        getInfo()
        // The presenter receives this activity as its view, and the View overrides below handle
        // what it reports.
        completePresenter = CompletePresenter(this)
        completePresenter.getJobList()
        setContent {
            DefaultTheme {
                CompleteScreen()
            }
        }
    }

    /**
     * A key missing from LoginInfo falls back to an empty string, so the header then shows only
     * its label.
     */
    private fun getInfo(){
        loginInfo = appContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        userEmail = loginInfo.getString("email","").toString()
        employeeCode = loginInfo.getString("emp_code","").toString()
        // A fixed literal, not read from preferences or package info.
        versionName = "4.5"
    }

    override fun onGetJobList() {
        val jobListInfo: SharedPreferences = appContext.getSharedPreferences("JobInfo", Context.MODE_PRIVATE)
        val jobListString = jobListInfo.getString("deliveryNoteArray", "")
        // Requires deliveryNoteArray to hold JSON array text. The empty default, or any malformed
        // text, makes the JSONArray constructor throw before the list is touched.
        val jsonArray = JSONArray(jobListString)
        // Clearing first means a repeated callback replaces the list instead of appending to it.
        jobList.clear()
        for (i in 0 until jsonArray.length()) {
            // Each element is re-parsed from its string form into a new JSONObject, so the list
            // holds objects separate from the array's own elements.
            jsonObject = JSONObject(jsonArray.get(i).toString()) //Get item in jsonArray
            jobList.add(jsonObject) // Add to list
            // Keep only completed jobs
            if (jsonObject.getString("status") != "COMPLETE"){
                jobList.remove(jsonObject)
            }
        }
        if(jobList.isEmpty()){
            isListNull = true
        }
        isLoading = false
        // The screen reads plain fields rather than Compose state, so changing them does not
        // recompose anything. Calling setContent again rebuilds the UI with the new flags and
        // list. The model may call back off the main thread, so this is posted there.
        runOnUiThread {
            setContent {
                DefaultTheme {
                    CompleteScreen()
                }
            }
        }
    }

    /**
     * Clearing isLoading together with setting isListNull makes Content fall through to the "No
     * Completed Job" message rather than keep spinning.
     */
    override fun onError(errorMessage: String?) {
        isLoading = false
        isListNull = true
        // runOnUiThread sets the content again and runs the Toast on the main thread, which is
        // required. It runs immediately if already there and posts otherwise.
        this.runOnUiThread(Runnable {
            setContent {
                DefaultTheme {
                    CompleteScreen()
                }
            }
            Toast.makeText(
                appContext,
                errorMessage,
                Toast.LENGTH_SHORT
            ).show()
        })
    }

    @Composable
    fun CompleteScreen() {
        // The outer Scaffold supplies the top and bottom bars around Content, and its drawer
        // starts closed.
        Scaffold(scaffoldState = rememberScaffoldState(
            drawerState = rememberDrawerState(DrawerValue.Closed)
        ),
            topBar = {
                CustomTopAppBar(
                    title = "Completed Job",
                    actionSettingsIcon = {
                        startActivity(Intent(this, HomeActivity::class.java))
                    },
                    actionFurtherIcon = {}
                )
            },
            bottomBar = {
                BottomBar()
            },
            content = {
                Content()
            }
        )
    }

    @Composable
    fun Content() {
        // The header card and the inner job Scaffold are stacked in this column on the dark
        // background.
        Column(modifier = Modifier
            .background(
                Color(0xFF00223D)
            )
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                shape = RoundedCornerShape(15.dp),
                backgroundColor = Color(0xFF002E5A),
                elevation = 10.dp
            ) {
                // Shows the three values that getInfo stored, one per line.
                Column(
                    modifier = Modifier
                        .padding(15.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Email: ${userEmail}",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        text = "Employee Code: ${employeeCode}",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        text = "Apps Version: ${versionName}",
                        modifier = Modifier.fillMaxWidth(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                }
            }

            // A nested Scaffold whose content ignores its padding values and chooses one of three
            // states. isLoading is checked first, so the spinner wins even if isListNull is
            // already true.
            Scaffold(backgroundColor = Color(0xFF00223D),
                content = { _ ->
                    if(isLoading){
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally) {
                            CircularProgressIndicator(color = Color.Cyan)
                        }
                    }else if(isListNull){
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(text = "No Completed Job",
                                style = TextStyle(fontWeight = FontWeight.Bold,),
                                color = Color.White)
                        }
                    }else{

                        // The scroll position is remembered only within this branch, so it starts
                        // over whenever the list branch is composed afresh, such as after
                        // setContent is called again.
                        val listScrollState = rememberLazyListState()
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 50.dp),
                            state = listScrollState
                        ){
                            // One card is drawn per entry in jobList, in the order the array held
                            // them after filtering.
                            items(jobList){ job ->
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 10.dp, vertical = 3.dp),
                                    shape = RoundedCornerShape(10.dp),
                                    backgroundColor = Color(0x0C0956DA)
                                ) {
                                    // Card places its children in a box, so this Row and the
                                    // Column below overlap. The Row holds the icon and the text on
                                    // the left.
                                    Row(horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.Top)
                                    {
                                        Icon(
                                            imageVector = Icons.Rounded.Inventory,
                                            contentDescription = "icon",
                                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 14.dp),
                                            tint = Color.White
                                        )
                                        Text(
                                            text = buildAnnotatedString {
                                                withStyle(
                                                    style = ParagraphStyle(
                                                        lineHeight = 20.sp,
                                                    )
                                                ) {
                                                    withStyle(style = SpanStyle(
                                                        color = Color.Cyan,
                                                        fontSize = 15.sp,
                                                        fontWeight = FontWeight.Normal
                                                    ))
                                                    {
                                                        append("${job.getString("machine_location")}\n")
                                                    }
                                                    withStyle(style = SpanStyle(
                                                        color = Color.Cyan,
                                                        fontSize = 12.sp,
                                                        fontWeight = FontWeight.Light
                                                    ))
                                                    {
                                                        append("${job.getString("machine_id")} - ${job.getString("job_type")}")
                                                    }
                                                }
                                            },
                                            modifier = Modifier.padding(horizontal = 3.dp, vertical = 5.dp)
                                        )
                                    }
                                    // Fills the card's width with end alignment, so the DoneAll
                                    // tick sits on the right edge above the same area as the Row.
                                    Column(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalAlignment = Alignment.End) {
                                        Icon(
                                            imageVector = Icons.Filled.DoneAll,
                                            contentDescription = "icon",
                                            modifier = Modifier.padding(horizontal = 5.dp, vertical = 14.dp),
                                            tint = Color.White
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    @Composable
    fun BottomBar() {
        // A plain local variable that is reset to 1 on every composition, so Completed is always
        // the item drawn as selected. The assignments inside onClick do not change what is shown.
        var selectedIndex = 1
        BottomNavigation(elevation = 10.dp) {
            // Opens JobActivity on top of this screen. Its grey tint and label mark it as the tab
            // that is not selected.
            BottomNavigationItem(
                selected = selectedIndex == 0,
                onClick = {
                    startActivity(Intent(this@CompleteActivity, JobActivity::class.java))
                    selectedIndex = 0
                },
                icon = {
                    Icon(
                        Icons.Filled.QrCodeScanner, tint = Color(0xcc999999),
                        contentDescription = null, modifier = Modifier
                            .width(36.dp)
                            .height(17.dp)
                    )
                },
                label = {
                    Text("Scan Delivernote",
                        color = Color(0xcc999999),
                        textAlign = TextAlign.Center,
                        fontSize = 10.sp)
                }
            )
            // Starts another CompleteActivity even from this screen, so each tap adds a new
            // instance that reloads its data from the start.
            BottomNavigationItem(
                selected = selectedIndex == 1,
                onClick = {
                    startActivity(Intent(this@CompleteActivity, CompleteActivity::class.java))
                    selectedIndex = 1
                          },
                icon = {
                    Icon(
                        Icons.Filled.LibraryAddCheck, tint = Color.White,
                        contentDescription = null, modifier = Modifier
                            .width(36.dp)
                            .height(17.dp)
                    )
                },
                label = {
                    Text("Completed",
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        fontSize = 10.sp)
                }
            )
        }
    }

    /**
     * Renders CompleteScreen with whatever values the fields hold at the time, which is the
     * loading state unless a callback has already run.
     */
    @Preview(showSystemUi = true, showBackground = true)
    @Composable
    fun DefaultPreview() {
        DefaultTheme {
            CompleteScreen()
        }
    }
}
