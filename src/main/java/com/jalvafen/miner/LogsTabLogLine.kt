/*
 * Draws one log line, picked by index from the held list, inside a lazy list item scope.
 */
package com.jalvafen.miner

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

internal class LogsTabLogLine(
    private val items: List<AnnotatedString>,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // No colour is passed, so colour comes from the AnnotatedString's own spans or the
        // surrounding text style.
        Text(
            text = items[index],
            fontFamily = FontFamily.Monospace,
            fontSize = 13.sp,
            lineHeight = LOG_LINE_HEIGHT,
        )
    }
}
