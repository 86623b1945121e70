/*
 * Yes/no support enum without fields, No first.
 */
package app.settings7

enum class GuideLampSupport {
    No, Yes
}
