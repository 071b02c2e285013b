/*
 * Tests DeviceInfo under Robolectric by seeding the shadowed package manager, build fields,
 * telephony service and default locale, then checking what each accessor returns. A wrapped
 * context with an unknown package and no system services covers the null results. The
 * advertising-ID test reads the log lines Robolectric captures.
 */
package com.mellelia.gs.android

import android.content.ContextWrapper
import android.telephony.TelephonyManager
import java.util.Locale
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {

    val app = RuntimeEnvironment.getApplication()

    @Test
    fun describesAppAndDevice() {
        // The version name is set on the package info the shadow keeps, so no real install is
        // needed for appVersion to see "1.2".
        Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.2"
        ShadowBuild.setVersionRelease("15")
        ShadowBuild.setBrand("B")
        ShadowBuild.setManufacturer("M")
        ShadowBuild.setModel("X")
        // With the default locale set to French, language() is expected to return the bare code
        // "fr".
        Locale.setDefault(Locale.FRENCH)
        with(DeviceInfo(app)) {
            assertEquals(listOf("1.2", "android", "15", "B", "M", "X", "fr"),
                listOf(appVersion(), osName(), osVersion(), brand(), manufacturer(), model(), language()))
        }
    }

    @Test
    fun carrier() {
        Shadows.shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkOperatorName("Acme")
        assertEquals("Acme", DeviceInfo(app).carrier())
    }

    @Test
    fun nullWhenLookupsFail() {
        // Both overrides force lookups to fail: the package name is not registered, and every
        // system service request returns null.
        val bare = object : ContextWrapper(app) {
            override fun getPackageName() = "no.such.app"
            override fun getSystemService(name: String): Any? = null
        }
        assertNull(DeviceInfo(bare).appVersion())
        assertNull(DeviceInfo(bare).carrier())
    }

    @Test
    fun advertisingId() {
        assertNull(DeviceInfo(app).advertisingId())
        assertEquals("Google Play Services not available", ShadowLog.getLogsForTag("Gravestone").last().msg)
    }
}
