package unnamed;

/** Told which bar of a BarChartView was tapped. */
public interface BarClickHandler {
    void invoke(BarChartEntry entry);
}
