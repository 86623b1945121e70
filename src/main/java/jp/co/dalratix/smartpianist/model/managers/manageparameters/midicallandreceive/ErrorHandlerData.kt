/*
 * Pairs an error callback with the Pid it belongs to and the moment at which it times out.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import java.util.Date

internal data class ErrorHandlerData(val handler: (KotlinErrorType) -> Unit,
                                     val pid: Pid,
                                     val timeoutDate: Date)
