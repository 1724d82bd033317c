package unnamed;

/** One bar of BarChartView: its axis label, height value, the label drawn above it and its color. */
public final class BarChartEntry {
    public final String axisLabel;
    public final double value;
    public final String valueLabel;
    public final int color;

    public BarChartEntry(String axisLabel, double value, String valueLabel, int color) {
        this.axisLabel = axisLabel;
        this.value = value;
        this.valueLabel = valueLabel;
        this.color = color;
    }
}
