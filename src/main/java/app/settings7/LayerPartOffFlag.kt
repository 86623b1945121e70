/*
 * Yes/no flag declared No, then Yes.
 */
package app.settings7

enum class LayerPartOffFlag {
    No, Yes
}
