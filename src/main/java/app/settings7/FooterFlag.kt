/*
 * Binary flag; reordering its entries would change their ordinals.
 */
package app.settings7

enum class FooterFlag {
    No, Yes
}
