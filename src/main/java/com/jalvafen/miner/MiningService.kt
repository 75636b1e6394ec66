/*
 * Runs the native XMRig binary as a child process inside a foreground service and exposes its
 * captured output to bound clients over AIDL. Each start command posts the notification, takes a
 * partial wake lock and builds the pool URL and user from the intent extras. It then ends any
 * previous process and launches a new one. One thread reads the merged output into a bounded
 * buffer guarded by outputLock, which minerOutput also reads; another thread waits for exit, logs
 * the code and vibrates. onDestroy kills the process and releases the wake lock.
 */
package com.jalvafen.miner

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.core.app.NotificationCompat
import java.io.BufferedReader
import java.io.InputStreamReader

class MiningService : Service() {

    private var process: Process? = null
    private var wakeLock: PowerManager.WakeLock? = null
    private var outputHandlerThread: Thread? = null
    private var processExitHandlerThread: Thread? = null

    /**
     * The reader thread appends to this buffer and binder calls read it, and every access goes
     * through outputLock.
     */
    private val outputAccumulator = StringBuilder()
    private val outputLock = Any()

    /** Expose the running process output accumulator to bound clients. */
    fun minerOutput(): String = synchronized(outputLock) { outputAccumulator.toString() }

    /**
     * This is the binder handed to clients; it forwards minerOutput to the service.
     */
    private val aidlBinder = object : IMinerService.Stub() {
        override fun minerOutput(): String = this@MiningService.minerOutput()
    }

    override fun onBind(intent: Intent?): IBinder = aidlBinder

    @SuppressLint("WakelockTimeout")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("MiningService", "Service started")

        // Create a notification channel for the foreground service
        val notificationChannel = NotificationChannel(
            "mining_service_channel",
            "Mining Service",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Creating a channel whose ID already exists does not add a second one, so this can run on
        // every start.
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            notificationChannel
        )

        // Create the notification and promote to foreground
        val notification = NotificationCompat.Builder(this, "mining_service_channel")
            .setContentTitle("Jalvafen Miner")
            .setContentText("Mining in progress...")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setOngoing(true)
            .build()
        // Because the notification ID is fixed, repeated starts update one notification instead of
        // adding more.
        startForeground(NOTIFICATION_ID, notification)

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // The partial wake lock keeps the CPU running with the screen off. It has no timeout and
        // is released on failure below, on the next start or in onDestroy.
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "XMRigForAndroid::MinerWakeLock"
        ).also { it.acquire() }

        Log.i(LOG_TAG, "Starting mining process")
        Log.d(LOG_TAG, "libxmrig: ${applicationInfo.nativeLibraryDir}/libxmrig.so")

        val email = intent?.getStringExtra("email")
        val extraArgs = intent?.getStringExtra("extraArgs")
        // A null intent turns solo mining off and passes null ids to the lookups; Region.byId then
        // returns EU.
        val soloMining = intent?.getBooleanExtra("soloMining", false) ?: false
        val coin = Coin.byId(intent?.getStringExtra("coin"))
        val region = Region.byId(intent?.getStringExtra("region"))
        val rawUser = (email ?: "").trimStart()
        // For example, with solo mining on, an email of " a@b" gives user "solo:a@b". An email
        // that already starts with "solo:" is kept as is, so the prefix is never doubled.
        val user = if (soloMining && !rawUser.startsWith("solo:")) "solo:$rawUser" else rawUser
        val pool = "stratum+tcp://${coin.hostSlug}-${region.id}.jalvafen.network:${coin.port}"

        try {
            val command = mutableListOf("${applicationInfo.nativeLibraryDir}/libxmrig.so")
            command.addAll(coin.xmrigArgs)
            // The fixed arguments go after the coin-specific ones, and the user's extras are added
            // after these, so the extras come last on the command line.
            command.addAll(
                listOf(
                    "--url", pool,
                    "--user", "$user/android",
                    "--pass", "x",
                    "--user-agent", "XMRig/6.26.0 (Linux aarch64) libuv/1.43.0 clang/21.0.0 Android/${Build.VERSION.RELEASE} ${Build.MANUFACTURER} ${Build.MODEL}",
                    "--http-host", "127.0.0.1",
                    "--http-port", "12000",
                    "--keepalive",
                    "--no-color",
                    "--print-time", "60"
                )
            )
            if (!extraArgs.isNullOrBlank()) {
                // Split on whitespace while honoring double quotes so values like
                // `--coin Doge` arrive as two tokens but `--pass "a b c"` as one.
                val tokenRegex = Regex("\"([^\"]*)\"|(\\S+)")
                command.addAll(
                    tokenRegex.findAll(extraArgs)
                        .map { it.groups[1]?.value ?: it.groups[2]?.value ?: "" }
                        .filter { it.isNotEmpty() }
                        .toList()
                )
            }
            // The miner runs in filesDir, which is created if needed; a null directory makes the
            // child inherit this process's working directory.
            val workingDir = filesDir?.also { it.mkdirs() }
            val pb = ProcessBuilder(command).apply {
                directory(workingDir)
                // Merging stderr into stdout lets the single reader thread drain both streams.
                redirectErrorStream(true)
            }
            // A second start ends the running miner first, so only one mines and holds the API port.
            process?.destroy()
            // This waits on the thread that called onStartCommand until the old process has ended.
            process?.waitFor()
            process = pb.start()
            outputHandlerThread = Thread {
                Log.d(LOG_TAG, "Output reader thread started")
                val br = BufferedReader(InputStreamReader(process!!.inputStream))
                // Retain the last MAX_OUTPUT_CHARS of output so the UI log
                // view never grows without bound on long-running mining sessions.
                try {
                    while (true) {
                        // readLine returns null at end of stream, once the process closes its
                        // output, and that ends the loop.
                        val line = br.readLine() ?: break
                        Log.d(LOG_TAG, line)
                        synchronized(outputLock) {
                            outputAccumulator.append(line).append('\n')
                            // Trimming starts only above 320 Ki characters (256 + 64), so it runs
                            // about once per 64 Ki of output rather than on every line. For
                            // example, at length 330,000 removeUntil is 67,856, and the cut
                            // extends to the next newline so the log starts on a whole line.
                            if (outputAccumulator.length > MAX_OUTPUT_CHARS + TRIM_HEADROOM_CHARS) {
                                val removeUntil = outputAccumulator.length - MAX_OUTPUT_CHARS
                                val nl = outputAccumulator.indexOf("\n", removeUntil)
                                // If no newline follows removeUntil, the cut falls exactly there,
                                // possibly in the middle of a line.
                                outputAccumulator.delete(0, if (nl >= 0) nl + 1 else removeUntil)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.w(LOG_TAG, "Output reading exception", e)
                } finally {
                    try { br.close() } catch (_: Exception) {}
                }
            }.also { it.start() }
            processExitHandlerThread = Thread {
                Log.d(LOG_TAG, "Process exit handler thread started")
                // waitFor blocks this thread until the process exits, so the log line and the
                // vibration happen whenever the miner stops, including after destroy.
                Log.d(LOG_TAG, "Process exited with code: ${process?.waitFor()}")
                val vibrationEffect = VibrationEffect.createOneShot(
                    5000,
                    VibrationEffect.DEFAULT_AMPLITUDE,
                )
                @Suppress("DEPRECATION")
                val vibrator: Vibrator? = when {
                    // VibratorManager is used from Android 12 (S) on; older versions use the
                    // deprecated VIBRATOR_SERVICE lookup, hence the suppression.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                        getSystemService(VibratorManager::class.java)?.defaultVibrator
                    else -> getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                }
                vibrator?.vibrate(vibrationEffect)
            }.also { it.start() }
            Log.d(LOG_TAG, "Process started: $process")
        } catch (e: Exception) {
            Log.e(LOG_TAG, "exception:", e)
            // On any failure to build or start, the process field is cleared and the wake lock is
            // dropped, but the foreground notification stays.
            process = null
            wakeLock?.release()
        }

        // If the system kills the service, it restarts it with the last intent, so the same coin,
        // region and user are used again.
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        // destroy does not wait for the process; the exit thread still logs and vibrates once the
        // process ends.
        process?.destroy()
        process = null
        wakeLock?.let { if (it.isHeld) it.release() }
        Log.d("MiningService", "Service stopped")
    }
}

internal const val MAX_OUTPUT_CHARS = 256 * 1024   // 256 Ki characters
internal const val TRIM_HEADROOM_CHARS = 64 * 1024 // trim when we exceed MAX + HEADROOM
const val NOTIFICATION_ID = 1
const val LOG_TAG = "MiningSvc"
