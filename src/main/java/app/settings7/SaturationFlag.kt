/*
 * Binary flag; reordering would change compareTo results.
 */
package app.settings7

enum class SaturationFlag {
    No, Yes
}
