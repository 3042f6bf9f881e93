/*
 * Room queries over the users table. Methods that return Flow re-emit whenever the table changes,
 * the suspend ones run once off the main thread, and getAllUsers is a plain blocking call.
 */
package com.tallatra.skycastle.plugin.im.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    /**
     * Defaults to accepted relations; pass another UserRelation type to list other users.
     */
    @Query("SELECT * FROM users WHERE relation = :type")
    fun observeUsers(type: Int = UserRelation.ACCEPTED.type): Flow<List<User>>

    @Query("SELECT * FROM users WHERE relation = :type ORDER BY time DESC")
    fun getAllUsers(type: Int = UserRelation.ACCEPTED.type): List<User>

    /**
     * Returns every user regardless of relation, oldest time first.
     */
    @Query("SELECT * FROM users ORDER BY time")
    fun observeMessages(): Flow<List<User>>


    @Query("SELECT * FROM users WHERE userId = :targetToUserId LIMIT 1")
    fun observeUser(targetToUserId: String): Flow<User?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: User):Long

    @Query("SELECT * FROM users WHERE userId = :targetToUserId LIMIT 1")
    suspend fun queryUser(targetToUserId: String):User?


    @Query("SELECT * FROM users ORDER BY time DESC LIMIT 1")
    suspend fun queryLastTimeUser():User?
}
