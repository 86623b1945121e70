package app.util

fun require(predicate: Boolean, message: String = "") {
    assert(predicate) {
        message
    }
}
