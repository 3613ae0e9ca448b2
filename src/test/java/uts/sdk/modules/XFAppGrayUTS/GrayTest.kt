/*
 * Robolectric tests for gray mode. Each test builds a host activity and calls openGray or
 * closeGray, either directly or through the JS entry points. It then checks the decor view's layer
 * type, its layer-paint colour filter and which callbacks fired.
 */
package uts.sdk.modules.XFAppGrayUTS

import android.app.Activity
import android.graphics.*
import android.view.View
import io.dcloud.uts.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import kotlin.concurrent.thread

/**
 * Registers the built activity in UTSAndroid before returning its decor view, so the code under
 * test finds the host.
 */
fun startHost() = Robolectric.buildActivity(Activity::class.java).setup().get().also { UTSAndroid.activity = it }.window.decorView
fun layerFilter(decor: View) = ReflectionHelpers.getField<Paint?>(decor, "mLayerPaint")?.colorFilter

@RunWith(RobolectricTestRunner::class)
class GrayTest {
    private val decor = startHost()
    private val calls = mutableListOf<String>()
    /**
     * Each callback records its result's class name, so tests check both call order and result
     * type.
     */
    private val options = GrayOptions({ calls += "success ${it.javaClass.simpleName}" }, null, { calls += "complete ${it.javaClass.simpleName}" })
    private val fired = listOf("success UTSJSONObject", "complete UTSJSONObject")
    private val gray = ColorMatrix().apply { setSaturation(0f) }
    /**
     * Copies the filter's matrix so it compares by value with gray; null when no filter is set.
     */
    private fun filter() = (layerFilter(decor) as ColorMatrixColorFilter?)?.let { ColorMatrix().apply(it::getColorMatrix) }

    @Test
    fun openGrayPostsGrayFilterToUiThread() {
        thread { openGray(options) }.join()
        // Before idling nothing has changed, because work started from a background thread waits
        // on the main looper.
        assertEquals(listOf(null, 0), listOf(filter(), calls.size))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(View.LAYER_TYPE_HARDWARE, gray, fired), listOf(decor.layerType, filter(), calls))
    }

    @Test
    fun closeGrayDropsFilterAndKeepsHardwareLayer() {
        // Open has no callbacks, so only close's results are recorded.
        thread { openGray(GrayOptions()); closeGray(options) }.join()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(View.LAYER_TYPE_HARDWARE, null, fired), listOf(decor.layerType, filter(), calls))
    }

    @Test
    fun byJsHandsResultsToJsCallbacks() {
        val js = GrayOptionsJSONObject().apply { success = UTSCallback(options.success!!); complete = UTSCallback(options.complete!!) }
        openGrayByJs(js)
        closeGrayByJs(js)
        assertEquals(listOf(null, fired + fired), listOf(filter(), calls))
    }

    @Test
    fun missingOptionsOrCallbacksStillChangeWindow() {
        openGrayByJs(null)
        assertEquals(gray, filter())
        closeGrayByJs(GrayOptionsJSONObject())
        assertNull(filter())
    }
}
