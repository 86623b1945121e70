/*
 * Binary flag; No precedes Yes in declaration order.
 */
package app.settings7

enum class ColumnFlag {
    No, Yes
}
