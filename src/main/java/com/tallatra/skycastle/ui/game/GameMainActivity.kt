/*
 * Hosts the game screen on a Hilt-generated base class built on UnityPlayerActivity, adding a
 * toolbar and a container for app pages. Calls from the game, push intents and activity results
 * are passed on to the bridge fragment returned by provide(). The hardware back key is swallowed,
 * so back navigation runs only through processBack from the toolbar. The locale is applied in
 * attachBaseContext, before the rest of the activity is set up.
 */
package com.tallatra.skycastle.ui.game

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.tallatra.skycastle.R
import com.tallatra.skycastle.data.config.AppConfigRepository
import com.tallatra.skycastle.route.IFragmentContainer
import com.tallatra.skycastle.ui.user.IPageBack
import com.tallatra.skycastle.utilities.BarUtils
import com.tallatra.skycastle.utilities.LanguageUtil
import com.dallafen.socialize.UMShareAPI
import com.talravan.pickgallery.permission.PermissionUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(UnityPlayerActivity::class)
class GameMainActivity : Hilt_GameMainActivity(), IGameBridgeProvider, IFragmentContainer,
    IUnityBridge.IUnityToApp {
    private var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and cutout handling are set before super.onCreate so that they are in place before
        // the base class builds its content.
        setTheme(R.style.Theme_SkyCastle)
        BarUtils.compatDisplayCutout(window)
        super.onCreate(savedInstanceState)
        // The toolbar is nullable, and every later use goes through ?. so that a layout without
        // R.id.toolbar turns title and navigation handling into no-ops.
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener {
            processBack()
        }

        if (AppConfigRepository.DEBUG) {
            GameDebugView.inject(this)
        }
    }

    /**
     * Unregistering a receiver that is not registered throws, so exceptions here are printed and
     * dropped instead of crashing the activity.
     */
    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        try {
            super.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent makes later getIntent calls see it and not the launch intent.
        setIntent(intent)
        //处理收到的 Push
        if (intent != null && intent.extras?.getBoolean("isFromPush", false) == true) {
            provide().handlePush()
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The language setting from AppConfigRepository is parsed into a locale and applied to the
        // base context; a null newBase passes null to super.
        val ctx = newBase?.let {
            with(LanguageUtil) { it.updateLocal(LanguageUtil.parseLocal(AppConfigRepository.instance.language)) }
        }
        super.attachBaseContext(ctx)
    }

    override fun getContentView(): ViewGroup {
        // The layout is inflated without a parent and is not attached, so the caller decides where
        // it goes.
        return LayoutInflater.from(this).inflate(R.layout.activity_game_main, null, false) as ViewGroup
    }

    /**
     * A null or empty title hides the toolbar, and any other text shows it.
     */
    override fun setTitle(title: CharSequence?) {
        if (title.isNullOrEmpty()) {
            toolbar?.visibility = View.GONE
        } else {
            toolbar?.visibility = View.VISIBLE
        }

        super.setTitle(title)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result goes to the share SDK first and then to the bridge fragment, but only when
        // provide() is a GameBridgeFragment.
        UMShareAPI.get(this).onActivityResult(this, requestCode, resultCode, data)
        (provide() as? GameBridgeFragment)?.also {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key without any action.
        if (KeyEvent.KEYCODE_BACK == keyCode)
            return true
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns true when the container holds a fragment and false otherwise. A page implementing
     * IPageBack handles its own back. With 0 or 1 back-stack entries, the fragment is removed and
     * the whole stack is popped. With 2 or more entries, onBackPressed pops only the top entry.
     */
    override fun processBack(): Boolean {
        supportFragmentManager.findFragmentById(fragmentContainerId())?.also {
            when (it) {
                is IPageBack -> it.back()
                else -> {
                    if (supportFragmentManager.backStackEntryCount == 0 || supportFragmentManager.backStackEntryCount == 1) {
                        // commitAllowingStateLoss lets the removal go ahead even after the
                        // activity state has been saved.
                        supportFragmentManager.beginTransaction().remove(it)
                            .commitAllowingStateLoss()
                        supportFragmentManager.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    } else {
                        onBackPressed()
                    }
                }
            }
            return true
        }
        return false
    }

    override fun fragmentContainerId(): Int = R.id.container


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results are also passed to PermissionUtils so that its pending requests get
        // their answers.
        PermissionUtils.getInstance()
            .onRequestPermissionsResult(this, requestCode, permissions, grantResults, false)
    }

    override fun toAppForRoute(routePath: String) {
        // The game can call in from a non-UI thread, so the route switch is posted to the UI
        // thread, where fragment work must run.
        this.runOnUiThread {
            provide().rawCallApp(routePath)
        }

    }

    /**
     * The cast means R.id.fragment_bridge must hold a GameBridgeFragment whenever this is called.
     */
    override fun provide(): IGameBridge =
        supportFragmentManager.findFragmentById(R.id.fragment_bridge) as GameBridgeFragment
}
