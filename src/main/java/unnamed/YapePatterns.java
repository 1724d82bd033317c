package unnamed;

/**
 * Yape's received-payment wording, e.g. "Yape! JUAN P. te envió un pago por S/ 25.50. El cód. de
 * seguridad es: 123". primary and secondary are quick filters; main gives 1 name, 2 amount, 3 code.
 */
public final class YapePatterns {
    public static final PatternHolder primary = new PatternHolder("te\\s+envi[oó]\\s+un\\s+pago");
    public static final PatternHolder secondary = new PatternHolder("S/\\.?\\s*\\d");
    public static final PatternHolder main = new PatternHolder(
            "^(?:[^!]*!\\s*)?(.+?)\\s+te\\s+envi[oó]\\s+un\\s+pago\\s+(?:de|por)\\s+S/\\.?\\s*(\\d[\\d,]*(?:\\.\\d+)?)"
                    + "(?:.*?seguridad\\s+es:?\\s*(\\d+))?");
}
