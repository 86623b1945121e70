/*
 * Looks up the stored style model whose id equals the style's styleId and returns its path. Each
 * call opens a Realm from the provider, and use closes it on return or throw.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.translator

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPStyleModel
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.realm.RealmProvider
import jp.co.dalratix.smartpianistcore.protocols.data.state.style.Style

class StyleTranslatorImpl(val realmProvider: RealmProvider): StyleTranslator {
    override fun findPath(style: Style): String {
        return realmProvider.provideRealm().use {
            // Takes only the first match, so any extra models sharing an id are ignored.
            val model = it.where(CNPStyleModel::class.java).equalTo("id", style.styleId).findFirst()
            if (model == null) {
                // Always throws when no style model is stored for the id
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }
            // The path is read inside use, while the Realm is still open.
            model.path
        }
    }
}
