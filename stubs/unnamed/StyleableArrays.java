// Stands in for Material's R.styleable.MaterialTextAppearance as later Material versions declare it
// (1.1.0 lacks android:letterSpacing): index 1 android:lineHeight, index 2 lineHeight. Kept sorted.
package unnamed;

import com.zalnomex.tintinpago.R;

public final class StyleableArrays {
    public static final int[] textAppearance = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
}
