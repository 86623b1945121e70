/*
 * Binary ability enum without fields, No first.
 */
package app.settings7

enum class LeftPrimaryAbility {
    No, Yes
}
