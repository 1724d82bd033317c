package unnamed;

/**
 * Plin's received-payment wording, name first ("MARIA L* te ha plineado S/ 10.00", "... te plineó
 * S/ 10") or amount first ("Recibiste S/ 10 de MARIA L*"). primary and secondary are quick
 * filters; main gives 1 name and 2 amount (lookaheads, so both orders use the same groups).
 */
public final class PlinPatterns {
    public static final PatternHolder primary = new PatternHolder(
            "te\\s+(?:ha\\s+)?pline|recibiste\\s+(?:un\\s+plin\\s+(?:de\\s+|por\\s+)?)?S/");
    public static final PatternHolder secondary = new PatternHolder("S/\\.?\\s*\\d");
    public static final PatternHolder main = new PatternHolder(
            "^(?=(?:.*?S/\\.?\\s*[\\d.,]+\\s+de\\s+|(?:[^!]*!\\s*)?(?=.+?\\s+te\\s+(?:ha\\s+)?pline))"
                    + "(.+?)(?:\\s+te\\s+(?:ha\\s+)?pline|\\.?\\s*$|\\.\\s))"
                    + "(?=.*?S/\\.?\\s*(\\d[\\d,]*(?:\\.\\d+)?))");
}
