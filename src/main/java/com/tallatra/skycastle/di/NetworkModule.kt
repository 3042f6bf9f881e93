/*
 * Supplies one app-wide SkyCastleService, built by SkyCastleService.create(), for injection into
 * repositories such as VerificationRepository.
 */
package com.tallatra.skycastle.di

import com.tallatra.skycastle.api.SkyCastleService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideSkyCastleService() = SkyCastleService.create()

}
