/*
 * Disposable-effect result that calls setLogVisible(false) on the view model when its effect
 * leaves composition.
 */
package com.jalvafen.miner

import androidx.compose.runtime.DisposableEffectResult

internal class LogVisibilityDisposer(
    private val viewModel: MainViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.setLogVisible(false)
    }
}
