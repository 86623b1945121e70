/*
 * Binary support enum, No then Yes, ordinals 0 and 1.
 */
package app.settings7

enum class EqMidSupport {
    No, Yes
}
