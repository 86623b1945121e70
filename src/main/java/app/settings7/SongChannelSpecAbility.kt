/*
 * Binary ability value whose values() lists No first.
 */
package app.settings7

enum class SongChannelSpecAbility {
    No, Yes
}
