package app.holder

import ze.k_2
import ze.q_2

fun <T> k_2<T>.toCompletable() = t0()

fun <T> q_2<T>.toCompletable() = w()
