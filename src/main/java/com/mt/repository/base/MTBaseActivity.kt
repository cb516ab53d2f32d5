/*
 * Abstract activity that callers here extend in place of the inherited base activity.
 */
package com.mt.repository.base

import com.velvatra.lux.base.BaseActivity

abstract class MTBaseActivity
    : BaseActivity()
