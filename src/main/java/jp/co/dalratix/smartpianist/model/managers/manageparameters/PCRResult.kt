package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * isSuccess follows errorOrNil unless passed explicitly.
 */
data class PCRResult(
    val errorOrNil: KotlinErrorType?,
    val valueOrNil: Any?,
    val isSuccess: Boolean = errorOrNil.isSuccess()
)
