/*
 * Yes/no support enum whose values() lists No first.
 */
package app.settings7

enum class ReverbTypeSupport {
    No, Yes
}
