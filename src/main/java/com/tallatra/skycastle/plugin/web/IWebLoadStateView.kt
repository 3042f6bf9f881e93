/*
 * Contract for a view whose web load state callers read and set.
 */
package com.tallatra.skycastle.plugin.web

/**
 * 视图加载状态接口
 */
interface IWebLoadStateView {
    /**
     * Settable, so callers push each new state into the view.
     */
    var loadState: LoadState
}
