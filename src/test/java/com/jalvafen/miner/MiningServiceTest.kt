/*
 * Robolectric tests that drive MiningService through start intents and read results back through
 * its bound IMinerService interface. Each test starts the service with extras, polls minerOutput
 * until the expected text appears, then checks the miner's arguments, the trimming of kept output,
 * the wake lock, the foreground notification and what happens on destroy or a second start.
 */
package com.jalvafen.miner

import android.content.Intent
import android.os.VibratorManager
import java.io.File
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class MiningServiceTest {
    @get:Rule
    val host = AndroidHost()

    /**
     * Each access binds again through onBind(null) and wraps the binder with Stub.asInterface.
     */
    private val miner get() = IMinerService.Stub.asInterface(host.service.get().onBind(null))

    private fun start(intent: Intent.() -> Unit) {
        // Every call reuses start id 1 with flags 0, so a second start reaches the same service
        // instance.
        host.service.withIntent(Intent(host.app, MiningService::class.java).apply(intent)).startCommand(0, 1)
    }

    @Test
    fun runsTheMinerForCoinRegionAndUserAndEndsItOnDestroy() {
        start {
            putExtra("email", "NAME")
            putExtra("extraArgs", "--threads 1 --pass \"a b\"")
            putExtra("soloMining", true)
            putExtra("coin", "zeph")
            putExtra("region", "us")
        }
        // Miner output arrives asynchronously, so the test polls before reading it.
        eventually { "COMMAND LINE" in miner.minerOutput() }
        // The text after the COMMAND LINE marker is a JSON array of arguments.
        val command = JSONArray(miner.minerOutput().lines().first { "COMMAND LINE" in it }.substringAfter("COMMAND LINE"))
        val args = List(command.length()) { command.getString(it) }
        // Index 9, the user agent value, is skipped by take(9) and drop(10). Coin zeph becomes
        // ZEPH, region us selects zeph-us on port 7030, and the user gains a solo: prefix and an
        // /android suffix.
        assertEquals(
            listOf("--coin", "ZEPH", "--url", "stratum+tcp://zeph-us.jalvafen.network:7030", "--user", "solo:NAME/android", "--pass", "x", "--user-agent"),
            args.take(9),
        )
        // The extra arguments follow the fixed ones and are split on spaces outside quotes, so "a
        // b" stays one argument.
        assertEquals(
            listOf("--http-host", "127.0.0.1", "--http-port", "12000", "--keepalive", "--no-color", "--print-time", "60", "--threads", "1", "--pass", "a b"),
            args.drop(10),
        )
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        assertNotNull(shadowOf(host.service.get()).lastForegroundNotification)

        // Destroying the service must vibrate for 5000 ms and release the wake lock.
        host.destroy()
        val vibrator = shadowOf(host.app.getSystemService(VibratorManager::class.java)!!.defaultVibrator)
        eventually { vibrator.isVibrating }
        assertEquals(5000, vibrator.milliseconds)
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun unknownCoinAndRegionFallBackAndAGivenSoloPrefixStaysSingle() {
        start {
            putExtra("email", "  solo:NAME")
            putExtra("soloMining", true)
            putExtra("coin", "doge")
        }
        eventually { "COMMAND LINE" in miner.minerOutput() }
        assertTrue(miner.minerOutput().contains("\"--url\", \"stratum+tcp://xmr-eu.jalvafen.network:7029\", \"--user\", \"solo:NAME/android\""))
    }

    @Test
    fun keptOutputStaysUnderTheCapAndStartsOnAWholeLine() {
        // Each line is 14 characters with its newline, 560,000 in all.
        host.install(minerScript("seq -f 'line %08g' 40000"))
        start { }
        eventually { miner.minerOutput().endsWith("line 00040000\n") }
        val output = miner.minerOutput()
        assertTrue(output.length <= MAX_OUTPUT_CHARS + TRIM_HEADROOM_CHARS)
        // dropLast(1) removes the empty string after the final newline, and every other kept line
        // must be whole.
        assertTrue(output.lines().dropLast(1).all { it.matches(Regex("line \\d{8}")) })
    }

    @Test
    fun aSecondStartEndsTheFirstMinerAndReleasesItsWakeLock() {
        // The script prints its own pid, then exec keeps that pid for the sleep.
        host.install(minerScript("echo pid \$\$; exec sleep 60"))
        start { }
        val firstWakeLock = ShadowPowerManager.getLatestWakeLock()
        eventually { "pid" in miner.minerOutput() }
        val firstMiner = ProcessHandle.of(miner.minerOutput().substringAfter("pid ").trim().toLong()).get()
        // These checks run right after the second start, with no polling.
        start { }
        assertFalse(firstMiner.isAlive)
        assertFalse(firstWakeLock.isHeld)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun aMissingMinerReleasesTheWakeLock() {
        // Deleting the binary makes the launch fail, and the wake lock must still be released.
        File(host.app.applicationInfo.nativeLibraryDir, "libxmrig.so").delete()
        start { }
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }
}
