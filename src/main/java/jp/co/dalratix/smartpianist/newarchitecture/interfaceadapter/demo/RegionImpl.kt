/*
 * Exposes the country of the system's primary locale as a BehaviorSubject. It starts with an empty
 * wrapper and receives the country at construction, so new subscribers get the current value at
 * once.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import android.content.res.Resources
import io.reactivex.subjects.BehaviorSubject
import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Region

class RegionImpl : Region {
    var countrySubject = BehaviorSubject.createDefault<NullableWrapper<String>>(
        NullableWrapper(null))

    init {
        // Country of the system's primary locale
        val curr = Resources.getSystem().configuration.locales.get(0).country
        countrySubject.onNext(NullableWrapper(curr))
    }

    /**
     * Returns the subject itself rather than a read-only view, so callers can also push values
     * into it with onNext.
     */
    override fun observe(): BehaviorSubject<NullableWrapper<String>> = countrySubject

}
