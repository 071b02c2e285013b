// Stand-in for Google Play services: the id is the device's secure setting advertising_id.
package com.google.android.gms.ads.identifier

import android.content.Context
import android.provider.Settings

object AdvertisingIdClient {

    class Info(val id: String?)

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info {
        return Info(Settings.Secure.getString(context.getContentResolver(), "advertising_id"))
    }
}
