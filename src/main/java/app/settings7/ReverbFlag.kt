/*
 * Binary flag; reordering would swap the ordinals.
 */
package app.settings7

enum class ReverbFlag {
    No, Yes
}
