package app.holder

import ze.b_2
import ze.k_2

fun mergeCompletables(completable1: b_2, completable2: b_2): b_2 {
    return k_2.A0<Unit>(completable1.M(), completable2.M()).t0()
}
