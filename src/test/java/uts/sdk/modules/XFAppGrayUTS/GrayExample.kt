/*
 * Drives the JS entry points on a Robolectric activity, opening then closing gray and printing the
 * decor view's layer type and colour filter after each step.
 */
package uts.sdk.modules.XFAppGrayUTS

import io.dcloud.uts.UTSCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GrayExample {
    @Test
    fun start() {
        val decor = startHost()
        val js = GrayOptionsJSONObject().apply { success = UTSCallback { println("success: $it") }; complete = UTSCallback { println("complete: $it") } }
        for (call in listOf(::openGrayByJs, ::closeGrayByJs)) {
            call(js)
            // Runs the UI-thread work the call posted before reading the view.
            ShadowLooper.idleMainLooper()
            println("layer type ${decor.layerType}, colour filter ${layerFilter(decor)}")
        }
    }
}
