/*
 * Builds the main screen: a Scaffold with a logo bar on top, a two-item navigation bar at the
 * bottom, and either the scrolling dashboard or LogsTab between them. MainScreen holds the
 * selected tab and every setting the user edits as remembered state, seeded once from the saved
 * values. Each edit updates that state first and then calls the matching callback, so the caller
 * only persists while the screen decides what is shown. Mining status and statistics come from the
 * view model's flows, and the single Start/Stop button reads both the mining flag and the local
 * settings. StatsCard, SettingsField and Picker are private pieces of the dashboard, with Picker
 * generic over Coin and Region.
 */
package com.jalvafen.miner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalvafen.miner.ui.theme.AppPalette
import com.jalvafen.miner.ui.theme.Blue
import com.jalvafen.miner.ui.theme.BlueBg
import com.jalvafen.miner.ui.theme.LocalPalette

/** Line spacing of the Log tab, a little over its 13sp text. */
internal val LOG_LINE_HEIGHT = 18.sp

/**
 * The top bar, the dashboard or the Log tab, and the navigation bar between them. The settings
 * start at the saved values and each change is handed to its callback to be saved.
 */
@Composable
fun MainScreen(
    onStart: (String, String, Boolean, Coin, Region) -> Unit,
    onStop: () -> Unit,
    viewModel: MainViewModel,
    savedEmail: String,
    savedExtraArgs: String,
    savedSoloMining: Boolean,
    savedCoin: Coin,
    savedRegion: Region,
    onEmailChange: (String) -> Unit,
    onExtraArgsChange: (String) -> Unit,
    onSoloMiningChange: (Boolean) -> Unit,
    onCoinChange: (Coin) -> Unit,
    onRegionChange: (Region) -> Unit,
) {
    val palette = LocalPalette.current
    val uriHandler = LocalUriHandler.current
    // 0 is the dashboard and 1 the Log tab, matching the order of the navigation items built
    // below.
    var tab by remember { mutableIntStateOf(0) }
    // Held here rather than in the dashboard, so the values on screen outlive a visit to the Log tab.
    var email by remember { mutableStateOf(savedEmail) }
    // remember has no key, so later changes to the saved parameters are ignored; only user edits
    // change these values.
    var extraArgs by remember { mutableStateOf(savedExtraArgs) }
    var soloMining by remember { mutableStateOf(savedSoloMining) }
    var coin by remember { mutableStateOf(savedCoin) }
    var region by remember { mutableStateOf(savedRegion) }
    // collectAsState recomposes the button and the stats card whenever the view model publishes a
    // new value.
    val isMining by viewModel.isMining.collectAsState()
    val stats by viewModel.stats.collectAsState()

    Scaffold(
        containerColor = palette.bg,
        topBar = {
            Row(
                modifier = Modifier.statusBarsPadding().height(56.dp).padding(start = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 pushes the link button to the far end of the bar.
                Box(Modifier.weight(1f)) { MainScreenLogo(palette) }
                MainScreenExternalLinkButton(palette, uriHandler)
            }
        },
        bottomBar = {
            Column {
                HorizontalDivider(color = palette.navBorder)
                NavigationBar(containerColor = palette.navBg) {
                    // Labels and icons are paired in one list, so forEachIndexed yields the index
                    // that each item stores in tab.
                    listOf("Dashboard" to Icons.Filled.Home, "Log" to Icons.AutoMirrored.Filled.List)
                        .forEachIndexed { index, (label, icon) ->
                            NavigationBarItem(
                                selected = tab == index,
                                onClick = { tab = index },
                                icon = { Icon(icon, contentDescription = null) },
                                label = { Text(label) },
                                colors = NavigationBarItemDefaults.colors(
                                    selectedIconColor = Blue,
                                    selectedTextColor = Blue,
                                    indicatorColor = BlueBg,
                                    unselectedIconColor = palette.navInactive,
                                    unselectedTextColor = palette.navInactive,
                                ),
                            )
                        }
                }
            }
        },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // Any value other than 1 shows the dashboard. Switching away removes LogsTab from the
            // composition, and that is what ends its log pulling.
            if (tab == 1) {
                LogsTab(viewModel, palette)
            } else {
                // The dashboard scrolls as a whole, because the banners, stats, settings and
                // button together can be taller than the screen.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()).padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    BannerStrip(uriHandler)
                    StatsCard(stats, palette)
                    Column(Modifier.card(palette), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Local state is set first so the field shows the keystroke, then the same
                        // value is forwarded to be saved.
                        SettingsField(email, "Wallet address or e-mail", palette) { email = it; onEmailChange(it) }
                        // Coins are labelled by name and ticker together, for example "Monero
                        // XMR", which is the text the picker row shows.
                        Picker(coin, Coin.entries, Coin::iconResId, { "${it.label} ${it.ticker}" }, palette) {
                            coin = it
                            onCoinChange(it)
                        }
                        // Region passes its flag image and label as function references, the same
                        // shape Coin uses.
                        Picker(region, Region.entries, Region::flagResId, Region::label, palette) {
                            region = it
                            onRegionChange(it)
                        }
                        HorizontalDivider(color = palette.divider)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // This checkbox is the only toggleable control on the screen.
                            Checkbox(
                                checked = soloMining,
                                onCheckedChange = { soloMining = it; onSoloMiningChange(it) },
                                colors = CheckboxDefaults.colors(checkedColor = Blue, uncheckedColor = palette.checkboxBorder),
                            )
                            Text("Solo mining", color = palette.text)
                        }
                        // Saved and handed to onStart exactly as typed here.
                        SettingsField(extraArgs, "Extra xmrig arguments", palette) { extraArgs = it; onExtraArgsChange(it) }
                    }
                    // One button: Start hands over the values on screen, Stop ends the mining that runs.
                    Button(
                        onClick = { if (isMining) onStop() else onStart(email, extraArgs, soloMining, coin, region) },
                        modifier = Modifier.fillMaxWidth()
                            .then(if (isMining) Modifier.border(1.dp, palette.buttonBorder, RoundedCornerShape(24.dp)) else Modifier),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (isMining) BlueBg else Blue,
                            contentColor = if (isMining) Blue else Color.White,
                        ),
                    ) {
                        // The label follows isMining alone, so it flips when the view model
                        // reports the change, not at the moment of the tap.
                        Text(if (isMining) "Stop" else "Start")
                    }
                }
            }
        }
    }
}

/**
 * The background is drawn before the padding, so the colour fills the padded area; the stats card
 * and the settings column both use it.
 */
private fun Modifier.card(palette: AppPalette) =
    fillMaxWidth().background(palette.cardBg, RoundedCornerShape(12.dp)).padding(12.dp)

/** No figure is known while the API can't be reached or has no hashrate measured yet. */
@Composable
private fun StatsCard(stats: MinerStats?, palette: AppPalette) {
    // takeIf drops stats without a hashrate, so a summary that has counts but no hashrate still
    // shows dashes in all three columns.
    val known = stats?.takeIf { it.hashrate != null }
    Row(Modifier.card(palette), horizontalArrangement = Arrangement.SpaceBetween) {
        // Each pair is a column name and its text, null when unknown; a hashrate of 123.456, for
        // example, formats to "123.5 H/s".
        listOf(
            "Hashrate" to known?.let { "%.1f H/s".format(it.hashrate) },
            "Accepted" to known?.accepted?.toString(),
            "Rejected" to known?.rejected?.toString(),
        ).forEach { (name, value) ->
            Column {
                Text(name, color = palette.textMuted, fontSize = 12.sp)
                // An unknown value shows an em dash, so three dashes appear until a hashrate is
                // known.
                Text(value ?: "—", color = palette.text, fontSize = 17.sp)
            }
        }
    }
}

@Composable
private fun SettingsField(value: String, label: String, palette: AppPalette, onChange: (String) -> Unit) {
    // Single-line, so Enter adds no line break; the colours come from the palette, with Blue for
    // focus.
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = palette.text,
            unfocusedTextColor = palette.text,
            focusedContainerColor = palette.inputBg,
            unfocusedContainerColor = palette.inputBg,
            focusedBorderColor = Blue,
            unfocusedBorderColor = palette.inputBorder,
            focusedLabelColor = Blue,
            unfocusedLabelColor = palette.placeholder,
        ),
    )
}

/** Shows the selected entry; a tap opens a menu of all entries, each with its image. */
@Composable
private fun <T> Picker(
    selected: T,
    entries: List<T>,
    imageOf: (T) -> Int,
    labelOf: (T) -> String,
    palette: AppPalette,
    onPick: (T) -> Unit,
) {
    // The open state is local to each Picker, so the coin and region menus open independently.
    var open by remember { mutableStateOf(false) }
    // The Box anchors the DropdownMenu to the row that opens it.
    Box {
        Row(
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, palette.inputBorder, RoundedCornerShape(4.dp))
                .background(palette.inputBg, RoundedCornerShape(4.dp))
                .clickable { open = true }
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The row shows the entry passed in as selected, through imageOf and labelOf, so it
            // changes only when the caller passes a new selection.
            Image(painterResource(imageOf(selected)), contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(8.dp))
            Text(labelOf(selected), color = palette.text, modifier = Modifier.weight(1f))
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = palette.textMuted)
        }
        // A tap outside the menu closes it without calling onPick.
        DropdownMenu(expanded = open, onDismissRequest = { open = false }, containerColor = palette.cardBg) {
            entries.forEach {
                // Picking closes the menu before reporting the entry, and picking the entry
                // already selected still calls onPick.
                DropdownMenuItem(
                    text = { Text(labelOf(it), color = palette.text) },
                    leadingIcon = { Image(painterResource(imageOf(it)), contentDescription = null, modifier = Modifier.size(20.dp)) },
                    onClick = { open = false; onPick(it) },
                )
            }
        }
    }
}
