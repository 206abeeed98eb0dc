// Stand-in for the Bakong KHQR SDK (kh.org.nbc.bakong_khqr, not served here): one tag-length-value entry.
package kh.org.nbc.bakong_khqr.core;

public class TagLengthString {
    private final String tag;
    private final String value;

    public TagLengthString(String tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }

    public int getLength() {
        return value.length();
    }
}
