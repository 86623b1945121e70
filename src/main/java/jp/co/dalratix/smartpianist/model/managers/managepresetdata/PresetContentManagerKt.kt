package jp.co.dalratix.smartpianist.model.managers.managepresetdata
