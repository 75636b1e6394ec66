package com.jalvafen.miner

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.nio.file.Files
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

/**
 * Does what Android does around the app, which Robolectric leaves to the test: installs
 * stubs/xmrig as `<nativeLibraryDir>/libxmrig.so`, creates MiningService and hands its binder to
 * bindService, and with [deliver] passes the started and stopped service intents on to it.
 */
class AndroidHost : ExternalResource() {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val service = Robolectric.buildService(MiningService::class.java)
    private var destroyed = false

    override fun before() {
        app.applicationInfo.nativeLibraryDir = Files.createTempDirectory("lib").toString()
        install(File("stubs/xmrig"))
        ShadowServiceStarts.started.clear()
        service.create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MiningService::class.java), service.get().onBind(null)
        )
    }

    /** Puts [miner] in place of the miner binary. */
    fun install(miner: File) {
        miner.copyTo(File(app.applicationInfo.nativeLibraryDir, "libxmrig.so"), overwrite = true).setExecutable(true)
    }

    fun deliver() {
        ShadowServiceStarts.started.forEach { service.withIntent(it).startCommand(0, 1) }
        ShadowServiceStarts.started.clear()
        if (shadowOf(app).nextStoppedService != null) destroy()
    }

    fun destroy() {
        if (!destroyed) service.destroy()
        destroyed = true
    }

    override fun after() = destroy()
}

/**
 * Robolectric records bindService intents among the started services; this keeps the intents of
 * startForegroundService apart, since only those reach onStartCommand. robolectric.properties
 * installs it.
 */
@Implements(className = "android.app.ContextImpl")
class ShadowServiceStarts : ShadowContextImpl() {
    @Implementation
    override fun startForegroundService(service: Intent): ComponentName? {
        started += service
        return super.startForegroundService(service)
    }

    companion object {
        val started = mutableListOf<Intent>()
    }
}

/** A miner made of a shell script, for output that a test controls. */
fun minerScript(text: String): File =
    File.createTempFile("miner", ".sh").apply { writeText("#!/bin/sh\n$text\n") }

/** Waits for work on other threads, letting the main looper run in between. */
fun eventually(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
