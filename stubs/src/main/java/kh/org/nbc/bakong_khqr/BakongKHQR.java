// Stand-in for the Bakong KHQR SDK (kh.org.nbc.bakong_khqr, not served here): decodes and verifies KHQR strings.
// The TLV decoder is the SDK's presenter.MerchantPresentedDecodeMode, which the app carries itself; this module is
// built before the app, so it is looked up by name.
package kh.org.nbc.bakong_khqr;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kh.org.nbc.bakong_khqr.exception.KHQRException;
import kh.org.nbc.bakong_khqr.model.KHQRDecodeData;
import kh.org.nbc.bakong_khqr.model.KHQRResponse;
import kh.org.nbc.bakong_khqr.model.KHQRValidation;

public final class BakongKHQR {
    private static final String DECODER = "kh.org.nbc.bakong_khqr.presenter.MerchantPresentedDecodeMode";

    private BakongKHQR() {
    }

    /** Reads the fields without enforcing the rules; data is null for a null string. */
    public static KHQRResponse<KHQRDecodeData> decode(String qr) {
        if (qr == null) {
            return new KHQRResponse<>(null);
        }
        try {
            return new KHQRResponse<>(decode(qr, false));
        } catch (KHQRException e) {
            return new KHQRResponse<>(null);
        }
    }

    /** Valid when the CRC matches and every field keeps the KHQR rules. */
    public static KHQRResponse<KHQRValidation> verify(String qr) {
        boolean valid = KHQRValidation.isQrValidCrc(qr);
        if (valid) {
            try {
                decode(qr, true);
            } catch (KHQRException | RuntimeException e) {
                valid = false;
            }
        }
        return new KHQRResponse<>(new KHQRValidation(valid));
    }

    private static KHQRDecodeData decode(String qr, boolean restrict) throws KHQRException {
        try {
            Class<?> decoder = Class.forName(DECODER);
            Method decode = decoder.getMethod("decode", String.class, Boolean.class);
            return (KHQRDecodeData) decode.invoke(decoder.getConstructor().newInstance(), qr, restrict);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof KHQRException) {
                throw (KHQRException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(DECODER + " is missing", e);
        }
    }
}
