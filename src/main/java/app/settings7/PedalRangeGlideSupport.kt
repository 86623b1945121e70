/*
 * Two-state support enum without fields, No first.
 */
package app.settings7

enum class PedalRangeGlideSupport {
    No, Yes
}
