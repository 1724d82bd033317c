/*
 * Draws a bar chart on a Canvas from a list of entries, each supplying a value, a color, a label
 * above its bar and a label beneath it. setData swaps the list and clears the selection. onDraw
 * scales every bar against a rounded axis maximum, draws five grid lines with their numbers, and
 * lays the bars out in equal-width slots after a 64-pixel left margin. onTouchEvent uses the same
 * margin and slot width to turn a tap's x position back into an entry index, marks it selected,
 * redraws and passes the entry to the registered click handler.
 */
package com.zalnomex.tintinpago;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.BarChartEntry;
import unnamed.BarClickHandler;

/**
 * Vista de gráfica de barras (sin librerías externas).
 */
public final class BarChartView extends View {

    public BarChartView(@NonNull Context context) { this(context, null); }

    /**
     * Starts as an empty list so onDraw and onTouchEvent return early until setData is called;
     * setData stores the caller's list by reference.
     */
    public List<BarChartEntry> data = Collections.emptyList();
    /**
     * Index of the highlighted bar, or -1 when none is; taps set it and setData resets it.
     */
    public int selectedIndex = -1;
    public BarClickHandler onBarClick;

    /**
     * Shared by all unselected bars; onDraw recolors it with each entry's color just before
     * drawing that bar's rectangle.
     */
    public final Paint barPaint    = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed color for the bar at selectedIndex; entry colors are never applied to it, so a
     * selected bar shows this color instead of its own.
     */
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Textos de eje: se adaptan al tema usando textColorSecondary del sistema
    public final Paint labelPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Textos de valor encima de barras: algo más grande y bold
    public final Paint valuePaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Líneas de cuadrícula: usan textColorSecondary con baja opacidad
    public final Paint gridPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints the grid values left-aligned from x = 0, inside the 64-pixel margin that onDraw and
     * onTouchEvent both reserve.
     */
    public final Paint axisPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        barPaint.setColor(Color.parseColor("#8C2BE0"));     // color base; se reemplaza por el de cada entrada
        selectedPaint.setColor(Color.parseColor("#B072E6")); // selected (más claro)

        // Etiquetas del eje X: color de texto secundario (cambia en dark/light)
        labelPaint.setColor(resolveThemeColor(android.R.attr.textColorSecondary));
        // Paint text sizes are raw pixels, so these sizes are not scaled by screen density.
        labelPaint.setTextSize(24f);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        // Texto de valor (encima de barras): color de texto primario, bold
        valuePaint.setColor(resolveThemeColor(android.R.attr.textColorPrimary));
        valuePaint.setTextSize(17f);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setFakeBoldText(true);

        // Líneas de cuadrícula: texto secundario con 50 de alpha
        gridPaint.setColor(resolveThemeColor(android.R.attr.textColorSecondary));
        gridPaint.setAlpha(50);
        gridPaint.setStrokeWidth(1f);

        // Números del eje Y
        axisPaint.setColor(resolveThemeColor(android.R.attr.textColorSecondary));
        axisPaint.setTextSize(18f);
        axisPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** Resuelve un atributo de color del tema en tiempo de ejecución. */
    public final int resolveThemeColor(int attr) {
        TypedValue tv = new TypedValue();
        getContext().getTheme().resolveAttribute(attr, tv, true);
        // Si el resourceId es de un color (R.color.*), usar getColor
        if (tv.resourceId != 0) {
            return getContext().getColor(tv.resourceId);
        }
        // Without a resource id the attribute resolved to an inline value, and its data field
        // carries the color directly.
        return tv.data;
    }

    @Nullable
    public final BarClickHandler getOnBarClick() {
        return onBarClick;
    }

    /**
     * Clears the selection because an old index may not exist in the new list or may point at a
     * different entry, then requests a redraw.
     */
    public final void setData(@NonNull List<BarChartEntry> data) {
        this.data = data;
        selectedIndex = -1;
        invalidate();
    }

    public final void setOnBarClick(@Nullable BarClickHandler handler) {
        onBarClick = handler;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for an empty list or before layout gives the view a size, which also
        // keeps the slot width below from dividing by zero.
        if (data.isEmpty() || getWidth() == 0 || getHeight() == 0) return;

        double maxVal = data.get(0).value;
        for (BarChartEntry e : data) maxVal = Math.max(maxVal, e.value);
        // Clamping keeps Math.log10 away from zero and negative values, which would give -Infinity
        // or NaN.
        if (maxVal < 0.01) maxVal = 0.01;

        // Redondea el máximo a un valor "bonito" (1, 2, 2.5, 5 o 10 por potencia de 10)
        double magnitude = Math.pow(10, Math.floor(Math.log10(maxVal)));
        double normalized = maxVal / magnitude;
        // Example: maxVal 340 gives magnitude 100 and normalized 3.4, which falls in the <= 5
        // band, so rawGridStep is 500; a maxVal of exactly 1000 gives magnitude 1000, normalized 1
        // and rawGridStep 1000.
        double stepFactor = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 2.5 ? 2.5 : normalized <= 5 ? 5 : 10;
        // Despite its name this is the value at the top grid line, not the spacing between lines;
        // it is at least maxVal, so the tallest bar fits inside chartHeight.
        double rawGridStep = stepFactor * magnitude;

        float paddingLeft   = 64f;
        float paddingBottom = 36f;
        float paddingTop    = 28f;
        float chartLeft     = paddingLeft;
        // The chart runs to the view's right edge with no right padding.
        float chartRight    = getWidth();
        float chartTop      = paddingTop;
        float chartBottom   = getHeight() - paddingBottom;
        float chartHeight   = chartBottom - chartTop;
        float chartWidth    = chartRight - chartLeft;

        // Five lines at 0, 0.25, 0.5, 0.75 and 1 of the height; with rawGridStep 500 they are
        // labelled 0, 125, 250, 375 and 500.
        for (int gi = 0; gi < 5; gi++) {
            float fraction = gi / 4f;
            float y = chartBottom - chartHeight * fraction;
            canvas.drawLine(chartLeft, y, chartRight, y, gridPaint);

            double val = rawGridStep * fraction;
            // Values of 1000 and up get thousands separators, so 1250 prints as 1,250; Locale.US
            // keeps the separator a comma whatever the device locale.
            String valStr = val >= 1000
                    ? String.format(Locale.US, "%,.0f", val)
                    : String.format(Locale.US, "%.0f", val);
            // Adding a third of the text size lowers the baseline so the number sits roughly
            // centered on its grid line.
            canvas.drawText(valStr, 0f, y + axisPaint.getTextSize() / 3f, axisPaint);
        }

        // The bar fills 55% of its slot and the remainder is split into two side gaps, e.g. a
        // 100-pixel slot gives a 55-pixel bar with 22.5 pixels on each side.
        float barTotalWidth = chartWidth / data.size();
        float barWidth      = barTotalWidth * 0.55f;
        float gap           = (barTotalWidth - barWidth) / 2f;
        // With more than 12 entries only indices 0, 3, 6 and so on get an x-axis label, thinning
        // the labels under crowded bars.
        int   labelEvery    = data.size() > 12 ? 3 : 1;

        int idx = 0;
        for (BarChartEntry entry : data) {
            int currentIndex = idx++;
            // Height is the value's share of the axis maximum, so 340 against 500 fills 68% of
            // chartHeight.
            float barHeight = (float) ((entry.value / rawGridStep) * chartHeight);
            float barLeft   = chartLeft + currentIndex * barTotalWidth + gap;
            float barTop    = chartBottom - barHeight;
            float barRight  = barLeft + barWidth;

            // Only unselected bars take their entry's color; the selected one keeps
            // selectedPaint's fixed color.
            Paint p = (currentIndex == selectedIndex) ? selectedPaint : barPaint;
            if (currentIndex != selectedIndex) {
                // Aplicar el color de la entrada sobre el paint base
                barPaint.setColor(entry.color);
            }
            canvas.drawRect(barLeft, barTop, barRight, chartBottom, p);

            // Valor encima de la barra (omitir si es cero)
            if (entry.value > 0) {
                float midX = barLeft + barWidth / 2f;
                float topY = barTop - 6f;
                // Keeps the baseline at least one text height from the top so a bar near full
                // height cannot push its value off the view.
                if (topY < valuePaint.getTextSize()) {
                    topY = valuePaint.getTextSize();
                }
                canvas.drawText(entry.valueLabel, midX, topY, valuePaint);
            }

            // Etiqueta del eje X
            if (currentIndex % labelEvery == 0) {
                float midX = barLeft + barWidth / 2f;
                // X-axis labels share a baseline 6 pixels above the view's bottom, inside the
                // 36-pixel bottom padding.
                canvas.drawText(entry.axisLabel, midX, getHeight() - 6f, labelPaint);
            }
        }
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        // Only the initial press selects a bar; moves and releases go to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !data.isEmpty() && getWidth() > 0) {
            float paddingLeft  = 64f;
            float chartWidth   = getWidth() - paddingLeft;
            // Taps inside the left margin select nothing and fall through to the default handling.
            if (!(event.getX() < paddingLeft) && chartWidth > 0) {
                float barTotalWidth = chartWidth / data.size();
                // Same slot arithmetic as onDraw: with a 1000-pixel view and 4 entries, slots are
                // 234 pixels wide, so a tap at x 300 gives (300 - 64) / 234 = index 1.
                int tappedIndex     = (int) ((event.getX() - paddingLeft) / barTotalWidth);
                int lastIndex       = data.size() - 1;
                // A tap at the very right edge divides to exactly data.size(), which the clamp
                // pulls back to the last index.
                if (tappedIndex < 0) {
                    tappedIndex = 0;
                } else if (tappedIndex > lastIndex) {
                    tappedIndex = lastIndex;
                }
                selectedIndex = tappedIndex;
                invalidate();
                BarClickHandler handler = onBarClick;
                // Copying the field to a local makes the null check and the call use the same
                // handler.
                if (handler != null) handler.invoke(data.get(tappedIndex));
                // Also runs the standard click path, so a plain OnClickListener on the view fires
                // and accessibility sees a click.
                super.performClick();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
