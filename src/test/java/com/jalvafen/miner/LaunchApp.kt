package com.jalvafen.miner

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app: MainActivity launched under Robolectric with [AndroidHost] playing Android's
 * part, then prints what the screen shows. Run it with `mvn -q test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    private val host = AndroidHost()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    @Test
    fun launch() {
        // The texts and content descriptions on screen, one a line, descriptions in brackets.
        compose.onAllNodes(isRoot().not(), useUnmergedTree = true).fetchSemanticsNodes().forEach {
            it.config.getOrNull(SemanticsProperties.Text)?.forEach { text -> println(text) }
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { text -> println("[$text]") }
        }
    }
}
