package jp.co.dalratix.smartpianist.model.utilities
