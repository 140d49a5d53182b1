/*
 * Runs a writing form where the user enters a title and body, picks a length limit and a target,
 * and starts a generation screen with those values packed into a WrittingBean. initView sets up
 * click handlers, then text watchers, then initData, then observers. initData fills the
 * length-limit and target labels from the ZnAiHelper singleton, loads example titles and bodies
 * into lists that the next*Example methods cycle through, and asks FreeViewModel for the
 * free-trial count. Event observers and onResume keep the labels, the free-trial row and the trial
 * count in step with changes made on other screens.
 */
package com.zalsarel.deepspeekznai.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.zalsarel.deepspeekznai.bean.FreeBean
import com.zalsarel.deepspeekznai.bean.WrittingBean
import com.zalsarel.deepspeekznai.helper.ZnAiHelper
import com.zalsarel.deepspeekznai.model.FreeViewModel
import com.zalsarel.deepspeekznai.model.WrittingViewModel
import com.zalsarel.deepspeekznai.ui.activity.SelectNumActivity
import com.zalsarel.deepspeekznai.ui.activity.SelectTargetActivity
import com.zalsarel.deepspeekznai.ui.activity.WPHistoryActivity
import com.zalsarel.deepspeekznai.ui.activity.ZnAiWrittingActivity
import com.vallaria.common.utils.YLog
import com.peltenia.video.app.getEventViewModel
import com.peltenia.video.app.base.BaseFragment1
import com.peltenia.video.databinding.FragmentZnaiWrittingBinding
import com.peltenia.video.utils.UserSettings
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * The type arguments make the inherited mViewModel a WrittingViewModel and mViewBind a
 * FragmentZnaiWrittingBinding, which the methods below reach through safe calls or !!.
 */
class ZnAiWrittingFragment : BaseFragment1<WrittingViewModel, FragmentZnaiWrittingBinding>() {

    companion object {}

    /**
     * Index of the theme example shown last. It is advanced before it is read, so the first tap on
     * a three-item list shows index 1, and further taps show 2, 0, 1.
     */
    private var mTitlePosition = 0

    private var mContentPosition = 0

    /**
     * Null until loadWExample succeeds with a non-empty theme list; while it is null,
     * nextThemeExample returns its fallback text.
     */
    var mThemeDescList: ArrayList<String>? = null

    var mContentDescList: ArrayList<String>? = null

    /**
     * Set only by a successful getFree; onResume reads it to decide whether to ask for the trial
     * count again.
     */
    var freeBean: FreeBean? = null

    /**
     * Kept apart from mViewModel and scoped to this fragment by viewModels(); it only serves the
     * free-trial request.
     */
    val freeViewModel: FreeViewModel by viewModels()

    override fun initData() {
        // If any step throws, the exception is printed and the later steps are skipped; for
        // example, a synchronous throw from loadWExample means getFree never runs.
        try {
            // Appending "" turns the helper's value into label text; the create button later
            // parses this label back with toInt().
            mViewBind?.tvContentNum?.text =
                ZnAiHelper.getInstance().getContentNumLimit().toString() + ""
            mViewBind?.tvTarget?.text =
                ZnAiHelper.getInstance().getSelectedTarget().toString() + ""
            updateVipView()
            mViewModel.loadWExample(onSuccess = {
                YLog.i("ZnAiWrittingFragment---", "获取示例成功")
                if ((it.themeDescList?.size ?: 0) > 0) {
                    // A new list replaces the old one, but the position counters are not reset. A
                    // stale index past the end of a shorter list is caught by the wrap check in
                    // the next*Example methods.
                    mThemeDescList = ArrayList()
                    mThemeDescList?.addAll(it.themeDescList!!)
                }
                if ((it.contentDescList?.size ?: 0) > 0) {
                    mContentDescList = ArrayList()
                    mContentDescList?.addAll(it.contentDescList!!)
                }
            }, onError = {
                YLog.i("ZnAiWrittingFragment---", "获取示例失败")
            })
            // Runs whether or not the example request succeeds, because both requests are only
            // started here.
            getFree()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Text watchers are attached before initData writes any labels, and the observers are
        // registered last.
        try {
            initClick()
            initTextWatchers()
            initData()
            initObservers()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideKeyboard() {
        try {
            // Uses the activity's focused view, so clearFocus only acts when some view holds
            // focus.
            val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mActivity.currentFocus?.windowToken, 0)
            mActivity.currentFocus?.clearFocus()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateVipView() {
        try {
            // When the stored flag is set, the free-trial row is hidden; otherwise it is shown
            // again, so each call brings the row in line with the current flag.
            if (UserSettings.isStoredFlagSet()) {
                mViewBind!!.llFree.visibility = View.GONE
            } else {
                mViewBind!!.llFree.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun nextContentExample(): String {
        try {
            // Advances first and then reads, wrapping at the end. With two items the taps return
            // index 1, 0, 1.
            return if ((mContentDescList?.size ?: 0) > 0) {
                // A position at or beyond size-1, including a stale one left from a longer list,
                // goes back to 0.
                if (mContentPosition < mContentDescList!!.size - 1) {
                    mContentPosition++
                } else {
                    mContentPosition = 0
                }
                mContentDescList!![mContentPosition]
            } else {
                "暂无示例"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return "暂无示例"
        }
    }

    fun getFree() {
        try {
            // On success, stores the bean and shows the count that ZnAiHelper derives from it.
            freeViewModel.requestFreeTrial(onSuccess = {
                YLog.i("ZnAiWrittingFragment---", "获取免费次数 成功")
                freeBean = it
                mViewBind?.tvFreeNum?.text =
                    "试用次数:${ZnAiHelper.getInstance().getType2FunctionNum(freeBean)}次"
            }, onError = {
                YLog.i("ZnAiWrittingFragment---", "获取免费次数失败")
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        YLog.i("ZnAiWrittingFragment---", "onResume")
        updateVipView()
        // Once the count from the last stored bean is 0 or less, resuming the fragment no longer
        // requests a new count.
        if (ZnAiHelper.getInstance().getType2FunctionNum(freeBean) > 0) {
            getFree()
        }
    }

    /**
     * Same advance-then-read rotation as nextContentExample, using mThemeDescList and
     * mTitlePosition.
     */
    fun nextThemeExample(): String {
        try {
            return if ((mThemeDescList?.size ?: 0) > 0) {
                if (mTitlePosition < mThemeDescList!!.size - 1) {
                    mTitlePosition++
                } else {
                    mTitlePosition = 0
                }
                mThemeDescList!![mTitlePosition]
            } else {
                "暂无示例"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return "暂无示例"
        }
    }

    fun initClick() {
        try {
            // One handler serves all listed views and hides the keyboard on every click. clRoot
            // and llContent match no branch, so tapping them only hides the keyboard.
            setOnclickNoRepeat(
                mViewBind?.clRoot,
                mViewBind?.llContent,
                mViewBind?.tvTitleClear,
                mViewBind?.tvContentClear,
                mViewBind?.clLimitNum,
                mViewBind?.clTarget,
                mViewBind?.tvCreate,
                mViewBind?.tvHistory,
                mViewBind?.tvTitleShowTips,
                mViewBind?.tvContentShowTips
            ) {
                hideKeyboard()
                when (it) {
                    mViewBind?.tvTitleClear -> {
                        mViewBind?.etTitle?.setText("")
                    }

                    mViewBind?.tvContentClear -> {
                        mViewBind?.etContent?.setText("")
                    }

                    mViewBind?.clLimitNum -> {
                        SelectNumActivity.start(mActivity)
                    }

                    mViewBind?.clTarget -> {
                        SelectTargetActivity.start(mActivity)
                    }

                    mViewBind?.tvCreate -> {
                        val title = mViewBind?.etTitle?.text.toString().trim()
                        // Despite its name, len holds the trimmed body text, not a length.
                        val len = mViewBind?.etContent?.text.toString().trim()
                        // The title is checked first, so a form with both fields empty shows only
                        // the title message.
                        if (title.isNullOrEmpty()) {
                            ToastUtils.showShort("标题不能为空")
                            return@setOnclickNoRepeat
                        }
                        if (len.isNullOrEmpty()) {
                            ToastUtils.showShort("内容不能为空")
                            return@setOnclickNoRepeat
                        }
                        val writing = WrittingBean().apply {
                            this.title = title.toString()
                            this.content = len.toString()
                            // Parsed from the label that initData and the contentNumChangeEvent
                            // observer fill from getContentNumLimit.
                            this.contentNum = mViewBind?.tvContentNum?.text.toString().trim().toInt()
                            this.target = mViewBind?.tvTarget?.text?.toString()?.trim().toString()
                        }
                        ZnAiWrittingActivity.start(mActivity, writing)
                    }

                    mViewBind?.tvHistory -> {
                        WPHistoryActivity.start(mActivity)
                    }

                    mViewBind?.tvTitleShowTips -> {
                        // Replaces whatever was typed. The title watcher then updates the counter
                        // and cuts anything over 30 characters.
                        mViewBind?.etTitle?.setText(nextThemeExample())
                    }

                    mViewBind?.tvContentShowTips -> {
                        mViewBind?.etContent?.setText(nextContentExample())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initObservers() {
        try {
            // Only a true event refreshes the label, and the value is read again from ZnAiHelper
            // rather than taken from the event.
            getEventViewModel().contentNumChangeEvent.observeInFragment(this, {
                if (it) {
                    mViewBind?.tvContentNum?.text =
                        ZnAiHelper.getInstance().getContentNumLimit().toString() + ""
                }
            })
            getEventViewModel().targetChangeEvent.observeInFragment(this, {
                if (it) {
                    mViewBind?.tvTarget?.text =
                        ZnAiHelper.getInstance().getSelectedTarget().toString() + ""
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initTextWatchers() {
        try {
            // A gap of more than 100px below the visible frame means the soft keyboard is showing
            mViewBind?.clRoot?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val r = Rect()
                    mViewBind?.clRoot?.getWindowVisibleDisplayFrame(r)
                    val screenHeight = mViewBind?.clRoot?.height
                    // Example: a root height of 2000 with a visible bottom of 1200 gives 800,
                    // which counts as keyboard shown. A bottom of 2000 gives 0, which takes the
                    // else branch.
                    val keyboardHeight = screenHeight!! - r.bottom
                    if (keyboardHeight > 100) {
                        YLog.i("ZnAiWrittingFragment---", "键盘出现")
                    } else {
                        YLog.i("ZnAiWrittingFragment---", "键盘消失")
                        hideKeyboard()
                    }
                }
            })
            mViewBind?.etTitle?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s == null) return
                    val currentText = s.toString()
                    val inputLength = currentText.length
                    // The counter never shows more than 30/30. Pasting 35 characters shows 30/30,
                    // then the text is cut to 30 characters while this watcher is detached.
                    if (inputLength > 30) mViewBind?.tvTitleLimitNum?.text =
                        "30/30" else mViewBind?.tvTitleLimitNum?.text = "${s.length}/30"
                    if (currentText.length > 30) {
                        // Keeps the first 30 UTF-16 chars of the text.
                        val truncatedText = currentText.substring(0, 30)
                        // Detach while truncating so setText does not re-enter this watcher
                        mViewBind?.etTitle?.removeTextChangedListener(this)
                        mViewBind?.etTitle?.setText(truncatedText)
                        // Moves the cursor to the end, because setText would otherwise leave it at
                        // the start.
                        mViewBind?.etTitle?.setSelection(truncatedText.length)
                        mViewBind?.etTitle?.addTextChangedListener(this)
                        ToastUtils.showShort("超过了最大字数")
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            mViewBind?.etContent?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s == null) return
                    val currentText = s.toString()
                    val inputLength = currentText.length
                    // Same rule as the title watcher, with a cap of 100 and the content counter;
                    // 120 pasted characters become 100 and show 100/100.
                    if (inputLength > 100) mViewBind?.tvContentLimitNum?.text =
                        "100/100" else mViewBind?.tvContentLimitNum?.text = "${s.length}/100"
                    if (currentText.length > 100) {
                        val truncatedText = currentText.substring(0, 100)
                        // Detach while truncating so setText does not re-enter this watcher
                        mViewBind?.etContent?.removeTextChangedListener(this)
                        mViewBind?.etContent?.setText(truncatedText)
                        mViewBind?.etContent?.setSelection(truncatedText.length)
                        mViewBind?.etContent?.addTextChangedListener(this)
                        ToastUtils.showShort("超过了最大字数")
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only calls super; the layout listener and text watchers are not removed here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
