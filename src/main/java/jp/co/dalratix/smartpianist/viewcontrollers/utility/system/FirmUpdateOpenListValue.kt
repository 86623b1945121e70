/*
 * Always returns null for the firmware update entry's value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

object FirmUpdateOpenListValue : () -> String? {
    override fun invoke(): String? {
        return null
    }
}
