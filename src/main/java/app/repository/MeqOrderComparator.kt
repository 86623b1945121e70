package app.repository

import app.entity.MEQ as EqPreset
object MeqOrderComparator {
    /**
     * Presets sort before non-presets, and presets follow ascending order. Otherwise equal names sort by
     * descending order, and different names sort alphabetically.
     */
    fun compareMeqs(it0: EqPreset, it1: EqPreset): Int {
        val a = it0
        val b = it1
        return if (a.isPreset != b.isPreset) {
            if (a.isPreset) -1 else 1
        } else if(b.isPreset) {
            (a.order - b.order).toInt()
        } else if (a.name == b.name) {
            (b.order - a.order).toInt()
        } else {
            a.name.compareTo(b.name)
        }
    }

}
