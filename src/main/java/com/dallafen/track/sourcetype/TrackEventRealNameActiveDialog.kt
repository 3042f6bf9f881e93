/*
 * Integer codes for the real-name activation dialog: 0 to 5 name the dialog shown and 6 to 12 the
 * user's action in it, while RESPOND_SUCCESS is the string result sent for a successful submit.
 */
package com.dallafen.track.sourcetype

object TrackEventRealNameActiveDialog {

    // 领先主页来源
    const val DIALOG_TYPE_HOME_LEAD = 0

    // 实名制激活三步
    const val DIALOG_TYPE_ACTIVE_STEP1 = 1
    const val DIALOG_TYPE_ACTIVE_STEP2 = 2
    const val DIALOG_TYPE_ACTIVE_STEP3 = 3

    const val DIALOG_TYPE_NOTYET = 4
    const val DIALOG_TYPE_RESUBMIT = 5

    const val ACTION_VIEW = 6
    const val ACTION_CLOSE = 7
    const val ACTION_SUBMIT = 8

    const val ACTION_STEP2_REDO = 9
    const val ACTION_STEP3_QQ = 10
    const val ACTION_STEP3_HELP = 11
    const val ACTION_NOTYET_NEXT = 12

    // 提交结果 1:成功
    const val RESPOND_SUCCESS = "1"

}
