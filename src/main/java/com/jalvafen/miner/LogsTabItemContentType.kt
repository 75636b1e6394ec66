/*
 * Turns a per-line content-type function into the index-based form a lazy list asks for.
 */
package com.jalvafen.miner

import androidx.compose.ui.text.AnnotatedString

internal class LogsTabItemContentType(
    private val contentType: (AnnotatedString) -> String?,
    private val items: List<AnnotatedString>,
) : (Int) -> String? {
    /**
     * The index must be within items, or the lookup throws.
     */
    override fun invoke(index: Int): String? = contentType(items[index])
}
