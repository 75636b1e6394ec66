/*
 * Polls xmrig's local HTTP summary endpoint and maps the JSON reply to MinerStats. Each call
 * opens, reads and disconnects its own connection, keeps no state, and turns any failure into
 * null.
 */
package com.jalvafen.miner

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

object XmrigApi {

    private const val SUMMARY_URL = "http://127.0.0.1:12000/2/summary"
    /**
     * Applies to both the connect timeout and the read timeout.
     */
    private const val TIMEOUT_MS = 1_000

    /** Fetches a live [MinerStats] snapshot, or null if xmrig isn't reachable or its reply can't be read. */
    fun fetchSummary(): MinerStats? {
        val conn = (URL(SUMMARY_URL).openConnection() as HttpURLConnection).apply {
            connectTimeout = TIMEOUT_MS
            readTimeout = TIMEOUT_MS
            requestMethod = "GET"
        }
        return try {
            if (conn.responseCode != HttpURLConnection.HTTP_OK) return null
            val body = conn.inputStream.bufferedReader().use { it.readText() }
            val root = JSONObject(body)
            val total = root.getJSONObject("hashrate").getJSONArray("total")
            // A JSON null as the first total entry becomes a null hashrate instead of an error.
            val hashrate = if (total.isNull(0)) null else total.getDouble(0)
            val results = root.getJSONObject("results")
            val good = results.getInt("shares_good")
            val totalShares = results.getInt("shares_total")
            // The third count is derived: 10 total shares with 8 good gives 2.
            MinerStats(hashrate, good, totalShares - good)
        } catch (e: Exception) {
            null
        } finally {
            conn.disconnect()
        }
    }
}
