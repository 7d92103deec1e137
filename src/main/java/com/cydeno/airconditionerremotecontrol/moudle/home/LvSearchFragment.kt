/*
 * Lists brands passed in the launch arguments, filters them by name as the user types, and opens a
 * remote page for the tapped brand. Koin builds the view model from this fragment's arguments; it
 * supplies searchText, brandList, empty and the brand category number. onActivityCreated must call
 * initData before observeSearchText, because the change callback reuses the adapter that initData
 * installs. Tapping a row picks the air, TV or fan fragment by the category number.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.util.IntentStarter
import com.cydeno.airconditionerremotecontrol.BR
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.common.ListHelper
import com.cydeno.airconditionerremotecontrol.data.bean.AirModel
import com.cydeno.airconditionerremotecontrol.databinding.FragmentLvSearchBinding
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.recycler.ItemClickListener
import statusbar.StatusBarUtil

class LvSearchFragment : MYBaseFragment<FragmentLvSearchBinding, LvSearchViewModel>(), LvSearchViewModel.SearchAction {


    companion object {
        /**
         * num goes under intent_brand_num and dataList under intent_brand_data, the two keys
         * LvSearchViewModel reads back from arguments.
         */
        fun launch(any: Any, num: Int?, dataList: List<AirModel>?) {
            IntentStarter.create(any).withData("intent_brand_num", num).withData("intent_brand_data", dataList)
                .startFragment(LvSearchFragment::class.java)
        }
    }

    /**
     * Koin passes arguments to the view model constructor, so arguments must be non-null when the
     * view model is first used.
     */
    private val searchViewModel: LvSearchViewModel by viewModel { parametersOf(arguments) }

    override fun isTitleVisible(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean
        = true

    override fun getViewModel(): LvSearchViewModel {
        return searchViewModel
    }

    fun onBackClick(view: View) {
        popBack()
    }

    fun clearSearch() {
        // Setting the text fires the property callback, which filters again and shows every brand,
        // since every name contains the empty string.
        getViewModel().searchText.set("")

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtil.useFitsSystemWindows(activity)
        StatusBarUtil.showTinting(activity)
        mViewBinding.setLifecycleOwner(this)
        mViewBinding.page = this
        mViewBinding.setViewModel(getViewModel())
        getViewModel().setAction(this)

        initData()
        observeSearchText()
    }

    /**
     * Builds the adapter and fills it once with the current filter; with the initial empty search
     * text every brand passes. The !! on brandList and airName throws if the launch gave no list
     * or a brand has no name.
     */
    fun initData() {
        val rv: RecyclerView = mViewBinding.recyclerView
        val listAdapter: CommonAdapter<AirModel> = object : CommonAdapter<AirModel>(
            ListHelper.getSimpleItemCallback(),
            BR.viewModel,
            onItemClickListener = BrandItemClickListener()
        ) {
            override fun getItemLayoutId(viewType: Int): Int {
                return R.layout.lv_item_search
            }
        }
        val brandList = getViewModel().brandList!!
        val searchList: MutableList<AirModel> = ArrayList()
        for (model in brandList) {
            // contains is case-sensitive: for names Alpha and Beta, the text "ta" keeps only Beta,
            // and "TA" keeps neither.
            if (model.airName!!.contains(getViewModel().searchText.get().toString())) {
                searchList.add(model)
            }
        }
        listAdapter.submitList(searchList)
        rv.adapter = listAdapter
    }

    fun observeSearchText() {
        getViewModel().searchText.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // This cast needs the CommonAdapter that initData set on the list; it fails if
                // initData has not run.
                val listAdapter = mViewBinding.recyclerView.adapter as CommonAdapter<AirModel>
                val brandList = getViewModel().brandList!!
                val searchList: MutableList<AirModel> = ArrayList()
                for (model in brandList) {
                    if (model.airName!!.contains(getViewModel().searchText.get().toString())) {
                        searchList.add(model)
                    }
                }
                // empty changes only in this callback, so it reflects the most recent typed
                // filter.
                getViewModel().empty.set(searchList.isEmpty())

                listAdapter.submitList(searchList)
            }
        })
    }

    inner class BrandItemClickListener : ItemClickListener<AirModel> {

        /**
         * Each branch adds a category suffix to the brand name to form the title of the target
         * page and passes true. Numbers 2 and 3 both open LvTvFragment and differ only in the
         * suffix; any other number, including 0 from a missing key, opens nothing.
         */
        override fun onItemClick(itemView: View, view: View, item: AirModel, position: Int) {
            val brandNum = getViewModel().getBrandNum()
            when (brandNum) {
                1 -> {
                    LvAirFragment.launch(
                        this@LvSearchFragment,
                        item.airName + "空调",
                        true
                    )
                    return
                }

                2 -> {
                    LvTvFragment.launch(
                        this@LvSearchFragment,
                        item.airName + "电视",
                        true
                    )
                    return
                }

                3 -> {
                    LvTvFragment.launch(
                        this@LvSearchFragment,
                        item.airName + "机顶盒",
                        true
                    )
                    return
                }

                4 -> {
                    LvFanFragment.launch(
                        this@LvSearchFragment,
                        item.airName + "风扇",
                        true
                    )
                    return
                }

                else -> {
                    return
                }
            }
        }
    }
}
