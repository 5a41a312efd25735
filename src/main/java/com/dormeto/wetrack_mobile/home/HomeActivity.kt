/*
 * Shows the home screen (a top bar and two buttons) and starts the job-list or FLM/SLM screens
 * when a button is tapped. A button tap goes to HomePresenter, which calls back into this
 * activity's onNavigate methods. Each of those starts the matching activity with an explicit
 * Intent. The settings icon in the top bar opens SettingActivity directly, without going through
 * the presenter. The presenter is assigned at the end of onCreate, after setContent, and the
 * composables read it only inside click handlers.
 */
package com.dormeto.wetrack_mobile.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.dormeto.wetrack_mobile.flmSlmList.FlmSlmActivity
import com.dormeto.wetrack_mobile.jobList.JobActivity
import com.dormeto.wetrack_mobile.setting.SettingActivity
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme
import com.dormeto.wetrack_mobile.utils.CustomTopAppBar

class HomeActivity : ComponentActivity(),HomeInterface.View {
    private lateinit var homePresenter: HomePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        window.apply {
            // Passing true lays the content out inside the system bars rather than drawing it
            // behind them.
            WindowCompat.setDecorFitsSystemWindows(window, true)
        }
        super.onCreate(savedInstanceState)
        setContent {
            DefaultTheme {
                HomeScreen()
            }
        }

        // The presenter is assigned after setContent, but the button lambdas only read it when
        // tapped, which happens after onCreate returns. So the lateinit property is set before any
        // access.
        homePresenter = HomePresenter(this)
    }

    /**
     * Called back by HomePresenter.navigateToJobMenu; pushes JobActivity on top of this one, so
     * Back returns here.
     */
    override fun onNavigateToJobMenu() {
        startActivity(Intent(this,JobActivity::class.java))
    }

    /**
     * Called back by HomePresenter.navigateToFlmSlm; works like onNavigateToJobMenu but starts
     * FlmSlmActivity.
     */
    override fun onNavigateToFlmSlm() {
        startActivity(Intent(this,FlmSlmActivity::class.java))
    }
    /** Screen with the top bar and the content */
    @Composable
    fun HomeScreen(){
        // The drawer state starts closed and is passed in through the scaffold state.
        val scaffoldState = rememberScaffoldState(
            drawerState = rememberDrawerState(DrawerValue.Closed)
        )
        // The Home icon's action is an empty lambda, so tapping it does nothing. The Settings
        // icon's action starts SettingActivity, using this@HomeActivity as the context because a
        // plain this inside the lambda would not refer to the activity.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { CustomTopAppBar(title = "Wetrack", settingsIcon = Icons.Filled.Home, descriptionSettingsIcon = "Home", actionSettingsIcon = {} , furtherIcon = Icons.Filled.Settings, descriptionFurtherIcon = "Setting", actionFurtherIcon = { startActivity(Intent(this@HomeActivity, SettingActivity::class.java)) }) },
            content = { Column{Content()} }
        )
    }
    /** Content of the App */
    @Composable
    fun Content(){
        // This dark background sits behind both buttons; the buttons use a lighter blue fill.
        Column(modifier = Modifier.background(Color(0xFF00223D))){
            // Tapping goes through the presenter, which calls onNavigateToJobMenu on this
            // activity. The 70dp height includes the 10dp vertical padding, which leaves about
            // 50dp of visible button.
            Button(
                onClick = { homePresenter.navigateToJobMenu() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0D78A2)),
                content = {
                    Row {
                        Text(
                            text = "Job List",
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(top = 10.dp)
                        )
                    }
                }
            )
            // This button has the same styling as the Job List button, but its tap ends in
            // onNavigateToFlmSlm.
            Button(
                onClick = { homePresenter.navigateToFlmSlm() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0D78A2)),
                content = {
                    Row {
                        Text(
                            text = "FLM / SLM",
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(top = 10.dp)
                        )
                    }
                }
            )
            Scaffold(
                backgroundColor = Color(0xFF00223D),
                content = {

                }
            )
        }
    }
}
