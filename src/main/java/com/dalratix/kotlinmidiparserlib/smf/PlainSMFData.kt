package com.dalratix.kotlinmidiparserlib.smf
