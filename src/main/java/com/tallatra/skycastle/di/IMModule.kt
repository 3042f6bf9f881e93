/*
 * Binds the IM interfaces to their implementations as singletons: ImServiceImpl for IMService,
 * IMRemoteDataSource for ImDataSource and LocalDataSource for ILocalDataSource. The
 * ILocalDataSource that VerificationRepository receives is therefore this one LocalDataSource
 * instance.
 */
package com.tallatra.skycastle.di

import com.tallatra.skycastle.data.im.ILocalDataSource
import com.tallatra.skycastle.data.im.IMRemoteDataSource
import com.tallatra.skycastle.data.im.IMService
import com.tallatra.skycastle.data.im.ImDataSource
import com.tallatra.skycastle.data.im.ImServiceImpl
import com.tallatra.skycastle.data.im.LocalDataSource

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class IMModule {

    @Binds
    @Singleton
    abstract fun provideIMService(imServiceImpl: ImServiceImpl): IMService

    @Binds
    @Singleton
    internal abstract fun provideIMDataSource(imRemoteDataSource: IMRemoteDataSource): ImDataSource

    @Binds
    @Singleton
    internal abstract fun provideLocalDataSource(localDataSource: LocalDataSource): ILocalDataSource

}
