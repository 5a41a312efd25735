/*
 * Holds fixed composable lambdas, each drawing one piece of login-screen content: white Email and
 * Password label text, a filled Clear icon, and white Log In text. Callers pass them as slot
 * content rather than building new lambdas on each recomposition.
 */
package com.dormeto.wetrack_mobile.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Static composable content shared by the login screen.
object ComposableSingletons {
  internal val emailLabel: @Composable () -> Unit = {
      Text(
        text = "Email",
        color = Color.White,
      )
  }

  internal val clearIcon: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.Clear,
        contentDescription = "",
      )
  }

  internal val passwordLabel: @Composable () -> Unit = {
      Text(
        text = "Password",
        color = Color.White,
      )
  }

  /**
   * The RowScope receiver matches the shape of a button's content slot.
   */
  internal val logInButtonLabel: @Composable RowScope.() -> Unit = {
      Text(
        text = "Log In",
        color = Color.White,
      )
  }
}
