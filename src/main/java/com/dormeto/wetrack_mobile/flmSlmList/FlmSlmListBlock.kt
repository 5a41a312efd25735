/*
 * Fills a lazy list with one clickable card per job in the activity's flmslmList, where each job
 * is a JSONObject. The left column shows a status icon and label. The right column shows the order
 * number, site name and activity type. Tapping a card passes the activity and that row's
 * JSONObject to NavigateToFlmSlmMenu.
 */
package com.dormeto.wetrack_mobile.flmSlmList

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FactCheck
import androidx.compose.material.icons.rounded.PendingActions
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class FlmSlmListBlock(private val activity: FlmSlmActivity) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The list is read once per invoke, and every row lambda indexes into that same reference.
        val list = activity.flmslmList
        // No key is passed, so rows are identified by position. getString throws when a field is
        // missing.
        scope.items(list.size, null) { index: Int ->
            val item = list[index]
            // Incomplete jobs show the pending icon, all others the check icon
            val icon = if (item.getString("job_status") == "INCOMPLETE") Icons.Rounded.PendingActions else Icons.Rounded.FactCheck

            // A new NavigateToFlmSlmMenu is built for each row, so each card's click carries its
            // own job object. Because clickable comes before padding, the padded margin also
            // responds to taps.
            Card(
                shape = RoundedCornerShape(10.dp),
                backgroundColor = Color(0x0C0956DA),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = NavigateToFlmSlmMenu(activity, item))
                    .padding(horizontal = 10.dp, vertical = 3.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(M3.dp, L2.dp)
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .padding(M.dp)
                    ) {
                        Icon(
                            imageVector = icon,
                            tint = Blue,
                            contentDescription = "COMPLETED"
                        )
                        // The label is job_status upper-cased, so "complete" displays as
                        // "COMPLETE".
                        Text(
                            text = item.getString("job_status").uppercase(),
                            color = Blue.copy(0.5f),
                            fontFamily = RubikFont
                        )
                    }
                    // weight(1f) gives this column all the width left after the status column and
                    // the row padding.
                    Column(
                        verticalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .padding(start = SS.dp)
                            .weight(1f)
                    ) {
                        Text(
                            text = "Order Number : " + item.getString("jo_number"),
                            fontFamily = RubikFont,
                            fontWeight = FontWeight.Bold,
                            color = Blue,
                        )
                        Text(
                            item.getString("site_name"),
                            fontFamily = RubikFont,
                            color = Blue,
                            fontSize = XS.sp
                        )
                        Text(
                            "Activity Type : " + if(item.getString("activity_type") != "null") item.getString("activity_type") else "PING",
                            fontFamily = RubikFont,
                            color = Blue,
                            fontSize = XS.sp
                        )
                    }
                }
            }
        }
    }

}
