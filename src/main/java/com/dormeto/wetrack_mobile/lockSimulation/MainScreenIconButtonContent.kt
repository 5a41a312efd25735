/*
 * Draws an info icon button: the ic_info drawable sized 50 by 50 dp, with clicks handled by
 * MainScreenIconButtonOnClick, which receives the same activity.
 */
package com.dormeto.wetrack_mobile.lockSimulation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.dormeto.wetrack_mobile.R

/**
 * The IconButton drawn by MainScreen.
 */
class MainScreenIconButtonContent(
    private val activity: LockSimulationActivity
): @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The click handler object is built again on each recomposition, since it is not
        // remembered.
        IconButton(onClick = MainScreenIconButtonOnClick(activity)) {
            Image(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = "info markdown",
                modifier = Modifier.size(50.dp, 50.dp)
            )
        }
    }
}
