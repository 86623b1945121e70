/*
 * Binary toggle declared No, then Yes, with no fields.
 */
package app.settings7

enum class GlideRangeToggle {
    No, Yes
}
