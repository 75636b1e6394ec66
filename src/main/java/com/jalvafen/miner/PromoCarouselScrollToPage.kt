/*
 * Animated scroll to a page; suspends until done, so call from a coroutine.
 */
package com.jalvafen.miner

import androidx.compose.foundation.pager.PagerState

internal suspend fun PagerState.promoCarouselScrollToPage(page: Int) {
    animateScrollToPage(page)
}
