/*
 * Draws one job row in a lazy list as a clickable card. The card shows the machine location above
 * the machine id and job type, all read from the job's JSONObject. Tapping the card hands that
 * same object to the activity's jobPresenter. The row is found by its index in the list given to
 * the constructor, so the list and the indices the lazy list passes in must stay in step.
 */
package com.dormeto.wetrack_mobile.jobList

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.rounded.PendingActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/**
 * Holds the job objects, addressed by position, and the activity whose jobPresenter handles taps.
 */
class JobItemContent(private val items: List<JSONObject>, private val activity: JobActivity) {

    @Composable
    fun LazyItemScope.Item(index: Int) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val item = this@JobItemContent.items[index]
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The click modifier comes before padding, so taps on the padded margin around
                    // the card also count.
                    activity.jobPresenter.navigateToJobMenu(item)
                }
                .padding(horizontal = 10.dp, vertical = 3.dp),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = Color(0x0C0956DA)
        ) {
            // The Row holds the status icon and the two-line text, aligned to the top.
            Row(verticalAlignment = Alignment.Top) {
                Icon(
                    imageVector = Icons.Rounded.PendingActions,
                    contentDescription = "icon",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 14.dp),
                    tint = Color.White
                )
                // Both text spans sit inside one ParagraphStyle, so they share its 20sp line
                // height.
                Text(
                    buildAnnotatedString {
                        withStyle(
                            style = ParagraphStyle(
                                lineHeight = 20.sp,
                            )
                        ) {
                            withStyle(
                                style = SpanStyle(
                                    color = Color.Cyan,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Normal,
                                )
                            ) {
                                // getString throws a JSONException when the key is missing. The
                                // trailing newline puts the id and type on a second line.
                                append(item.getString("machine_location") + "\n")
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = Color.Cyan,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Light,
                                )
                            ) {
                                // For example, a machine_id of "M1" and a job_type of "Repair"
                                // give "M1 - Repair".
                                append(item.getString("machine_id") + " - " + item.getString("job_type"))
                            }
                        }
                    },
                    modifier = Modifier.padding(horizontal = 3.dp, vertical = 5.dp)
                )
            }
            // The Card lays its children out in a Box, so this full-width Column overlaps the Row.
            // Its End alignment puts the arrow at the card's right edge.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End
            ) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = "icon",
                    modifier = Modifier.padding(horizontal = 5.dp, vertical = 14.dp),
                    tint = Color.White
                )
            }
        }
    }
}
