/*
 * Shows an account screen with the signed-in user's saved email and employee code, plus a logout
 * flow that sends the user back to the login screen after they confirm. onCreate sets the content
 * to LogOutScreen, which places Content inside a Scaffold whose top-bar back arrow finishes the
 * activity. Content reads the "LoginInfo" shared preferences while it composes, then draws a
 * details card and a Logout button. A remembered boolean decides whether the confirmation dialog
 * is shown, and its Yes action starts LoginActivity and finishes every activity in this task's
 * affinity.
 */
package com.dormeto.wetrack_mobile.setting

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.DrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.dormeto.wetrack_mobile.login.LoginActivity
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme
import org.json.JSONObject

class SettingActivity : ComponentActivity(), SettingInterface.View {
    /**
     * Assigned in Content, not in onCreate, so it is only usable once the screen has composed.
     */
    lateinit var loginInfo : SharedPreferences
    lateinit var jsonObject: JSONObject
    /**
     * Holds the value read from preferences. Content rewrites it on every composition; it is a
     * plain field, not Compose state, so changing it never triggers a redraw.
     */
    lateinit var emailUser: String
    lateinit var employeeCode : String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. With true, the content is laid out inside the status and
        // navigation bars rather than behind them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        super.onCreate(savedInstanceState)

        // Starting with empty strings initialises the lateinit fields, so reading them before
        // Content runs does not throw UninitializedPropertyAccessException.
        emailUser = ""
        employeeCode = ""

        setContent {
            DefaultTheme {
                LogOutScreen()
            }
        }
    }

    @Composable
    fun LogOutScreen() {
        // The drawer starts closed, and no drawer content is supplied to the Scaffold below.
        val scaffoldState = rememberScaffoldState(
            drawerState = rememberDrawerState(
                initialValue = DrawerValue.Closed
            )
        )

        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    title = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(text = "My Account")
                        }
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                finish()
                            }
                        ) {
                            Icon(Icons.Filled.ArrowBack, "")

                        }
                    },
                    backgroundColor = Color(0xFF00223D),
                    elevation = 1.dp
                )
            },
            content = { Content() }
        )
    }

    @Composable
    fun Content() {
        // This runs during composition, so the preferences are read again on each recomposition,
        // for example each time the dialog flag flips. getString falls back to "" when a key is
        // absent, and toString turns the nullable result into a non-null String.
        loginInfo = applicationContext.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE)
        emailUser = loginInfo.getString("email", "").toString()
        employeeCode = loginInfo.getString("emp_code", "").toString()

        // remember keeps the flag across recompositions. It returns to false whenever Content
        // leaves the composition, such as when the activity is recreated.
        val logOutDialog = remember { mutableStateOf(false)}

        Column(
            modifier = Modifier
                .background(Color(0xFF00223D))
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The card shows the email in normal weight above the employee code in bold. Both are
            // centred in fixed 300dp widths, so a longer value wraps instead of widening the card.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp),
                shape = RoundedCornerShape(15.dp),
                backgroundColor = Color(0xFF002E5A),
                elevation = 10.dp
            ) {
                Column(
                    Modifier.padding(15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = emailUser,
                        modifier = Modifier
                            .width(300.dp),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = employeeCode,
                        modifier = Modifier
                            .width(300.dp),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The padding is applied after size, so it eats into the 300x80dp box. The visible
            // button is about 270 by 50dp. Pressing it only opens the dialog.
            Button(
                onClick = { logOutDialog.value = true },
                modifier = Modifier
                    .size(300.dp, 80.dp)
                    .padding(15.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFF0D78A2)
                ),
                shape = RoundedCornerShape(16.dp),
            ) {
                Text(
                    text = "Logout",
                    fontWeight = FontWeight.Bold
                )
            }

            // The dialog is composed only while the flag is true. onDismissRequest, fired by a tap
            // outside or by back, clears the flag so the dialog leaves the screen.
            if (logOutDialog.value) {
                AlertDialog(
                    onDismissRequest = { logOutDialog.value = false },
                    title = { Text(text = "Logout") },
                    confirmButton = {
                        Button(
                            onClick = { logOutDialog.value = false },
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.Cyan
                            ),
                            elevation = ButtonDefaults.elevation(10.dp, 15.dp, 0.dp)
                        ) {
                            // This Cancel button sits in the dialog's confirm slot and only clears
                            // the flag. Nothing else changes.
                            Text(
                                text = "Cancel",
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    },
                    dismissButton = {
                        TextButton(
                            onClick = {
                                logOutDialog.value = false
                                runOnUiThread {
                                    // The Yes action in the dismiss slot first hides the dialog.
                                    // runOnUiThread runs this block right away, because a click
                                    // handler already runs on the main thread.
                                    val backToLogin = Intent(this@SettingActivity, LoginActivity::class.java)
                                    // CLEAR_TOP and CLEAR_TASK ask for LoginActivity to start
                                    // without the settings screens stacked above it.
                                    backToLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(backToLogin)
                                    // Finishes this activity and all those below it in the task
                                    // that share its affinity, so pressing back from the login
                                    // screen cannot return here.
                                    finishAffinity()
                                }
                            }
                        ) {
                            Text(
                                text = "Yes",
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    },
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = Color(0xFF00223D)
                )

            }
        }
    }

    /**
     * Renders the same tree that onCreate sets, under DefaultTheme, for the IDE preview pane.
     */
    @Preview(showBackground = true)
    @Composable
    fun DefaultPreview() {
        DefaultTheme {
            LogOutScreen()
        }
    }

}
