/*
 * A labeled icon button meant to be declared in XML. Its only constructor reads android:title and
 * android:icon from the tag into the inflated title and icon views, and setTitle replaces the text
 * at runtime.
 */
package com.evbeno.pagem.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbeno.pagem.R;

public class MoreButton extends LinearLayout {
    private ImageView icon;
    private TextView title;

    public MoreButton(Context context, AttributeSet attrs) {
        super(context,attrs);
        inflate(context, R.layout.more_button, this);
        TypedArray typedArrayAttrs = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.MoreButton,
                0,
                0);

        title=findViewById(R.id.more_button_title);
        icon=findViewById(R.id.more_button_icon);
        try{
            title.setText(typedArrayAttrs.getString(R.styleable.MoreButton_android_title));
            // When no android:icon is given, the bug-report drawable is shown instead.
            icon.setImageResource(
                    typedArrayAttrs.getResourceId(
                            R.styleable.MoreButton_android_icon,
                            R.drawable.ic_bug_report_black_24dp));
        }
        finally{
            // Recycling in finally returns the TypedArray even if setting the text or image
            // throws.
            typedArrayAttrs.recycle();
        }
    }

    public void setTitle(String title)
    {
        this.title.setText(title);
        // A new title can change the text width, so the view is both redrawn and measured again.
        invalidate();
        requestLayout();
    }

}
