/*
 * Binary option with no properties, only the No and Yes constants.
 */
package app.settings7

enum class ApvSupport {
    No, Yes
}
