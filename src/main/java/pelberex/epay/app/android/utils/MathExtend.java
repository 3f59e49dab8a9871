package pelberex.epay.app.android.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for doubles.
 */
public final class MathExtend {

    private MathExtend() {
    }

    /**
     * v1 / v2 rounded half-up to scale decimals.
     */
    public static double divide(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("scale must not be negative");
        }
        // Going through Double.toString keeps 0.1 as 0.1 instead of its binary expansion; NaN or
        // infinity throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // A zero v2 throws ArithmeticException; divide(2, 3, 2) gives 0.67.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
