package com.tallatra.skycastle.plugin.im.msg;

/**
 * 同意好友请求
 */
public class AgreeFirendMsg {
}
