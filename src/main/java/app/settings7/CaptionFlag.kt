/*
 * Two-state flag; reordering its entries would change compareTo results.
 */
package app.settings7

enum class CaptionFlag {
    No, Yes
}
