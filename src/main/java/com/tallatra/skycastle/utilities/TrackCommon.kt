/*
 * Holds nine device and system description strings; TrackCommonImpl fills them by position and
 * turns the instance into JSON.
 */
package com.tallatra.skycastle.utilities

data class TrackCommon(
   var deviceModel: String,
   var deviceVersion: String,
   //屏幕分辨率(px)
   var deviceRatioPx: String,
   //处理器型号
   var deviceCpuModel: String,
   //处理器架构
   var deviceCpuArch: String,
   //内存总量
   var deviceRamSize: String,
   //显卡型号
   var deviceGpuModel: String,
   //系统语言
   var systemLanguage: String,
   //屏幕分辨率(dp)
   var deviceRatioDp: String
)
