/*
 * Declares an empty singleton object with no members or state.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

object CompareOptionsns
