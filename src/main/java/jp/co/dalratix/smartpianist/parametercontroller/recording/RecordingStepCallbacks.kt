package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/** A recording step that completes with the error, or null on success. */
typealias KotlinErrorTypeCallback = (KotlinErrorType?) -> Unit

/** A recording step that completes with whether it may go on. */
typealias BooleanCallback = (Boolean) -> Unit
