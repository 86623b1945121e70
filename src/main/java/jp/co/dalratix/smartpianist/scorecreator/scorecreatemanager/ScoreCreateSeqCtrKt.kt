package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager
