package pelberex.epay.app.android.utils;

import java.math.BigDecimal;

/**
 * Amounts come from the server in fen (1/100 yuan).
 */
public final class AmountUtils {

    private AmountUtils() {
    }

    /**
     * Fen to yuan with two decimals, e.g. 1050 to "10.50".
     */
    public static String changeF2Y(Long fen) throws Exception {
        if (fen == null) {
            throw new Exception("amount is null");
        }
        // Scale 2 puts the point two digits in: -5 gives "-0.05". toPlainString never uses an
        // exponent.
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
