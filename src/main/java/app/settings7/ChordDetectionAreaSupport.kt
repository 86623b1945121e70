/*
 * Two entries, No then Yes, with no properties.
 */
package app.settings7

enum class ChordDetectionAreaSupport {
    No, Yes
}
