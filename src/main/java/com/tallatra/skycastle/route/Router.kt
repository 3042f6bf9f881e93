/*
 * Turns link strings into ARouter Postcards and dispatches them by the object that navigation()
 * returns. matchRouter prefixes bare paths with PROTOCOL_FULL, accepts only the app scheme and
 * host, remaps bridge paths through PROCESS_PATHS while keeping the requested path under
 * REAL_ROUTE_PATH, and copies query parameters into the extras as strings. navigateWithAction then
 * runs ActionService providers, shows BaseDialogFragment instances, or places other fragments into
 * an IFragmentContainer activity.
 */
package com.tallatra.skycastle.route

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.tallatra.skycastle.route.processor.ActionService
import com.tallatra.skycastle.ui.FragmentContainerActivity
import com.tallatra.skycastle.ui.user.BaseDialogFragment
import com.tallatra.skycastle.ui.user.show
import kotlin.jvm.JvmStatic

/**
 * 路由工具
 *
 */
object Router {

    /** 用于fragment容器的交给别人时，需要这个值獲取到真实路由地址 */
    const val REAL_ROUTE_PATH = "REAL_ROUTE_PATH"

    /**
     * 内部处理跳转（让跳转不必关联具体Activity）
     */
    private val PROCESS_PATHS: Map<String, String> =
        mapOf(
            ROUTE_APP_AUTO_LOGIN to ROUTE_APP_GAME_BRIDGE,
            // 初始化到远端
            ROUTE_APP_INIT to ROUTE_APP_GAME_BRIDGE,
            // 参数数据
            ROUTE_APP_GET_PARAMS to ROUTE_APP_GAME_BRIDGE,
            // 初始化到游戏主页app返回结果之后，matchstart
            "/action/game/start_check" to ROUTE_APP_GAME_BRIDGE,
            // 支付相关
            ROUTE_APP_ACTION_PAY to ROUTE_APP_GAME_BRIDGE,
            // IM Publish
            ROUTE_APP_IM_PUBLISH to ROUTE_APP_GAME_BRIDGE,
            // IM HaveRead
            ROUTE_APP_IM_HAVE_READ to ROUTE_APP_GAME_BRIDGE,
            // 获取广播数据
            ROUTE_APP_GET_PUSH to ROUTE_APP_GAME_BRIDGE,
            // 处理退出
            ROUTE_APP_ACTION_BACK to ROUTE_APP_GAME_BRIDGE,
            // 语言
            ROUTE_APP_LANGUAGE to ROUTE_APP_GAME_BRIDGE,
            // 评价主页
            ROUTE_APP_REVIEW to ROUTE_APP_GAME_BRIDGE,
            // 支付商品列表
            ROUTE_APP_ACTION_PAY_IDS to ROUTE_APP_GAME_BRIDGE
        )

    /**
     * 匹配路由
     */
    @JvmStatic
    fun matchRouter(linkUrl: String?): Postcard? {
        // Null or empty input yields null, as do links with another scheme or host and links with
        // an empty path.
        if (linkUrl.isNullOrEmpty()) {
            return null
        }
        // For example "/action/common/init_host?x=1" becomes PROTOCOL_FULL plus that text, so the
        // scheme is SCHEME, the host is ROUTE_HOST and the path is "/action/common/init_host".
        val uri = Uri.parse(linkUrl.toStandardUrlPath())
        var routePostcard: Postcard? = null
        if (SCHEME == uri.scheme && ROUTE_HOST == uri.host) {
            uri.path?.run {
                if (isNotEmpty()) {
                    val originPath = processRoutePath(this)
                    routePostcard = createRoutePostcard(originPath)
                    // 返回后可以在页面中获取真实的path进行处理
                    if (!TextUtils.equals(originPath, uri.path)) {
                        // In the example that path maps to ROUTE_APP_GAME_BRIDGE, so
                        // "/action/common/init_host" is saved under REAL_ROUTE_PATH for
                        // GameBridgeAction to switch on.
                        val pathBundle = Bundle()
                        pathBundle.putString(REAL_ROUTE_PATH, uri.path)
                        routePostcard = routePostcard?.with(pathBundle)
                    }
                    if (uri.queryParameterNames.isNotEmpty()) {
                        routePostcard?.run {
                            // Reusing the current extras keeps REAL_ROUTE_PATH beside the query
                            // values, giving x = "1" in the example; a repeated name keeps only
                            // the first value from getQueryParameter.
                            val bundle = extras ?: Bundle()
                            uri.queryParameterNames.forEach {
                                bundle.putString(it, uri.getQueryParameter(it))
                            }
                            routePostcard = with(bundle)
                        }
                    }
                }
            }
        }
        return routePostcard
    }

    fun createRoutePostcard(path: String): Postcard? {
        // build only prepares the Postcard; whether the path has a registered target shows up when
        // navigation() is called.
        return ARouter.getInstance().build(path)
    }

    /**
     * 转换成标准的路由地址
     */
    private fun String.toStandardUrlPath(): String {
        return if (startsWith(PROTOCOL_FULL)) {
            this
        } else {
            "${PROTOCOL_FULL}${this}"
        }
    }

    /**
     * 引用路由
     */

    @JvmStatic
    fun navigateWithAction(context: Activity, linkUrl: String?) {
        navigateWithAction(context, matchRouter(linkUrl))
    }

    /**
     * 引用路由
     */
    private fun navigateWithAction(context: Activity, rawPostcard: Postcard?) {
        var postcard = rawPostcard
        // Inside FragmentContainerActivity the container route is rebuilt for its real target from
        // REAL_ROUTE_PATH, falling back to the container path itself, and the old extras are
        // carried over so query values survive.
        if (context is FragmentContainerActivity && postcard?.path == ROUTE_APP_FRAGMENT_CONTAINER) {
            val realPath = postcard.extras.getString(REAL_ROUTE_PATH, postcard.path)
            postcard = createRoutePostcard(realPath)?.with(postcard.extras)
        }
        if (postcard == null) {
            return
        }
        // An ActionService route yields its provider and a Fragment route a fragment instance; any
        // other result matches no branch.
        when (val service = postcard.navigation()) {
            is ActionService -> {
                service.doAction(context, postcard)
            }
            is Fragment -> {
                if (context is FragmentActivity) {
                    when {
                        // Dialog fragments are shown directly, even in a container activity;
                        // without a FragmentActivity context nothing is shown.
                        service is BaseDialogFragment -> {
                            service.show(context)
                        }
                        context is IFragmentContainer -> {
                            // A fragment whose class is already in the manager is skipped;
                            // otherwise it replaces the container content and joins the back stack
                            // under its class name, and commitAllowingStateLoss lets this happen
                            // even after state was saved.
                            if (!repeatFragment(context, service)) {
                                context.supportFragmentManager.beginTransaction()
                                    .addToBackStack(service.javaClass.name)
                                    .replace(context.fragmentContainerId(), service)
                                    .commitAllowingStateLoss()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * 是否为重复的fragment
     */
    private fun repeatFragment(context: FragmentActivity, fragment: Fragment): Boolean {
        // Compares class names only, so a second link to the same fragment class with different
        // query values is ignored.
        return context.supportFragmentManager.fragments.any {
            it.javaClass.name == fragment.javaClass.name
        }
    }

    /**
     * 包装路由
     */
    private fun processRoutePath(originPath: String): String {
        val path =
            if (originPath.startsWith(PROTOCOL_FULL)) {
                originPath.substring(PROTOCOL_FULL.length)
            } else {
                originPath
            }
        // Unmapped paths come back unchanged, so "/page/common/web" stays as is, while every key
        // of PROCESS_PATHS becomes ROUTE_APP_GAME_BRIDGE.
        return PROCESS_PATHS.getOrElse(path) { path }
    }
}
