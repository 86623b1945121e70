/*
 * Yes/no support value; No is declared first.
 */
package app.settings7

enum class ExportSupport {
    No, Yes
}
