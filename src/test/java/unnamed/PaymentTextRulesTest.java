/*
 * Checks AmountFormatter's spoken Spanish form of sol amounts, and what YapePatterns and
 * PlinPatterns capture from incoming payment notifications. groups joins the captured groups with
 * '|' so one string compares them all. Each pattern test also checks that a text without a sender
 * name gives no match. It also checks that an outgoing payment text is not matched by the primary
 * pattern.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The rules under the capture and the voice: amount in words, and what the patterns extract. */
public class PaymentTextRulesTest {
    /**
     * Gives null when nothing matches; otherwise gives groups 1 to count in order.
     */
    static String groups(PatternHolder holder, String text, int count) {
        PatternMatch match = PatternHolder.match(holder, text);
        if (match == null) {
            return null;
        }
        // Starts from group 1, so count must be at least 1; an unmatched optional group shows as
        // an empty string, as the trailing bar in "María López|1,250.5|".
        StringBuilder out = new StringBuilder(match.groups().get(1));
        for (int i = 2; i <= count; i++) {
            out.append('|').append(match.groups().get(i));
        }
        return out.toString();
    }

    @Test
    public void amountIsSaidInSolesAndCentimos() {
        // Soles and céntimos are joined by "con".
        assertEquals("veinticinco soles con cincuenta céntimos", AmountFormatter.formatAmount("25.50"));
        assertEquals("un sol", AmountFormatter.formatAmount("1"));
        assertEquals("un céntimo", AmountFormatter.formatAmount("0.01"));
        // A comma thousands separator is accepted, and zero céntimos are left unsaid.
        assertEquals("mil doscientos cincuenta soles", AmountFormatter.formatAmount("1,250.00"));
        // 21101.99 shows "veintiún" before "mil" and "ciento un" before "soles".
        assertEquals("veintiún mil ciento un soles con noventa y nueve céntimos", AmountFormatter.formatAmount("21101.99"));
        // Round millions take "de" before "soles".
        assertEquals("dos millones de soles", AmountFormatter.formatAmount("2000000"));
        // Text that is not a number is returned unchanged.
        assertEquals("S/ diez", AmountFormatter.formatAmount("S/ diez"));
    }

    @Test
    public void yapePatternGivesNameAmountAndOptionalCode() {
        assertEquals("JUAN P.|25.50|123", groups(YapePatterns.main,
                "Yape! JUAN P. te envió un pago por S/ 25.50. El cód. de seguridad es: 123", 3));
        // "S/." is read as well as "S/", and with no code the third group is empty.
        assertEquals("María López|1,250.5|", groups(YapePatterns.main,
                "María López te envió un pago por S/. 1,250.5. ¡Gracias!", 3));
        assertNull(groups(YapePatterns.main, "Te envió un pago por S/ 10", 3));
        // An outgoing payment ("Yapeaste") must not match.
        assertFalse(YapePatterns.primary.pattern.matcher("Yapeaste S/ 10 a JUAN P.").find());
    }

    @Test
    public void plinPatternReadsBothWordings() {
        assertEquals("MARIA L*|10.00", groups(PlinPatterns.main, "MARIA L* te ha plineado S/ 10.00", 2));
        assertEquals("JOSE R*|5.5", groups(PlinPatterns.main, "¡Te plinearon! JOSE R* te plineó S/ 5.5", 2));
        // Here the name follows the amount, yet the groups still come out as name then amount.
        assertEquals("MARIA L*|10", groups(PlinPatterns.main, "Recibiste S/ 10 de MARIA L*. Revisa tu app", 2));
        assertNull(groups(PlinPatterns.main, "Te plinearon S/ 10.00", 2));
        assertFalse(PlinPatterns.primary.pattern.matcher("Plineaste S/ 10.00 a JUAN P*").find());
    }
}
