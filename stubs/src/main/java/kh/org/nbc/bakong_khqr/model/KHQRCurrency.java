// Stand-in for the Bakong KHQR SDK (kh.org.nbc.bakong_khqr, not served here): the two KHQR currencies, with their ISO 4217 numeric codes.
package kh.org.nbc.bakong_khqr.model;

public enum KHQRCurrency {
    KHR("116"),
    USD("840");

    private final String value;

    KHQRCurrency(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
