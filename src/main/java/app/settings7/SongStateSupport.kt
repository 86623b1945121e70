/*
 * Yes/no support enum whose values() starts with No.
 */
package app.settings7

enum class SongStateSupport {
    No, Yes
}
