/*
 * Shows a short text tip in a popup just above a target view, with a dark rounded bubble and a
 * small pointer under the text. The content is a FrameLayout in which BubbleView fills the space
 * and the TextView sits on top, so the popup takes its size from the measured text. showTips sets
 * the text, measures it, places the pointer, sizes and shows the popup, then dismisses it after
 * two seconds.
 */
package com.tallatra.skycastle.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.tallatra.libcore.utilities.getDp

class BubbleTipsPopupWindow @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PopupWindow(context, attrs, defStyleAttr) {

    private val tipsView: TextView = TextView(context).apply {
        textSize = 12f
        setTextColor(0xFFFFFFFF.toInt())
        // The larger bottom padding leaves room for the pointer drawn under the bubble body.
        setPadding(6f.getDp().toInt(), 4f.getDp().toInt(), 6f.getDp().toInt(), 12f.getDp().toInt())

    }
    private val bgBubbleView = BubbleView(context)

    companion object {
        /**
         * 简单创建气泡弹框
         */
        @JvmStatic
        fun newInstance(context: Context) = BubbleTipsPopupWindow(context)
    }

    init {
        val box = FrameLayout(context)
        box.addView(bgBubbleView, FrameLayout.LayoutParams(-1, -1))
        box.addView(tipsView)
        contentView = box
    }

    fun showTips(targetView: View, tips: CharSequence) {
        tipsView.text = tips
        tipsView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val offsetX = (targetView.width - tipsView.measuredWidth) / 2

        // showAsDropDown anchors at the target's bottom edge, so moving up by both heights puts
        // the bubble just above it; offsetX centres it, e.g. a target 80 wide and tips 100 wide
        // give -10.
        val offsetY = -targetView.height - tipsView.measuredHeight

        bgBubbleView.apply {
            deltaOffsetX = getDeltaOffsetX(targetView)
        }

        width = tipsView.measuredWidth
        height = tipsView.measuredHeight

        showAsDropDown(targetView, offsetX, offsetY)
        targetView.postDelayed({ dismiss() }, 2000) //定时关闭
    }

    /**
     * 算出三角块偏移量,确保不出现超框现象
     */
    private fun getDeltaOffsetX(targetView: View): Float {
        val halfTipsWidth = tipsView.measuredWidth/2
        //获取view在屏幕中的绝对坐标
        val position = intArrayOf(0, 0)
        targetView.getLocationOnScreen(position)

        // Target centre x on screen; if half the tip width is larger, e.g. 50 against 30, the
        // pointer goes at 30, otherwise at half the tip width, the bubble's middle.
        val centerX = position.get(0)+targetView.width/2

        return if(halfTipsWidth > centerX){
            centerX.toFloat()
        }else{
            halfTipsWidth.toFloat()
        }
    }

    class BubbleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {

        var deltaOffsetX : Float?=null //三角装饰块x轴偏移量
            @SuppressLint("SetTextI18n")
            set(value) {
                // Callers pass the pointer's centre, and subtracting half the square turns it into
                // the square's left edge.
                field = if(value==null) null else value-deltaSize/2 //三角块是正方形的一半
                if (isAttachedToWindow) {
                    invalidate()
                }
            }
        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#222222") }
        private val deltaSize = 16f.getDp()

        @SuppressLint("DrawAllocation")
        override fun onDraw(canvas: Canvas?) {
            super.onDraw(canvas)
            canvas?.save()

            // With no offset set, the square is centred horizontally.
            val offsetX = deltaOffsetX?: ((measuredWidth - deltaSize) / 2)

            // A square of side deltaSize rotated 45 degrees about its centre: its lower corner
            // ends about 0.21 deltaSize above the bottom, while the body ends at measuredHeight -
            // deltaSize/2, so only its lower tip shows as the pointer.
            val startY = measuredHeight - Math.sqrt(2.0) * deltaSize
            canvas?.rotate(45f, offsetX+deltaSize/2, startY.toFloat()+deltaSize/2)
            canvas?.drawRoundRect(RectF(offsetX, startY.toFloat(), offsetX+deltaSize, startY.toFloat()+deltaSize),2f.getDp(), 2f.getDp(), paint)

            canvas?.restore()
            canvas?.drawRoundRect(RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight - deltaSize/2),
                4f.getDp(), 4f.getDp(), paint)
        }
    }
}
