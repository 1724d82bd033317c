/*
 * Text view that, after applying a text appearance, also sets a line height read from that
 * appearance style. This happens only when the theme boolean textAppearanceLineHeightEnabled is
 * true; when the theme does not set it, the default is true.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;
import com.zalnomex.tintinpago.R;

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray appearance = context.getTheme().obtainStyledAttributes(i, StyleableArrays.textAppearance);
            // Indices 1 and 2 of StyleableArrays.textAppearance are tried in that order, and the
            // first non-negative pixel size wins.
            int lineHeight = resolveDimension(getContext(), appearance, 1, 2);
            appearance.recycle();
            // A result of -1 means no index yielded a size, so the current line height is left
            // unchanged.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public static int resolveDimension(Context context, TypedArray typedArray, int... attributes) {
        int dimensionPixelSize = -1;
        // The loop stops at the first non-negative size. An entry that is a theme attribute
        // reference (TYPE_ATTRIBUTE) is resolved through the context's theme; any other entry is
        // read directly. An empty index list returns -1.
        for (int i = 0; i < attributes.length && dimensionPixelSize < 0; i++) {
            int attribute = attributes[i];
            TypedValue typedValue = new TypedValue();
            if (typedArray.getValue(attribute, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray themeValue = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimensionPixelSize = themeValue.getDimensionPixelSize(0, -1);
                themeValue.recycle();
            } else {
                dimensionPixelSize = typedArray.getDimensionPixelSize(attribute, -1);
            }
        }
        return dimensionPixelSize;
    }
}
