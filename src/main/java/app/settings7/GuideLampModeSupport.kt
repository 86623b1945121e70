/*
 * Two constants declared No, then Yes.
 */
package app.settings7

enum class GuideLampModeSupport {
    No, Yes
}
