/*
 * Yes/no support value whose values() starts with No.
 */
package app.settings7

enum class LampControlSupport {
    No, Yes
}
