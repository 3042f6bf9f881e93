/*
 * Image payload holding dimensions plus thumbnail and original image strings.
 */
package com.tallatra.skycastle.plugin.im.dao;

public class ImageContent {
	public int height;
	public int width;
	public String thumbImg;
	public String originImg;
}
