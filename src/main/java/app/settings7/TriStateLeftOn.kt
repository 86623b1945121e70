/*
 * Three states, No, Yes or YesWhenLeftOn; the third has ordinal 2.
 */
package app.settings7

enum class TriStateLeftOn {
    No, Yes, YesWhenLeftOn
}
