package jp.co.dalratix.smartpianist.viewcontrollers.common.android.util.concurrent.locks

open class MashingSuppressor {
	/**
	 * Only a plain flag; this class does no locking of its own.
	 */
	var suppressed: Boolean = false
}
