/*
 * Binary flag declared No, then Yes.
 */
package app.settings7

enum class OverallDepthFlag {
    No, Yes
}
