/*
 * Parameterless callable returning Any?, constructible only within its class hierarchy.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

class VocalHarmonyTableUpdateAction protected constructor() : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
