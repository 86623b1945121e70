/*
 * Yes/no support enum without fields, No at ordinal zero.
 */
package app.settings7

enum class EqHighSupport {
    No, Yes
}
