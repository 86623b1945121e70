/*
 * Yes/no support value with no fields; No comes first.
 */
package app.settings7

enum class BrillianceUserHighSupport {
    No, Yes
}
