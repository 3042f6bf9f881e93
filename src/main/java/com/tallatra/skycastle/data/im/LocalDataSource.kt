/*
 * Supplies the Room DAOs for sessions, messages, user classes, login users and users as one
 * ILocalDataSource singleton. Each getter asks DbManager for the current database on every call,
 * so a DAO comes from whichever database DbManager holds at that moment.
 */
package com.tallatra.skycastle.data.im

import com.tallatra.skycastle.data.AppDatabase
import com.tallatra.skycastle.data.user.LoginUserDao
import com.tallatra.skycastle.di.DbManager
import com.tallatra.skycastle.plugin.im.dao.MessageDao
import com.tallatra.skycastle.plugin.im.dao.SessionDao
import com.tallatra.skycastle.plugin.im.dao.UserClassDao
import com.tallatra.skycastle.plugin.im.dao.UserDao

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalDataSource @Inject constructor(private val appdataBase: AppDatabase) : ILocalDataSource {
    override fun sessionDao(): SessionDao {
        // If getRoomDb() returns null, the safe call yields null and !! throws
        // NullPointerException; every getter below behaves the same way.
        return DbManager.getRoomDb()?.sessionDao()!!
    }

    override fun messageDao(): MessageDao {
        return DbManager.getRoomDb()?.messageDao()!!
    }

    override fun userClassDao(): UserClassDao {
        return DbManager.getRoomDb()?.userClassDao()!!
    }

    override fun loginUserDao(): LoginUserDao {
        return DbManager.getRoomDb()?.loginUserDao()!!
    }

    override fun userDao(): UserDao {
        return DbManager.getRoomDb()?.userDao()!!
    }
}
