/*
 * Collects a complaint or suggestion. The user toggles tags in a three-column grid, types a
 * description and contact details, and taps the submit view, which validates the input and hands a
 * SubmitSuggestionBean to RequestMineViewModel. Tag toggles and description edits both call
 * updateSubmitButton, so the submit view's colors track whether a tag and some text are present.
 * The click handler still re-checks everything on its own. The activity finishes after a submit
 * result, on the back button, or on system back.
 */
package com.peltenia.video.ui.fragment.me

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.zalsarel.lxyzs.R
import com.peltenia.video.app.base.BaseFragment1
import com.peltenia.video.app.util.ActionLogger
import com.peltenia.video.app.weidget.recyclerview.CustomSpaceItemDecoration
import com.peltenia.video.data.model.bean.ComplaintTagBean
import com.peltenia.video.data.model.bean.SubmitSuggestionBean
import com.peltenia.video.databinding.FragmentComplaintBinding
import com.peltenia.video.ui.adapter.ComplaintAdapter
import com.peltenia.video.utils.ConstantKeys
import com.peltenia.video.utils.ReportManager
import com.peltenia.video.viewmodel.request.RequestMineViewModel
import com.peltenia.video.viewmodel.state.ComplaintViewModel
import strings.StringResolver
import me.hgj.jetpackmvvm.ext.util.setOnclick

class ComplaintFragment : BaseFragment1<ComplaintViewModel, FragmentComplaintBinding>() {
    
    /**
     * This request view model is separate from the ComplaintViewModel type parameter, and its
     * submitting LiveData drives the exit after a submit.
     */
    private val viewModel by viewModels<RequestMineViewModel>()
    private val tags = ArrayList<ComplaintTagBean>()
    /**
     * Holds references into tags in the order the user checked them, and that order sets the order
     * of names in problemType.
     */
    private val selectedTags = ArrayList<ComplaintTagBean>()
    private var description = ""
    /**
     * Sent as experienceEvaluation, and nothing shown here changes it from 3.
     */
    private var experienceRating = 3
    private var problemType = ""
    
    override fun createObserver() {
        super.createObserver()
        // Every emission finishes the activity, whether or not submitting is true; the toast
        // appears only for true.
        viewModel.submitting.observe(this, Observer {
            // 提交完成
            if (viewModel.submitting.value == true) {
                ToastUtils.showShort(StringResolver.resolve("", ""))
            }
            mActivity.finish()
        })
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化反馈标签列表
        tags.clear()
        // Both lists are cleared first so that recreating the view neither appends a second set of
        // tags nor keeps stale selections.
        selectedTags.clear()
        // Six tags, all unchecked, so a fresh view starts with nothing selected; with three grid
        // columns they fill two rows.
        tags.add(ComplaintTagBean(StringResolver.resolve("", ""), false))
        tags.add(ComplaintTagBean(StringResolver.resolve("", ""), false))
        tags.add(ComplaintTagBean(StringResolver.resolve("", ""), false))
        tags.add(ComplaintTagBean(StringResolver.resolve("", ""), false))
        tags.add(ComplaintTagBean(StringResolver.resolve("", ""), false))
        tags.add(ComplaintTagBean(StringResolver.resolve("", ""), false))

        // 设置RecyclerView
        val layoutManager = GridLayoutManager(context, 3)
        mViewBind?.imageList?.layoutManager = layoutManager
        val adapter = ComplaintAdapter(tags)
        mViewBind?.imageList?.adapter = adapter
        mViewBind?.imageList?.addItemDecoration(CustomSpaceItemDecoration(2,2))
        adapter.setOnItemCheckedListener(object : ComplaintAdapter.OnItemCheckedListener {
            override fun onItemChecked(position: Int) {
                // 更新选中的标签
                if (tags[position].isChecked) {
                    // Reads isChecked after the adapter reports the position, so the list follows
                    // the tag's current state; unchecking removes the first matching reference.
                    selectedTags.add(tags[position])
                } else {
                    selectedTags.remove(tags[position])
                }
                updateSubmitButton()
            }
        })
        // 监听输入框内容变化
        mViewBind?.contactInput?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Copies the description box into description so updateSubmitButton can check it
                // without reading the view.
                description = s.toString()
                updateSubmitButton()
            }
        })

        // 设置提交按钮点击事件
        mViewBind?.titleText?.setOnClickListener {
            // 检查至少选择了一个问题类型
            if (selectedTags.size == 0) {
                ToastUtils.showShort(StringResolver.resolve("", ""))
                ReportManager.reportEvent(ConstantKeys.COMPLAINT_SUBMIT_INVALID)
                return@setOnClickListener
            }
            // 将所有选中的问题类型合并为一个字符串
            val selectedProblemTypes = StringBuilder()
            // The separator goes only between names, so selecting A then B yields A, separator, B,
            // with none leading or trailing.
            for (tag in selectedTags) {
                if (selectedProblemTypes.isNotEmpty()) {
                    selectedProblemTypes.append(StringResolver.resolve("", ""))
                }
                selectedProblemTypes.append(tag.name)
            }
            problemType = selectedProblemTypes.toString()

            val problemDescription = mViewBind?.contactInput?.text.toString()

            // 检查问题描述是否为空
            if (TextUtils.isEmpty(problemDescription)) {
                ToastUtils.showShort(StringResolver.resolve("", ""))
                ReportManager.reportEvent(ConstantKeys.COMPLAINT_SUBMIT_INVALID)
                return@setOnClickListener
            }

            // 检查问题描述长度
            if (problemDescription.length > 160) {
                ToastUtils.showShort(StringResolver.resolve("", ""))
                ReportManager.reportEvent(ConstantKeys.COMPLAINT_SUBMIT_INVALID)
                return@setOnClickListener
            }

            // 创建请求数据
            val submitSuggestionBean = SubmitSuggestionBean()
            submitSuggestionBean.experienceEvaluation = experienceRating
            submitSuggestionBean.problemType = problemType
            submitSuggestionBean.problemDescription = problemDescription
            // The description comes from contactInput, while contact comes from contentInput.
            submitSuggestionBean.contact = mViewBind?.contentInput?.text!!.toString()

            LogUtils.d(StringResolver.resolve("", ""), StringResolver.resolve("", "") + submitSuggestionBean)
            // The result comes back through submitting, which createObserver observes.
            viewModel.submitSuggestion(submitSuggestionBean)
        }

        registerBackCallback()
    }
    
    override fun lazyLoadData() {
        super.lazyLoadData()
        // 设置点击事件
        setOnclick(mViewBind?.backButton) {
            ReportManager.reportEvent(ConstantKeys.COMPLAINT_CLOSE)
            ActionLogger.logAction(4)
            mActivity.finish()
        }
    }

    fun registerBackCallback() {
        // Enabled from creation and tied to this fragment's lifecycle through addCallback(this,
        // ...), so while the fragment is active, system back reports COMPLAINT_CLOSE and finishes
        // the activity instead of the default back handling.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ReportManager.reportEvent(ConstantKeys.COMPLAINT_CLOSE)
                mActivity.finish()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }
    
    /**
     * 更新提交按钮状态
     */
    fun updateSubmitButton() {
        // 检查是否选择了至少一个标签和填写了反馈内容
        val hasSelectedTag = selectedTags.size > 0
        val hasDescription = description.isNotEmpty()
        
        // This only changes colors, so the view stays clickable; the click handler applies its own
        // checks, including the 160-character limit that this state ignores.
        if (hasSelectedTag && hasDescription) {
            mViewBind?.titleText?.setBackgroundResource(R.drawable.btn_734edc_radius_10_shape)
            mViewBind?.titleText?.setTextColor(resources.getColor(com.kwad.sdk.R.color.white))
        } else {
            mViewBind?.titleText?.setBackgroundResource(R.drawable.btn_e9ecf1_radius_10_shape)
            mViewBind?.titleText?.setTextColor(resources.getColor(R.color.secondColorGrayBD))
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
