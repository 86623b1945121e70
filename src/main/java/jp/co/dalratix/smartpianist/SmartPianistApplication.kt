package jp.co.dalratix.smartpianist
