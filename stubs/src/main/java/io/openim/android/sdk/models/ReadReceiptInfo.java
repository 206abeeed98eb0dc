// Stand-in for the OpenIM Android SDK (io.openim.android.sdk, not served here): a read receipt (callers read none of its fields).
package io.openim.android.sdk.models;

public class ReadReceiptInfo {
}
