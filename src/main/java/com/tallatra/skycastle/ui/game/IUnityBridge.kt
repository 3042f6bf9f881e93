/*
 * Groups the callbacks the game side uses to reach the app; IUnityToApp carries route requests.
 */
package com.tallatra.skycastle.ui.game

interface IUnityBridge {
    interface IUnityToApp {
        fun toAppForRoute(routePath: String)
    }
}
