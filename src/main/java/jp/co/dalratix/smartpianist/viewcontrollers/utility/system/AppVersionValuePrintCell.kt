/*
 * Supplies a fixed string literal as the cell's value; nothing is read at runtime.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

internal fun appVersionValuePrintCell()
        = run { "2.8.0.3" }
