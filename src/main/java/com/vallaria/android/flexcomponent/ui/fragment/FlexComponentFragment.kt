/*
 * Builds a screen at runtime from a page configuration. The configuration either arrives ready in
 * the fragment arguments, or it is fetched by page id through the view model and delivered by
 * LiveData. Either way, buildPage applies page-level colors and header images, parses the
 * componentContent JSON array, and hands each entry to generateComponentView. That dispatcher
 * picks a builder by the entry's numeric type. Each builder inflates its layout, copies the
 * configured values onto it and appends it through addViewToContainer, which stacks views by
 * placing each one below the previous view's id. Clickable parts go through setClickEvent and
 * handleClickEvent to open another configured page.
 */
package com.vallaria.android.flexcomponent.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peltenia.video.app.base.BaseFragment1
import com.vallaria.android.flexcomponent.base.vm.BaseViewModel
import com.vallaria.android.flexcomponent.entity.ComponentArticleCard
import com.vallaria.android.flexcomponent.entity.ComponentContent
import com.vallaria.android.flexcomponent.entity.ComponentImage
import com.vallaria.android.flexcomponent.entity.ComponentListTitle
import com.vallaria.android.flexcomponent.entity.ComponentPageEntity
import com.vallaria.android.flexcomponent.entity.ComponentSpaceLine
import com.vallaria.android.flexcomponent.entity.ComponentText
import com.vallaria.android.flexcomponent.entity.ComponentTopBar
import com.vallaria.android.flexcomponent.entity.ComponentType10
import com.vallaria.android.flexcomponent.entity.ComponentType11
import com.vallaria.android.flexcomponent.entity.ComponentType12
import com.vallaria.android.flexcomponent.entity.ComponentType13
import com.vallaria.android.flexcomponent.entity.ComponentType7
import com.vallaria.android.flexcomponent.entity.ComponentType7Item
import com.vallaria.android.flexcomponent.entity.ComponentType8
import com.vallaria.android.flexcomponent.entity.ComponentType9
import com.vallaria.android.flexcomponent.ui.adapter.ImageTextAdapter
import com.vallaria.android.flexcomponent.ui.adapter.Type7ItemAdapter
import com.vallaria.android.flexcomponent.utils.StatusBarUtil
import com.vallaria.android.flexcomponent.utils.Utils
import kotlinx.coroutines.launch
import me.yoyo.android.flexcomponent.R
import me.yoyo.android.flexcomponent.databinding.FlexComponentLayout11Binding
import me.yoyo.android.flexcomponent.databinding.FlexComponentLayout12Binding
import me.yoyo.android.flexcomponent.databinding.FlexComponentLayoutImageBtnBinding
import me.yoyo.android.flexcomponent.databinding.FlexComponentLayoutImageTitleBtnBinding
import me.yoyo.android.flexcomponent.databinding.FlexComponentLayoutListTitleBinding
import me.yoyo.android.flexcomponent.databinding.FlexComponentLayoutTitleBtnBinding
import me.yoyo.android.flexcomponent.databinding.FlexComponentLayoutTofuBlockBinding
import me.yoyo.android.flexcomponent.databinding.FlexComponentLayoutTopImageTitleBtnBinding
import me.yoyo.android.flexcomponent.databinding.FragmentFlexComponentBinding

/**
 * Overrides the base class's initView and createObserver and uses its mViewModel and mViewBind.
 * The two fields below carry layout state from one appended component to the next, so content
 * views must be added only through addViewToContainer. The title bar is the one exception, because
 * it goes into its own container.
 */
class FlexComponentFragment :
    BaseFragment1<BaseViewModel, FragmentFlexComponentBinding>() {

    /**
     * Id of the most recently appended content view. 0 means nothing has been added yet, so the
     * next view gets no BELOW rule and sits at the top of the container. View.generateViewId never
     * returns 0, which keeps this check reliable.
     */
    private var lastItemViewId = 0

    /**
     * Bottom margin in dp of the last view that was given a non-zero one. A negative value here
     * makes the next view without a top margin get topMargin 0, and that view also clears this
     * record.
     */
    private var lastBottomMargin = 0

    companion object {
        /**
         * @param component 内部构建 页面组件
         */
        fun start(component: ComponentPageEntity): FlexComponentFragment {
            // The entity is stored as Serializable under "component", the key initView checks
            // first, so the page is built straight from it without a fetch.
            val fragment = FlexComponentFragment()
            val args = Bundle()
            args.putSerializable("component", component)
            fragment.arguments = args
            return fragment
        }

        /**
         * @param pageId 传入页面ID，内部根据规则拉取页面配置，然后构建页面组件
         */
        fun start(pageId: String): FlexComponentFragment {
            // Only "pageId" is set, so initView finds no entity and asks the view model to fetch.
            // The page is built later, when componentPageEntityLiveData emits.
            val fragment = FlexComponentFragment()
            val args = Bundle()
            args.putSerializable("pageId", pageId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The entity argument takes priority: if both keys were present, pageId would be ignored.
        val componentPageEntity = arguments?.get("component") as ComponentPageEntity?
        if (componentPageEntity != null) {
            buildPage(componentPageEntity)
        } else {
            // 根据页面id拉取页面配置
            val pageId = arguments?.getString("pageId")
            // A null or empty id leaves the page blank, since nothing is fetched and nothing is
            // built.
            if (!pageId.isNullOrEmpty()) {
                mViewModel.fetchComponentPageConfigNotice(pageId)
            }
        }
    }

    override fun createObserver() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime. Every non-null
        // emission runs buildPage again, which appends to the views already present, because
        // neither the container nor lastItemViewId is reset anywhere.
        mViewModel.componentPageEntityLiveData.observe(viewLifecycleOwner) {
            it?.run {
                buildPage(it)
            }
        }
    }

    /**
     * Applies page-wide settings first, then the components. Each page setting is skipped when its
     * string is null or empty, so an unset value leaves the layout's own look in place.
     */
    private fun buildPage(componentPageEntity: ComponentPageEntity) {
        // 设置背景色
        componentPageEntity.pageBackgroundColor?.run {
            if (isNotEmpty()) {
                val transparency = componentPageEntity.pageBackgroundTransparency
                // Transparency arrives as a string. It is parsed to an Int and falls back to 100
                // when null or empty, so a background color with no transparency is drawn with
                // opacity 100.
                val opacity = if (!transparency.isNullOrEmpty()) transparency.toInt() else 100
                mViewBind.root.setBackgroundColor(convertToARGB(this, opacity))
            }
        }

        // Only an explicit true hides the status bar spacer; null and false both keep it visible.
        // The header image goes into ivHeaderBg2 when the spacer is hidden and into ivHeaderBg
        // otherwise, so each build loads only one of the two header views.
        if (componentPageEntity.isIgnoreSafeZone == true) {
            //忽略安全区
            mViewBind.viewStatusBar.visibility = View.GONE
            //加载背景
            componentPageEntity.pageBackgroundHeader?.run {
                if (isNotEmpty()) {
                    Glide.with(this@FlexComponentFragment).load(this).into(mViewBind.ivHeaderBg2)
                }
            }
        } else {
            // 非忽略安全区
            mViewBind.viewStatusBar.visibility = View.VISIBLE
            componentPageEntity.pageBackgroundHeader?.run {
                if (isNotEmpty()) {
                    Glide.with(this@FlexComponentFragment).load(this).into(mViewBind.ivHeaderBg)
                }
            }
        }

        // 设置状态栏颜色
        componentPageEntity.statusbarBackgroundColourControl?.run {
            if (isNotEmpty()) {
                // The raw color string is passed on unchanged, and StatusBarUtil does the parsing.
                StatusBarUtil.setStatusBarColor(requireActivity(), this)
            }
        }

        // 设置 组件内容
        componentPageEntity.componentContent?.run {
            if (isNotEmpty()) {
                // One try block wraps both the parsing and the loop. An exception from any
                // component builder therefore stops the remaining components, while views already
                // appended stay on screen. The error is only logged.
                try {
                    val gSon = Gson()
                    // The anonymous TypeToken subclass keeps the List<ComponentContent> element
                    // type at runtime, so Gson builds ComponentContent objects rather than generic
                    // maps.
                    gSon.fromJson<List<ComponentContent>>(this, object : TypeToken<List<ComponentContent>>() {}.type)
                        .iterator().forEach {
                            generateComponentView(it)
                        }
                } catch (e: Exception) {
                    Log.d("FlexComponentFragment", "buildPage=${e.message}")
                    com.blankj.utilcode.util.LogUtils.e(e.message)
                }
            }
        }
    }

    private fun generateComponentView(content: ComponentContent) {
        // properties is serialized back to JSON and then parsed again into the concrete class for
        // the entry's type. This round trip lets one loosely typed field become any of the
        // thirteen property classes.
        val gson = Gson()
        var json = ""
        try {
            json = gson.toJson(content.properties)
        } catch (e: Exception) {
            Log.d("FlexComponentFragment", "generateComponentView=${e.message}")
        }
        // A type outside 1–13 matches no branch, and the when has no else. Such an entry adds no
        // view and leaves lastItemViewId unchanged.
        when (content.type) {
            1 -> generateArticleCard(gson.fromJson(json, ComponentArticleCard::class.java))
            2 -> generateTitleBar(gson.fromJson(json, ComponentTopBar::class.java))
            3 -> generateImage(gson.fromJson(json, ComponentImage::class.java))
            4 -> generateText(gson.fromJson(json, ComponentText::class.java))
            5 -> generateSpaceLine(gson.fromJson(json, ComponentSpaceLine::class.java))
            6 -> generateListTitle(gson.fromJson(json, ComponentListTitle::class.java))
            7 -> generateComponent7(gson.fromJson(json, ComponentType7::class.java))
            8 -> generateComponent8(gson.fromJson(json, ComponentType8::class.java))
            9 -> generateComponent9(gson.fromJson(json, ComponentType9::class.java))
            10 -> generateComponent10(gson.fromJson(json, ComponentType10::class.java))
            11 -> generateComponent11(gson.fromJson(json, ComponentType11::class.java))
            12 -> generateComponent12(gson.fromJson(json, ComponentType12::class.java))
            13 -> generateComponent13(gson.fromJson(json, ComponentType13::class.java))
        }
    }

    /* 1 - 图文内容区 Image and Text Card Area */
    private fun generateArticleCard(item: ComponentArticleCard) {
        // Inflating with the container as parent and attachToRoot false gives the view layout
        // params of the container's type, which addViewToContainer casts. The view is actually
        // attached only there.
        val inflater = LayoutInflater.from(context)
        val container = mViewBind.llLayoutContainer
        val layoutId = R.layout.flex_component_layout_article_card
        val articleCardView = inflater.inflate(layoutId, container, false)
        val tvTitle = articleCardView.findViewById<TextView>(R.id.tv_title)
        val ivCover = articleCardView.findViewById<ImageView>(R.id.iv_cover)
        val cvCover = articleCardView.findViewById<CardView>(R.id.cv_cover)
        val tvContent = articleCardView.findViewById<TextView>(R.id.tv_text)
        //背景色
        item.backgroundColor?.value?.run {
            if (isNotEmpty()) {
                // The cast on the next line requires the article card layout's root to be a
                // CardView. A missing opacity defaults to 100.
                val opacity = item.backgroundOpacity?.value ?: 100
                (articleCardView as CardView).setCardBackgroundColor(
                    convertToARGB(this, opacity)
                )
            }
        }
        tvTitle.text = item.title?.value
        //文本颜色
        item.titleColor?.value?.run {
            if (isNotEmpty()) {
                tvContent.setTextColor(parseColorSafe(this))
            }
        }
        //设置封面圆角
        val bigDecimal = if (item.isRadius != null) {
            // An explicit value overrides the default. For example, value null with defaultValue
            // true gives true and 10 dp cover corners, while value false keeps square corners even
            // when defaultValue is true.
            item.isRadius.value ?: item.isRadius.defaultValue
        } else {
            null
        }
        val roundRadius = if (bigDecimal == true) dp2px(10f).toFloat() else 0f
        cvCover.radius = roundRadius
        // 构建 RequestOptions
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.flex_component_ic_default_image_small)

        // DiskCacheStrategy.ALL caches both the original and the transformed image. The small
        // placeholder shows until the load finishes.
        Glide.with(requireContext())
            .load(item.backgroundImage?.value)
            .apply(options)
            .into(ivCover)
        tvContent.text = item.content?.value
        // 卡片是否可点击
        if ((item.isCardClickable?.value ?: item.isCardClickable?.defaultValue) == true) {
            item.clickUrl?.value?.run {
                if (isNotEmpty()) {
                    setClickEvent(articleCardView,this)
                }
            }
        }
        addViewToContainer(articleCardView)
    }

    /* 2 - 顶栏 Top Bar*/
    private fun generateTitleBar(item: ComponentTopBar) {
        // The title bar is added straight into flTitleBarContainer with addView, bypassing
        // addViewToContainer. It gets no BELOW rule and changes neither lastItemViewId nor
        // lastBottomMargin.
        val inflater = LayoutInflater.from(context)
        val container = mViewBind.flTitleBarContainer
        val layoutId = R.layout.flex_component_layout_title_bar
        val titleBarView = inflater.inflate(layoutId, container, false)
        val tvTitle = titleBarView.findViewById<TextView>(R.id.tv_title)
        val ivBack = titleBarView.findViewById<ImageView>(R.id.iv_back)
        // The back button shows when value is true, or when value is null and defaultValue is
        // true; value false always hides it. For example, value null with default true makes it
        // visible, and value false with default true makes it gone.
        if (item.showBackButton?.value == true || (item.showBackButton?.defaultValue == true && item.showBackButton?.value != false)) {
            ivBack.visibility = View.VISIBLE
            ivBack.setOnClickListener {
                // finish comes first and overridePendingTransition directly after it, so the exit
                // animation applies to this finish. The activity's own enter animation is set to
                // none (0).
                activity?.finish()
                activity?.overridePendingTransition(
                    0,
                    R.anim.flex_component_slide_out_right
                )
            }
        } else {
            ivBack.visibility = View.GONE
        }
        tvTitle.text = item.title?.value
        item.titleColor?.value?.run {
            if (isNotEmpty()) {
                // Opacity is fixed at 100 here. The font size block is nested inside the color
                // check, so a title size is applied only when a non-empty title color is also
                // configured.
                tvTitle.setTextColor(convertToARGB(this, 100))
                item.titleFontSize?.value?.run {
                    // Sizes of 0 or below are ignored, and the layout's own text size stays.
                    if (this > 0) tvTitle.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        this.toFloat()
                    )
                }
            }
        }
        item.backgroundColor?.value?.run {
            if (isNotEmpty()) {
                val opacity = item.backgroundOpacity?.value ?: 100
                titleBarView.setBackgroundColor(convertToARGB(this, opacity))
            }
        }
        mViewBind.flTitleBarContainer.addView(titleBarView)
    }

    /*  3 - 图片 Image*/
    private fun generateImage(item: ComponentImage) {
        val inflater = LayoutInflater.from(context)
        val container = mViewBind.llLayoutContainer
        val layoutId = R.layout.flex_component_layout_image
        val imageView = inflater.inflate(layoutId, container, false)
        val ivCover = imageView.findViewById<ImageView>(R.id.iv_cover)
        //设置封面圆角

        //基于两个属性设置圆角
        if (item.radiusNumber?.value != null && item.radiusNumber.value!! >= 0) {
            (imageView as CardView).radius = dp2px(item.radiusNumber.value!!).toFloat()
        } else {
            val bigDecimal = item.isRadius?.value == true || item.isRadius?.defaultValue == true
            val roundRadius = if (bigDecimal) dp2px(12f).toFloat() else 0f
            (imageView as CardView).radius = roundRadius
        }


        // 构建 RequestOptions
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.flex_component_ic_default_image_big)
        //图片地址
        Glide.with(requireContext())
            .load(item.image?.value)
            .apply(options)
            .into(ivCover)
        // 卡片是否可点击
        if ((item.isCardClickable?.value ?: item.isCardClickable?.defaultValue) == true) {
            item.clickUrl?.value?.run {
                if (isNotEmpty()) {
                    setClickEvent(imageView,this)
                }
            }
        }

        addViewToContainer(imageView)
    }

    /* 4 - 文本 Text */
    private fun generateText(item: ComponentText) {
        val inflater = LayoutInflater.from(context)
        val container = mViewBind.llLayoutContainer
        val layoutId = R.layout.flex_component_layout_text
        val textView = inflater.inflate(layoutId, container, false)
        val tvContent = textView.findViewById<TextView>(R.id.tv_text)
        //背景色
        item.backgroundColor?.value?.run {
            if (isNotEmpty()) {
                val opacity = item.backgroundOpacity?.value ?: 100
                (textView as CardView).setCardBackgroundColor(
                    convertToARGB(this, opacity)
                )
            }
        }
        tvContent.text = item.title?.value
        item.titleColor?.value?.run {
            if (isNotEmpty()) {
                try {
                    // Any exception while applying the title color is printed and ignored, and the
                    // layout's default text color stays.
                    tvContent.setTextColor(parseColorSafe(this))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        addViewToContainer(textView)
    }

    /*  5 - 线条（留空） Space Line */
    private fun generateSpaceLine(item: ComponentSpaceLine) {
        val inflater = LayoutInflater.from(context)
        val container = mViewBind.llLayoutContainer
        val layoutId = R.layout.flex_component_layout_space_line
        val spaceLineView = inflater.inflate(layoutId, container, false)
        //背景色
        item.backgroundColor?.value?.run {
            if (isNotEmpty()) {
                val opacity = item.backgroundOpacity?.value ?: 100
                // Setting the background color on the view itself colors the whole line area;
                // without a color, the layout's own background stays.
                spaceLineView.setBackgroundColor(convertToARGB(this, opacity))
            }
        }

        // Height resolves in this order: a positive value, then a positive default, then 20. For
        // example, value 0 with default 8 gives 8, and both absent gives 20. The result is in dp
        // and is converted to pixels below.
        val heightPt = if (item.height?.value != null && item.height.value!! > 0.0f) {
            item.height.value
        } else if (item.height?.defaultValue != null && item.height.defaultValue!! > 0.0f) {
            item.height.defaultValue
        } else {
            20.0f
        }

        // The height is written into the existing layoutParams object, which addViewToContainer
        // later casts and reassigns, so the height survives that step.
        spaceLineView.layoutParams.height = dp2px(heightPt!!)

        addViewToContainer(spaceLineView)
    }

    /*  6 - 列表标题-副标题选项卡 List Title*/
    private fun generateListTitle(item: ComponentListTitle) {
        val inflater = LayoutInflater.from(context)
        val container = mViewBind.llLayoutContainer
        val listTitleBinding = FlexComponentLayoutListTitleBinding
            .inflate(inflater, container, false)
        listTitleBinding.tvTitle.text = item.title?.value
        //设置标题属性
        item.titleColor?.value?.run {
            if (isNotEmpty()) {
                listTitleBinding.tvTitle.setTextColor(parseColorSafe(this))
            }
        }
        // The title size is a Float passed straight to setTextSize in sp. Values of 0 or below are
        // skipped.
        item.titleFontSize?.value?.run {
            if (this > 0) listTitleBinding.tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                this
            )
        }
        //是否显示按键
        if (item.showTextButton?.value == true) {
            if (item.buttonText?.value?.isNotEmpty() == true) {
                listTitleBinding.tvMore.visibility = View.VISIBLE
                listTitleBinding.tvMore.text = item.buttonText?.value
                item.buttonTargetPageId?.value?.run {
                    if (isNotEmpty()) {
                        setClickEvent(listTitleBinding.tvMore,this)
                    }
                }
            } else listTitleBinding.tvMore.visibility = View.GONE
        } else {
            //只要 不满足显示的条件 默认隐藏按钮
            //有的就是 不要按钮显示，如果不填写 buttonText 就不显示
            //默认不填写的情况
            if ((item.showTextButton?.defaultValue == true && item.showTextButton?.value != false)
            ) {
                if (item.buttonText?.value?.isNotEmpty() == true) {
                    listTitleBinding.tvMore.visibility = View.VISIBLE
                    listTitleBinding.tvMore.text = item.buttonText?.value
                    item.buttonTargetPageId?.value?.run {
                        if (isNotEmpty()) {
                            setClickEvent(listTitleBinding.tvMore,this)
                        }
                    }
                } else listTitleBinding.tvMore.visibility = View.GONE
            } else {
                listTitleBinding.tvMore.visibility = View.GONE
            }
        }

        //显示竖条指示，默认否
        if (item.showBarIndicator?.value == true) {
            listTitleBinding.flDecoration.visibility = View.VISIBLE
            item.barIndicatorColor?.value?.run {
                if (isNotEmpty()) {
                    val opacity = item.barIndicatorOpacity?.value ?: 100
                    listTitleBinding.flDecoration.shapeDrawableBuilder.m(
                        convertToARGB(this, opacity)
                    ).e()
                }
            }
        } else {
            //只要 不满足显示的条件 默认隐藏
            //默认不填写的情况
            if ((item.showBarIndicator?.defaultValue == true && item.showBarIndicator?.value != false)
            ) {
                listTitleBinding.flDecoration.visibility = View.VISIBLE
                item.barIndicatorColor?.value?.run {
                    if (isNotEmpty()) {
                        val opacity = item.barIndicatorOpacity?.value ?: 100
                        listTitleBinding.flDecoration.shapeDrawableBuilder.m(
                            convertToARGB(this, opacity)
                        ).e()
                    }
                }
            } else {
                listTitleBinding.flDecoration.visibility = View.GONE
            }
        }
        //背景色
        item.backgroundColor?.value?.run {
            if (isNotEmpty()) {
                val opacity = item.backgroundOpacity?.value ?: 100
                listTitleBinding.root.setBackgroundColor(convertToARGB(this, opacity))
            }
        }

        //左边距
        val titlePaddingDp = item.titlePadding?.value
        // Any non-null titlePadding, including 0 or a negative number, replaces the title's left
        // margin. The params object is changed in place before the view is attached.
        if (null != titlePaddingDp) {
            val params =
                listTitleBinding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = dp2px(titlePaddingDp)
        }

        //边距
        item.sideMargin?.value?.run {
            // The side margin is applied as horizontal padding on the root rather than as a
            // margin, and only when it is positive.
            if (this > 0) {
                val _pxMargin = dp2px(this)
                listTitleBinding.root.setPadding(_pxMargin, 0, _pxMargin, 0)
            }
        }

        // A positive value wins for the top margin. Otherwise any non-zero default is used,
        // negatives included, and failing both the margin is 0. For example, value 0 with default
        // -4 gives -4 dp, which addViewToContainer applies as a negative top margin.
        val marginTopDp: Number = if (item.topMargin?.value != null && item.topMargin.value!! > 0) {
            item.topMargin.value!!
        } else {
            if (item.topMargin?.defaultValue != null && item.topMargin.defaultValue != 0f) item.topMargin.defaultValue!! else 0
        }

        // The bottom margin resolves in the same order. A negative result is recorded in
        // lastBottomMargin, so the next component without its own top margin gets topMargin 0.
        val marginBottomDp: Number = if (item.bottomMargin?.value != null && item.bottomMargin.value!! > 0) {
            item.bottomMargin.value!!
        } else {
            if (item.bottomMargin?.defaultValue != null && item.bottomMargin.defaultValue != 0f) item.bottomMargin.defaultValue!! else 0
        }

        // toInt truncates fractional dp, so 7.8 becomes 7. Side margins are passed as 0 and are
        // therefore left untouched.
        addViewToContainer(listTitleBinding.root, 0, marginTopDp.toInt(), 0, marginBottomDp.toInt())
    }

    /*  7 - 豆腐块（流式布局） Tofu Block（Flow Layout）*/
    private fun generateComponent7(item: ComponentType7) {
        val inflater = LayoutInflater.from(context)
        val container = mViewBind.llLayoutContainer
        val binding = FlexComponentLayoutTofuBlockBinding
            .inflate(inflater, container, false)

        //项目
        val adapterDatas = mutableListOf<ComponentType7Item>()
        //构建数据1
        var image1 = item.image1?.value
        var title1 = item.title1?.value
        var subtitleL = item.subtitle1?.value
        // A slot is kept when any of its image, title or subtitle is non-empty. The list thus
        // holds 0 to 4 items in slot order, with empty slots skipped; for example, filling slots 1
        // and 3 gives two items in one row.
        if (image1?.isNotEmpty() == true || title1?.isNotEmpty() == true || subtitleL?.isNotEmpty() == true) {
            adapterDatas.add(
                ComponentType7Item(
                    text = title1,
                    textFontSize = item.titleFontSize1?.value,
                    subText = subtitleL,
                    image = image1,
                    textColor = item.titleColor1?.value,
                    pageId = item.targetPageId1?.value
                )
            )
        }
        //构建数据2
        var image2 = item.image2?.value
        var title2 = item.title2?.value
        var subtitle2 = item.subtitle2?.value
        if (image2?.isNotEmpty() == true || title2?.isNotEmpty() == true || subtitle2?.isNotEmpty() == true) {
            adapterDatas.add(
                ComponentType7Item(
                    text = title2,
                    textFontSize = item.titleFontSize2?.value,
                    subText = subtitle2,
                    image = image2,
                    textColor = item.titleColor2?.value,
                    pageId = item.targetPageId2?.value
                )
            )
        }
        //构建数据3
        var image3 = item.image3?.value
        var title3 = item.title3?.value
        var subtitle3 = item.subtitle3?.value
        if (image3?.isNotEmpty() == true || title3?.isNotEmpty() == true || subtitle3?.isNotEmpty() == true) {
            adapterDatas.add(
                ComponentType7Item(
                    text = title3,
                    textFontSize = item.titleFontSize3?.value,
                    subText = subtitle3,
                    image = image3,
                    textColor = item.titleColor3?.value,
                    pageId = item.targetPageId3?.value
                )
            )
        }
        //构建数据4
        var image4 = item.image4?.value
        var title4 = item.title4?.value
        var subtitle4 = item.subtitle4?.value
        if (image4?.isNotEmpty() == true || title4?.isNotEmpty() == true || subtitle4?.isNotEmpty() == true) {
            adapterDatas.add(
                ComponentType7Item(
                    text = title4,
                    textFontSize = item.titleFontSize4?.value,
                    subText = subtitle4,
                    image = image4,
                    textColor = item.titleColor4?.value,
                    pageId = item.targetPageId4?.value
                )
            )
        }

        // 设置列数 2个或者4个 都是2列
        val itemAdapter = Type7ItemAdapter{
            // Adapter clicks call handleClickEvent directly with whatever the adapter passes. This
            // skips setClickEvent's dot trimming and its fetchComponentPageConfig call.
            handleClickEvent(it)
        }
        binding.rvList.run {
            // The grid always has 2 columns, so 4 items form 2 rows, and 3 items leave the second
            // row half filled.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = itemAdapter
        }
        // The data is handed over after the layout manager and the adapter are both set on the
        // list.
        itemAdapter.refreshDataList(adapterDatas)

        // 未设置或显示背景时使用背景色，有背景色时加左右边距
        val marginPx = if (item.showBackground?.value == null || item.showBackground?.value == true) {
            val backgroundColor = item.backgroundColor?.value
            if (!backgroundColor.isNullOrEmpty()) {
                val opacity = item.backgroundOpacity?.value ?: 100
                binding.root.shapeDrawableBuilder.m(
                    convertToARGB(backgroundColor, opacity)
                ).e()
                10
            } else {
                binding.root.shapeDrawableBuilder.m(0).e()
                0
            }
        } else {
            //隐藏背景
            // Hide block background
            binding.root.shapeDrawableBuilder.m(0).e()
            0
        }

        // The margin value is in dp and is converted inside addViewToContainer, so 10 becomes
        // dp2px(10f) pixels on the left and on the right.
        addViewToContainer(binding.root, marginPx, 0, marginPx, 0)
    }

    /* 8 - 标题信息卡（可带按钮） Title Info Card (Optional Button)*/
    private fun generateComponent8(item: ComponentType8) {
        val inflater = LayoutInflater.from(context)
        val container = mViewBind.llLayoutContainer
        val binding = FlexComponentLayoutTitleBtnBinding
            .inflate(inflater, container, false)
        //背景图片
        item.backgroundImage?.value?.run {
            // No background image load starts for a null or empty value, so the layout's own ivBg
            // content stays.
            if (isNotEmpty()) {
                Glide.with(requireContext()).load(this)
                    .placeholder(R.drawable.flex_component_ic_default_image_small)
                    .into(binding.ivBg)
            }
        }
        //主标题
        binding.tvTitle.text = item.mainTitle?.value
        item.mainTitleSize?.value?.run {
            if (this > 0f) binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, this)
        }
        item.mainTitleColor?.value?.run {
            if (isNotEmpty()) binding.tvTitle.setTextColor(parseColorSafe(this))
        }
        // Only an explicit false gives normal weight; null or true makes the title bold.
        if (item.mainTitleBold?.value != false) {
            binding.tvTitle.setTypeface(null, Typeface.BOLD)
        } else {
            binding.tvTitle.setTypeface(null, Typeface.NORMAL)
        }

        //副标题
        binding.tvSecondTitle.text = item.subTitle?.value
        item.subTitleSize?.value?.run {
            if (this > 0f) binding.tvSecondTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, this)
        }
        item.subTitleColor?.value?.run {
            if (isNotEmpty()) binding.tvSecondTitle.setTextColor(parseColorSafe(this))
        }
        //整体点击
        item.targetPageId?.value?.run {
            if (isNotEmpty()) {
                // The whole card becomes clickable when targetPageId is non-empty. The button gets
                // no listener of its own here.
                setClickEvent(binding.root,this)
            }
        }

        //按钮信息
        if (item.showButton?.value == true) {
            binding.btnGo.visibility = View.VISIBLE
            binding.btnGo.text = item.buttonText?.value ?: item.buttonText?.defaultValue
            item.buttonTextColor?.value?.run {
                if (isNotEmpty()) binding.btnGo.setTextColor(parseColorSafe(this))
            }
            item.buttonBgColor?.value?.run {
                if (isNotEmpty()) {
                    val opacity = item.buttonOpacity?.value ?: 100
                    binding.btnGo.shapeDrawableBuilder.m(convertToARGB(this, opacity))
                        .e()
                }
            }
        } else {
            //只要 不满足显示的条件 默认隐藏按钮
            //有的就是 不要按钮显示，如果不填写 buttonText 就不显示
            //默认不填写的情况
            if ((item.showButton?.defaultValue == true && item.showButton?.value != false)
            ) {
                binding.btnGo.visibility = View.VISIBLE
                binding.btnGo.text = item.buttonText?.value ?: item.buttonText?.defaultValue
                item.buttonTextColor?.value?.run {
                    if (isNotEmpty()) binding.btnGo.setTextColor(parseColorSafe(this))
                }
                item.buttonBgColor?.value?.run {
                    if (isNotEmpty()) {
                        val opacity = item.buttonOpacity?.value ?: 100
                        binding.btnGo.shapeDrawableBuilder.m(convertToARGB(this, opacity))
                            .e()
                    }
                }
            } else {
                binding.btnGo.visibility = View.GONE
            }
        }

        addViewToContainer(binding.root)
    }

    /* 9 - 图文卡片 Image Text Card*/
    private fun generateComponent9(item: ComponentType9) {
        val inflater = LayoutInflater.from(context)
        val container = mViewBind.llLayoutContainer
        // This type differs from type 8 in three ways: the image loads without a placeholder, the
        // background color goes to the root, and the button text has no default fallback.
        val binding = FlexComponentLayoutImageTitleBtnBinding
            .inflate(inflater, container, false)

        //图片
        item.image?.value?.run {
            if (isNotEmpty()) {
                Glide.with(requireContext()).load(this).into(binding.ivCover)
            }
        }

        //背景色
        item.backgroundColor?.value?.run {
            if (isNotEmpty()) {
                val opacity = item.backgroundOpacity?.value ?: 100
                binding.root.shapeDrawableBuilder.m(convertToARGB(this, opacity))
                    .e()
            }
        }

        //主标题
        binding.tvTitle.text = item.title?.value
        item.titleSize?.value?.run {
            if (this > 0f) binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, this)
        }
        item.titleColor?.value?.run {
            if (isNotEmpty()) binding.tvTitle.setTextColor(parseColorSafe(this))
        }
        if (item.titleBold?.value != false) {
            binding.tvTitle.setTypeface(null, Typeface.BOLD)
        } else {
            binding.tvTitle.setTypeface(null, Typeface.NORMAL)
        }

        //副标题
        binding.tvSecondTitle.text = item.subtitle?.value
        item.subtitleSize?.value?.run {
            if (this > 0f) binding.tvSecondTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, this)
        }
        item.subtitleColor?.value?.run {
            if (isNotEmpty()) binding.tvSecondTitle.setTextColor(parseColorSafe(this))
        }

        //整体点击
        item.targetPageId?.value?.run {
            if (isNotEmpty()) {
                setClickEvent(binding.root,this)
            }
        }

        //按钮信息
        if (item.showButton?.value == true) {
            // A visible button with a null buttonText shows empty text here, because nothing falls
            // back to a default.
            binding.btnGo.visibility = View.VISIBLE
            binding.btnGo.text = item.buttonText?.value
            item.buttonTextColor?.value?.run {
                if (isNotEmpty()) binding.btnGo.setTextColor(parseColorSafe(this))
            }
            item.buttonBgColor?.value?.run {
                if (isNotEmpty()) {
                    val opacity = item.buttonOpacity?.value ?: 100
                    binding.btnGo.shapeDrawableBuilder.m(convertToARGB(this, opacity))
                        .e()
                }
            }
        } else {
            //只要 不满足显示的条件 默认隐藏按钮
            //有的就是 不要按钮显示，如果不填写 buttonText 就不显示
            //默认不填写的情况
            if ((item.showButton?.defaultValue == true && item.showButton?.value != false)
            ) {
                binding.btnGo.visibility = View.VISIBLE
                binding.btnGo.text = item.buttonText?.value
                item.buttonTextColor?.value?.run {
                    if (isNotEmpty()) binding.btnGo.setTextColor(parseColorSafe(this))
                }
                item.buttonBgColor?.value?.run {
                    if (isNotEmpty()) {
                        val opacity = item.buttonOpacity?.value ?: 100
                        binding.btnGo.shapeDrawableBuilder.m(convertToARGB(this, opacity))
                            .e()
                    }
                }
            } else {
                binding.btnGo.visibility = View.GONE
            }
        }

        addViewToContainer(binding.root)
    }

    /* 10 - 顶图标题按钮卡 Top image title button card*/
    private fun generateComponent10(item: ComponentType10) {
        val inflater = LayoutInflater.from(context)
        val container = mViewBind.llLayoutContainer
        val binding = FlexComponentLayoutTopImageTitleBtnBinding
            .inflate(inflater, container, false)

        //图片
        item.image?.value.run {
            // run is called on the nullable value itself, so isNullOrEmpty covers the null case
            // and no load starts for a null or empty image.
            if (!this.isNullOrEmpty())
                Glide.with(requireContext()).load(item.image?.value)
                    .placeholder(R.drawable.flex_component_ic_default_image_big)
                    .into(binding.ivCover)
        }
        //主标题
        binding.tvTitle.text = item.mainTitle?.value
        item.mainTitleSize?.value?.run {
            if (this > 0f) binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, this)
        }
        item.mainTitleColor?.value?.run {
            if (isNotEmpty()) {
                binding.tvTitle.setTextColor(parseColorSafe(this))
            }
        }
        if (item.mainTitleBold?.value != false) {
            binding.tvTitle.setTypeface(null, Typeface.BOLD)
        } else {
            binding.tvTitle.setTypeface(null, Typeface.NORMAL)
        }

        //副标题
        binding.tvSecondTitle.text = item.subTitle?.value
        item.subTitleSize?.value?.run {
            if (this > 0f) binding.tvSecondTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, this)
        }
        item.subTitleColor?.value?.run {
            if (isNotEmpty()) {
                binding.tvSecondTitle.setTextColor(parseColorSafe(this))
            }
        }
        //整体点击
        item.targetPageId?.value?.run {
            if (isNotEmpty()) {
                setClickEvent(binding.root,this)
            }
        }
        //按钮信息
        if (item.showButton?.value == true) {
            binding.btnGo.visibility = View.VISIBLE
            // As in type 9, the button text comes only from buttonText.value.
            binding.btnGo.text = item.buttonText?.value
            item.buttonTextColor?.value?.run {
                if (isNotEmpty()) binding.btnGo.setTextColor(parseColorSafe(this))
            }
            item.buttonBgColor?.value?.run {
                if (isNotEmpty()) {
                    val opacity = item.buttonOpacity?.value ?: 100
                    binding.btnGo.shapeDrawableBuilder.m(convertToARGB(this, opacity))
                        .e()
                }
            }
        } else {
            //只要 不满足显示的条件 默认隐藏按钮
            //有的就是 不要按钮显示，如果不填写 buttonText 就不显示
            //默认不填写的情况
            if ((item.showButton?.defaultValue == true && item.showButton?.value != false)
            ) {
                binding.btnGo.visibility = View.VISIBLE
                binding.btnGo.text = item.buttonText?.value
                item.buttonTextColor?.value?.run {
                    if (isNotEmpty()) binding.btnGo.setTextColor(parseColorSafe(this))
                }
                item.buttonBgColor?.value?.run {
                    if (isNotEmpty()) {
                        val opacity = item.buttonOpacity?.value ?: 100
                        binding.btnGo.shapeDrawableBuilder.m(convertToARGB(this, opacity))
                            .e()
                    }
                }
            } else {
                binding.btnGo.visibility = View.GONE
            }
        }
        addViewToContainer(binding.root)
    }

    /* 11 - 横幅按钮 Banner button */
    private fun generateComponent11(item: ComponentType11) {
        val inflater = LayoutInflater.from(context)
        val container = mViewBind.llLayoutContainer
        val binding = FlexComponentLayout11Binding
            .inflate(inflater, container, false)

        //图片
        item.image?.value?.run {
            if (isNotEmpty()) {
                Glide.with(requireContext()).load(item.image.value)
                    .placeholder(R.drawable.flex_component_ic_default_image_big)
                    .into(binding.ivCover)
            }
        }

        //图片底部圆角
        (if (null != item.imageBottomRadius && null != item.imageBottomRadius.value && item.imageBottomRadius.value > 0f) item.imageBottomRadius.value else null)?.run {
            // This runs only for a positive imageBottomRadius. Only the two bottom corners get the
            // radius; the top corners keep the model builder's default.
            val roundRadius = dp2px(this).toFloat()
            val shapeAppearanceModel =  ShapeAppearanceModel.builder()
                .setBottomLeftCornerSize(roundRadius)
                .setBottomRightCornerSize(roundRadius)
                .build()
            binding.ivCover.shapeAppearanceModel = shapeAppearanceModel
        }

        // Button radius resolves to a positive value, else a positive default, else 0, and it is
        // applied only when positive. The block under the button radius comment runs afterwards
        // with the explicit value when that is 0 or more. For example, value 0 with default 6
        // passes dp2px(6) first and then dp2px(0) to the same builder call.
        val radius = (if (null != item.buttonBorderRadius && null != item.buttonBorderRadius.value && item.buttonBorderRadius.value > 0f) item.buttonBorderRadius.value
        else if (null != item.buttonBorderRadius && item.buttonBorderRadius.defaultValue != null && item.buttonBorderRadius.defaultValue > 0f) item.buttonBorderRadius.defaultValue
        else null) ?: 0f

        if (radius > 0) binding.btnGo.shapeDrawableBuilder.k(
            dp2px(radius).toFloat()
        ).e()

        // Although the field is named after the button, the target page id is bound to the whole
        // root view.
        item.buttonTargetPageId?.value?.run {
            if (isNotEmpty()) {
                setClickEvent(binding.root,this)
            }
        }
        binding.btnGo.text = item.buttonText?.value
        item.buttonTextColor?.value?.run {
            if (isNotEmpty()) {
                binding.btnGo.setTextColor(parseColorSafe(this))
            }
        }
        item.buttonBgColor?.value?.run {
            if (isNotEmpty()) {
                val opacity = item.buttonOpacity?.value ?: 100
                binding.btnGo.shapeDrawableBuilder.m(convertToARGB(this, opacity))
                    .e()

            }
        }
        //按钮圆角
        item.buttonBorderRadius?.value?.run {
            if (this >= 0) binding.btnGo.shapeDrawableBuilder.k(
                dp2px(
                    this
                ).toFloat()
            ).e()
        }
        //边距
        val sideMarginPx = item.sideMargin?.value?.toInt() ?: 10
        // The side margin defaults to 10 and the top and bottom margins to 5 when absent. These
        // are dp counts truncated by toInt; an explicit side margin of 0 leaves the left and right
        // margins unset in addViewToContainer.
        val topMarginPx = item.topMargin?.value?.toInt() ?: 5
        val bottomMarginPx = item.bottomMargin?.value?.toInt() ?: 5
        addViewToContainer(
            binding.root,
            sideMarginPx,
            topMarginPx,
            sideMarginPx,
            bottomMarginPx
        )
    }

    /* 12 - 图标导航卡 Icon navigation card*/
    private fun generateComponent12(item: ComponentType12) {
        val inflater = LayoutInflater.from(context)
        val container = mViewBind.llLayoutContainer
        val binding = FlexComponentLayout12Binding
            .inflate(inflater, container, false)
        item.blockProperties?.run {
            if (isNotEmpty()) {
                // The column count equals the item count, capped at 4. For example, 3 items give 3
                // columns, and 6 items give 4 columns over two rows.
                val spanCount = if (size < 4) size else 4
                binding.rvItem.layoutManager = GridLayoutManager(requireContext(), spanCount)

                //注意适配器有需要赋值
                val imageTextAdapter = ImageTextAdapter{
                    handleClickEvent(it)
                }
                binding.rvItem.adapter = imageTextAdapter

                // The adapter receives the configuration list itself, in its original order.
                imageTextAdapter.refreshDataList(this)
            }
        }

        // The card is appended even when blockProperties is null or empty, in which case it has no
        // layout manager and no adapter.
        addViewToContainer(binding.root)
    }

    /* 13 - 长按钮 Long button*/
    private fun generateComponent13(item: ComponentType13) {
        val inflater = LayoutInflater.from(context)
        val container = mViewBind.llLayoutContainer
        val binding = FlexComponentLayoutImageBtnBinding
            .inflate(inflater, container, false)

        //图片
        Glide.with(requireContext())
            .load(item.image1?.value)
            .placeholder(R.drawable.flex_component_ic_default_image_small)
            .into(binding.ivCover)
        // Each image view loads its own field, and the small placeholder shows until the load
        // finishes.
        Glide.with(requireContext()).load(item.image2?.value)
            .placeholder(R.drawable.flex_component_ic_default_image_small)
            .into(binding.ivImage2)

        //按钮
        binding.btnGo.text = item.buttonText?.value
        // buttonColor and buttonTextColor both set the button's text color. buttonTextColor is
        // applied second, so it decides the color when both are non-empty.
        item.buttonColor?.value?.run {
            if (isNotEmpty()) {
                binding.btnGo.setTextColor(parseColorSafe(this))
            }
        }
        item.buttonTextColor?.value?.run {
            if (isNotEmpty()) {
                binding.btnGo.setTextColor(parseColorSafe(this))
            }
        }
        //背景色
        item.backgroundColor?.value?.run {
            if (isNotEmpty()) {
                val opacity = item.backgroundOpacity?.value ?: 100
                binding.root.shapeDrawableBuilder.m(convertToARGB(this, opacity))
                    .e()
            }
        }
        item.buttonBorderRadius?.value?.run {
            if (this >= 0) binding.btnGo.shapeDrawableBuilder.k(
                dp2px(
                    this
                ).toFloat()
            ).e()
        }
        // In this type only the button is clickable, not the root.
        item.buttonTargetPageId?.value?.run {
            if (isNotEmpty()) {
                setClickEvent(binding.btnGo,this)
            }
        }
        addViewToContainer(binding.root)
    }

    private fun convertToARGB(str: String, opacity: Int): Int{
        // Delegates to Utils. Every caller passes 100 when no opacity is configured.
        return Utils.convertToARGB(str, opacity)
    }

    private fun parseColorSafe(hex: String): Int{
        return Utils.parseColorSafe(hex)
    }

    private fun dp2px(float: Float): Int{
        // requireContext throws when the fragment has no context. All callers here run during
        // initView or from the LiveData observer.
        return Utils.dp2px(requireContext(), float)
    }

    /**
     * 设置竖向布局的 margin
     */
    private fun addViewToContainer(
        view: View,
        marginSideDp: Int = 0,
        marginTopDp: Int = 0,
        marginRightDp: Int = 0,
        marginBottomDp: Int = 0
    ) {
        // The cast requires llLayoutContainer to be a RelativeLayout. Each view was inflated with
        // that container as parent and so carries its layout params type.
        val params =
            view.layoutParams as RelativeLayout.LayoutParams

        //不在当前容器的 顶部
        if (lastItemViewId > 0) params.addRule(
            RelativeLayout.BELOW,
            lastItemViewId
        )

        //左边或右边边距
        if (marginSideDp > 0) {
            // All margins here are dp. Side margins apply only when positive, while top and bottom
            // margins test != 0 and so accept negative values.
            params.leftMargin = dp2px(marginSideDp.toFloat())
        }

        if (marginRightDp > 0) {
            params.rightMargin = dp2px(marginRightDp.toFloat())
        }

        // A non-zero top margin always wins over the carried-over bottom margin.
        if (marginTopDp != 0) {
            //正常顶部边距
            params.topMargin = dp2px(marginTopDp.toFloat())
        } else {
            // Without a top margin, a negative bottom margin left by an earlier view sets this
            // view's top to 0 and clears the record. lastBottomMargin changes only on a non-zero
            // bottom margin, so a -4 stays recorded across any views in between until the first
            // view with no top margin uses it up.
            if (lastBottomMargin < 0) {
                params.topMargin = 0
                lastBottomMargin = 0
            }
        }

        if (marginBottomDp != 0) {
            params.bottomMargin = dp2px(marginBottomDp.toFloat())
            // Stored in dp, not pixels; later only its sign is read.
            lastBottomMargin = marginBottomDp
        }
        // Reassigning the params makes the view pick up the changed rules and margins before it is
        // added.
        view.layoutParams = params

        //相对布局，通过上一个组件的 id 约束上下顺序
        view.id = View.generateViewId()
        // The id must be recorded before the next call reads lastItemViewId, because the next
        // view's BELOW rule points at it.
        lastItemViewId = view.id
        mViewBind.llLayoutContainer.addView(view)
    }

    /**
     * The id is cut at the first dot, so "home.detail" becomes "home", and an id without a dot is
     * used as is. The fetch runs as soon as the view is built, not on tap, so every clickable
     * component makes one fetchComponentPageConfig call during buildPage.
     */
    private fun setClickEvent(view: View, targetPageId: String) {
        // 含 "." 的页面 id 先做截取
        val pageId = if (targetPageId.contains(".")) {
            targetPageId.substringBefore(".")
        } else {
            targetPageId
        }
        mViewModel.fetchComponentPageConfig(pageId)
        view.setOnClickListener {
            // The listener captures the trimmed id, so the tap opens the same page that was
            // fetched above.
            handleClickEvent(pageId)
        }
    }

    private fun handleClickEvent(target: String){
        // The coroutine runs in the fragment's lifecycleScope and is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            openComponentPage(target)
        }
    }
}
