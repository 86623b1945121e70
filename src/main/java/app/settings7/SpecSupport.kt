/*
 * Yes/no support enum without fields; No comes first.
 */
package app.settings7

enum class SpecSupport {
    No, Yes
}
