package com.tallatra.skycastle.data.billing

/**
 * Error codes run consecutively from 96000 to 96011.
 */
const val REPEATED_SUBMIT = 96000
const val NOT_FOUNT_RECHARGE_ORDER = 96001
const val RECHARGE_ORDER_INFO_ERROR = 96002
const val RECHARGE_ORDER_STATUS_ERROR = 96003
const val AUTH_DATA_SUBMIT_ERROR = 96004
const val PRODUCT_ID_IS_BLANK = 96005
const val NOT_FOUNT_VC_COUNT = 96006
const val ORDER_CODE_IS_BLANK = 96007
const val USER_CODE_IS_BLANK = 96008
const val GET_VERIFY_RECHARGE_ORDER_ERROR = 96009
const val VERIFY_RECHARGE_ORDER_ERROR = 96010
const val VERIFY_RECHARGE_ORDER_PARAM_ERROR = 96011
/**
 * The reconnect delay starts at 1000 ms and is capped at 2000 ms.
 */
private const val ORDER_RECONNECT_TIMER_START_MILLISECONDS = 1000L
private const val ORDER_RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 2000L
private const val STATUS_SUCCESS = 6
