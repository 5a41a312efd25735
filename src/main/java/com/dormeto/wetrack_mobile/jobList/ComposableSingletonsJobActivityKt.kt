package com.dormeto.wetrack_mobile.jobList

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.outlined.TaskAlt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * These helpers are private, so outside code reaches them only through the lambdas below.
 */
@Composable
private fun HomeIcon() {
    Icon(imageVector = Icons.Default.Home, contentDescription = "")
}

@Composable
private fun HomeLabel() {
    Text(
        text = "Home"
    )
}

@Composable
private fun CompleteJobIcon() {
    Icon(imageVector = Icons.Outlined.TaskAlt, contentDescription = "")
}

@Composable
private fun CompleteJobLabel() {
    Text(
        text = "Complete Job"
    )
}

// Shared composable lambdas used by JobActivity; each is created once and reused across compositions.
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsJobActivityKt {
    /**
     * The number is this lambda's group key, and each lambda here has its own. False leaves it
     * untracked, which fits because the body captures nothing that changes. The cast narrows the
     * result to the two-argument form that Compose calls, so the unchecked warning is suppressed.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        855788091,
        false,
        @Composable { HomeIcon() }
    ) as Function2<Composer, Int, Unit>
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        62685310,
        false,
        @Composable { HomeLabel() }
    ) as Function2<Composer, Int, Unit>
    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -75880078,
        false,
        @Composable { CompleteJobIcon() }
    ) as Function2<Composer, Int, Unit>
    internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2038441227,
        false,
        @Composable { CompleteJobLabel() }
    ) as Function2<Composer, Int, Unit>
}
