/*
 * Content-type lambda that gives every log list item a null type.
 */
package com.jalvafen.miner

internal val LogsTabDefaultContentType: (Any?) -> String? = { null }
