/*
 * Exposes AppDatabase to Hilt through DbManager.getInstance with no user code. A null code selects
 * the default prefix, so a new default database is built and stored in DbManager.roomDb.
 */
package com.tallatra.skycastle.di

import android.content.Context

import com.tallatra.skycastle.data.AppDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext context: Context
    ): AppDatabase = DbManager.getInstance(context)

}
