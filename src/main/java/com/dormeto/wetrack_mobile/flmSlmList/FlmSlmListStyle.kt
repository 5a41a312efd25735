/*
 * Top-level values shared by the list package; the Int constants carry no unit, so each place that
 * uses them must apply one.
 */
package com.dormeto.wetrack_mobile.flmSlmList

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.dormeto.wetrack_mobile.R

// Font, colour and size tokens of the FLM/SLM list rows and error dialog.
val RubikFont = FontFamily(Font(R.font.rubik))

val Blue = Color(0xFF64B5F6)

const val SS = 6
const val XS = 12
const val M = 16
const val M3 = 18
const val L2 = 22
