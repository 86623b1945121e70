/*
 * Supplies a cell label provider that always returns null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

internal object EmptyOpenListCell : () -> String? {
    override fun invoke(): String? = null
}
