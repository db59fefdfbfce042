package com.base

import androidx.corex.utils.ConvertUtils
import androidx.corex.utils.DateTimeUtils
import androidx.corex.utils.PrefsUtils
import models.AdModel

/**
 * True once the unit's configured delay has passed since the last show stored under [lastShowKey];
 * with no show stored yet, or no timing configured, it has.
 */
fun isShowDelayPassed(lastShowKey: String, model: AdModel?): Boolean =
    DateTimeUtils.getCurrentTimeMillis() - PrefsUtils.getLong(lastShowKey, Int.MIN_VALUE.toLong()) >=
        ConvertUtils.secondToMillis(model?.getTimingConfig()?.delaySeconds ?: 0L)
