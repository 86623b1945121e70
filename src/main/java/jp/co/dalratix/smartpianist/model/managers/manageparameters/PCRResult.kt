package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * success follows error unless passed explicitly.
 */
data class PCRResult(
    val error: KotlinErrorType?,
    val value: Any?,
    val success: Boolean = error.isSuccess
)
