/*
 * Loads history rows for one channel number from HistoryDataBase and tells a listener when a load
 * comes back empty. The number comes from the Bundle at construction, and getFlow queries
 * historyDao with it. Each of the three data callbacks calls the base class first and then
 * onListEmpty when emptyList is true.
 */
package com.cydeno.airconditionerremotecontrol.moudle.history

import android.app.Application
import android.os.Bundle
import com.cydeno.airconditionerremotecontrol.db.HistoryDataBase
import com.cydeno.airconditionerremotecontrol.db.entity.HistoryEntity
import com.cydeno.airconditionerremotecontrol.moudle.base.MYBaseListViewModel

class LvHistoryListViewModel(private val app: Application, bundle: Bundle) : MYBaseListViewModel<HistoryEntity>(app) {
    /**
     * Bundle.getInt yields 0 when the key is missing, and 0 is then used as the query value.
     */
    private var channelNum: Int = bundle.getInt("intent_channel_num")
    /**
     * Null until setListener runs, so empty results before that are not reported.
     */
    private var listener: EmptyListListener? = null

    /**
     * 获取历史记录，根据channelNum查询，1：空调，2：电视，3：机顶盒，4：风扇
     */
    override suspend fun getFlow(): List<HistoryEntity> {
        return HistoryDataBase.dataBase.historyDao.getHistoryList(channelNum)
    }

    override fun refreshData(items: List<HistoryEntity>, emptyList: Boolean) {
        super.refreshData(items, emptyList)
        if (emptyList) {
            listener?.onListEmpty()
        }
    }

    override fun appendData(items: List<HistoryEntity>, emptyList: Boolean) {
        super.appendData(items, emptyList)
        if (emptyList) {
            listener?.onListEmpty()
        }
    }

    // The first load (fetch) reports an empty list too.
    override fun replaceData(items: List<HistoryEntity>, emptyList: Boolean) {
        super.replaceData(items, emptyList)
        if (emptyList) {
            listener?.onListEmpty()
        }
    }

    fun setListener(action: EmptyListListener) {
        this.listener = action
    }

    fun getChannelNum(): Int = channelNum

    interface EmptyListListener {
        fun onListEmpty()
    }
}
