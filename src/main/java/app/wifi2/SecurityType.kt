/*
 * Three security kinds; the empty companion lets extensions target SecurityType.Companion.
 */
package app.wifi2

enum class SecurityType {
    NonSecure, Secure, InputNetwork;

    companion object

}
