// Small working replacement for the RoundView library (cn.beegs.roundview is not served): gives a view a
// rounded background. It reads the optional attributes rv_backgroundColor (color), rv_strokeColor (color),
// rv_cornerRadius and rv_strokeWidth (dimension) from the view's XML/style, looked up by name, so no
// declare-styleable is needed; when none is set (or the app declares no such attr) the background stays as it is.
package cn.beegs.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public final class RoundViewHelper {
    private RoundViewHelper() {
    }

    public static void compileBg(View view, Context context, AttributeSet attrs, int defStyleAttr) {
        Integer background = color(context, attrs, defStyleAttr, "rv_backgroundColor");
        Integer stroke = color(context, attrs, defStyleAttr, "rv_strokeColor");
        float radius = dimension(context, attrs, defStyleAttr, "rv_cornerRadius");
        float strokeWidth = dimension(context, attrs, defStyleAttr, "rv_strokeWidth");
        if (background == null && stroke == null && radius == 0f) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        if (background != null) {
            drawable.setColor(background);
        } else if (view.getBackground() instanceof ColorDrawable) {
            drawable.setColor(((ColorDrawable) view.getBackground()).getColor());
        }
        drawable.setCornerRadius(radius);
        if (stroke != null) {
            drawable.setStroke(Math.round(strokeWidth), stroke);
        }
        view.setBackground(drawable);
    }

    private static TypedArray obtain(Context context, AttributeSet attrs, int defStyleAttr, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[] {id}, defStyleAttr, 0);
    }

    private static Integer color(Context context, AttributeSet attrs, int defStyleAttr, String name) {
        TypedArray a = obtain(context, attrs, defStyleAttr, name);
        if (a == null) {
            return null;
        }
        Integer value = a.hasValue(0) ? a.getColor(0, 0) : null;
        a.recycle();
        return value;
    }

    private static float dimension(Context context, AttributeSet attrs, int defStyleAttr, String name) {
        TypedArray a = obtain(context, attrs, defStyleAttr, name);
        if (a == null) {
            return 0f;
        }
        float value = a.getDimension(0, 0f);
        a.recycle();
        return value;
    }
}
