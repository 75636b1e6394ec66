package com.jalvafen.miner

/**
 * Null for every item puts all items under one content type.
 */
private val LogsTabDefaultContentType: (Any?) -> String? = { null }
