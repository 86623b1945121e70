/*
 * Two-state toggle in which values() yields No, then Yes.
 */
package app.settings7

enum class ChannelToggle {
    No, Yes
}
