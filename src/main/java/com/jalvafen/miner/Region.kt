/*
 * Lists the pool regions, each with the id used in the pool hostname, a display label and a flag
 * drawable.
 */
package com.jalvafen.miner

import androidx.annotation.DrawableRes

enum class Region(val id: String, val label: String, @DrawableRes val flagResId: Int) {
    EU("eu", "Europe", R.drawable.flag_de),
    US("us", "North America", R.drawable.flag_us),
    BR("br", "South America", R.drawable.flag_br),
    SG("sg", "Singapore", R.drawable.flag_sg),
    HK("hk", "Hong Kong", R.drawable.flag_zh_hk),
    RU("ru", "Russia", R.drawable.flag_ru),
    AE("ae", "Middle East", R.drawable.flag_ae);

    companion object {
        val DEFAULT = EU

        /**
         * A null or unknown id falls back to EU, so the lookup never fails; for example,
         * byId("xx") gives EU.
         */
        fun byId(id: String?): Region = entries.firstOrNull { it.id == id } ?: DEFAULT
    }
}
