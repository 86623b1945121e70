/*
 * Always returns null for the EULA entry's value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

object EulaOpenListValue : () -> String? {
    override fun invoke(): String? {
        return null
    }
}
