/*
 * Holds No or Yes, with No first in declaration and natural order.
 */
package app.settings7

enum class AnchorFlag {
    No, Yes
}
