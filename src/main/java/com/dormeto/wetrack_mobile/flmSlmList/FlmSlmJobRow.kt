/*
 * Draws one job entry: a Row with a white left icon beside two lines of cyan text built from the
 * job JSON, then a separate Column holding a right-aligned chevron. The Row and Column are emitted
 * as siblings, so where they sit relative to each other depends on the caller's layout. Each text
 * field is read with getString, so a missing key throws JSONException while composing.
 */
package com.dormeto.wetrack_mobile.flmSlmList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/**
 * Function that composes a row for a FLM/SLM Job card
 *
 * @param leftIcon The icon on the left
 * @param job The job data
 */
@Composable
fun FlmSlmJobRow(leftIcon: ImageVector, job: JSONObject) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    )
    {
        // The vertical padding of 14dp moves the icon down, roughly level with the first text
        // line.
        Icon(
            leftIcon,
            "icon",
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 14.dp),
            tint = Color.White
        )

        Text(
            // Display text with a mix of normal and light spans
            text = buildAnnotatedString {
                // Both spans share one paragraph, so the 20sp line height applies to the two lines
                // alike.
                withStyle(
                    style = ParagraphStyle(
                        lineHeight = 20.sp,
                    )
                ) {
                    withStyle(
                        style = SpanStyle(
                            color = Color.Cyan,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        // The trailing newline splits the text so the next span starts on its own
                        // line; a location "A" with status "B" renders as "A (B) ".
                        append(job.getString("machine_location") + " (" + job.getString("job_status") + ") " + "\n")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = Color.Cyan,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Light
                        )
                    ) {
                        // The second line uses smaller, lighter text, so it reads as a subtitle;
                        // machine "X" and type "Y" give "X - Y".
                        append(job.getString("machine_id") + " - " + job.getString("job_type_code"))
                    }
                }
            },
            modifier = Modifier.padding(horizontal = 3.dp, vertical = 5.dp)
        )

    }

    // The column fills the available width and aligns to the end, so the chevron sits at the far
    // right.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Icon(
            Icons.Filled.KeyboardArrowRight,
            "icon",
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 14.dp),
            tint = Color.White
        )
    }
}
