/*
 * Yes/no support enum; values() starts with No.
 */
package app.settings7

enum class LeftPartSupport {
    No, Yes
}
