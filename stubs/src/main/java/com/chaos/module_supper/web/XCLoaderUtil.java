// Stand-in for the phone top-up payment SDK's loader (XCLoaderUtil, called by the web container's phoneChargePay
// from its own package; the SDK is not served here): the payment check always answers that the SDK is not
// available, so nothing is ever paid.
package com.chaos.module_supper.web;

import io.reactivex.Observable;

public final class XCLoaderUtil {

    /** The super-app's loader. */
    public static final XCLoaderUtil SPInstance = new XCLoaderUtil();

    public static final String CODE_UNAVAILABLE = "-1";

    private XCLoaderUtil() {
    }

    /** Checks a top-up order (its JSON) with the device token; the answer refuses it. */
    public Observable<CheckResponse> superPaymentCheck(String token, String orderJson) {
        return Observable.just(new CheckResponse(new PaymentCheck()));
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
        public void onCheckSuccess(OnPassed passed, OnDone failed, OnError error) {
            error.onError(CODE_UNAVAILABLE, "payment SDK not available");
        }
    }

    /** A payment to make: it reports paid or not paid. */
    public static final class Payment {
        public void onPaySucc(OnDone paid, OnDone notPaid) {
            notPaid.onDone();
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
