@file:JvmName("MiningServiceKt")

package com.jalvafen.miner

/**
 * Output is trimmed at 320 Ki chars and cut back to about 256 Ki.
 */
internal const val MAX_OUTPUT_CHARS = 256 * 1024   // 256 Ki characters
internal const val TRIM_HEADROOM_CHARS = 64 * 1024 // trim when we exceed MAX + HEADROOM
const val NOTIFICATION_ID = 1
const val LOG_TAG = "MiningSvc"
