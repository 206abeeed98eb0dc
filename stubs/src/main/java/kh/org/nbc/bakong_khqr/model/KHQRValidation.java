// Stand-in for the Bakong KHQR SDK (kh.org.nbc.bakong_khqr, not served here): the KHQR field rules and CRC check (EMV merchant-presented
// QR: CRC-16/CCITT-FALSE over everything up to and including the "6304" tag), and a verify result.
package kh.org.nbc.bakong_khqr.model;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

/**
 * Static KHQR checks and a holder for one verify result. isQrValidCrc needs "6304" as the first
 * four of the last eight characters, then compares the CRC of everything before the last four
 * characters, as four hex digits, with those four, ignoring case. Null passes the max-length
 * checks but fails the exact-length ones. In isAmountInvalid, 1.5 KHR fails (scale 1), 1.25 USD
 * passes and 1.255 USD fails (scale 3).
 */
public class KHQRValidation {
    private final boolean valid;

    public KHQRValidation(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public static boolean isContainCrcTagValue(String qr) {
        return qr != null && qr.length() >= 8 && qr.startsWith("6304", qr.length() - 8);
    }

    public static boolean isQrValidCrc(String qr) {
        if (!isContainCrcTagValue(qr)) {
            return false;
        }
        String body = qr.substring(0, qr.length() - 4);
        return String.format("%04X", crc16(body.getBytes(StandardCharsets.UTF_8)))
                .equalsIgnoreCase(qr.substring(qr.length() - 4));
    }

    private static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }

    private static boolean longerThan(String s, int max) {
        return s != null && s.length() > max;
    }

    private static boolean notExactly(String s, int length) {
        return s == null || s.length() != length;
    }

    public static boolean isPayLoadFormatIndicatorLengthInvalid(String s) {
        return notExactly(s, 2);
    }

    public static boolean isMerchantCategoryCodeLengthInvalid(String s) {
        return longerThan(s, 4);
    }

    public static boolean isCountryCodeLengthInvalid(String s) {
        return notExactly(s, 2);
    }

    public static boolean isTransactionCurrencyLengthInvalid(String s) {
        return notExactly(s, 3);
    }

    public static boolean isCrcLengthInvalid(String s) {
        return notExactly(s, 4);
    }

    public static boolean isMerchantNameLengthInvalid(String s) {
        return longerThan(s, 25);
    }

    public static boolean isMerchantCityLengthInvalid(String s) {
        return longerThan(s, 15);
    }

    public static boolean isAccountIdLengthInvalid(String s) {
        return longerThan(s, 32);
    }

    public static boolean isAcquiringBankLengthInvalid(String s) {
        return longerThan(s, 32);
    }

    public static boolean isAccountInformationLengthInvalid(String s) {
        return longerThan(s, 32);
    }

    public static boolean isBillNumberLengthInvalid(String s) {
        return longerThan(s, 25);
    }

    public static boolean isMobileNumberLengthInvalid(String s) {
        return longerThan(s, 25);
    }

    public static boolean isStoreLabelLengthInvalid(String s) {
        return longerThan(s, 25);
    }

    public static boolean isTerminalLabelLengthInvalid(String s) {
        return longerThan(s, 25);
    }

    /** A Bakong account ID is "name@bank". */
    public static boolean isAccountIdInvalidFormat(String s) {
        int at = s == null ? -1 : s.indexOf('@');
        return at <= 0 || at == s.length() - 1 || s.indexOf('@', at + 1) >= 0;
    }

    /** Amounts must be positive; KHR has no fraction and USD at most two decimals. */
    public static boolean isAmountInvalid(double amount, KHQRCurrency currency) {
        if (!(amount > 0) || Double.isInfinite(amount)) {
            return true;
        }
        int scale = BigDecimal.valueOf(amount).stripTrailingZeros().scale();
        if (currency == KHQRCurrency.KHR) {
            return scale > 0;
        }
        return currency == KHQRCurrency.USD && scale > 2;
    }
}
