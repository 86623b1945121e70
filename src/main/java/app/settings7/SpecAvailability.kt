/*
 * Binary availability value with ordinals 0 and 1.
 */
package app.settings7

enum class SpecAvailability {
    No, Yes
}
