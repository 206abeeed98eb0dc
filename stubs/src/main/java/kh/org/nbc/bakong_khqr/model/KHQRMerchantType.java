// Stand-in for the Bakong KHQR SDK (kh.org.nbc.bakong_khqr, not served here): the merchant account template tag.
package kh.org.nbc.bakong_khqr.model;

public enum KHQRMerchantType {
    MERCHANT("30");

    private final String type;

    KHQRMerchantType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
