/*
 * Builds the Cartesian product of two lists as pairs, with the first list's element varying
 * slowest; product is an extension that calls makeProduct.
 */
package com.dalratix.kotlinutilitylib

fun <A, B> makeProduct(listA: List<A>, listB: List<B>): List<Pair<A, B>> {
    val list = mutableListOf<Pair<A, B>>()
    listA.forEach { a ->
        val b = listB.map { b ->
            Pair (a, b)
        }
        list.addAll(b)
    }
    return list
}

fun <Element, Second>List<Element>.product(secondary: List<Second>): List<Pair<Element, Second>> {
    return makeProduct(this, secondary)
}
