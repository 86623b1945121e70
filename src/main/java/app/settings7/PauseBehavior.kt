/*
 * Four entries: No, Yes, OnlyPlayAndStop and WithoutPause, at ordinals zero to three.
 */
package app.settings7

enum class PauseBehavior {
    No, Yes, OnlyPlayAndStop, WithoutPause
}
