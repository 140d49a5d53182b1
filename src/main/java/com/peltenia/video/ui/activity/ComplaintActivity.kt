/*
 * Collects user feedback as a star rating, one or more problem tags, a free-text description and a
 * phone contact, then submits it through an activity-scoped request view model. initView builds
 * the six-tag grid, wires the rating bar, text watcher and submit button, and sends an entry
 * tracking event. The listeners keep selectedTags and description in step, and these drive both
 * the submit button's look and the submitted payload. Submission is checked step by step, and a
 * successful submit is observed in createObserver, which shows a toast and closes the screen.
 */
package com.peltenia.video.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.zalsarel.lxyzs.R
import com.peltenia.video.app.base.BaseActivity1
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
import app.analytics.EventTracker
import me.hgj.jetpackmvvm.ext.util.setOnclick
import org.json.JSONObject

class ComplaintActivity : BaseActivity1<ComplaintViewModel, FragmentComplaintBinding>() {
    /**
     * Created on first access through getMineViewModel, so createObserver and the submit handler
     * share one instance scoped to this activity.
     */
    private val viewModelLazy: Lazy<RequestMineViewModel> = viewModels()
    private val tagList = ArrayList<ComplaintTagBean>()
    /**
     * Holds the checked tags in the order they were checked, which is also the order they are
     * joined into problemType on submit.
     */
    private val selectedTags = ArrayList<ComplaintTagBean>()
    private val customServiceDialog by lazy {
    }
    /**
     * Mirrors the description input through the text watcher so upDateCommitView can judge
     * readiness without reading the view.
     */
    private var description = ""
    /**
     * Starts at 3 and changes only when the rating bar reports a whole star value from 1 to 5.
     */
    private var rating = 3
    private var problemType = ""
    private var presetText = ""
    private val tagBuffer = StringBuffer()

    fun addBackPressedListener() {
        // 创建OnBackPressedCallback实例
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ReportManager.reportEvent(ConstantKeys.COMPLAINT_BACK)
                finish()
                // 当添加到dispatcher后，这里需要自己处理返回事件
            }
        }
        // 将回调添加到OnBackPressedDispatcher中
        onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun createObserver() {
        super.createObserver()
        // Any emitted value is treated as success: the toast is shown and the activity finishes,
        // whatever the value holds.
        getMineViewModel().submitting.observe(this) {
            ToastUtils.showShort(StringResolver.resolve("", ""))

            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        BarUtils.transparentStatusBar(this)
        // Reads an optional preset string from the launching intent; a non-empty value replaces
        // the counter text.
        presetText = (intent.getStringExtra(StringResolver.resolve("", "")) as String?).toString()
        if (presetText != "") {
            mViewBind.counterText.text = presetText
        }
        // Clearing both lists first leaves exactly six unchecked tags and an empty selection
        // before the adapter is built.
        tagList.clear()
        selectedTags.clear()
        tagList.add(ComplaintTagBean(StringResolver.resolve("", ""), false))
        tagList.add(ComplaintTagBean(StringResolver.resolve("", ""), false))
        tagList.add(ComplaintTagBean(StringResolver.resolve("", ""), false))
        tagList.add(ComplaintTagBean(StringResolver.resolve("", ""), false))
        tagList.add(ComplaintTagBean(StringResolver.resolve("", ""), false))
        tagList.add(ComplaintTagBean(StringResolver.resolve("", ""), false))
        // Three columns, so the six tags fill two rows of three.
        val gridLayoutManager = GridLayoutManager(this, 3)
        mViewBind.imageList.layoutManager = gridLayoutManager

        // The adapter is handed tagList itself, so onItemChecked reads isChecked from the same
        // objects the grid shows.
        val adapter = ComplaintAdapter(tagList)
        mViewBind.imageList.adapter = adapter
        mViewBind.imageList.addItemDecoration(
            CustomSpaceItemDecoration(2, 2)
        )
        adapter.setOnItemCheckedListener(object : ComplaintAdapter.OnItemCheckedListener {
            override fun onItemChecked(position: Int) {
                // A checked tag is added and an unchecked one removed, then the button style is
                // refreshed; checking tag 0 and then tag 4 leaves selectedTags as tag 0, tag 4.
                if (tagList[position].isChecked) {
                    selectedTags.add(tagList[position])
                } else {
                    selectedTags.remove(tagList[position])
                }
                upDateCommitView()
            }
        })
        // Only the exact whole values 1.0 to 5.0 change the hint and rating; any other value, such
        // as 2.5, leaves both as they were.
        mViewBind.ratingBar.setOnStarChangeListener { fl1, i ->
            if (fl1 == 1.0f) {
                mViewBind.hintText.text = StringResolver.resolve("", "")
                rating = 1
            } else if (fl1 == 2.0f) {
                mViewBind.hintText.text = StringResolver.resolve("", "")
                rating = 2
            } else if (fl1 == 3.0f) {
                mViewBind.hintText.text = StringResolver.resolve("", "")
                rating = 3
            } else if (fl1 == 4.0f) {
                mViewBind.hintText.text = StringResolver.resolve("", "")
                rating = 4
            } else if (fl1 == 5.0f) {
                mViewBind.hintText.text = StringResolver.resolve("", "")
                rating = 5
            }
        }
        mViewBind.contactInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
            }

            // Stores the full text and restyles the submit button on every edit; the submit
            // handler reads the input again instead of this field.
            override fun afterTextChanged(editable: Editable?) {
                description = editable.toString()
                upDateCommitView()
            }
        })
        // Checks run in order: at least one tag, a non-empty description, at most 160 characters,
        // then a valid phone contact. The first failure shows a toast and stops. The first three
        // failures also report COMPLAINT_SUBMIT_INVALID, but the contact failure does not.
        mViewBind.titleText.setOnClickListener {
            if (selectedTags.isNotEmpty()) {
                val stringBuilder = StringBuilder()
                selectedTags.forEach {
                    // The separator is added only before the second and later names, so two tags
                    // give first name, separator, second name, with nothing at either end.
                    if (stringBuilder.isNotEmpty()) {
                        stringBuilder.append(StringResolver.resolve("", ""))
                    }
                    stringBuilder.append(it.name)
                }
                problemType = stringBuilder.toString()
                val description = mViewBind.contactInput.text.toString()
                if (TextUtils.isEmpty(description)) {
                    ToastUtils.showShort(StringResolver.resolve("", ""))
                    ReportManager.reportEvent(ConstantKeys.COMPLAINT_SUBMIT_INVALID)
                    return@setOnClickListener
                }
                // A 160-character description passes; one of 161 characters is rejected.
                if (description.length > 160) {
                    ToastUtils.showShort(StringResolver.resolve("", ""))
                    ReportManager.reportEvent(ConstantKeys.COMPLAINT_SUBMIT_INVALID)
                    return@setOnClickListener
                }
                val suggestionBean = SubmitSuggestionBean()
                suggestionBean.experienceEvaluation = rating
                suggestionBean.problemType = problemType
                suggestionBean.problemDescription = description
                val contact = mViewBind.contentInput.text.toString()
                // An empty contact is refused before any pattern check; otherwise it must fully
                // match the mobile or the landline pattern.
                if (contact.length == 0 || !isValidPhoneNumber(contact)) {
                    ToastUtils.showShort(StringResolver.resolve("", ""))
                    return@setOnClickListener
                }
                suggestionBean.contact = mViewBind.contentInput.text.toString()


                val json1: JSONObject = JSONObject()
                json1.put(
                    StringResolver.resolve("", ""),
                    StringResolver.resolve("", "")
                )
                for (t in selectedTags) {
                    tagBuffer.append(t.name + "")
                }
                json1.put(
                    StringResolver.resolve("", ""),
                    StringResolver.resolve("", "")
                )
                json1.put(StringResolver.resolve("", ""), tagBuffer)
                EventTracker.instance.track(StringResolver.resolve("", ""), json1)


                LogUtils.d(StringResolver.resolve("", ""), StringResolver.resolve("", "") + suggestionBean)
                // The outcome arrives through submitting, which createObserver watches before
                // closing the screen.
                getMineViewModel().submitSuggestion(suggestionBean)
            } else {

                ToastUtils.showShort(StringResolver.resolve("", ""))
                ReportManager.reportEvent(ConstantKeys.COMPLAINT_SUBMIT_INVALID)

            }

        }
        addBackPressedListener()
        // Like the system back callback, this reports COMPLAINT_BACK and finishes, and it also
        // records an action through ActionLogger.
        setOnclick(mViewBind.backButton) {
            ReportManager.reportEvent(ConstantKeys.COMPLAINT_BACK)
            ActionLogger.logAction(4)
            finish()
        }
        // Tracks one event each time the screen's views are set up, before any submit.
        val json1: JSONObject = JSONObject()
        json1.put(
            StringResolver.resolve("", ""),
            StringResolver.resolve("", "")
        )
        EventTracker.instance.track(StringResolver.resolve("", ""), json1)
        // Pans the window so the focused input stays above the keyboard instead of resizing the
        // layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Accepts the number if it fully matches either pattern; Regex.matches needs the whole string
     * to match, so a valid number inside longer text fails.
     */
    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        return isValidMobileNumberDetailed(phoneNumber) || isValidLandlineNumber(
            phoneNumber
        )
    }

    // 手机号码的验证（详细版）
    fun isValidMobileNumberDetailed(phoneNumber: String): Boolean {
        val mobileRegex =
            StringResolver.resolve("", "").toRegex()
        return mobileRegex.matches(phoneNumber)
    }

    // 固定电话的验证
    fun isValidLandlineNumber(phoneNumber: String): Boolean {
        val landlineRegex =
            StringResolver.resolve("", "").toRegex()
        return landlineRegex.matches(phoneNumber)
    }

    /**
     * This changes only the styling: the filled look shows when at least one tag is selected and
     * the description is non-empty. The button stays clickable either way, and the click handler
     * runs its own checks.
     */
    fun upDateCommitView() {
        if (selectedTags.size > 0 && description.length > 0) {
            mViewBind.titleText.setBackgroundResource(R.drawable.btn_734edc_radius_10_shape)
            mViewBind.titleText.setTextColor(resources.getColor(com.kwad.sdk.R.color.white))
        } else {
            mViewBind.titleText.setBackgroundResource(R.drawable.btn_e9ecf1_radius_10_shape)
            mViewBind.titleText.setTextColor(
                resources.getColor(R.color.secondColorGrayBD)
            )
        }
    }

    /**
     * Returns the lazily created request view model; the first call creates it.
     */
    private fun getMineViewModel() = viewModelLazy.value
}
