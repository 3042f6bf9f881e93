package com.tallatra.skycastle.billing

import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.data.billing.BillingDataSource
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.ui.billing.RechargeFragment
import com.tallatra.skycastle.ui.game.UnityBridge
import com.unity3d.player.UnityPlayer
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.StateFlow
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Paying from the game and from the recharge screen, store unpaid, then paid by the test. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val server get() = TestEnv.server!!

    @Before
    fun freshStore() {
        dropStore()
        BillingClient.registerProduct(COINS, BillingClient.ProductType.INAPP, "99 coins", "coins", "$0.99", "USD")
    }

    /** Logs in as guest through auto_login, sends pay_ids and waits until the store's product is loaded. */
    private fun loggedInGame() = GameRun().apply {
        call("/action/user/auto_login")
        awaitAnswers("user")
        call("/action/common/pay_ids?ids=" + Uri.encode("""{"ids":["$COINS"]}"""))
        val source = BillingDataSource.getInstance(RuntimeEnvironment.getApplication(), MainScope())
        assertTrue(GameRun.await { (source.getProduct(COINS) as StateFlow<*>?)?.value != null })
    }

    @Test
    fun gamePayment() {
        val game = loggedInGame()
        game.call("/action/common/payment?product_id=$COINS")
        val canceled = game.awaitAnswers("payment").single()
        assertEquals(1, canceled["code"].asInt)
        assertEquals(COINS, canceled["data"].asJsonObject["id"].asString)
        assertTrue(GameRun.await { server.orders().last() == "$COINS:7" })

        UnityPlayer.clearSentMessages()
        BillingClient.setPurchase(COINS)
        game.call("/action/common/payment?product_id=$COINS")
        val paid = game.awaitAnswers("payment", 20_000).single()
        assertEquals(0, paid["code"].asInt)
        assertEquals("$COINS:6", server.orders().last())

        UnityPlayer.clearSentMessages()
        game.call("/action/common/payment?product_id=unknown_coins")
        val unknown = game.awaitAnswers("payment").single()
        assertEquals(game.activity.getString(R.string.billing_product_not_found), unknown["errorMessage"].asString)
    }

    /** A purchase whose verification fails stays unconsumed; the next payment offers it, and the refresh completes it. */
    @Test
    fun unfinishedPurchaseCompletedFromRefreshDialog() {
        val game = loggedInGame()
        val count = server.orders().size
        BillingClient.setPurchase(COINS)
        UnityBridge.callApp(game.activity, "miniparty://app/action/common/payment?product_id=$COINS")
        repeat(500) { if (server.orders().size == count) Thread.sleep(10) } // order created; main looper not run on yet
        server.ban(UserRepository.currentLoginUser!!.userCode, true)
        assertEquals(1, game.awaitAnswers("payment").single()["code"].asInt)
        assertEquals("$COINS:1", server.orders().last())

        server.ban(UserRepository.currentLoginUser!!.userCode, false)
        UnityPlayer.clearSentMessages()
        game.call("/action/common/payment?product_id=$COINS")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // This completion polls the status from the main thread: its delays need the looper's clock moved on.
        assertTrue(GameRun.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); game.answers("payment").isNotEmpty() })
        assertEquals(0, game.answers("payment").single()["code"].asInt)
        assertEquals(listOf("$COINS:6"), server.orders().drop(count))
    }

    @Test
    fun rechargeScreen() {
        val game = loggedInGame()
        game.call("/page/common/recharge")
        val view = game.activity.supportFragmentManager.fragments.filterIsInstance<RechargeFragment>().single().requireView()
        assertTrue(GameRun.await { view.findViewById<RecyclerView>(R.id.rv_recharge).adapter!!.itemCount == 1 })
        val pay = view.findViewById<TextView>(R.id.btn_pay)

        pay.performClick()
        assertTrue(GameRun.await { ShadowToast.getTextOfLatestToast() == "支付失败" })
        assertTrue(GameRun.await { server.orders().last() == "$COINS:7" })

        BillingClient.setPurchase(COINS)
        pay.performClick()
        assertTrue(GameRun.await { ShadowToast.getTextOfLatestToast() == "支付成功 99 coins, $0.99" })
        assertTrue(GameRun.await(20_000) { server.orders().last() == "$COINS:6" })
        assertTrue(GameRun.await { view.findViewById<TextView>(R.id.tv_history).text.contains("$0.99") })
        assertTrue(GameRun.await { game.answers("payment").any { it["code"].asInt == 0 } }) // polled to 6, the game hears it too
    }

    companion object {
        const val COINS = "mp_coins_99"
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        // The store and the billing source outlive the class: an unfinished purchase would be verified by later classes' apps.
        @JvmStatic @AfterClass fun stopServices() { dropStore(); TestEnv.stop() }

        /** A new process: the billing source singleton of an earlier test's app is dropped, the store emptied. */
        private fun dropStore() {
            BillingDataSource::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            BillingClient.resetStore()
        }
    }
}
