/*
 * Two constants, No then Yes, with no fields.
 */
package app.settings7

enum class LayerLeftExclusive {
    No, Yes
}
