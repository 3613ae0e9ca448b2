/*
 * Holds script-side callbacks, which the ByJs functions wrap into GrayOptions lambdas.
 */
package uts.sdk.modules.XFAppGrayUTS

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class GrayOptionsJSONObject : UTSJSONObject() {
  open var success: UTSCallback? = null
  open var fail: UTSCallback? = null
  open var complete: UTSCallback? = null
}
