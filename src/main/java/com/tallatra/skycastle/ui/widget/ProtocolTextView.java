/*
 * FrameLayout that inflates an agreement row made of a checkbox and a text view. It turns a styled
 * title into linked text that points at the logout account protocol URL. Callers gate an action on
 * isChecked, which returns the checkbox state. When the box is unchecked and a non-empty tip is
 * passed, isChecked can also pop up a bubble tip anchored on the checkbox. The title must be read
 * from attributes before initView runs, because initView spans it into the text view.
 */
package com.tallatra.skycastle.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallatra.skycastle.R;
import com.tallatra.skycastle.utilities.protocol.AgreementAndPolicyUntil;
import com.tallatra.skycastle.utilities.protocol.ProtocolProvider;

public class ProtocolTextView extends FrameLayout {
    private final String protocolTitle;
    private final String tips;
    private BubbleTipsPopupWindow bubbleTipsPopupWindow;
    public CheckBox cbProtocol;

    public ProtocolTextView(@NonNull Context context) {
        this(context,null);
    }

    public ProtocolTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProtocolTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        // Attributes are read by position: index 0 is the title and index 1 is the tips text. The
        // TypedArray is recycled once both strings are copied into fields.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProtocolTextView);
        protocolTitle = ta.getString(0);
        tips = ta.getString(1);
        ta.recycle();
        initView();
    }

    private void initView(){
        inflate(getContext(), R.layout.layout_agreement,this);
        final TextView tvAgreement = findViewById(R.id.tv_agreement);
        cbProtocol = findViewById(R.id.cb_user_protocol);
        // The URL is passed as a method reference to ProtocolProvider.getLogoutAccountProtocolUrl
        // rather than as a resolved string.
        AgreementAndPolicyUntil.INSTANCE.spanTextExt(protocolTitle,tvAgreement,ProtocolProvider.INSTANCE::getLogoutAccountProtocolUrl);
    }


    public boolean isChecked(){
        // Passes an empty string, so an unchecked box just returns false and shows no bubble.
        return isChecked("");
    }

    /**
     * The parameter shadows the tips field; only the argument decides whether a bubble appears.
     */
    public boolean isChecked(@Nullable String tips){
        if (cbProtocol.isChecked()){
            return true;
        } else {
            if (!TextUtils.isEmpty(tips)) {
                // The popup is created lazily on the first unchecked call and reused afterward.
                if (bubbleTipsPopupWindow == null) {
                    bubbleTipsPopupWindow = BubbleTipsPopupWindow.newInstance(getContext());
                }
                // Avoids re-showing while a tip is already visible, so repeated taps don't stack
                // popups.
                if (!bubbleTipsPopupWindow.isShowing()) {
                    bubbleTipsPopupWindow.showTips(cbProtocol, tips);
                }
            }
            return false;
        }
    }
}
