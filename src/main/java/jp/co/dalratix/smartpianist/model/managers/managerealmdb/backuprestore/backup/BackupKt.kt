package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.backup
