/*
 * Two-state ability enum with No at ordinal 0.
 */
package app.settings7

enum class SongChannelPartAbility {
    No, Yes
}
