/*
 * Hands out the DAOs for the logged-in user, messages, sessions, user classes and users, so
 * callers reach local storage through one interface.
 */
package com.tallatra.skycastle.data.im

import com.tallatra.skycastle.data.user.LoginUserDao
import com.tallatra.skycastle.plugin.im.dao.MessageDao
import com.tallatra.skycastle.plugin.im.dao.SessionDao
import com.tallatra.skycastle.plugin.im.dao.UserClassDao
import com.tallatra.skycastle.plugin.im.dao.UserDao

interface ILocalDataSource {

    fun loginUserDao(): LoginUserDao

    fun messageDao(): MessageDao

    fun sessionDao(): SessionDao

    fun userClassDao(): UserClassDao

    fun userDao(): UserDao

}
