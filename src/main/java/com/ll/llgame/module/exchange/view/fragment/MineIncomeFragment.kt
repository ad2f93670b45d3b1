/*
 * Shows the user's total income and an explanation text, with a status view laid over
 * incomeContainer for loading and error states. StatusView is an alias of EmptyViewBuilder.
 * loadIncome sets state 1 and asks the presenter to load. The presenter answers through
 * onIncomeLoaded, which fills the texts and hides the status view, or through onLoadError, which
 * sets state 3. The state listener calls loadIncome again whenever the view reports state 3 or 4.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ll.llgame.databinding.FragmentMineIncomeBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import rf.MoneyFormat
import vb.IncomePresenter
import vb.MineIncomeView
import xb.IncomeInfo
import yb.IncomePresenterImpl
import z2.EmptyViewBuilder
import z2.EmptyViewBuilder as StatusView

class MineIncomeFragment : BasePageFragment(), MineIncomeView {
    private lateinit var binding: FragmentMineIncomeBinding
    /**
     * Created in each onViewCreated and destroyed in onDestroyView, so it lives as long as one
     * view.
     */
    private lateinit var presenter: IncomePresenter

    private lateinit var stateLayout: StatusView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMineIncomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placeholder texts stay on screen until the first successful load.
        binding.tvAllIncome.text = "0"
        binding.fragmentExchangeMineIncomeExplanation.text = ""
        // The presenter and stateLayout must both be set before loadIncome at the end of this
        // method, because both are lateinit.
        presenter = IncomePresenterImpl()
        presenter.attach(this)

        stateLayout = StatusView()
        stateLayout.attach(binding.root, binding.incomeContainer)
        stateLayout.setOnStateChangedListener(object : EmptyViewBuilder.OnStateChangedListener {
            override fun onStateChanged(state: Int) {
                if (state == 3 || state == 4) {
                    loadIncome()
                }
            }
        })
        loadIncome()
    }

    private fun loadIncome() {
        stateLayout.setState(1)
        presenter.load()
    }

    override fun onIncomeLoaded(income: IncomeInfo?) {
        // income!! assumes the success path always gets a non-null IncomeInfo. The total is
        // formatted by MoneyFormat with argument 2.
        binding.tvAllIncome.text = MoneyFormat.format(income!!.totalIncome, 2)
        binding.fragmentExchangeMineIncomeExplanation.text = income.explanation
        hideLoading()
    }

    override fun onLoadError() {
        showErrorState()
    }

    private fun showErrorState() {
        stateLayout.setState(3)
    }

    private fun hideLoading() {
        stateLayout.hide()
    }
}
