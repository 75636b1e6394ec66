/*
 * Wraps content in a Material theme and an app palette, both chosen from one reading of the
 * system's dark setting, with Blue as primary in either scheme.
 */
package com.jalvafen.miner.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/** Follows the system's dark setting for both the Material colours and [LocalPalette]. */
@Composable
fun JalvafenMinerTheme(content: @Composable () -> Unit) {
    val dark = isSystemInDarkTheme()
    MaterialTheme(colorScheme = if (dark) darkColorScheme(primary = Blue) else lightColorScheme(primary = Blue)) {
        // Provided inside MaterialTheme, so content reads both colour sets from the same dark
        // flag.
        CompositionLocalProvider(LocalPalette provides if (dark) DarkPalette else LightPalette, content = content)
    }
}
