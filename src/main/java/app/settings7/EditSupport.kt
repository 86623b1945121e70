/*
 * Two-state support value declared No, then Yes.
 */
package app.settings7

enum class EditSupport {
    No, Yes
}
