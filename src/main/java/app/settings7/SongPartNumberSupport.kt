/*
 * Binary support value declared with No first.
 */
package app.settings7

enum class SongPartNumberSupport {
    No, Yes
}
