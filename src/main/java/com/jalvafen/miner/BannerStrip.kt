/*
 * Defines the dashboard's banners and a pager that moves through them by itself, one card per
 * banner. BannerStrip reads the fixed banners list for both the page count and each page's
 * content, so adding or reordering entries there changes the strip with no other edits. A
 * LaunchedEffect keyed on the pager state runs a timer loop that steps to the next page every
 * BANNER_INTERVAL_MS. Each page is drawn by its type: a LinkBanner is one tappable card, and a
 * SocialBanner is a card of separately tappable icons. Links open through the UriHandler passed
 * in, so the caller decides how a URI is handled.
 */
package com.jalvafen.miner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

import com.jalvafen.miner.ui.theme.Blue

/** How long each banner stays before the strip moves on. */
internal const val BANNER_INTERVAL_MS = 4_000L

/** The dashboard's banners, in the order the strip shows them. */
internal val banners: List<Banner> = listOf(
    LinkBanner(
        title = "Mining hardware",
        sub = "Phones and boards that mine well",
        gradient = listOf(Blue, Color(0xFF4AA7FF)),
        imageRes = R.drawable.banner_hardware,
        url = "https://www.orvane.example/site/mining",
    ),
    SocialBanner(
        title = "Join the community",
        gradient = listOf(Color(0xFF1A7BFF), Color(0xFF66CFFF)),
        links = listOf(
            SocialLink(R.drawable.social_chat, "https://www.orvane.example/social/chat", "Chat"),
            SocialLink(R.drawable.social_forum, "https://www.orvane.example/social/forum", "Forum"),
            SocialLink(R.drawable.social_news, "https://www.orvane.example/social/news", "News"),
        ),
    ),
)

/** Pages through [banners] by itself, back to the first after the last. */
@Composable
internal fun BannerStrip(uriHandler: UriHandler) {
    // The page count comes from banners, so the pager and the list always agree on how many pages
    // exist.
    val pagerState = rememberPagerState { banners.size }
    // Keyed on pagerState, the loop starts once and runs while the strip stays composed; leaving
    // the composition, as when the Log tab is shown, cancels it.
    LaunchedEffect(pagerState) {
        while (true) {
            delay(BANNER_INTERVAL_MS)
            // The modulo wraps the last page back to the first: with two banners, page 1 gives (1
            // + 1) % 2 = 0. The index is read from currentPage on each pass, so a page the user
            // swiped to is where the next step starts.
            pagerState.promoCarouselScrollToPage((pagerState.currentPage + 1) % banners.size)
        }
    }
    // Each branch builds its card on bannerCard, so every page shares the same size, shape and
    // gradient background.
    HorizontalPager(pagerState, pageSpacing = 8.dp) { page ->
        when (val banner = banners[page]) {
            is LinkBanner -> Row(
                modifier = Modifier.bannerCard(banner.gradient).clickable { uriHandler.openUri(banner.url) }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the texts all the width the 48dp image leaves.
                Column(Modifier.weight(1f)) {
                    BannerTitle(banner.title)
                    Text(banner.sub, color = Color.White, fontSize = 13.sp)
                }
                // No content description, because the whole card is clickable and its texts
                // already say what it is.
                Image(painterResource(banner.imageRes), contentDescription = null, modifier = Modifier.size(48.dp))
            }
            is SocialBanner -> Column(Modifier.bannerCard(banner.gradient).padding(16.dp)) {
                BannerTitle(banner.title)
                // This card itself is not clickable; each icon opens its own link, and its label
                // serves as the icon's content description.
                Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    banner.links.forEach { link ->
                        Image(
                            painter = painterResource(link.iconRes),
                            contentDescription = link.label,
                            modifier = Modifier.size(32.dp).clickable { uriHandler.openUri(link.url) },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun BannerTitle(title: String) {
    Text(title, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
}

/**
 * clip comes before background so the gradient stays inside the rounded corners; callers add
 * padding after this, so the fixed 96dp height includes it.
 */
private fun Modifier.bannerCard(gradient: List<Color>) =
    fillMaxWidth().height(96.dp).clip(RoundedCornerShape(12.dp)).background(Brush.horizontalGradient(gradient))
