/*
 * Removes the first n elements of the list in place and clears the list when n exceeds its size; a
 * negative n throws.
 */
package com.dalratix.kotlinutilitylib

fun <Element> MutableList<Element>.dropWithoutCopy(n: Int) {
    require(n >= 0) { "Requested element count $n is less than zero." }
    if (n == 0) {
        return
    }
    val size = this.size
    var endIndex = n
    if (size - n < 0) {
        endIndex = size
    }

    for(i in 1..endIndex) {
        removeFirst()
    }
}
