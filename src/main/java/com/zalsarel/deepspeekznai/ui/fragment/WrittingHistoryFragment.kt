/*
 * Shows writing-history records page by page, lets the user select and delete them, and opens a
 * record's detail screen when it is tapped. initView sets up the click handler and the adapter,
 * then loads the first page. getData resets page to 1 and replaces the adapter's contents, while
 * loadMoreData requests page+1 and appends. The page counter advances only after a non-empty
 * result. managing holds the select-all toggle state, and showManage and closeManage switch the
 * adapter in and out of selection mode, while every successful delete reloads from page 1.
 */
package com.zalsarel.deepspeekznai.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ToastUtils
import com.zalsarel.deepspeekznai.bean.WHistoryItem
import com.zalsarel.deepspeekznai.bean.WPHistoryInterface
import com.zalsarel.deepspeekznai.model.WrittingViewModel
import com.zalsarel.deepspeekznai.ui.activity.ShowWHistoryActivity
import com.zalsarel.deepspeekznai.ui.adapter.WrittingHistoryAdapter
import com.zalsarel.deepspeekznai.ui.holder.WrittingHistoryHolder
import com.zalsarel.lxyzs.R
import com.vallaria.common.utils.YLog
import com.peltenia.video.app.base.BaseFragment1
import com.peltenia.video.databinding.FragmentWrittingHistoryBinding
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 作文历史页
 */
class WrittingHistoryFragment : BaseFragment1<WrittingViewModel, FragmentWrittingHistoryBinding>() ,WPHistoryInterface{

    /**
     * Number of the last page loaded. getData sets it to 1 before use, and loadMoreData increments
     * it only after a non-empty page, so a failed or empty load-more requests the same page again
     * next time.
     */
    var page = 0
    /**
     * State of the select-all toggle. The click handler flips it and closeManage resets it to
     * false.
     */
    var managing = false
    /**
     * Null until initAdapter runs, which is why every use goes through a safe call. Only this
     * class can replace it.
     */
    var adapter: WrittingHistoryAdapter? = null
        private set



    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard() {
        // Any exception is printed and swallowed, so the click handler that calls this still goes
        // on to its own work.
        try {
            val imm = mActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(
                mActivity.currentFocus?.windowToken,
                0
            )
            // When no view has focus, the safe calls make both this line and the hide call do
            // nothing.
            mActivity.currentFocus?.clearFocus()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        try {
            // Order matters: the adapter must exist before getData, because a result that arrives
            // while adapter is still null is dropped by the safe calls.
            initClick()
            initAdapter()
            initEmptyView()
            getData(null,null)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 获取数据
     */
    fun getData(
        success: (() -> Unit)?,
        failed: (() -> Unit)?
    ) {
        try {
            // Starting from page 1 makes this a full reload. For example, after pages 1 to 3 are
            // loaded, page drops to 1 and the list is replaced by the first 20 items.
            page=1
            // success runs before the list is updated. On failure, the adapter contents and p's
            // visibility stay as they were.
            mViewModel.loadWHistory(page, 20, success = { data ->
                success?.invoke()
                YLog.i("WrittingHistoryFragment---", "获取数据成功")
                if ( (data.list?.size ?: 0) > 0) {
                    adapter?.setData(data.list)
                    mViewBind?.p?.visibility= View.GONE
                } else {
                    adapter?.setData(arrayListOf())
                    mViewBind?.p?.visibility= View.VISIBLE
                }
            }, failed = {
                YLog.i("WrittingHistoryFragment---", "获取数据失败")
                failed?.invoke()
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 初始化点击事件
     */
    fun initClick() {
        try {
            // One handler serves both views, and it tells them apart by comparing the clicked view
            // with each binding field.
            setOnclickNoRepeat(mViewBind?.u, mViewBind?.r) {
                hideKeyboard()
                if (it==mViewBind?.u){
                    //删除按钮
                    val list = adapter?.dataList
                    //从列表中获取选中的数据
                    val selectList = arrayListOf<WHistoryItem>()
                    if (list!=null&&list.size>0){
                        list.forEach {
                            if (it.isSelect){
                                selectList.add(it)
                            }
                        }
                    }
                    if (selectList.size>0){
                        // A successful delete reloads from page 1 so that both the list and page
                        // reflect the removal. A failed delete changes nothing and keeps the
                        // selection.
                        mViewModel.deleteWHistory(selectList, success = {
                            YLog.i("WrittingHistoryFragment---", "删除成功")
                            getData(null, null)
                        }, failed = {
                            YLog.i("WrittingHistoryFragment---", "删除失败")

                        })
                    }else{
                        ToastUtils.showShort("没有可删除记录")
                    }
                }else if (it==mViewBind?.r){
                    // Each click flips managing, swaps o's image and selects or deselects every
                    // adapter item to match.
                    if (managing){
                        managing = false
                        mViewBind?.o?.setImageResource(R.drawable.ic_znai_unselect)
                        adapter?.deselectAll()
                    }else{
                        managing = true
                        mViewBind?.o?.setImageResource(R.drawable.ic_znai_select)
                        adapter?.selectAll()
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 初始化适配器
     */
    fun initAdapter() {
        try {
            adapter = WrittingHistoryAdapter(mActivity)
            adapter?.setClickListener(object :WrittingHistoryAdapter.OnHistoryClickListener{
                override fun onItemClick(
                    position: Int,
                    data: WHistoryItem,
                    holder: WrittingHistoryHolder
                ) {
                    // Tapping any item opens ShowWHistoryActivity with that item.
                    ShowWHistoryActivity.start(mActivity,data)
                }
            })
            mViewBind?.t?.setAdapter(adapter)
            // finishLoadMore gets true when the request succeeds, even if the page was empty, and
            // false when it fails.
            mViewBind?.s?.setOnLoadMoreListener {
                try {
                    loadMoreData(success = {
                        mViewBind?.s?.finishLoadMore(true)
                    }, failed = {
                        mViewBind?.s?.finishLoadMore(false)
                    })
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            // Refresh is turned off, so new data arrives only through load-more or through getData
            // after a delete.
            mViewBind?.s?.setEnableRefresh(false)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * //加载更多
     */
    fun loadMoreData(
        success: (() -> Unit)?,
        failed: (() -> Unit)?
    ) {
        try {
            // Requests 20 items. For example, with page at 2 this asks for page 3; a non-empty
            // result sets page to 3 and appends, while an empty one leaves page at 2.
            mViewModel.loadWHistory(page+1, 20, success = { data ->
                success?.invoke()
                YLog.i("WrittingHistoryFragment---", "获取数据成功")
                if ( (data.list?.size ?: 0) > 0) {
                    page++
                    adapter?.addData(data.list)
                }
            }, failed = {
                YLog.i("WrittingHistoryFragment---", "获取数据失败")
                failed?.invoke()
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun initEmptyView() {

    }

    companion object {

    }

    /**
     * Switches the adapter into selection mode and makes q visible.
     */
    override fun showManage() {
        //展示管理页面
        try {
            adapter?.setSelectMode(true)
            mViewBind?.q?.visibility= View.VISIBLE
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Undoes everything showManage and the toggle set. INVISIBLE hides q but keeps its layout
     * space, unlike GONE.
     */
    override fun closeManage() {
        //关闭管理页面
        try {
            managing=false
            mViewBind?.o?.setImageResource(R.drawable.ic_znai_unselect)
            adapter?.deselectAll()
            adapter?.setSelectMode(false)
            mViewBind?.q?.visibility= View.INVISIBLE
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


}
