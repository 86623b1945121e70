/*
 * Binary support value, ordinals 0 and 1.
 */
package app.settings7

enum class GuideLampNoteLengthSupport {
    No, Yes
}
