/*
 * Holds one stats snapshot; hashrate may be absent, but share counts may not.
 */
package com.jalvafen.miner

data class MinerStats(
    val hashrate: Double?,
    val accepted: Int,
    val rejected: Int,
)
