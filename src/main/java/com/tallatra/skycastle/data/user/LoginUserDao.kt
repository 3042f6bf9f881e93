/*
 * Room DAO for the login_user table: the Flow queries emit again whenever the table changes, while
 * the suspend calls read, insert or delete once.
 */
package com.tallatra.skycastle.data.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tallatra.skycastle.data.LoginUser
import kotlinx.coroutines.flow.Flow

@Dao
interface LoginUserDao {

    @Query("SELECT * FROM login_user WHERE userCode = :userCode")
    fun getLoginUserWithCode(userCode: String): Flow<LoginUser?>

    /**
     * Returns at most five accounts, newest login first.
     */
    @Query("SELECT * FROM login_user ORDER BY loginTime DESC LIMIT 5")
    fun getLoginUsers(): Flow<List<LoginUser>>

    /**
     * Latest by loginTime; null when the table is empty.
     */
    @Query("SELECT * FROM login_user ORDER BY loginTime DESC LIMIT 1")
    suspend fun getLatestLoginUser(): LoginUser?

    @Query("SELECT * FROM login_user WHERE nick = :nick")
    fun getLoginUserWithNick(nick: String): Flow<LoginUser>

    /**
     * A row with the same primary key is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(loginUser: LoginUser)

    @Delete
    suspend fun deleteUser(user: LoginUser)
}
