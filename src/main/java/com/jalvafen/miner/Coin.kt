package com.jalvafen.miner

/**
 * One mineable target. Each coin has its own pool host slug and port,
 * its own label, ticker and icon, and the extra xmrig switches
 * ([xmrigArgs]) that select it. An unknown or missing id falls back to
 * [DEFAULT] via [byId].
 */
enum class Coin(
    val id: String,
    val label: String,
    val ticker: String,
    val hostSlug: String,
    val port: Int,
    val xmrigArgs: List<String>,
    val iconResId: Int,
) {
    XMR("xmr", "Monero", "XMR", "xmr", 7029, listOf("--coin", "XMR"), R.drawable.ic_xmr),
    ZEPH("zeph", "Zephyr", "ZEPH", "zeph", 7030, listOf("--coin", "ZEPH"), R.drawable.ic_coin_zeph),
    /**
     * The host slug differs from the id here, so pool hosts must use hostSlug.
     */
    XTM("xtm", "Tari", "XTM", "xtm-rx", 7038, listOf("--coin", "XTM"), R.drawable.ic_coin_xtm_rx);

    companion object {
        val DEFAULT = XMR

        /**
         * Null or unmatched ids give XMR; the first matching entry wins, so ids must stay unique.
         */
        fun byId(id: String?): Coin =
            entries.firstOrNull { it.id == id } ?: DEFAULT
    }
}
