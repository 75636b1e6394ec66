package com.jalvafen.miner

/**
 * One slot in the dashboard banner strip.
 */
sealed interface Banner
