/*
 * Fills a header shape whose top and sides are straight and whose bottom edge curves downward
 * toward the middle. The path is rebuilt in onSizeChanged and only drawn in onDraw, so it stays
 * empty until the view has a size.
 */
package com.zalnomex.tintinpago;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Vista de cabecera con borde curvo en la parte inferior.
 */
public final class WaveHeaderView extends View {

    public WaveHeaderView(@NonNull Context context) { this(context, null); }

    public final Paint headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path  wavePath    = new Path();

    public WaveHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        headerPaint.setColor(ContextCompat.getColor(context, R.color.header_background));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The sides stop 12% of the height above the bottom, e.g. 24 pixels for a 200-pixel view.
        final float wave = h * 0.12f;
        wavePath.reset();
        // With no moveTo, the path begins at the origin, the top-left corner.
        wavePath.lineTo(w, 0f);
        wavePath.lineTo(w, h - wave);
        // Curva cuadrática: el punto de control empuja la onda hacia abajo en el centro
        wavePath.quadTo(w * 0.5f, h + wave, 0f, h - wave);
        // With h = 200 the curve's ends sit at y 176 and the control point at 224, so its midpoint
        // reaches (176 + 2 × 224 + 176) / 4 = 200, exactly the view's bottom; close() returns
        // along the left edge to the origin.
        wavePath.close();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(wavePath, headerPaint);
    }
}
