/*
 * Exposes whether a connection is currently up.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

interface LowLevelConnectionStateProtocol {
    val isConnected: Boolean
}
