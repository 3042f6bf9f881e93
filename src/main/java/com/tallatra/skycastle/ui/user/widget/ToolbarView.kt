/*
 * Builds a title bar in code from ToolbarView XML attributes: a back icon on the left, a centered
 * title and a close icon on the right. The two icons call the back and appendViewClick lambdas,
 * which are read at click time, so addClickListener can replace them after construction.
 */
package com.tallatra.skycastle.ui.user.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.tallatra.libcore.utilities.getDp
import com.tallatra.libcore.utilities.getSp
import com.tallatra.skycastle.R
import com.google.android.material.textview.MaterialTextView

/**
 *@constructor bind界面标题栏
 */
class ToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 最左边的返回键
    lateinit var mBackView: ImageView

    // 中间的文字标题
    lateinit var mTitleView: MaterialTextView

    // 最右边的关闭图标
    lateinit var mRightImageView: ImageView

    private var mTitle: String? = null

    var back: () -> Unit = {}
    var appendView: (view: View) -> Unit = {}
    var appendViewClick: () -> Unit = {}

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ToolbarView)
        // Indices are positions in R.styleable.ToolbarView: 0 is back visibility, 1 is right
        // visibility, 2 is the title and 3 is the text size. Both icons default to visible, and a
        // missing title leaves mTitle null.
        mTitle = attributes.getString(2)
        val isShowRightView = attributes.getBoolean(1, true)
        val isShowBackView = attributes.getBoolean(0, true)
        val toolbarTextSize = attributes.getDimension(
            3, 24.getSp().toFloat()
        )
        // Recycled only after every value is read, since the TypedArray can't be used afterwards.
        attributes.recycle()

        // back icon
        mBackView = ImageView(context)
        mBackView.setOnClickListener { back.invoke() }
        mBackView.setImageResource(R.drawable.ic_back_black_svg)
        mBackView.setPadding(0, 0, 0, 0)
        mBackView.visibility = if (isShowBackView) View.VISIBLE else View.GONE
        // Gravity.LEFT and Gravity.RIGHT are absolute, so the icons don't swap sides in
        // right-to-left layouts.
        val backViewLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT)
        addView(mBackView, backViewLayoutParams)


        // title
        mTitleView = MaterialTextView(context)
        mTitleView.text = mTitle
        mTitleView.setTextColor(resources.getColor(R.color.color_415055))
        // getDimension returns pixels, hence the PX unit; when the attribute is absent the size is
        // 24.getSp().
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, toolbarTextSize)
        mTitleView.setPadding(0, 2.getDp(), 0, 2.getDp())
        val titleViewLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        titleViewLayoutParams.gravity = Gravity.CENTER
        addView(mTitleView, titleViewLayoutParams)

        //right icon
        mRightImageView = ImageView(context)
        mRightImageView.setOnClickListener { appendViewClick.invoke() }
        mRightImageView.setImageResource(R.drawable.login_ic_close_svg)
        val imageViewLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        imageViewLayoutParams.gravity = Gravity.RIGHT
        addView(mRightImageView, imageViewLayoutParams)
        mRightImageView.visibility = if (isShowRightView) View.VISIBLE else View.GONE
    }

    // 设置 toolbar 控件监听
    @JvmOverloads
    fun addClickListener(
        back: () -> Unit = { },
        appendView: (view: View) -> Unit = {},
        appendViewClick: ()->Unit = {}
    ) {
        // Any argument left out resets that listener to a no-op rather than keeping the earlier
        // one.
        this.back = back
        this.appendView = appendView
        this.appendViewClick = appendViewClick
    }

}
