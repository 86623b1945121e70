/*
 * Implements a zero-argument function returning Any, usable as a provider lambda.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellconfigtable

class SliderIncDecValueProvider protected constructor() : Function0<Any> {

    override fun invoke(): Any {
        throw NullPointerException()
    }
}
