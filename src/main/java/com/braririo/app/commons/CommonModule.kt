/*
 * Supplies fixed app-wide configuration values to Hilt injection. Six of the seven providers use a
 * @Named qualifier, so consumers asking for the same String or Int type get the right value.
 */
package com.braririo.app.commons

import android.content.Context
import com.braririo.app.R
import com.braririo.kosmo.string
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Named

@Module
object CommonModule {

    @Provides
    @Named("locale")
    fun providesLocale() = Locale.getDefault().toString()

    @Provides
    @Named("sentryKey")
    fun providesSentryKey(@ApplicationContext context: Context) = string(context, R.string.key_sentry)

    @Provides
    @Named("environment")
    fun providesEnvironment() = "prod"

    @Provides
    @Named("mobileServices")
    fun providesMobileServices() = "google"

    /**
     * This is the only provider without a qualifier, so it owns the plain String binding; adding
     * another unqualified String provider would clash with it.
     */
    @Provides
    fun providesPackageName() = "com.braririo.egipto"


    @Provides
    @Named("versionCode")
    fun providesVersionCode() = 1407

    /**
     * The name ends with the version code, so the two values must be changed together.
     */
    @Provides
    @Named("versionName")
    fun providesVersionName() = "5.4.7-build.1407"
}
