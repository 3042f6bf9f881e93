package com.tallatra.skycastle.data

import androidx.room.RoomDatabase
import com.tallatra.skycastle.data.user.LoginUserDao
import com.tallatra.skycastle.plugin.im.dao.GroupSessionDao
import com.tallatra.skycastle.plugin.im.dao.MessageDao
import com.tallatra.skycastle.plugin.im.dao.SessionDao
import com.tallatra.skycastle.plugin.im.dao.UserClassDao
import com.tallatra.skycastle.plugin.im.dao.UserDao

/**
 * Room supplies each abstract DAO accessor's body, so adding a DAO means declaring one more
 * abstract function here.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun sessionDao(): SessionDao
    abstract fun messageDao(): MessageDao
    abstract fun loginUserDao(): LoginUserDao
    abstract fun userDao(): UserDao
    abstract fun userClassDao(): UserClassDao
    abstract fun groupSessionDao(): GroupSessionDao
}
