/*
 * Yes/no support value; reordering would change its ordinals.
 */
package app.settings7

enum class PitchBendPartSupport {
    No, Yes
}
