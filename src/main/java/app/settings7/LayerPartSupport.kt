/*
 * Two-state support value; No compares lower than Yes.
 */
package app.settings7

enum class LayerPartSupport {
    No, Yes
}
