package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.isSuccess

/**
 * success follows error unless passed explicitly.
 */
data class PCRResult(
    val error: KotlinErrorType?,
    val value: Any?,
    val success: Boolean = error.isSuccess()
)
