/*
 * Drives MainActivity under Robolectric through the Compose test rule, with AndroidHost standing
 * in for Android around the app. The rule chain puts the host outside the Compose rule, so the
 * miner binary and the service binder are in place before the activity launches and are torn down
 * after it. Service starts are only recorded until host.deliver passes them to the service, so
 * each test calls it after Start or Stop. The tests cover the notification request, the dark
 * palette, saved settings, the start and stop intents, the battery exemption request, Log tab
 * polling, the stats card, and the links and banner timing.
 */
package com.jalvafen.miner

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import com.jalvafen.miner.ui.theme.AppPalette
import com.jalvafen.miner.ui.theme.DarkPalette
import com.jalvafen.miner.ui.theme.JalvafenMinerTheme
import com.jalvafen.miner.ui.theme.LocalPalette
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val host = AndroidHost()
    /**
     * Outer host, inner Compose rule: the host's before runs first and its after runs last.
     */
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    /**
     * Read through the activity's ViewModelProvider, so this is the same instance the screen
     * collects from.
     */
    private val viewModel get() = ViewModelProvider(compose.activity)[MainViewModel::class.java]

    /**
     * A click alone only records the start intent; deliver hands it to the service so mining
     * actually begins.
     */
    private fun startMining() {
        compose.onNodeWithText("Start").performScrollTo().performClick()
        host.deliver()
    }

    /** Lets the screen settle, then the five seconds to the view model's next poll pass. */
    private fun nextPoll() {
        // Settles composition first, so the clock is advanced from a settled screen.
        compose.waitForIdle()
        // Advances the main looper's clock so delayed work, such as the view model's poll, runs
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        compose.waitForIdle()
    }

    @Test
    fun opensWithLogoLinkButtonAndNavigationAndAsksToNotify() {
        compose.onNodeWithContentDescription("Jalvafen Miner for Android").assertIsDisplayed()
        compose.onNodeWithContentDescription("Open Orvane website").assertIsDisplayed()
        compose.onNodeWithText("Dashboard").assertIsDisplayed()
        compose.onNodeWithText("Log").assertIsDisplayed()
        // On first launch the activity asks for POST_NOTIFICATIONS and nothing else.
        assertArrayEquals(
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(compose.activity).lastRequestedPermission.requestedPermissions,
        )
    }

    @Test
    fun asksNothingOnceNotificationsAreAllowed() {
        shadowOf(host.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Recreating after the grant launches the activity again; a null last request shows it
        // asked nothing.
        compose.activityRule.scenario.recreate()
        assertNull(shadowOf(compose.activity).lastRequestedPermission)
    }

    @Test
    @Config(qualifiers = "night")
    fun followsTheSystemsDarkSetting() {
        var palette: AppPalette? = null
        // Replaces the screen with a bare theme that captures LocalPalette, under the night
        // qualifier set above.
        compose.runOnUiThread { compose.activity.setContent { JalvafenMinerTheme { palette = LocalPalette.current } } }
        compose.waitForIdle()
        assertEquals(DarkPalette, palette)
    }

    @Test
    fun settingsAreSavedAndComeBackOnTheNextLaunch() {
        // performTextInput appends to the empty field, so the saved value is exactly "NAME".
        compose.onNodeWithText("Wallet address or e-mail").performTextInput("NAME")
        compose.onNodeWithText("Extra xmrig arguments").performTextInput("--threads 1")
        // Finds the solo mining checkbox, the only toggleable node, and turns it on.
        compose.onNode(isToggleable()).performClick()
        // Tapping the selected entry opens its menu; the next tap picks Zephyr. Europe and North
        // America follow the same pattern.
        compose.onNodeWithText("Monero XMR").performClick()
        compose.onNodeWithText("Zephyr ZEPH").performClick()
        compose.onNodeWithText("Europe").performClick()
        compose.onNodeWithText("North America").performClick()
        // The preferences must hold exactly these five keys, with coin and region stored as their
        // short codes.
        assertEquals(
            mapOf("email" to "NAME", "extraArgs" to "--threads 1", "soloMining" to true, "coin" to "zeph", "region" to "us"),
            host.app.getSharedPreferences("miner_prefs", Context.MODE_PRIVATE).all,
        )

        // After recreation the screen is seeded from the saved values, so each edit must come
        // back.
        compose.activityRule.scenario.recreate()
        compose.onNodeWithText("NAME").assertIsDisplayed()
        compose.onNodeWithText("--threads 1").assertIsDisplayed()
        compose.onNode(isToggleable()).assertIsOn()
        compose.onNodeWithText("Zephyr ZEPH").assertIsDisplayed()
        compose.onNodeWithText("North America").assertIsDisplayed()
    }

    @Test
    fun startHandsTheSettingsToTheServiceAndStopEndsIt() {
        compose.onNodeWithText("Wallet address or e-mail").performTextInput("NAME")
        shadowOf(host.app).clearNextStartedActivities()
        compose.onNodeWithText("Start").performScrollTo().performClick()
        // The first Start asks for exemption from battery optimizations by starting an activity.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(host.app).nextStartedActivity.action)
        // single requires exactly one foreground service start.
        val started = ShadowServiceStarts.started.single()
        // getBooleanExtra defaults to true here, so reading false proves the extra was written as
        // false.
        assertEquals(
            listOf("NAME", "", false, "xmr", "eu"),
            listOf(
                started.getStringExtra("email"), started.getStringExtra("extraArgs"),
                started.getBooleanExtra("soloMining", true), started.getStringExtra("coin"), started.getStringExtra("region"),
            ),
        )
        // Only after delivery does the service run, letting the button turn into Stop.
        host.deliver()

        compose.onNodeWithText("Stop").performScrollTo().performClick()
        // Delivers the stop intent; the host destroys the service once it reports stopping, and
        // the wake lock must be released by then.
        host.deliver()
        compose.onNodeWithText("Start").assertIsDisplayed()
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun startAsksNothingOnceExemptFromBatteryOptimizations() {
        // Once exempt, Start launches no activity.
        shadowOf(host.app.getSystemService(PowerManager::class.java))
            .setIgnoringBatteryOptimizations(host.app.packageName, true)
        shadowOf(host.app).clearNextStartedActivities()
        compose.onNodeWithText("Start").performScrollTo().performClick()
        assertNull(shadowOf(host.app).nextStartedActivity)
    }

    @Test
    fun logTabShowsTheMinersLinesPolledWhileOpenOnly() {
        // The script prints "one" twice, then waits for marker files named two and three before
        // printing each of them, so the test decides when each line appears.
        host.install(minerScript(
            """
            echo '[2026-12-16 10:00:00.000] one'
            echo '[2026-12-16 10:00:00.000] one'
            while [ ! -e two ]; do sleep 0.05; done
            echo '[2026-12-16 10:00:01.000] two'
            while [ ! -e three ]; do sleep 0.05; done
            echo '[2026-12-16 10:00:02.000] three'
            exec sleep 60
            """.trimIndent()
        ))
        val service = host.service.get()
        compose.onNodeWithText("Log").performClick()
        compose.onNodeWithText("No miner log yet. Start mining to see output.").assertIsDisplayed()

        compose.onNodeWithText("Dashboard").performClick()
        startMining()
        // Waits until the service's captured output reaches three lines.
        eventually { service.minerOutput().lines().size == 3 }
        compose.onNodeWithText("Log").performClick()
        // Both identical lines must appear, each as its own item.
        compose.onAllNodesWithText("one", substring = true).assertCountEquals(2)
        compose.onNodeWithText("No miner log yet. Start mining to see output.").assertDoesNotExist()

        File(service.filesDir, "two").createNewFile()
        eventually { "two" in service.minerOutput() }
        // The Log tab is open, so the poll pulls the new output into the view model.
        nextPoll()
        compose.onNodeWithText("two", substring = true).assertIsDisplayed()

        // Leaving the Log tab disposes LogsTab, which turns log visibility off before "three" is
        // written.
        compose.onNodeWithText("Dashboard").performClick()
        File(service.filesDir, "three").createNewFile()
        eventually { "three" in service.minerOutput() }
        nextPoll()
        // The poll ran while the tab was hidden, so the view model's log never received "three".
        assertFalse("three" in viewModel.minerOutputLog.value)
    }

    @Test
    fun statsCardShowsTheMinersFiguresAfterAPoll() {
        // Before mining, all three stat columns show a dash.
        compose.onAllNodesWithText("—").assertCountEquals(3)
        startMining()
        // Waits until XmrigApi.fetchSummary reports a hashrate, then lets the view model poll.
        eventually { XmrigApi.fetchSummary()?.hashrate != null }
        nextPoll()
        eventually { viewModel.stats.value?.hashrate != null }
        val stats = viewModel.stats.value!!
        // Uses the same format as StatsCard, so the text matches exactly.
        compose.onNodeWithText("%.1f H/s".format(stats.hashrate)).assertExists()
        compose.onNodeWithText("${stats.accepted}").assertExists()
        compose.onNodeWithText("${stats.rejected}").assertExists()
        compose.onAllNodesWithText("—").assertCountEquals(0)
    }

    @Test
    fun linksOpenTheirUrlsAndTheBannerStripMovesOnByItself() {
        // Reads the action and data of the next activity the app started.
        fun opened() = shadowOf(host.app).nextStartedActivity.let { it.action to it.dataString }
        compose.onNodeWithContentDescription("Open Orvane website").performClick()
        assertEquals(Intent.ACTION_VIEW to "https://www.orvane.example/site/hardware", opened())
        compose.onNodeWithText("Mining hardware").performClick()
        assertEquals(Intent.ACTION_VIEW to "https://www.orvane.example/site/mining", opened())
        // At start only the first banner is on screen.
        compose.onNodeWithText("Join the community").assertDoesNotExist()

        // One second beyond the interval lets the delay finish and the page scroll settle.
        compose.mainClock.advanceTimeBy(BANNER_INTERVAL_MS + 1_000)
        compose.onNodeWithText("Join the community").assertIsDisplayed()
        compose.onNodeWithContentDescription("Chat").performClick()
        assertEquals(Intent.ACTION_VIEW to "https://www.orvane.example/social/chat", opened())

        // A second interval wraps from the last banner back to the first.
        compose.mainClock.advanceTimeBy(BANNER_INTERVAL_MS + 1_000)
        compose.onNodeWithText("Mining hardware").assertIsDisplayed()
    }
}
