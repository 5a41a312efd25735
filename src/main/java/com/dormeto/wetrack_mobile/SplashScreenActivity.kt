/*
 * Shows a splash screen: a centred logo on a white Scaffold grows from scale 0 to 1 with an
 * overshooting ease, then hands off to LoginActivity. One LaunchedEffect coroutine runs the
 * animation, the pause and the navigation in that order, writing into an Animatable that the Image
 * reads.
 */
package com.dormeto.wetrack_mobile

import android.content.Intent
import android.os.Bundle
import android.view.animation.OvershootInterpolator
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.dormeto.wetrack_mobile.login.LoginActivity
import kotlinx.coroutines.delay

class SplashScreenActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Starting at 0f draws the logo at zero size on the first frame; remember keeps one
            // Animatable across recompositions, so progress is not reset.
            var scale = remember { Animatable(0f) }
            Scaffold(backgroundColor = Color.White) {
                // The key true never changes, so recompositions triggered by scale do not restart
                // the effect.
                LaunchedEffect(key1 = true) {
                    scale.animateTo(
                        1f, animationSpec = tween(
                            durationMillis = 2000,
                            easing = {
                                OvershootInterpolator(5f).getInterpolation(it)
                            }
                        )
                    )
                    delay(100L)
                    // Login opens about 2100 ms after launch, and this activity finishes, so back
                    // does not return to the logo.
                    startActivity(Intent(this@SplashScreenActivity, LoginActivity::class.java))
                    finish()
                }
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ){
                    Image(
                        painter = painterResource(id = R.drawable.wetrack_logo_6),
                        contentDescription = "Logo",
                        modifier = Modifier.scale(scale.value)
                    )
                }

        }
    }
}
}
