/*
 * Holds pending ErrorHandlerData entries in a mutable, replaceable list alongside an NSLock.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NSLock

internal class ErrorHandlerDataQueue {
    internal val lock = NSLock()
    internal var handlerDataList: MutableList<ErrorHandlerData> = mutableListOf()
}
