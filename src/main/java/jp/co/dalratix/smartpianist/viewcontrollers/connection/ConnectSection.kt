/*
 * Declares the two connection sections, connectModel and network.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

enum class ConnectSection {
    connectModel, network;

    companion object
}
