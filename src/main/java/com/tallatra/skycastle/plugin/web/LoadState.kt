package com.tallatra.skycastle.plugin.web

/**
 * 加载状态枚举类
 */
enum class LoadState {

    FINISHED,//加载完成

    /**
     * LOADING is the state SimpleWebLoadStateView starts in.
     */
    LOADING, //加载中

    ERROR //加载出错
}
