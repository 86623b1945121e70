/*
 * No-argument action whose every invocation throws NullPointerException and does nothing else.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

class SelectPlayAction : () -> Unit {

    override fun invoke() {
        throw NullPointerException()
    }
}
