/*
 * Reports to the backend, through CommonApiLoader, that a push message was received or clicked,
 * identified by message id and cid. Each method subscribes once to the request's observable and
 * ignores every result and error. The call is fire-and-forget: callers get no success signal, and
 * failures never reach them.
 */
package com.chaos.module_common_business.util;

import com.chaos.module_common_business.apis.CommonApiLoader;
import com.chaos.net_utils.net.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PushStatics {

  /**
   * The empty Observer exists only to trigger the request. onError being empty keeps a failed
   * report from reaching the caller.
   */
  public static void statistics_receive(String messageId, String cid) {
    // Catches exceptions thrown while building or subscribing to the request, so a reporting
    // failure never disrupts notification handling.
    try {
      CommonApiLoader.Companion.notificationCallbackReceive(messageId, cid).subscribe(new Observer<BaseResponse<String>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseResponse<String> rsp) {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
      });
    } catch (Exception e) {
    }
  }

    /**
     * Same fire-and-forget pattern as statistics_receive, but for the click endpoint.
     */
    public static void statistics_click(String messageId, String cid) {
      try {
        CommonApiLoader.Companion.notificationCallbackClick(messageId, cid).subscribe(new Observer<BaseResponse<String>>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(BaseResponse<String> rsp) {
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });
      } catch (Exception e) {
      }
    }
}
