/*
 * Declares the Pid-keyed conversions that ModelValueConverter implements: parsing stored values
 * and mapping them to internal and external forms.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid

interface ModelValueConverting {
    fun parseValue(value: Any?, pid: Pid): Any?
    fun toInternal(value: Any?, pid: Pid): Any?
    fun toExternal(value: Any?, pid: Pid): Any?
}
