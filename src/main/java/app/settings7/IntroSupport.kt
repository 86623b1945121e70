/*
 * Yes/no support enum with No at ordinal zero.
 */
package app.settings7

enum class IntroSupport {
    No, Yes
}
