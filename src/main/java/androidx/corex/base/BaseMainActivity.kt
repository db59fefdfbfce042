package androidx.corex.base

import androidx.annotation.Keep

/**
 * Base of the main menu.
 */
@Keep
open class BaseMainActivity : BaseActivity()
