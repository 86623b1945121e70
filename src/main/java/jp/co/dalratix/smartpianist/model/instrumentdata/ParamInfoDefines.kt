package jp.co.dalratix.smartpianist.model.instrumentdata
