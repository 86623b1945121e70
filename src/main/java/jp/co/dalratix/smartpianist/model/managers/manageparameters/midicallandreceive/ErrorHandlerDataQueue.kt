package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NSLock

internal class ErrorHandlerDataQueue {
    val lock = NSLock()
    var handlerDataList: MutableList<ErrorHandlerData> = mutableListOf()
}
