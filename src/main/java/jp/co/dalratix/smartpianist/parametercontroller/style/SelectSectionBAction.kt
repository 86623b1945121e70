/*
 * No-argument action; invoke throws NullPointerException each time, with no other effect.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

class SelectSectionBAction : () -> Unit {

    override fun invoke() {
        throw NullPointerException()
    }

}
