/*
 * Makes a string iterable by code point; each loop gets a fresh CodePointIterator.
 */
package ui

class CodePointIterable(private val text: String) : Iterable<Int> {
    override fun iterator(): Iterator<Int> = CodePointIterator(text)
}
