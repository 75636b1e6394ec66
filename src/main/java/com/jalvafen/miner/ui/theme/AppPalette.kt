/*
 * Defines two full color sets for dark and light modes and exposes the active one through a
 * Compose composition local. Each AppPalette bundles every themed color with an isDark flag, so
 * one provided value carries both the colors and the mode. Reading LocalPalette where no ancestor
 * provides a value yields LightPalette.
 */
package com.jalvafen.miner.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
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

/**
 * Dark set, in which text, logoColor and externalIcon are plain white.
 */
val DarkPalette = AppPalette(
    isDark = true,
    bg = Color(0xFF0A0A0A),
    cardBg = Color(0xFF171717),
    buttonBorder = Color(0xFF383838),
    text = Color.White,
    textMuted = Color(0xFF4A5562),
    divider = Color(0xFF252525),
    navBg = Color(0xFF161616),
    navBorder = Color(0xFF242424),
    navInactive = Color(0xFFA2ADB5),
    externalBg = Color(0xFF262626),
    externalIcon = Color.White,
    inputBg = Color(0xFF1A1A1A),
    inputBorder = Color(0xFF2A2A2A),
    placeholder = Color(0xFF555F6A),
    checkboxBorder = Color(0xFF3A3A3A),
    logTs = Color(0xFF3D5060),
    logText = Color(0xFF7A8D9C),
    logoColor = Color.White
)

/**
 * Light set, in which navBg and inputBg are plain white; it is also LocalPalette's fallback.
 */
val LightPalette = AppPalette(
    isDark = false,
    bg = Color(0xFFF2F2F7),
    cardBg = Color(0xFFE5E5EA),
    buttonBorder = Color(0xFFC7C7CC),
    text = Color(0xFF111111),
    textMuted = Color(0xFF8E8E93),
    divider = Color(0xFFD1D1D6),
    navBg = Color.White,
    navBorder = Color(0xFFE0E0E0),
    navInactive = Color(0xFF8E8E93),
    externalBg = Color(0xFFE5E5EA),
    externalIcon = Color(0xFF111111),
    inputBg = Color.White,
    inputBorder = Color(0xFFD1D1D6),
    placeholder = Color(0xFF8E8E93),
    checkboxBorder = Color(0xFFC7C7CC),
    logTs = Color(0xFF8E9DAA),
    logText = Color(0xFF3A4A55),
    logoColor = Color(0xFF111111)
)

/**
 * compositionLocalOf tracks reads, so only composables that read the palette recompose when a
 * provided value changes; the lambda supplies LightPalette when nothing is provided.
 */
val LocalPalette: ProvidableCompositionLocal<AppPalette> =
    compositionLocalOf { LightPalette }
