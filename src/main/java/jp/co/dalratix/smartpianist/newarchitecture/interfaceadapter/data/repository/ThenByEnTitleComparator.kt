/*
 * Wraps another comparator and breaks its ties by ascending English title, so two equal-priority
 * demos sort alphabetically by entitle.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository

import java.util.Comparator

import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo

class ThenByEnTitleComparator<T>(val comparator: Comparator<T>): Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val result = comparator.compare(a, b)
        if (result == 0) {
            return compareValues((a as Demo).entitle, (b as Demo).entitle)
        }
        return result
    }
}
