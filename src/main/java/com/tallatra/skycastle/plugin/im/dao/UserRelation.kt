package com.tallatra.skycastle.plugin.im.dao

/**
 * Relation of the local user to another user; type is the value stored in users.relation.
 */
enum class UserRelation(val type: Int) {
    //陌生人 / 待处理的申请
    ANONYMOUS(0),
    //好友
    ACCEPTED(1),
    //我拒绝了对方
    REJECTED(2),
    //对方拒绝了我
    BYREJECTED(3),
    //已删除
    DELETE(4)
}
