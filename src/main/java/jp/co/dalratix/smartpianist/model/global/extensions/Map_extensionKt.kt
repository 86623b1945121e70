package jp.co.dalratix.smartpianist.model.global.extensions
