/*
 * Calls the params route once and checks only the answer's envelope: code 0, a lang entry in data
 * and no token entry. Values are not compared, only which keys are present.
 */
package com.tallatra.skycastle.bridge

import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.TestEnv
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game asks for the common params and gets them without token and self ids. */
@RunWith(RobolectricTestRunner::class)
class ParamsTest {
    @Test
    fun paramsRouteAnswersCommonParams() {
        val game = GameRun()
        game.call("/action/common/params")
        val answer = game.awaitAnswers("params").single()
        val data = answer.getAsJsonObject("data")
        assertEquals(0, answer.get("code").asInt)
        assertTrue(data.has("lang"))
        // has("token") is false only when the key is absent altogether; a null or empty token
        // would still fail this check.
        assertFalse(data.has("token"))
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
