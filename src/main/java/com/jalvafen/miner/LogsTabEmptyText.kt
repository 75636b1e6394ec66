/*
 * Placeholder lazy-list item shown when there is no log output, drawn in palette.logText.
 */
package com.jalvafen.miner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

import com.jalvafen.miner.ui.theme.AppPalette

@Composable
internal fun LazyItemScope.LogsTabEmptyText(palette: AppPalette) {
    // Same monospace font and 13 sp size as LogsTabLogLine, so the placeholder looks like log
    // output.
    Text(
        text = "No miner log yet. Start mining to see output.",
        color = palette.logText,
        fontFamily = FontFamily.Monospace,
        fontSize = 13.sp,
    )
}
