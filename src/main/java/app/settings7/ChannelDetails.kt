/*
 * Yes/no enum with no fields; No has ordinal zero.
 */
package app.settings7

enum class ChannelDetails {
    No, Yes
}
