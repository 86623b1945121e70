/*
 * Declares TimeDefines as an empty singleton object with no members.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

object TimeDefines {
}
