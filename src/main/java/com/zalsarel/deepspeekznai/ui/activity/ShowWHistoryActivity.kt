/*
 * Shows the answer of one saved history item as rendered Markdown and lets the user copy it. start
 * packs the WHistoryItem as a Serializable under DATA, and initView reads it back and renders its
 * answer. Rendering uses a Markwon instance that is built on first use, with the strikethrough and
 * table plugins. The copy button works only when the answer is non-empty.
 */
package com.zalsarel.deepspeekznai.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.zalsarel.deepspeekznai.bean.WHistoryItem
import com.vallaria.common.utils.YLog
import com.peltenia.video.app.base.BaseActivity1
import com.peltenia.video.databinding.ActivityShowWHistoryBinding
import io.noties.markwon.Markwon
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class ShowWHistoryActivity :BaseActivity1<BaseViewModel,ActivityShowWHistoryBinding>() {

    /**
     * This is null when the intent has no DATA extra. Every use goes through a safe call or
     * isNullOrEmpty, so a missing item only logs.
     */
    var mWHistoryItem:WHistoryItem? = null;
    override fun initView(savedInstanceState: Bundle?) {
        try {
            BarUtils.transparentStatusBar(this)
            intClick()
            initEvnent()

            var intnt = getIntent();
            if(intnt !=null){
                // The nullable cast turns a missing extra into null. An extra of another type
                // would throw and end up in the catch block below.
                mWHistoryItem = intnt.getSerializableExtra(DATA) as WHistoryItem?;
            }

            if(!mWHistoryItem?.answer.isNullOrEmpty()){
                // The non-empty check just above ensures answer is non-null when the !! runs.
                getMarkwon(this).setMarkdown(mViewBind.contentText, mWHistoryItem?.answer!!);
            }else{
                YLog.i(TAG, "没有数据")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun intClick() {
        try {
            setOnclickNoRepeat(mViewBind.imgBack,
                mViewBind.copyLayout
            ){
                if(it == mViewBind.imgBack){
                    finish()
                }else if (it == mViewBind.copyLayout){
                    if(!mWHistoryItem?.answer.isNullOrEmpty()){
                        var cm = (getSystemService(CLIPBOARD_SERVICE))as ClipboardManager;
                        // Copies the text view's trimmed content, not the raw answer string. The
                        // answer check only decides whether copying happens at all.
                        cm.setPrimaryClip(ClipData.newPlainText("label",  mViewBind.contentText.text.toString().trim()));
                        ToastUtils.showShort("复制成功");
                    }else{
                        YLog.i(TAG,"没有内容可以复制");
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun initEvnent() {

    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }
    /**
     * Holds the renderer so it is built at most once per activity instance.
     */
    private var markwon: Markwon? = null

    private fun getMarkwon(context: Context): Markwon {
        // This local shadows the field. If the field is empty, the renderer is built and written
        // back to this.markwon so later calls reuse it.
        var markwon: Markwon? = markwon
        if (markwon == null) {

            markwon =
                Markwon.builder(context).usePlugin(StrikethroughPlugin.create())
                    .usePlugin(TablePlugin.create(context))
                    .build()
            this.markwon = markwon
        }
        return markwon
    }

    companion object {
        const val TAG = "ShowWHistoryActivity"

        const val DATA:String = "DATA";
        fun start(
            context: Context,
            data:WHistoryItem
        ) {

            val intent: Intent = Intent(context, ShowWHistoryActivity::class.java);
            val bundle: Bundle = Bundle();
            // putSerializable requires WHistoryItem to be Serializable, and initView reads the
            // extra back under the same DATA key.
            bundle.putSerializable(DATA,data);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

}
