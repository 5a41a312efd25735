/*
 * Holds composable lambdas for two items, a Home icon and label and a Complete Job icon and label,
 * each defined once as a val so callers can pass the same instance. The icons have empty content
 * descriptions.
 */
package com.dormeto.wetrack_mobile.complete

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.outlined.TaskAlt
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCompleteActivityKt {
  internal val homeIcon: @Composable () -> Unit = {
      Icon(imageVector=Icons.Default.Home, contentDescription="")
  }

  internal val homeLabel: @Composable () -> Unit = {
      Text("Home")
  }

  internal val completeJobIcon: @Composable () -> Unit = {
      Icon(imageVector=Icons.Outlined.TaskAlt, contentDescription="")
  }

  internal val completeJobLabel: @Composable () -> Unit = {
      Text("Complete Job")
  }
}
