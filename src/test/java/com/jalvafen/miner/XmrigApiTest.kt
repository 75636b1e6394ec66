package com.jalvafen.miner

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class XmrigApiTest {
    @Test
    fun readsHashrateAndSharesAndGivesNullWhenTheApiCannotAnswer() {
        assertNull("nothing listening", XmrigApi.fetchSummary())
        var status = 200
        // The handler reads these vars on each request, so changing them alters the next response.
        var body = """{"hashrate":{"total":[812.5,null,null]},"results":{"shares_good":8,"shares_total":10}}"""
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 12000), 0)
        server.createContext("/2/summary") {
            it.sendResponseHeaders(status, 0)
            it.responseBody.use { out -> out.write(body.toByteArray()) }
        }
        server.start()
        try {
            // The hashrate comes from total[0], and rejected is shares_total minus shares_good, 10
            // - 8 = 2.
            assertEquals(MinerStats(812.5, 8, 2), XmrigApi.fetchSummary())
            body = """{"hashrate":{"total":[null,null,null]},"results":{"shares_good":0,"shares_total":0}}"""
            assertEquals(MinerStats(null, 0, 0), XmrigApi.fetchSummary())
            // A non-200 status makes fetchSummary return null.
            status = 500
            assertNull(XmrigApi.fetchSummary())
        } finally {
            // Stopping the server frees port 12000.
            server.stop(0)
        }
    }
}
