/*
 * Two-state support enum with No first.
 */
package app.settings7

enum class LanguageFetchSupport {
    No, Yes
}
