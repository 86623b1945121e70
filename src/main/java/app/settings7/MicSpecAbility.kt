/*
 * Binary ability value whose values() lists No, then Yes.
 */
package app.settings7

enum class MicSpecAbility {
    No, Yes
}
