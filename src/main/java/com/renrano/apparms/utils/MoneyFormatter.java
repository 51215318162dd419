package com.renrano.apparms.utils;

import java.math.BigDecimal;

/**
 * Amounts arrive in the smallest unit: fen for prices and hundredths for gold.
 */
public final class MoneyFormatter {

    private MoneyFormatter() {
    }

    /**
     * Two decimals, e.g. 1250 gives "12.50" and 5 gives "0.05".
     */
    public static String format(long amount) {
        return BigDecimal.valueOf(amount, 2).toPlainString();
    }

    /**
     * A plain count, e.g. 500 gives "500".
     */
    public static String formatCount(long count) {
        return String.valueOf(count);
    }

    /**
     * Whole gold from hundredths, remainder dropped, e.g. 50099 gives "500".
     */
    public static String formatGold(long gold) {
        return formatCount(gold / 100L);
    }
}
