/*
 * Holds the miner screen's state as state flows and polls a bound miner service while the screen
 * is in the foreground. Both setService and setForeground feed updatePolling, which starts or
 * cancels a single polling coroutine. Every five seconds that loop pulls the miner log through the
 * service, but only while the log is visible, and it refreshes stats from XmrigApi on the IO
 * dispatcher. setLogVisible pulls the log once at once, so the view does not wait for the next
 * tick. The mining flag is set from outside, except that losing the service clears it.
 */
package com.jalvafen.miner

import android.os.RemoteException
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel : ViewModel() {

    private val _minerOutputLog = MutableStateFlow("")
    val minerOutputLog: StateFlow<String> = _minerOutputLog

    private val _stats = MutableStateFlow<MinerStats?>(null)
    val stats: StateFlow<MinerStats?> = _stats

    private val _isMining = MutableStateFlow(false)
    val isMining: StateFlow<Boolean> = _isMining

    // Service and polling
    private var service: IMinerService? = null
    private var pollingJob: Job? = null
    private var isForeground = false
    private var logVisible = false

    fun setService(newService: IMinerService?) {
        service = newService
        // A null service means the binding is gone, so mining is shown as stopped; a non-null
        // service leaves the flag unchanged.
        if (newService == null) {
            _isMining.value = false
        }
        updatePolling()
    }

    fun setForeground(foreground: Boolean) {
        isForeground = foreground
        updatePolling()
    }

    fun setMining(mining: Boolean) {
        _isMining.value = mining
    }

    /** Pulls the log once right away when it becomes visible; polling refreshes it afterwards. */
    fun setLogVisible(visible: Boolean) {
        logVisible = visible
        if (visible) {
            viewModelScope.launch { pullLog() }
        }
    }

    private fun updatePolling() {
        if (service != null && isForeground) {
            startPolling()
        } else {
            stopPolling()
        }
    }

    private fun pullLog() {
        // With no service the log becomes empty. A failed remote call replaces the whole log with
        // a marker instead of keeping the old text.
        _minerOutputLog.value = try {
            service?.minerOutput() ?: ""
        } catch (_: RemoteException) {
            "[Error reading miner output]"
        }
    }

    private fun startPolling() {
        // This guard keeps repeated setService or setForeground calls from launching a second
        // loop.
        if (pollingJob?.isActive == true) return
        pollingJob = viewModelScope.launch {
            while (true) {
                if (logVisible) pullLog()
                // Each tick replaces the stats with whatever fetchSummary returns, including null.
                _stats.value = withContext(Dispatchers.IO) { XmrigApi.fetchSummary() }
                delay(5000)
            }
        }
    }

    private fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    override fun onCleared() {
        super.onCleared()
        stopPolling()
    }
}
