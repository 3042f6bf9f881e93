/*
 * Hilt module that supplies app-wide singletons: a network connectivity checker, the default
 * coroutine dispatcher, the billing data source and the third-party platform. @Singleton makes
 * each provider run at most once per application component.
 */
package com.tallatra.skycastle.di

import android.content.Context

import com.tallatra.libcore.utilities.Utils
import com.tallatra.skycastle.data.billing.BillingDataSource
import com.tallatra.skycastle.plugin.third.IPlatform
import com.tallatra.skycastle.plugin.third.Platform
import com.tallatra.skycastle.utilities.getApplicationScope
import com.tallatra.skycastle.utilities.Network
import com.tallatra.skycastle.utilities.NetworkConnectivity

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun provideNetworkConnectivity(@ApplicationContext context: Context): NetworkConnectivity {
        return Network(context)
    }

    @Provides
    @Singleton
    fun provideCoroutineContext() : CoroutineDispatcher {
        // Any unqualified CoroutineDispatcher injection receives Dispatchers.IO.
        return Dispatchers.IO
    }

    @Provides
    @Singleton
    fun provideBillingDataSource(): BillingDataSource {
        // Built from Utils.getApp() and its application scope rather than the injected context.
        return BillingDataSource.getInstance(
            Utils.getApp(),
            Utils.getApp().getApplicationScope()
        )
    }

    @Provides
    @Singleton
    fun providerPlatform() : IPlatform {
        // Injecting IPlatform yields this concrete Platform.
        return Platform()
    }

}
