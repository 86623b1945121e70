/*
 * Binary support value in which No sorts before Yes.
 */
package app.settings7

enum class SongSelectSupport {
    No, Yes
}
