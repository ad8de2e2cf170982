/*
 * A text view that hands automatic text shrinking to an AutoSizeTextHelper created in the
 * constructor, which it enables and joins as a size-change listener with an empty handler. Setters
 * for line limits, minimum and maximum size and precision write the new value into the helper and
 * call adjustTextSize only when the value actually changes. setTextSize records the caller's
 * requested size as the helper's originalTextSize, in pixels, except while the helper's sizing
 * flag marks a resize it started itself.
 */
package com.vellalix.naturephotoeditors.app_data.myautofittextview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.autosize.AutoSizeTextHelper;

import java.util.ArrayList;

public class Armyphotosuite_AutofitTextView extends AppCompatTextView implements AutoSizeTextHelper.OnSizeChangeListener {

    public AutoSizeTextHelper autofitHelper;

    public Armyphotosuite_AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAutofitHelper(attrs, 0);
    }

    /**
     * Both branches leave sizeToFit true, so the helper always starts enabled. The view is
     * appended to the helper's listener list, which is created here if the helper left it null,
     * and the field is assigned only at the end.
     */
    public final void initAutofitHelper(AttributeSet attrs, int defStyle) {
        AutoSizeTextHelper autofitHelper = new AutoSizeTextHelper(this);

        boolean sizeToFit;
        if (attrs != null) {
            final Context context = getContext();
            sizeToFit = (attrs != null);
        } else {
            sizeToFit = true;
        }
        autofitHelper.setEnabled(sizeToFit);

        if (autofitHelper.listeners == null) {
            autofitHelper.listeners = new ArrayList<>();
        }
        autofitHelper.listeners.add(this);

        this.autofitHelper = autofitHelper;
    }

    /**
     * Returns pixels, since setMaxTextSize stores the sp value after conversion.
     */
    public float getMaxTextSize() {
        return autofitHelper.maxTextSize;
    }

    public float getMinTextSize() {
        return autofitHelper.minTextSize;
    }

    public float getPrecision() {
        return autofitHelper.precision;
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);

        // autofitHelper is null until initAutofitHelper stores it, so earlier calls only change
        // the TextView; equal values skip a needless refit.
        if (autofitHelper != null && autofitHelper.maxLines != lines) {
            autofitHelper.maxLines = lines;
            autofitHelper.adjustTextSize();
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);

        if (autofitHelper != null && autofitHelper.maxLines != maxLines) {
            autofitHelper.maxLines = maxLines;
            autofitHelper.adjustTextSize();
        }
    }

    public void setMaxTextSize(float size) {
        final Context context = autofitHelper.textView.getContext();
        final Resources r;

        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }

        // size is taken as sp: with a scaled density of 2.0, 20 sp becomes 40 px, which is the
        // value the helper compares and stores.
        float maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, r.getDisplayMetrics());
        if (maxTextSize != autofitHelper.maxTextSize) {
            autofitHelper.maxTextSize = maxTextSize;
            autofitHelper.adjustTextSize();
        }
    }

    /**
     * Takes whole sp values and converts them to pixels the same way as setMaxTextSize, falling
     * back to system resources when no context is available.
     */
    public void setMinTextSize(int minTextSize) {
        final Context context = autofitHelper.textView.getContext();
        final Resources r;

        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }

        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize, r.getDisplayMetrics());
        if (size != autofitHelper.minTextSize) {
            autofitHelper.minTextSize = size;
            autofitHelper.adjustTextSize();
        }
    }

    public void setPrecision(float precision) {
        if (autofitHelper.precision != precision) {
            autofitHelper.precision = precision;
            autofitHelper.adjustTextSize();
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Remember the requested size unless the helper itself is resizing the text.
        if (autofitHelper != null && !autofitHelper.sizing) {
            final Context context = autofitHelper.textView.getContext();
            final Resources r;

            if (context == null) {
                r = Resources.getSystem();
            } else {
                r = context.getResources();
            }

            // Converts with the caller's unit, so setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12) at
            // density 3.0 records 36 px.
            float textSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
            if (autofitHelper.originalTextSize != textSize) {
                autofitHelper.originalTextSize = textSize;
            }
        }
    }

    @Override
    public void onTextSizeChanged(float textSize, float oldTextSize) {}

    public AutoSizeTextHelper getAutofitHelper() {
        return autofitHelper;
    }

    public void setSizeToFit(boolean sizeToFit) {
        autofitHelper.setEnabled(sizeToFit);
    }
}
