package com.jalvafen.miner

import androidx.compose.runtime.Composable

import com.jalvafen.miner.ui.theme.AppPalette

@Composable
internal fun MainScreenLogo(
    palette: AppPalette,
) {
    // Only passes palette.logoColor through; sizing is left to JalvafenLogo itself.
    JalvafenLogo(color = palette.logoColor)
}
