/*
 * Heading item shown in the log's lazy list, drawn in palette.text at 19 sp medium weight.
 */
package com.jalvafen.miner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalvafen.miner.ui.theme.AppPalette

@Composable
internal fun LazyItemScope.LogsTabHeaderText(palette: AppPalette) {
    // The bottom padding of 7 dp is larger than the top padding of 4 dp, which leaves a gap before
    // the log lines that follow.
    Text(
        text = "Log",
        color = palette.text,
        fontSize = 19.sp,
        fontWeight = FontWeight.Medium,
        modifier = Modifier.padding(top = 4.dp, bottom = 7.dp),
    )
}
