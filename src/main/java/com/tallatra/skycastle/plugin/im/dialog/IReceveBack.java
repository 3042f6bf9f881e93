/*
 * Callback contract with a single method, back(), that takes no arguments and returns nothing.
 */
package com.tallatra.skycastle.plugin.im.dialog;

public interface IReceveBack {

    void back();
}
