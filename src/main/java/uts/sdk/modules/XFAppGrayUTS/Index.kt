/*
 * Turns the current activity's whole window gray, and back again, by changing the layer paint of
 * its decor view. openGray and closeGray post their work to the UI thread, so they return before
 * the change happens, and callbacks then run on that thread. The ByJs functions adapt script
 * callbacks and forward them.
 */
package uts.sdk.modules.XFAppGrayUTS

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject

val openGray = fun(options: GrayOptions?) {
	class AddUIRunnable(val options: GrayOptions?) : Runnable {
		override fun run() {
			val paint = Paint();
			val matrix = ColorMatrix();
			// Zero saturation renders the whole window in grayscale
			matrix.setSaturation(0f);
			paint.setColorFilter(ColorMatrixColorFilter(matrix));
			// The hardware layer draws the decor view through this paint, so the filter covers
			// every child view.
			UTSAndroid.getUniActivity()!!.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE,paint); 
			options?.success?.invoke(UTSJSONObject())
			options?.complete?.invoke(UTSJSONObject())
		}
	}
	UTSAndroid.getUniActivity()!!.runOnUiThread(AddUIRunnable(options))
}

val closeGray = fun(options: GrayOptions?) {
	UTSAndroid.getUniActivity()!!.runOnUiThread {
		// The layer type stays the same but there is no paint, so no color filter applies and the
		// original colors return.
		UTSAndroid.getUniActivity()!!.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE,null); 
		options?.success?.invoke(UTSJSONObject())
		options?.complete?.invoke(UTSJSONObject())
	}
}

fun openGrayByJs(options: GrayOptionsJSONObject?) {
	// Null options give null, so no callback runs.
	openGray(if (options != null) {
		GrayOptions(
            fun(res: Any){
				options.success?.invoke(res)
            },
            fun(res: Any){
				options.fail?.invoke(res)
            },
            fun(res: Any){
				options.complete?.invoke(res)
            })
	} else {
		null
	})
}

fun closeGrayByJs(options: GrayOptionsJSONObject?) {
	closeGray(if (options != null) {
		GrayOptions(
            fun(res: Any){
				options.success?.invoke(res)
            },
            fun(res: Any){
				options.fail?.invoke(res)
            },
            fun(res: Any){
				options.complete?.invoke(res)
            })
	} else {
		null
	})
}
