/*
 * Routes a launching URI into the game by opening GameMainActivity when UrlParse.IsSpecialUri
 * accepts the URI string, passing the mapId query parameter as the "P_PARAMTER" extra only for
 * map-info links. The activity then finishes and logs the data whether or not anything was
 * started.
 */
package com.tallatra.skycastle.ui.scheme

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tallatra.skycastle.ui.game.GameMainActivity
import com.tallatra.skycastle.utilities.Logger
import com.tallatra.skycastle.utilities.UrlParse

class SchemeActivity:AppCompatActivity() {
    private val TAG:String = "SchemeActivity"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null intent.data turns into the text "null" here, which is not blank, so such launches
        // depend only on IsSpecialUri.
        intent.data.toString().run{
            if(isBlank().not() && UrlParse.IsSpecialUri(this)){
                val uri = Uri.parse(this)
                // Host and path are joined, so for example a URI with host "map" and path "/info"
                // gives "map/info" and matches.
                if((uri.host + uri.path).contains("map/info")){
                    val mapID = UrlParse.getUriParam(uri,"mapId")
                    val bundle = Bundle().apply {
                        putString("P_PARAMTER",mapID)
                    }
                    Intent(this@SchemeActivity, GameMainActivity::class.java).run {
                        putExtras(bundle)
                        this@SchemeActivity.startActivity(this)
                    }
                }else{
                    Intent(this@SchemeActivity, GameMainActivity::class.java).run {
                        this@SchemeActivity.startActivity(this)
                    }
                }
            }
        }
        // Runs on every path, including when no activity was started.
        finish()

        Logger.d("${TAG} data =${intent.data.toString()}")
    }
}
