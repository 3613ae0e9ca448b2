// Stand-in for the host runtime, which no registry serves.
package io.dcloud.uts

import android.app.Activity

open class UTSObject

open class UTSJSONObject

fun interface UTSCallback {
    fun invoke(res: Any)
}

object UTSAndroid {
    var activity: Activity? = null
    fun getUniActivity(): Activity? = activity
}
