package app.dialog

/** An object that holds a handle to its native counterpart. */
interface NativeRefHolder {
    val ref: Long
}
