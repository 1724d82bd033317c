package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** An amount such as "25.50" in Spanish words for TextToSpeech: "veinticinco soles con cincuenta céntimos". */
public final class AmountFormatter {
    private static final String[] UNITS = {"cero", "un", "dos", "tres", "cuatro", "cinco", "seis", "siete", "ocho",
            "nueve", "diez", "once", "doce", "trece", "catorce", "quince", "dieciséis", "diecisiete", "dieciocho",
            "diecinueve", "veinte", "veintiún", "veintidós", "veintitrés", "veinticuatro", "veinticinco", "veintiséis",
            "veintisiete", "veintiocho", "veintinueve"};
    private static final String[] TENS = {"", "", "", "treinta", "cuarenta", "cincuenta", "sesenta", "setenta",
            "ochenta", "noventa"};
    private static final String[] HUNDREDS = {"", "ciento", "doscientos", "trescientos", "cuatrocientos", "quinientos",
            "seiscientos", "setecientos", "ochocientos", "novecientos"};

    /** Thousand separators (",", spaces) are ignored; an amount that is not a number is returned as given. */
    public static String formatAmount(String amount) {
        BigDecimal value;
        try {
            value = new BigDecimal(amount.replaceAll("[,\\s\\u00A0]", ""))
                    .setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return amount;
        }
        long soles = value.longValue();
        int cents = value.remainder(BigDecimal.ONE).movePointRight(2).abs().intValue();
        // "un millón de soles", but "un millón cien soles"
        String solesText = words(soles) + (soles == 1 ? " sol" : soles > 0 && soles % 1_000_000 == 0 ? " de soles" : " soles");
        if (cents == 0) {
            return solesText;
        }
        String centsText = words(cents) + (cents == 1 ? " céntimo" : " céntimos");
        return soles == 0 ? centsText : solesText + " con " + centsText;
    }

    /** A number in words as it goes before a noun ("un", "veintiún"). */
    static String words(long n) {
        if (n >= 1_000_000) {
            long m = n / 1_000_000;
            return join(m == 1 ? "un millón" : words(m) + " millones", n % 1_000_000);
        }
        if (n >= 1000) {
            long t = n / 1000;
            return join(t == 1 ? "mil" : words(t) + " mil", n % 1000);
        }
        if (n >= 100) {
            return n == 100 ? "cien" : join(HUNDREDS[(int) (n / 100)], n % 100);
        }
        if (n < 30) {
            return UNITS[(int) n];
        }
        return TENS[(int) (n / 10)] + (n % 10 == 0 ? "" : " y " + UNITS[(int) (n % 10)]);
    }

    private static String join(String head, long rest) {
        return rest == 0 ? head : head + " " + words(rest);
    }
}
