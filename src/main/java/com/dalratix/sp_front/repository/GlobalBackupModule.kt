/*
 * Realm module whose schema holds only GlobalBackupModel, separate from CNPModelModule.
 */
package com.dalratix.sp_front.repository

import com.dalratix.sp_front.repository.realm.datamodel.GlobalBackupModel

import io.realm.annotations.RealmModule

@RealmModule(classes = [GlobalBackupModel::class])
class GlobalBackupModule(
)
