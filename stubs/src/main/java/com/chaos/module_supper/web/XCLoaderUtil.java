// Stand-in for the phone top-up payment SDK's loader (XCLoaderUtil, called by the web container's phoneChargePay
// from its own package; the SDK is not served here). By default the payment check answers that the SDK is not
// available, so nothing is paid. Only a test's own call to setPaysForTests(true) makes the check pass and the
// payment report paid; the test sets it back to false after itself. No app code calls it.
package com.chaos.module_supper.web;

import io.reactivex.Observable;

public final class XCLoaderUtil {

    /** The super-app's loader. */
    public static final XCLoaderUtil SPInstance = new XCLoaderUtil();

    public static final String CODE_UNAVAILABLE = "-1";

    /** Tests only: whether the SDK passes the check and pays. Default false: unpaid. */
    private static volatile boolean pays;

    /** The last top-up order (its JSON) handed to the check. */
    private static volatile String lastOrder;

    private XCLoaderUtil() {
    }

    /** Tests only: a test's own call makes the SDK pay (true) or refuse (false, the default). */
    public static void setPaysForTests(boolean paid) {
        pays = paid;
    }

    /** The last top-up order (its JSON) handed to the check, or null. */
    public static String lastOrder() {
        return lastOrder;
    }

    /** Checks a top-up order (its JSON) with the device token; unless a test set it to pay, the answer refuses it. */
    public Observable<CheckResponse> superPaymentCheck(String token, String orderJson) {
        lastOrder = orderJson;
        return Observable.just(new CheckResponse(new PaymentCheck(pays)));
    }

    public static final class CheckResponse {
        private final PaymentCheck data;

        CheckResponse(PaymentCheck data) {
            this.data = data;
        }

        public PaymentCheck getData() {
            return data;
        }
    }

    /** The outcome of a check: passed (with the payment to make), failed, or an error with its code. */
    public static final class PaymentCheck {
        private final boolean passed;

        PaymentCheck(boolean passed) {
            this.passed = passed;
        }

        public void onCheckSuccess(OnPassed passed, OnDone failed, OnError error) {
            if (this.passed) {
                passed.onPassed(new Payment(true));
            } else {
                error.onError(CODE_UNAVAILABLE, "payment SDK not available");
            }
        }
    }

    /** A payment to make: it reports paid or not paid. */
    public static final class Payment {
        private final boolean paid;

        Payment(boolean paid) {
            this.paid = paid;
        }

        public void onPaySucc(OnDone paid, OnDone notPaid) {
            if (this.paid) {
                paid.onDone();
            } else {
                notPaid.onDone();
            }
        }
    }

    public interface OnPassed {
        void onPassed(Payment payment);
    }

    public interface OnDone {
        void onDone();
    }

    public interface OnError {
        void onError(String code, String msg);
    }
}
