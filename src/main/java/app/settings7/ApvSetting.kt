/*
 * Yes/no value; No has ordinal 0, and Yes has ordinal 1.
 */
package app.settings7

enum class ApvSetting {
    No, Yes
}
