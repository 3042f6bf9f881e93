/*
 * Defines two call-type constants and a fixed list of app-bridge entries, each pairing a
 * custom-scheme URI with a readable label. Each path names a page or an action, and its query
 * parameters carry the arguments.
 */
@file:JvmName("BridgeItemsKt")

package com.tallatra.skycastle.ui.game

import com.tallatra.skycastle.plugin.socialize.UnityShareMedia
import com.tallatra.skycastle.utilities.UrlConstants
import java.net.URLEncoder

const val TYPE_CALL_APP = 1
const val TYPE_CALL_UNITY = 2

/**
 * The list is built once when this file's class initializes, so UrlConstants.getURL_NOTICE() is
 * read at that moment. Values that are themselves URLs or JSON go through URLEncoder.encode, which
 * keeps their ?, & and quotes inside one query parameter. The web entry's x, y, width, height,
 * cancelable and url keys match the arguments WebFragment reads. The pay_ids entry sends a JSON
 * object whose ids array lists product ids, while the payment entry passes a single product_id.
 */
val CALL_APP_ITEMS : ArrayList<BridgeItem> = arrayListOf(
    BridgeItem("miniparty://app/page/user/quicklogin", "login page"),
    BridgeItem("miniparty://app/page/user/setting", "setting page"),
    BridgeItem("miniparty://app/action/common/init_host", "init host"),
    BridgeItem("miniparty://app/page/user/touristBind", "tourist bind"),
    BridgeItem("miniparty://app/action/user/auto_login", "auto login"),
    BridgeItem("miniparty://app/action/common/open_platform?url=${URLEncoder.encode("https://play.google.com/store/apps/details?id=com.codereview.reworldhaiwai")}", "go app store"),
    BridgeItem("miniparty://app/page/im/buddy", "buddy"),
    BridgeItem("miniparty://app/page/im/test", "chatmessagae"),
    BridgeItem("miniparty://app/action/common/payment?product_id=mp_coins_99", "buy pb"),
    BridgeItem("miniparty://app/action/common/share" +
            "?share_media=${UnityShareMedia.NOTIFY_ALBUM.key}" +
            "&share_img=/data/com.tallatra.miniparty/files/test.mp4" +
            "&share_type=1", "share"
    ),
    BridgeItem("miniparty://app/action/common/track_log" +
                "?eventId=ea_test234" +
                "&type=0" +
                "&ext01=param1" +
                "&ext02=param2" +
                "&ext03=param3", "analysis"
    ),
    BridgeItem("miniparty://app/page/common/web" +
            "?x=320" +
            "&y=160" +
            "&width=1560" +
            "&height=760" +
            "&cancelable=1" +
            "&url=${URLEncoder.encode(UrlConstants.getURL_NOTICE())}", "web"
    ),
    BridgeItem("miniparty://app/action/common/back?force=1", "do back"),
    BridgeItem("miniparty://app/action/common/language?language=zh_TW", "set language zh_TW"),
    BridgeItem("miniparty://app/action/common/language?language=en_US", "set language en"),
    BridgeItem("miniparty://app/action/common/review", "google play review"),
    BridgeItem("miniparty://app/action/common/pay_ids" +
            "?ids=${URLEncoder.encode(
                    "{\"ids\":[ \"mp_coins_99\",\"mp_coins_499\",\"mp_coins_999\",\"mp_coins_1499\",\"mp_coins_3999\",\"mp_coins_99.99\"]}"
                        )}"
        , "google payment ids"), BridgeItem("miniparty://app/action/game/start_check" , "Account bind dialog")
)
