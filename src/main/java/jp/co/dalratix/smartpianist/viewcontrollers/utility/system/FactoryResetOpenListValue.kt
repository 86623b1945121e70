/*
 * Always returns null for the factory reset entry's value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

object FactoryResetOpenListValue : () -> String? {
    override fun invoke(): String? {
        return null
    }
}
