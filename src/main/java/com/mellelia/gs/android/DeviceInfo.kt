/*
 * Reads app, build, telephony and locale details on demand from the held Context and the Build
 * constants, caching nothing between calls. Lookups that can fail catch the exception and return
 * null, so callers must handle null results.
 */
package com.mellelia.gs.android

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log

import java.lang.reflect.InvocationTargetException
import java.util.Locale

class DeviceInfo(
    ctx: Context
) {

    var TAG: String = "Gravestone"

    var context: Context = ctx

    /**
     * Flag 0 requests no extra package data, and any lookup failure yields null instead of
     * throwing.
     */
    fun appVersion(): String? {
        return try {
            val packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
            packageInfo.versionName
        } catch (e: Exception) {
            null
        }
    }

    fun osName(): String {
        return "android"
    }

    fun osVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun brand(): String? {
        return Build.BRAND
    }

    fun manufacturer(): String? {
        return Build.MANUFACTURER
    }

    fun model(): String? {
        return Build.MODEL
    }

    /**
     * Returns null if the service lookup, the cast or the query throws.
     */
    fun carrier(): String? {
        try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return manager.getNetworkOperatorName()
        } catch (e: Exception) {
            return null
        }
    }

    fun language(): String? {
        return Locale.getDefault().getLanguage()
    }

    /**
     * Resolves AdvertisingIdClient at runtime, so this compiles without that library linked. Every
     * failure is logged and leaves the result null.
     */
    fun advertisingId(): String? {
        var adId: String? = null

        // Play Services is looked up by reflection
        try {
            val advertisingIdClient = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
            val getAdvertisingIdInfoMeth = advertisingIdClient.getMethod("getAdvertisingIdInfo", Context::class.java)
            // The receiver is null because getAdvertisingIdInfo is invoked as a static method.
            val adInfo = getAdvertisingIdInfoMeth.invoke(null, this.context)
            val getIdMeth = adInfo.javaClass.getMethod("getId")
            adId = getIdMeth.invoke(adInfo) as String
        } catch (e: ClassNotFoundException) {
            Log.w(TAG, "Google Play Services SDK not found!")
        } catch (e: InvocationTargetException) {
            Log.w(TAG, "Google Play Services not available")
        } catch (e: Exception) {
            Log.e(TAG, "Encountered an error connecting to Google Play Services", e)
        }

        return adId
    }
}
