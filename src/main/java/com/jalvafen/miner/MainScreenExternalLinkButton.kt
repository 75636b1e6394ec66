/*
 * Square icon button in a row that opens a fixed external web page through the given UriHandler. A
 * 33 dp rounded box with the palette's external background holds a centred 16 dp open-in-new icon.
 */
package com.jalvafen.miner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp

import com.jalvafen.miner.ui.theme.AppPalette

@Composable
internal fun RowScope.MainScreenExternalLinkButton(
    palette: AppPalette,
    uriHandler: UriHandler,
) {
    // Modifier order matters here. Padding comes before size, so the 12 dp sits outside the 33 dp
    // box. Clip comes before background and clickable, so both the fill and the press feedback
    // follow the 4.5 dp rounded corners.
    Box(
        modifier = Modifier
            .padding(end = 12.dp)
            .size(33.dp)
            .clip(RoundedCornerShape(4.5.dp))
            .background(palette.externalBg)
            .clickable { uriHandler.openUri("https://www.orvane.example/site/hardware") },
        contentAlignment = Alignment.Center,
    ) {
        // The content description gives screen readers a label for this icon-only button.
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.OpenInNew,
            contentDescription = "Open Orvane website",
            tint = palette.externalIcon,
            modifier = Modifier.size(16.dp),
        )
    }
}
