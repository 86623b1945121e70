/*
 * Numbers three punch modes with codes 0 to 2, following their declaration order.
 */
package app.settings7

enum class PunchMode(val code: Long) {
    ReplaceAll(0x00),
    PunchOut(0x01),
    PunchOutAt(0x02);

    companion object
}
