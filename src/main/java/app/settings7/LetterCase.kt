/*
 * Maps upper and lower letter case to the numeric codes 0 and 1.
 */
package app.settings7

enum class LetterCase(val code: Long) {
    Upper(0L),
    Lower(1L);

    companion object {
        fun allValues(): Array<LetterCase> = values()
    }
}
