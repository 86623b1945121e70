/*
 * Initial connection failures, each a singleton Exception subclass, so every case has exactly one
 * shared instance.
 */
package jp.co.dalratix.smartpianistcore.usecase.connection

sealed class InitialConnectionError : Exception() {
    object unsupportedInstrument : InitialConnectionError()
    object spcModeIsNotAvailable : InitialConnectionError()
    object spcModeFailed : InitialConnectionError()
}
