/*
 * Three choices at ordinals 0 to 2: No, then Bm64, then Udbt01.
 */
package app.settings7

enum class BankMode {
    No, Bm64, Udbt01
}
