/*
 * Two-state support enum at ordinals 0 and 1.
 */
package app.settings7

enum class MetronomeSoundSupport {
    No, Yes
}
