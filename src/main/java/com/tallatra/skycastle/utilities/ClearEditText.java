/*
 * EditText that paints a clear button bitmap at its right edge and empties the text when a touch
 * is released over it. Every onDraw runs buttonManager, which picks visibility from
 * mClearButtonMode. For the visible cases it recomputes the button rect through getRect and widens
 * or restores the right padding so text does not run under the button. It also records
 * mClearStatus, which onTouchEvent reads to decide whether an ACTION_UP clears. Hit testing
 * therefore uses the state left by the last draw. Attributes are read once, in init.
 */
package com.tallatra.skycastle.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.DrawableCompat;

import com.tallatra.skycastle.R;

import java.lang.reflect.Field;

/**
 * cet_clearButtonMode 取值 1、2、3 分别对应 ALWAYS、WHILEEDITING、UNLESSEDITING，其他值为 NEVER，默认值是 NEVER。
 * cet_clearButton 可设置右方显示的clear按钮的图片，默认使用 ic_clear_svg。
 */
public class ClearEditText extends AppCompatEditText {
    // 删除按钮的引用
    private Bitmap mClearButton;

    /**
     * Anti-aliased paint used only to draw mClearButton.
     */
    private Paint mPaint;
    // 删除按钮的模式
    private ClearButtonMode mClearButtonMode;
    // 删除按钮的边距
    private int mButtonPadding;
    /**
     * Shared across draws; all four sides are zero while the button is hidden.
     */
    private final Rect mClearButtonRect = new Rect();
    /**
     * True when the last getRect call showed the button; onTouchEvent clears text only while it is
     * set.
     */
    private boolean mClearStatus;
    /**
     * Right padding before any button space is added. setPadding always adds to this base, so
     * repeated draws don't keep growing the padding.
     */
    private int mInitPaddingRight;
    private Context mContext;
    private boolean focusWithKeyboard = true;
    /**
     * Notified after a tap on the clear button has emptied the text; may be null.
     */
    private CancelCallBack cancelCallBack;

    public ClearEditText(Context context) {
        super(context);
        // Only a starting value; init replaces it with the attribute, whose fallback is also
        // dp2px(3).
        mButtonPadding = dp2px(3);
        init(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mButtonPadding = dp2px(3);
        init(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mButtonPadding = dp2px(3);
        init(context, attrs);
    }

    /**
     * Makes the view focusable in touch mode, because requestFocus fails on a view that can't take
     * focus. It then asks the input method to show the keyboard.
     */
    public void setFocus() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(this, 0);
    }

    /**
     * Generic initialization code shared by all constructors.
     */
    private void init(Context context, AttributeSet attributeSet) {
        mContext = context;

        // Attributes are read by position: 0 is the button drawable, 1 the mode, 2 the padding and
        // 3 focusWithKeyboard.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ClearEditText);
        // 默认为 true
        focusWithKeyboard = typedArray.getBoolean(3, true);
        int index = typedArray.getInteger(1, 0);
        switch (index) {
            case 1:
                mClearButtonMode = ClearButtonMode.ALWAYS;
                break;

            case 2:
                mClearButtonMode = ClearButtonMode.WHILEEDITING;
                break;

            case 3:
                mClearButtonMode = ClearButtonMode.UNLESSEDITING;
                break;

            default:
                mClearButtonMode = ClearButtonMode.NEVER;

        }
        // getDimension already returns pixels, so only the fallback goes through dp2px; for
        // example, 3dp at density 2 gives 6px.
        mButtonPadding = (int) typedArray.getDimension(2, dp2px(3));
        int resId = typedArray.getResourceId(0, R.drawable.ic_clear_svg);
        typedArray.recycle();

        // A BitmapDrawable's own bitmap is used as is; any other drawable is rasterized once at
        // its intrinsic size.
        Drawable drawable = getDrawableCompat(resId);
        if (drawable instanceof BitmapDrawable) {
            mClearButton = ((BitmapDrawable) getDrawableCompat(resId)).getBitmap();
        } else {
            mClearButton = drawableToBitmap(drawable);
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // Captured after the superclass constructor has applied the layout padding and before
        // getRect first changes it.
        mInitPaddingRight = getPaddingRight();

        // 设置光标样式
        try {
            // Points TextView's private cursor field at cursor_style by reflection. If the field
            // is missing or inaccessible, the exception is only logged and the default cursor
            // stays.
            Class<?> cls = TextView.class;
            Field field = cls.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(this, R.drawable.cursor_style);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * drawable转换为bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        // Below API 21 the drawable is wrapped and mutated, so drawing it here doesn't change
        // other users of the same resource.
        if (android.os.Build.VERSION.SDK_INT < 21) {

            drawable = DrawableCompat.wrap(drawable).mutate();
        }
        // Needs a positive intrinsic width and height; a drawable that reports -1 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * 控制删除按钮的显示
     *
     */
    private void buttonManager(Canvas canvas) {
        // Only ALWAYS and WHILEEDITING can show the button. NEVER and the default case call
        // getRect(false), which zeroes the rect, restores the padding and clears mClearStatus.
        // UNLESSEDITING leaves the previous state untouched.
        switch (mClearButtonMode) {
            case ALWAYS:
                drawBitmap(canvas, getRect(true));
                break;

            case WHILEEDITING:
                // Shown only while the view is focused and holds at least one character.
                drawBitmap(canvas, getRect(hasFocus() && getText().length() > 0));
                break;

            case UNLESSEDITING:
                break;

            case NEVER:

            default:
                drawBitmap(canvas, getRect(false));
                break;
        }
    }

    /**
     * 根据是否显示删除按钮调整右侧内边距。
     */
    private void setPadding(boolean isShow) {
        // The added space is the bitmap width plus padding on both sides; for example, 6px padding
        // and a 24px bitmap add 36px to mInitPaddingRight.
        int padding = isShow ? mButtonPadding + mClearButton.getWidth() + mButtonPadding : 0;
        setPadding(getPaddingLeft(), getPaddingTop(), mInitPaddingRight + padding, getPaddingBottom());
    }

    private Rect getRect(boolean isShow) {

        // scrollX is added because the canvas scrolls with the text, which keeps the button at the
        // visible right edge. For example, width 300, scrollX 0, padding 6 and initial right
        // padding 10 give right 284 and left 260 for a 24px bitmap; with height 48, top is 12 and
        // bottom is 36.
        mClearButtonRect.right = isShow ? getMeasuredWidth() + getScrollX() - mButtonPadding - mInitPaddingRight : 0;
        mClearButtonRect.left = isShow ? mClearButtonRect.right - mClearButton.getWidth() : 0;
        mClearButtonRect.top = isShow ? (getMeasuredHeight() - mClearButton.getHeight()) / 2 : 0;
        mClearButtonRect.bottom = isShow ? mClearButtonRect.top + mClearButton.getHeight() : 0;

        // Every call also updates the padding and mClearStatus, not just the returned rect.
        setPadding(isShow);
        mClearStatus = isShow;
        return mClearButtonRect;
    }

    private void drawBitmap(Canvas canvas, Rect rect) {
        if (rect != null)
            canvas.drawBitmap(mClearButton, null, rect, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The button is drawn after super.onDraw so it paints over the text.
        super.onDraw(canvas);
        canvas.save();
        buttonManager(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The hit test checks only x. Any release right of width minus the current right
            // padding minus the bitmap width counts: with the numbers above the padding is 46, so
            // x of 230 or more clears.
            if (mClearStatus
                    && (event.getX() - (getMeasuredWidth() - getPaddingRight() - mClearButton.getWidth())) >= 0) {
                // Clears any error, empties the text and then notifies the callback; the event
                // still reaches super afterward.
                super.setError( null );
                setText("");
                if (cancelCallBack != null) {
                    cancelCallBack.cancel();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    private Drawable getDrawableCompat(int resourseId) {
        // Above API 21 the drawable is resolved with the context theme; API 21 and below use the
        // unthemed call.
        return android.os.Build.VERSION.SDK_INT > 21 ? getResources().getDrawable(resourseId, mContext.getTheme())
                : getResources().getDrawable(resourseId);
    }

    public enum ClearButtonMode {
        NEVER, ALWAYS, WHILEEDITING, UNLESSEDITING
    }

    public void setButtonPadding(int buttonPadding) {
        // Takes dp, unlike the attribute, which is read in pixels; the new value applies at the
        // next draw.
        this.mButtonPadding = dp2px(buttonPadding);
    }

    public void setClearButtonMode(ClearButtonMode clearButtonMode) {
        this.mClearButtonMode = clearButtonMode;
    }

    /**
     * Reports visibility from the last draw, not from the current text or focus.
     */
    public boolean isShowing() {
        return mClearStatus;
    }

    public int dp2px(float dipValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel; 3dp at density 2.75 gives 8.25
        // + 0.5 = 8.75, so 8.
        return (int) (dipValue * scale + 0.5f);
    }

    public void setCancelCallBack(CancelCallBack callBack){
        cancelCallBack = callBack;
    }

    public interface CancelCallBack{
        void cancel();
    }
}
