/*
 * Prints every DeviceInfo value for the default Robolectric application as a usage example. It has
 * no assertions, so its output depends on the test environment's defaults.
 */
package com.mellelia.gs.android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class Example {

    @Test
    fun run() {
        with(DeviceInfo(RuntimeEnvironment.getApplication())) {
            println("appVersion: ${appVersion()}\nos: ${osName()} ${osVersion()}\nbrand: ${brand()}\nmanufacturer: ${manufacturer()}" +
                "\nmodel: ${model()}\ncarrier: ${carrier()}\nlanguage: ${language()}\nadvertisingId: ${advertisingId()}")
        }
    }
}
