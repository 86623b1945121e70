/*
 * Switches automatic connection on or off with one flag.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

interface AutoConnectionProtocol {
    fun setAutoConnection(enabled: Boolean)
}
