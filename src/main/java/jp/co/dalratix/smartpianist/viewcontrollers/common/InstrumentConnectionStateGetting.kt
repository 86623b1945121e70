/*
 * Gives read access to the current connection state through one getter.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

interface InstrumentConnectionStateGetting {
    fun getConnectionState() : InstrumentConnectionState
}
