/*
 * Pairs a drawable icon resource with a link URL and label.
 */
package com.jalvafen.miner

import androidx.annotation.DrawableRes

internal data class SocialLink(@DrawableRes val iconRes: Int, val url: String, val label: String)
