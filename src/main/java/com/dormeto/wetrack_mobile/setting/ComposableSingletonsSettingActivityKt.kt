/*
 * Holds reusable composable lambdas for the settings screen: a white title and back arrow for a
 * top bar, text labels for the Log Out, NO and YES buttons, and the body of the log-out
 * confirmation dialog. Each one is a top-level val, so it is created once and the same lambda is
 * shared by every screen that uses it.
 */
package com.dormeto.wetrack_mobile.setting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val settingTitle: @Composable () -> Unit = {
    Text(
        text = "Setting",
        color = Color.White
    )
}

val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "Back",
        tint = Color.White
    )
}

/**
 * The RowScope receiver lets this lambda be passed directly as a Material Button's content slot,
 * which expects RowScope content.
 */
val logOutButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Log Out",
        color = Color.White
    )
}

val noButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "NO",
        color = Color(0xFF00223D)
    )
}

val yesButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "YES",
        color = Color.Cyan
    )
}

/**
 * A full-width column with centred children: a bold cyan heading, a red warning icon, then the
 * question, with spacers between them.
 */
val logOutDialogContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "Log Out",
            color = Color.Cyan,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // An empty Spacer with 5 dp padding on every side takes up a 10 by 10 dp square, which
        // gives a 10 dp vertical gap.
        Spacer(modifier = Modifier.padding(5.dp))

        // size(200.dp, 70.dp) fixes the icon's box at 200 dp wide and 70 dp tall.
        Icon(
            imageVector = Icons.Rounded.Warning,
            contentDescription = "warning",
            modifier = Modifier.size(200.dp, 70.dp),
            tint = Color.Red
        )

        Spacer(modifier = Modifier.padding(5.dp))

        Text(
            text = "Confirm to Log Out?",
            color = Color.Cyan,
            textAlign = TextAlign.Center
        )

        // Vertical-only padding gives a 20 dp gap (10 dp above plus 10 dp below) with zero width,
        // leaving room under the question.
        Spacer(modifier = Modifier.padding(vertical = 10.dp))

    }
}
