/*
 * A contract with one synchronous query answering yes or no, taking no input.
 */
package app.lyric

interface CheckForLyricReanalysis {
    fun hasChanges(): Boolean
}
