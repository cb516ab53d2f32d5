package com.bx.wallet.ui.income.model

import java.io.Serializable

/** The months the income date picker offers: from start to current, with the one chosen. */
class GodChooseDayBean : Serializable {
    @JvmField var currentYear: String? = null
    @JvmField var currentMonth: String? = null
    @JvmField var startYear: String? = null
    @JvmField var startMonth: String? = null
    @JvmField var chooseYear: String? = null
    @JvmField var chooseMonth: String? = null
}
