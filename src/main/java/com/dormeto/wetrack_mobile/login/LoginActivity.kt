/*
 * Shows the login form and passes the trimmed email and the password to LoginPresenter, which
 * reports back through the LoginInterface.View callbacks. The presenter is created in onCreate
 * before the screen is composed, because the button's click reaches it, and the connection check
 * starts right after that. Connection problems and login failures all end in onLoginError, so
 * every message becomes a short toast shown on the main thread.
 */
package com.dormeto.wetrack_mobile.login

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.dormeto.wetrack_mobile.R
import com.dormeto.wetrack_mobile.home.HomeActivity
import com.dormeto.wetrack_mobile.ui.theme.DefaultTheme

/**
 * Login screen view: sends the email and password to the presenter and opens Home on success.
 * The presenter may report from a background thread, so every callback hops to the main thread.
 */
class LoginActivity : ComponentActivity(), LoginInterface.View {
    /**
     * Set once in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var loginPresenter: LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginPresenter = LoginPresenter(this)
        setContent {
            DefaultTheme {
                LoginScreen()
            }
        }
        // Runs after setContent, so any message the check produces lands on a screen that is
        // already set.
        loginPresenter.checkInternetConnection()
    }

    @Composable
    fun LoginScreen() {
        // remember keeps the typed text across recompositions only; it is not saved when the
        // activity is recreated.
        var email by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }
        val fieldColors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = Color.White,
            focusedBorderColor = Color.White,
            unfocusedBorderColor = Color.White,
            cursorColor = Color.White,
            trailingIconColor = Color.White
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF00223D))
                .padding(30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(id = R.drawable.wetrack_logo_6), contentDescription = "Logo")
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                label = ComposableSingletons.emailLabel,
                trailingIcon = { IconButton(onClick = { email = "" }, content = ComposableSingletons.clearIcon) },
                singleLine = true,
                colors = fieldColors,
                modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)
            )
            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                label = ComposableSingletons.passwordLabel,
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
                colors = fieldColors,
                modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)
            )
            Button(
                onClick = { loginPresenter.authenticateLogin(email.trim(), password) },
                modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0D78A2)),
                content = ComposableSingletons.logInButtonLabel
            )
        }
    }

    override fun onLoginSuccess() {
        // runOnUiThread runs at once when already on the main thread and posts the work otherwise.
        // LoginActivity is not finished here, so it stays under HomeActivity on the back stack.
        runOnUiThread { startActivity(Intent(this, HomeActivity::class.java)) }
    }

    override fun onLoginError(errorMessage: String) {
        runOnUiThread { Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show() }
    }

    override fun showInternetConnection() {}

    override fun showNoInternetConnection() {
        // Goes through onLoginError, so this message gets the same hop to the main thread and the
        // same toast.
        onLoginError("No Internet Connection")
    }

    override fun connectionError() {
        onLoginError("Connection error")
    }
}
