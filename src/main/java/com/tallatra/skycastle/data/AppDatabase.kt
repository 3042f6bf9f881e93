/*
 * Room database holding chat messages, sessions, users, user classes and login users in one
 * schema; Room generates the implementation, and each abstract accessor returns a DAO over these
 * tables.
 */
package com.tallatra.skycastle.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.tallatra.skycastle.data.im.Converters
import com.tallatra.skycastle.data.im.UserConverter
import com.tallatra.skycastle.data.user.LoginUserDao
import com.tallatra.skycastle.plugin.im.dao.ChatMessage
import com.tallatra.skycastle.plugin.im.dao.ChatSession
import com.tallatra.skycastle.plugin.im.dao.GroupSessionDao
import com.tallatra.skycastle.plugin.im.dao.MessageDao
import com.tallatra.skycastle.plugin.im.dao.SessionDao
import com.tallatra.skycastle.plugin.im.dao.User
import com.tallatra.skycastle.plugin.im.dao.UserClass
import com.tallatra.skycastle.plugin.im.dao.UserClassDao
import com.tallatra.skycastle.plugin.im.dao.UserDao

/**
 * With exportSchema false, Room writes no schema file for this version at build time.
 */
@Database(
    entities = [ChatMessage::class, ChatSession::class, User::class, UserClass::class, LoginUser::class],
    version = 1,
    exportSchema = false
)
/**
 * Registered on the database, so both converters apply to every entity and DAO here.
 */
@TypeConverters(Converters::class, UserConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun sessionDao(): SessionDao
    abstract fun messageDao(): MessageDao
    abstract fun loginUserDao(): LoginUserDao
    abstract fun userDao(): UserDao
    abstract fun userClassDao(): UserClassDao
    abstract fun groupSessionDao(): GroupSessionDao
}
