/*
 * Orders Demo values by priority in descending order by swapping the operands of compareValues;
 * non-Demo elements throw ClassCastException.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository

import java.util.Comparator

import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

class DescendingPriorityComparator<T>: Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((b as Demo).priority, (a as Demo).priority)
    }
}
