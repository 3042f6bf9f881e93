/*
 * Builds protocol page URLs; the logout URL is the logoff H5 address followed by the
 * commonParams2Pairs string.
 */
package com.tallatra.skycastle.utilities.protocol

import com.tallatra.skycastle.ui.comm.commonParams2Pairs
import com.tallatra.skycastle.utilities.UrlConstants

object ProtocolProvider {


  /**
   * 注销协议地址
   */
  fun getLogoutAccountProtocolUrl() =
      UrlConstants.getH5_LOGOFF_PROTOCOL() + commonParams2Pairs()


}
