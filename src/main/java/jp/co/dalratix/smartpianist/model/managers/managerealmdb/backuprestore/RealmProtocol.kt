/*
 * Abstract base whose configuration is a constructor parameter only, not a stored property.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore

import io.realm.RealmConfiguration

abstract class RealmProtocol(configuration:RealmConfiguration)
