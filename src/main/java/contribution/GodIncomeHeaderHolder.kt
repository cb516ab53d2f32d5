package contribution

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bx.core.base.SmartRecycleView
import com.bx.wallet.ui.income.model.GodMonthIncome
import res.Ids
import res.Layouts
import res.Strings

/**
 * The head of the month income list: the month's income, its change and how many contributed.
 * While loading (or after a failed load) the numbers show as placeholders.
 */
class GodIncomeHeaderHolder(private val list: SmartRecycleView) {

    private var header: View? = null
    private var income: GodMonthIncome? = null
    private var currentSelected = true

    var loading: Boolean = false
        set(value) {
            field = value
            show()
        }

    fun createHeader(): View {
        val view = LayoutInflater.from(list.context).inflate(Layouts.godIncomeHeader, list.recyclerView, false)
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        header = view
        show()
        return view
    }

    fun bindIncome(income: GodMonthIncome) {
        this.income = income
        loading = false
    }

    /** Whether the month shown is this month; the income label says so. */
    fun setCurrentSelected(current: Boolean) {
        currentSelected = current
        show()
    }

    private fun show() {
        val view = header ?: return
        val data = income
        view.findViewById<TextView>(Ids.tvIncomeLabel).setText(
            if (currentSelected) Strings.incomeThisMonth else Strings.incomeOfMonth
        )
        val placeholder = view.context.getString(Strings.incomePlaceholder)
        view.findViewById<TextView>(Ids.tvIncome).text =
            if (loading || data?.income == null) placeholder else data.income.toString()
        view.findViewById<TextView>(Ids.tvPercent).text =
            if (loading || data?.percent.isNullOrEmpty()) placeholder else data?.percent
        view.findViewById<TextView>(Ids.tvContributorNum).text =
            if (loading || data?.contributorNum.isNullOrEmpty()) placeholder else data?.contributorNum
    }
}
