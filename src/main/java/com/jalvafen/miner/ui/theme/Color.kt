/*
 * Accent blue, plus a partly transparent variant of the same hue.
 */
package com.jalvafen.miner.ui.theme

import androidx.compose.ui.graphics.Color

val Blue = Color(0xFF0066F0)

val BlueBg = Color(0x1F0066F0)
