package com.tallatra.skycastle.route

/**
 * 标记这个Activity为Fragment容器
 */
interface IFragmentContainer {

    /** Fragment容器的id */
    fun fragmentContainerId(): Int

    /** 拦截返回事件 */
    fun processBack(): Boolean

}
