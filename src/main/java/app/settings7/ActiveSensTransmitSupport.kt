/*
 * Binary option; reordering its entries would change their ordinals and compareTo results.
 */
package app.settings7

enum class ActiveSensTransmitSupport {
    No, Yes
}
