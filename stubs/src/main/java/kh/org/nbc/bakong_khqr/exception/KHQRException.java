// Stand-in for the Bakong KHQR SDK (kh.org.nbc.bakong_khqr, not served here): a KHQR rule that the data breaks, by error code.
package kh.org.nbc.bakong_khqr.exception;

public class KHQRException extends Exception {
    private KHQRException(int code, String message) {
        super(code + ": " + message);
    }

    public static void throwCustomerException(int code) throws KHQRException {
        throw new KHQRException(code, describe(code));
    }

    private static String describe(int code) {
        switch (code) {
            case 1: return "Bakong account ID is required";
            case 2: return "Merchant name is required";
            case 3: return "Bakong account ID is invalid";
            case 4: return "Amount is invalid";
            case 5: return "Merchant type is required";
            case 6: return "Bakong account ID length is invalid";
            case 7: return "Merchant name length is invalid";
            case 8: return "KHQR CRC does not match";
            case 9: return "Currency is required";
            case 10: return "Bill number length is invalid";
            case 11: return "Store label length is invalid";
            case 12: return "Terminal label length is invalid";
            case 16: return "Payload format indicator length is invalid";
            case 17: return "Point of initiation method length is invalid";
            case 18: return "Merchant category code length is invalid";
            case 19: return "Transaction currency length is invalid";
            case 20: return "Country code length is invalid";
            case 21: return "Merchant city length is invalid";
            case 22: return "CRC length is invalid";
            case 23: return "Payload format indicator is required";
            case 24: return "CRC tag is required";
            case 25: return "Merchant category code is required";
            case 26: return "Country code is required";
            case 27: return "Merchant city is required";
            case 28: return "Currency is not supported";
            case 30: return "Merchant ID is required";
            case 32: return "Merchant ID length is invalid";
            case 33: return "Acquiring bank length is invalid";
            case 34: return "Mobile number length is invalid";
            case 36: return "Account information length is invalid";
            default: return "KHQR is invalid";
        }
    }
}
