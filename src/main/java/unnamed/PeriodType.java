package unnamed;

/** The span of the period stats: a day, a Monday-based week or a calendar month. */
public enum PeriodType {
    DIA,
    SEMANA,
    MES
}
