/*
 * Yes/no enum; No has ordinal zero and Yes has ordinal one.
 */
package app.settings7

enum class ControlType {
    No, Yes
}
