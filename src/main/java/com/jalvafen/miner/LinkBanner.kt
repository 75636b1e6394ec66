package com.jalvafen.miner

import androidx.compose.ui.graphics.Color

/**
 * A tappable banner card with a gradient background that opens [url].
 */
internal data class LinkBanner(
    val title: String,
    val sub: String,
    val gradient: List<Color>,
    val imageRes: Int,
    val url: String,
) : Banner
