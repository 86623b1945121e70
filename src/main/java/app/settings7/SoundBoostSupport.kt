/*
 * Binary support value at ordinals zero and one.
 */
package app.settings7

enum class SoundBoostSupport {
    No, Yes
}
