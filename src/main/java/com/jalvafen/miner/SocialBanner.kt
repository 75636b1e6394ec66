package com.jalvafen.miner

import androidx.compose.ui.graphics.Color

/** Gradient banner with a title and social links. */
internal data class SocialBanner(
    val title: String,
    val gradient: List<Color>,
    val links: List<SocialLink>,
) : Banner
