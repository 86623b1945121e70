/*
 * Always returns null; the inferred return type is therefore Nothing?.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

internal fun backupOpenListValue()
        = run { null }
