package com.dallafen.track.sourcetype

/**
 * 搜索行为专用
 */
object SearchSourceType {
    // 输入搜索框进行搜索
    const val INPUT = "1"
    //  热词搜索
    const val TAG_HOT = "2"
    //  历史搜索
    const val TAG_HISTORY = "3"
}
