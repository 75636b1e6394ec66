/*
 * Hosts the miner's Compose screen and connects it to MiningService through an AIDL binder.
 * onCreate reads saved settings from the private "miner_prefs" store and, on Android 13 and later,
 * asks for notification permission. It then gives MainScreen the start and stop callbacks plus one
 * lambda per setting that writes it back. serviceConnection passes the service proxy, or null, to
 * the view model. handleStart starts the service in the foreground with the settings as extras,
 * and handleStop unbinds before stopping it.
 */
package com.jalvafen.miner

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.jalvafen.miner.ui.theme.JalvafenMinerTheme

class MainActivity : ComponentActivity() {
    /**
     * viewModels() keeps the view model in the activity's ViewModelStore, so it outlives
     * configuration changes while the binding is redone in onStart.
     */
    private val viewModel: MainViewModel by viewModels()
    /**
     * Guards every unbindService call, since unbinding a connection that is not registered throws
     * IllegalArgumentException.
     */
    private var isBound = false
    private var minerService: IMinerService? = null

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // asInterface returns a proxy for a remote binder, or the local object when the
            // service runs in this process.
            minerService = IMinerService.Stub.asInterface(service)
            viewModel.setService(minerService)

            isBound = true
        }

        // Called when the service's process dies, not on unbindService. The binding stays, so
        // Android reconnects once the service is back, and onStop still has to unbind.
        override fun onServiceDisconnected(name: ComponentName?) {
            minerService = null
            viewModel.setService(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("miner_prefs", MODE_PRIVATE)
        // The elvis turns the platform-typed result into a non-null String, so MainScreen never
        // receives null.
        val savedEmail = prefs.getString("email", "") ?: ""
        val savedExtraArgs = prefs.getString("extraArgs", "") ?: ""
        val savedSoloMining = prefs.getBoolean("soloMining", false)
        // Passes null when no coin was saved, so Coin.byId decides the fallback.
        val savedCoin = Coin.byId(prefs.getString("coin", null))
        val savedRegion = Region.byId(prefs.getString("region", null))
        // POST_NOTIFICATIONS is a runtime permission only from API 33; older versions need no
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED
            ) {
                // The request is asynchronous, and onCreate carries on without waiting for the
                // user's answer.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    REQUEST_CODE_POST_NOTIFICATIONS
                )
            }
        }

        enableEdgeToEdge()
        setContent {
            JalvafenMinerTheme {
                // Each setter uses apply(), which updates memory at once and writes to disk in the
                // background, so UI edits never block on storage.
                MainScreen(
                    ::handleStart,
                    ::handleStop,
                    viewModel,
                    savedEmail,
                    savedExtraArgs,
                    savedSoloMining,
                    savedCoin,
                    savedRegion,
                    { prefs.edit().putString("email", it).apply() },
                    { prefs.edit().putString("extraArgs", it).apply() },
                    { prefs.edit().putBoolean("soloMining", it).apply() },
                    { prefs.edit().putString("coin", it.id).apply() },
                    { prefs.edit().putString("region", it.id).apply() }
                )
            }
        }
    }


override fun onStart() {
    super.onStart()
    viewModel.setForeground(true)
    val intent = Intent(this, MiningService::class.java)
    // BIND_AUTO_CREATE creates the service if needed. A service that was only bound is destroyed
    // when its last client unbinds.
    isBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
}

override fun onStop() {
    super.onStop()
    viewModel.setForeground(false)
    // Unbinding here stops the activity from leaking the connection while it is not visible.
    if (isBound) {
        unbindService(serviceConnection)
        isBound = false
    }
}

    // Asks the user to exempt the app from battery optimizations so mining keeps running
    private fun requestIgnoreBatteryOptimizations() {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Skips the prompt once the app is exempt, so later starts do not reopen the settings
        // screen.
        if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:$packageName")
            startActivity(intent)
        }
    }

    private fun handleStart(
        email: String,
        extraArgs: String,
        soloMining: Boolean,
        coin: Coin,
        region: Region
    ) {
        Log.d("MainActivity", "Start button clicked: email=$email coin=${coin.id} region=${region.id} solo=$soloMining")
        // The settings screen opens on top of the activity, and the start below runs without
        // waiting for the user's choice.
        requestIgnoreBatteryOptimizations()
        viewModel.setMining(true)
        val intent = Intent(this, MiningService::class.java).apply {
            putExtra("email", email)
            putExtra("extraArgs", extraArgs)
            putExtra("soloMining", soloMining)
            putExtra("coin", coin.id)
            putExtra("region", region.id)
        }
        startForegroundService(intent)
        // Binding matches only the component, so the extras are ignored here.
        isBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE)
    }

    private fun handleStop() {
        Log.d("MainActivity", "Stop button clicked")
        viewModel.setMining(false)
        // Unbinding comes first because a stopped service stays alive while clients are bound to
        // it.
        if (isBound) {
            unbindService(serviceConnection)
            isBound = false
        }
        stopService(Intent(this, MiningService::class.java))
    }


}

/**
 * Android passes this code back to onRequestPermissionsResult to identify the notification
 * request.
 */
const val REQUEST_CODE_POST_NOTIFICATIONS = 1001
