package com.synovan.ads.config

import models.AdConfigModel

/**
 * Receives the loaded ad config, or the exception that stopped loading it.
 */
interface ConfigCallback {
    fun onSuccess(config: AdConfigModel)

    fun onFailed(ex: Exception)
}
