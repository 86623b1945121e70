/*
 * Fills each missing chord in a sequence of elements with the chord that comes before it.
 */
package com.dalratix.kotlinaccellib

fun List<CorrectChordInputElement>.replaceChordNilWithPrevious(): List<CorrectChordInputElement> {
    // 要素が無い場合
    if (this.size <= 0) return emptyList()

    // 先頭の要素のコードが無い場合
    val firstElement = this[0]
    if (firstElement.chord == null) {
        throw AssertionError("先頭のコードが無い状態は想定していません。")
    }

    // 要素を置き換えていく
    val elements = mutableListOf<CorrectChordInputElement>()
    for (i in this.indices) {
        val element = this[i]
        if (element.chord == null) {
            // elements[i - 1] always holds a chord because the first element is checked and the
            // nulls are filled in order, so C, null, null, G becomes C, C, C, G; the input
            // elements themselves are modified.
            element.chord = elements[i - 1].chord!!
        }
        elements.add(element)
    }

    return elements
}
