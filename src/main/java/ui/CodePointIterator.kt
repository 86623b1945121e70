/*
 * Walks a string one Unicode code point at a time: a valid high-low surrogate pair yields one
 * combined code point and advances two chars, while any lone surrogate is returned as its own char
 * value.
 */
package ui

class CodePointIterator(private val text: String) : Iterator<Int> {
    private var index = 0
    override fun hasNext(): Boolean = index < text.length
    override fun next(): Int {
        if (index >= text.length) throw NoSuchElementException()
        val high = text[index++]
        return if (Character.isHighSurrogate(high) && index < text.length) {
            val low = text[index]
            if (Character.isLowSurrogate(low)) {
                index++
                Character.toCodePoint(high, low)
            } else {
                high.code
            }
        } else {
            high.code
        }
    }
}
