/*
 * Abstract activity base that extends BaseActivity and adds no members of its own.
 */
package com.st.repository.base

import com.velvatra.lux.base.BaseActivity

abstract class STBaseActivity : BaseActivity() {

}
