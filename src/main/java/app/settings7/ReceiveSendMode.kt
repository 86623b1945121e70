/*
 * Three entries: No, ReceiveOnly and SendAndReceive, at ordinals zero to two.
 */
package app.settings7

enum class ReceiveSendMode {
    No, ReceiveOnly, SendAndReceive
}
