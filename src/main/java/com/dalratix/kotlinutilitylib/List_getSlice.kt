/*
 * Returns the elements at a LongRange's inclusive indices, an empty list when the range is empty
 * (such as 5..2), or null when either end lies at or past the list's size.
 */
package com.dalratix.kotlinutilitylib

fun <Element>List<Element>.getSlice(range: LongRange): List<Element>? {
    if (range.count() <= 0) {
        return listOf()
    }
    if (this.size <= range.first) {
        return null
    }
    if (this.size <= range.last) {
        return null
    }
    val s: List<Element> = slice(IntRange(range.first.toInt(), range.last.toInt()))
    return s
}
