package app.firmware

import com.dalratix.sp_front.core.error.CoreError

/**
 * Turns the result code of a failed reply into the error it stands for.
 */
interface SpcResultConverter {
    fun convert(target: Long): CoreError
}
