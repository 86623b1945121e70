/*
 * Yes/no value with No at ordinal zero.
 */
package app.settings7

enum class SongPartVoiceNumber {
    No, Yes
}
