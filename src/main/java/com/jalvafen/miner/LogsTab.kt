package com.jalvafen.miner

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import java.util.IdentityHashMap

import com.jalvafen.miner.ui.theme.AppPalette

/**
 * The miner's output, a line an item. The log is pulled while this tab is shown, and
 * LogVisibilityDisposer stops that when the tab leaves.
 */
@Composable
internal fun LogsTab(viewModel: MainViewModel, palette: AppPalette) {
    DisposableEffect(viewModel) {
        viewModel.setLogVisible(true)
        LogVisibilityDisposer(viewModel)
    }
    val log by viewModel.minerOutputLog.collectAsState()
    val lines = remember(log, palette) {
        log.lineSequence().filter { it.isNotEmpty() }.map { logLine(it, palette) }.toList()
    }
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
        item { LogsTabHeaderText(palette) }
        if (lines.isEmpty()) {
            item { LogsTabEmptyText(palette) }
        } else {
            // Equal lines are still distinct objects, so keying each by its own position keeps the
            // keys unique.
            val keys = IdentityHashMap<AnnotatedString, String>()
            lines.forEachIndexed { index, line -> keys[line] = "$index" }
            val logLine = LogsTabLogLine(lines)
            items(
                count = lines.size,
                key = LogsTabItemKey({ keys.getValue(it) }, lines),
                contentType = LogsTabItemContentType(LogsTabDefaultContentType, lines),
            ) {
                with(logLine) { invoke(it) }
            }
        }
    }
}

/** A leading `[timestamp]` in logTs, the rest of the line in logText. */
private fun logLine(line: String, palette: AppPalette): AnnotatedString = buildAnnotatedString {
    val stampEnd = if (line.startsWith("[")) line.indexOf(']') + 1 else 0
    withStyle(SpanStyle(color = palette.logTs)) { append(line, 0, stampEnd) }
    withStyle(SpanStyle(color = palette.logText)) { append(line, stampEnd, line.length) }
}
