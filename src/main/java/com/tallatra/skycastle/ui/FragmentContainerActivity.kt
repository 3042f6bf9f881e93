/*
 * Hosts one routed fragment inside a full-screen activity with a toolbar. The fragment is chosen
 * by the REAL_ROUTE_PATH extra and resolved through Router. Back presses from the toolbar or the
 * hardware key go through processBack, which either lets the fragment handle them, pops the back
 * stack or finishes the activity. Setting an empty title hides the toolbar.
 */
package com.tallatra.skycastle.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.tallatra.skycastle.route.ROUTE_APP_FRAGMENT_CONTAINER
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.tallatra.skycastle.R
import com.tallatra.skycastle.route.IFragmentContainer
import com.tallatra.skycastle.route.Router
import com.tallatra.skycastle.ui.user.IPageBack
import com.tallatra.skycastle.utilities.BarUtils
import com.dallafen.socialize.UMShareAPI

import dagger.hilt.android.AndroidEntryPoint

@Route(path = ROUTE_APP_FRAGMENT_CONTAINER)
@AndroidEntryPoint(BaseActivity::class)
class FragmentContainerActivity : Hilt_FragmentContainerActivity(),IFragmentContainer {
    private var toolbar: Toolbar?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setFullScreen(window)
        setContentView(R.layout.activity_fragment_container)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar);
        toolbar?.setNavigationOnClickListener {
            processBack()
        }

        // With no extras or no REAL_ROUTE_PATH, nothing is added and the container stays empty.
        val bundle = intent.extras
        if(bundle!=null){
            val needNavigationPath = intent.extras?.getString("REAL_ROUTE_PATH")
            if(needNavigationPath!=null){
                val postCard = Router.createRoutePostcard(needNavigationPath)
                // All intent extras are forwarded to the route; anything the navigation returns
                // that is not a Fragment is ignored.
                val destFragment = postCard?.with(intent.extras)?.navigation()
                if(destFragment is Fragment){
                    // Even the first fragment goes on the back stack, so one fragment shown means
                    // a back stack count of 1.
                    supportFragmentManager.beginTransaction()
                        .addToBackStack(destFragment::class.java.name)
                        .replace(fragmentContainerId(),destFragment)
                        .commitAllowingStateLoss()
                }
            }
        }
    }


    /**
     * A null or empty title hides the toolbar, and any other title shows it.
     */
    override fun setTitle(title: CharSequence?) {
        if(title.isNullOrEmpty()){
            toolbar?.visibility = View.GONE
        }else{
            toolbar?.visibility = View.VISIBLE
        }
        super.setTitle(title)
    }
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the share SDK so that shares started from hosted fragments
        // can finish.
        UMShareAPI.get(this).onActivityResult(this,requestCode,resultCode,data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // When processBack returns false (no fragment in the container), the default key
            // handling runs.
            val isConsume = processBack()
            if(isConsume){
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Returns true whenever a fragment is in the container. Example: with 2 entries, the title is
     * cleared to hide the toolbar, then the stack pops to 1; with 1 entry, the activity finishes.
     */
    override fun processBack():Boolean{
        supportFragmentManager.findFragmentById(R.id.container)?.let {
            // A fragment implementing IPageBack handles back itself, and the back stack is left
            // alone.
            if(it is IPageBack){
                it.back()
            }else{
                if(supportFragmentManager.backStackEntryCount>1){
                    if(supportFragmentManager.backStackEntryCount == 2){
                        title = null
                    }
                    supportFragmentManager.popBackStack()
                }else{
                    this.finish()
                }
            }
            return true
        }
        return false
    }

    override fun fragmentContainerId(): Int = R.id.container
}
