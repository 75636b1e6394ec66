/*
 * Turns a per-line key function into an index-based key lookup over items.
 */
package com.jalvafen.miner

import androidx.compose.ui.text.AnnotatedString

internal class LogsTabItemKey(
    private val key: (AnnotatedString) -> String,
    private val items: List<AnnotatedString>,
) : (Int) -> String {
    override fun invoke(index: Int): String = key(items[index])
}
