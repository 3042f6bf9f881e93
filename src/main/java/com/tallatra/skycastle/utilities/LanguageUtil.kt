/*
 * Applies the app's configured language to a Context by setting the configuration locale and using
 * reflection to replace the base context a ContextWrapper delegates to. setLocale defaults to the
 * AppConfigRepository language as parsed by parseLocal. It runs updateConfiguration, then
 * forceUpdateContextField writes the returned context into mBase. sysLanguage is captured once,
 * when the object is first accessed, in the language_country form from toOsLanguage.
 */
package com.tallatra.skycastle.utilities

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.tallatra.skycastle.data.config.AppConfigRepository
import java.util.Locale

object LanguageUtil {
    const val DEFAULT_LANGUAGE = "en_US"
    var sysLanguage: String

    init {
        sysLanguage = Locale.getDefault().toOsLanguage()
    }

    fun setLocale(context: Context, locale: Locale = parseLocal(getParamsLanguage())): Context {
        val result = updateConfiguration(context, locale)
        forceUpdateContextField(context, result)
        return result
    }

    /**
     * If context is not a ContextWrapper or the field cannot be reached, the exception is printed
     * and context keeps its old base.
     */
    private fun forceUpdateContextField(context: Any, setContext : Context) {
        try {
            val field = ContextWrapper::class.java.getDeclaredField("mBase")
            field.isAccessible = true
            field[context] = setContext
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 如果需要立即更改语言，需要重新绘制view
    private fun updateConfiguration(context: Context, destLocal: Locale): Context {
        val resources = context.resources

        val config = resources.configuration
        config.setLocale(destLocal)
        config.setLocales(LocaleList(destLocal))

        // Only an Activity's resources are updated in place; other contexts change only through
        // the context created below on SDK levels above 24.
        if (context is Activity) {
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        var result = context
        if (Build.VERSION.SDK_INT > 24) {
            result = context.createConfigurationContext(config)
            if (destLocal != config.locale) {
                resources.updateConfiguration(config, resources.displayMetrics)
            }
        }

        return result
    }

    @JvmStatic
    fun getParamsLanguage(): String {
        return AppConfigRepository.instance.language
    }

    /**
     * Expects exactly one underscore: "en_US" gives Locale("en", "US"), while null, "en" or
     * "a_b_c" fall back to Locale.ENGLISH.
     */
    fun parseLocal(localeStr: String?): Locale {
        val localStr = localeStr?.split("_")
        return if (localStr == null || localStr.size != 2) {
           Locale.ENGLISH
        } else {
            Locale(localStr[0], localStr[1])
        }
    }

    //未保证准确，即时生效
    fun Context.updateLocal(setLocale: Locale): Context {
        val resources = resources
        val configuration = resources.configuration
        configuration.locale = setLocale
        configuration.setLocales(LocaleList(setLocale))
        return createConfigurationContext(configuration)
    }

    fun Locale.toOsLanguage(): String {
        return language + "_" + country
    }
}
