/*
 * Holds the optional result callbacks that openGray and closeGray call after the window filter has
 * been applied or removed.
 */
package uts.sdk.modules.XFAppGrayUTS

import io.dcloud.uts.UTSObject

open class GrayOptions : UTSObject {
  open var success: ((res: Any) -> Unit)? = null
  open var fail: ((res: Any) -> Unit)? = null
  open var complete: ((res: Any) -> Unit)? = null
  constructor(success: ((res: Any) -> Unit)? = null, fail: ((res: Any) -> Unit)? = null, complete: ((res: Any) -> Unit)? = null) : super() {
    this.success = success
    this.fail = fail
    this.complete = complete
  }
}
