package com.jalvafen.miner.ui.theme

import androidx.compose.ui.graphics.Color

/** Themed colors for the dark and light modes. */
data class AppPalette(
    val isDark: Boolean,
    val bg: Color,
    val cardBg: Color,
    val buttonBorder: Color,
    val text: Color,
    val textMuted: Color,
    val divider: Color,
    val navBg: Color,
    val navBorder: Color,
    val navInactive: Color,
    val externalBg: Color,
    val externalIcon: Color,
    val inputBg: Color,
    val inputBorder: Color,
    val placeholder: Color,
    val checkboxBorder: Color,
    val logTs: Color,
    val logText: Color,
    val logoColor: Color
)
