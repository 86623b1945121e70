/*
 * Declares a nullable integer messageId for implementers to supply.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

interface LocalizedMsgProtocol {

    val messageId: Int?

}
