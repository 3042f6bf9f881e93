// Small working replacement for the RoundView library's RoundLinearLayout (cn.beegs.roundview is not served):
// a LinearLayout whose background RoundViewHelper rounds from its attributes.
package cn.beegs.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundViewHelper.compileBg(this, context, attrs, defStyleAttr);
    }
}
