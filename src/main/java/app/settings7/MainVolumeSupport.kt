/*
 * Binary support value with No at ordinal 0.
 */
package app.settings7

enum class MainVolumeSupport {
    No, Yes
}
