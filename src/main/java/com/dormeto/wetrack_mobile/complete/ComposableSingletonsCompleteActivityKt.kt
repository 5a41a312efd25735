package com.dormeto.wetrack_mobile.complete

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.outlined.TaskAlt
import androidx.compose.runtime.Composable

/**
 * Composable lambdas for the Home and Complete Job icons and labels. Icons have empty content
 * descriptions; the Text beside each one names it.
 */
internal object ComposableSingletonsCompleteActivityKt {
  internal val lambda_1: @Composable () -> Unit = {
      Icon(imageVector=Icons.Default.Home, contentDescription="")
  }

  internal val lambda_2: @Composable () -> Unit = {
      Text("Home")
  }

  internal val lambda_3: @Composable () -> Unit = {
      Icon(imageVector=Icons.Outlined.TaskAlt, contentDescription="")
  }

  internal val lambda_4: @Composable () -> Unit = {
      Text("Complete Job")
  }
}
