// Stand-in for the Bakong KHQR SDK (kh.org.nbc.bakong_khqr, not served here): the result of a KHQR call.
package kh.org.nbc.bakong_khqr.model;

public class KHQRResponse<T> {
    private final T data;

    public KHQRResponse(T data) {
        this.data = data;
    }

    /** Null when the call failed. */
    public T getData() {
        return data;
    }
}
