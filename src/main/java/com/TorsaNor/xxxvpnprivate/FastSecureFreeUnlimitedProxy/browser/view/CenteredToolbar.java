/*
 * Replaces the Toolbar's own title with a TextView of its own, given the Toolbar title text
 * appearance and laid out centred in the bar. It has only the constructor that takes attributes,
 * so it is built from layout XML.
 */
package com.TorsaNor.xxxvpnprivate.FastSecureFreeUnlimitedProxy.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.TextViewCompat;

/**
 * A Toolbar whose title stands in the middle.
 */
public class CenteredToolbar extends Toolbar {
    /**
     * setTitle and getTitle go to this view only, so the Toolbar's built-in title stays empty.
     */
    private final TextView titleView;

    public CenteredToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        TextViewCompat.setTextAppearance(titleView, androidx.appcompat.R.style.TextAppearance_Widget_AppCompat_Toolbar_Title);
        // Gravity.CENTER in Toolbar.LayoutParams centres the view in the bar's width.
        addView(titleView, new Toolbar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Toolbar.setTitle(int) resolves the string and then calls this method, so WebActivity's
        // call with a resource id also lands here.
        titleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return titleView.getText();
    }
}
