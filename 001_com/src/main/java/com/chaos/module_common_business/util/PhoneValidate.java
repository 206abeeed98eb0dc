/*
 * Checks whether a phone number fits a table of dialling prefixes, each with a minimum and maximum
 * count of digits after the prefix. The table lives in a static list shared by the lazily built
 * singleton. That list is filled from a caller's list or, failing that, from the JSON table built
 * into the constructor. init or getInstance creates the singleton, and resetPrefixMaxMinList swaps
 * the table in place. release clears both, so the next getInstance or checkPhone rebuilds from the
 * built-in table. checkPhone normalises the number, takes the first matching prefix in list order
 * and accepts the number when the digits left over fall within that entry's limits.
 */
package com.chaos.module_common_business.util;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.chaos.module_common_business.model.PhoneValidateListBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PhoneValidate {
    /**
     * Only gates the debug log in the constructor.
     */
    private static boolean DEBUG = false;
    /**
     * volatile so the double-checked locking in init never hands another thread a partly built
     * instance.
     */
    private static volatile PhoneValidate mPhoneValidate;
    /**
     * Static rather than per instance: resetPrefixMaxMinList and release change what every caller
     * of checkPhone sees.
     */
    private static List<PhoneValidateListBean> mPrefixMaxMinList;

    /**
     * A supplied list is used only when it is non-null and non-empty; otherwise the built-in table
     * is parsed.
     */
    private PhoneValidate(List<PhoneValidateListBean> prefixList) {
        if(prefixList!= null  && !prefixList.isEmpty())
            mPrefixMaxMinList = prefixList;

        // Runs when neither the argument nor an earlier assignment left a usable table.
        if (mPrefixMaxMinList == null || mPrefixMaxMinList.isEmpty()) {
            String prefixList_ = "[{\n" +
                    "\t\"prefix\": \"0235\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"011\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"012\",\n" +
                    "\t\"max\": 7,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"014\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"017\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"061\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"076\",\n" +
                    "\t\"max\": 7,\n" +
                    "\t\"min\": 7,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"077\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"078\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"079\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"085\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"089\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"092\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"095\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"099\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"CellCard\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"038\",\n" +
                    "\t\"max\": 7,\n" +
                    "\t\"min\": 7,\n" +
                    "\t\"carrier\": \"CooTel\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"039\",\n" +
                    "\t\"max\": 7,\n" +
                    "\t\"min\": 7,\n" +
                    "\t\"carrier\": \"Kingtel\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"018\",\n" +
                    "\t\"max\": 7,\n" +
                    "\t\"min\": 7,\n" +
                    "\t\"carrier\": \"Seatel\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"0236\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Metfone\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"031\",\n" +
                    "\t\"max\": 7,\n" +
                    "\t\"min\": 7,\n" +
                    "\t\"carrier\": \"Metfone\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"060\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Metfone\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"066\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Metfone\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"067\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Metfone\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"068\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Metfone\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"071\",\n" +
                    "\t\"max\": 7,\n" +
                    "\t\"min\": 7,\n" +
                    "\t\"carrier\": \"Metfone\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"088\",\n" +
                    "\t\"max\": 7,\n" +
                    "\t\"min\": 7,\n" +
                    "\t\"carrier\": \"Metfone\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"090\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Metfone\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"097\",\n" +
                    "\t\"max\": 7,\n" +
                    "\t\"min\": 7,\n" +
                    "\t\"carrier\": \"Metfone\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"013\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"qb\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"080\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"qb\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"083\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"qb\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"084\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"qb\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"010\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Smart\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"015\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Smart\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"016\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Smart\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"069\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Smart\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"070\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Smart\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"081\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Smart\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"086\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Smart\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"087\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Smart\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"093\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Smart\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"096\",\n" +
                    "\t\"max\": 7,\n" +
                    "\t\"min\": 7,\n" +
                    "\t\"carrier\": \"Smart\"\n" +
                    "}, {\n" +
                    "\t\"prefix\": \"098\",\n" +
                    "\t\"max\": 6,\n" +
                    "\t\"min\": 6,\n" +
                    "\t\"carrier\": \"Smart\"\n" +
                    "}]";

            // If parsing fails, the error is swallowed and the table stays null or empty.
            // checkPhone then rejects every number on a null table.
            try {
                // GsonUtils fills max and min from the JSON numbers, and checkPhone later reads
                // them back as strings for Integer.parseInt.
                mPrefixMaxMinList = GsonUtils.fromJson(prefixList_, new TypeToken<ArrayList<PhoneValidateListBean>>() {
                }.getType());
            } catch (Exception e) {
            }
        }


        if(DEBUG) Log.d("PhoneValidate", "mPrefixMaxMinList:" + mPrefixMaxMinList.toString());

    }

    /**
     * Only the first call that finds no instance uses prefixList; later calls ignore it, so a new
     * table after that must go through resetPrefixMaxMinList.
     */
    public static void init(List<PhoneValidateListBean> prefixList) {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if(mPhoneValidate == null) {
            synchronized (PhoneValidate.class) {
                if(mPhoneValidate == null) {
                    mPhoneValidate = new PhoneValidate(prefixList);
                }
            }
        }
    }

    /**
     * Falls back to the built-in table when init was never called or release has run.
     */
    public static PhoneValidate getInstance() {
        if(mPhoneValidate == null ) init(null);
        return mPhoneValidate;
    }

    /**
     * A caller's custom table is lost here, and the next access rebuilds from the built-in one.
     */
    public static void release() {
        mPrefixMaxMinList = null;
        mPhoneValidate = null;
    }

    /**
     * Replaces the shared table for all callers; null or empty input is ignored, so the current
     * table stays.
     */
    public void resetPrefixMaxMinList(List<PhoneValidateListBean> prefixList) {
        if(prefixList!= null  && !prefixList.isEmpty())
            mPrefixMaxMinList = prefixList;
    }

    /**
     * For example, "85512345678" loses "855" to give "12345678", gains "0" to give "012345678",
     * and matches "012", which allows 6 to 7 digits. The remainder "345678" has 6 digits, so the
     * result is true.
     */
    public boolean checkPhone(String phoneNumber) {
        if(phoneNumber== null ) return false;

        // The check uses startsWith, so replaceFirst removes exactly the leading "855" and never a
        // later match.
        if(phoneNumber.startsWith("855"))
            phoneNumber = phoneNumber.replaceFirst("855", "");
        // Every prefix in the table begins with "0", so a number given without it, or stripped of
        // "855", can still match. An empty string becomes "0", matches no prefix and is rejected.
        if(!phoneNumber.startsWith("0")) phoneNumber = "0" + phoneNumber;

        // -1 marks "no usable entry found"; it stays -1 when no prefix matches, and the final
        // check then rejects the number.
        int PHONE_NUMBER_MAX = -1;
        int PHONE_NUMBER_MIN = -1;

        // A kept instance may outlive release, so the table is rebuilt when it has been cleared.
        if (mPrefixMaxMinList == null) getInstance();
        // Reads the static field once into a local, so a concurrent release or reset cannot switch
        // or null the list during the loop.
        List<PhoneValidateListBean> prefixMaxMinList = mPrefixMaxMinList;
        // Null when the built-in table failed to parse.
        if (prefixMaxMinList == null) return false;

        // Order decides ties: the first entry whose prefix matches wins, so a shorter prefix
        // listed before a longer one that shares its start would hide it.
        for (PhoneValidateListBean bean : prefixMaxMinList) {
            String prefix = bean.getPrefix();
            if(phoneNumber.startsWith(prefix)) {
                // Only the subscriber digits remain, and these alone are measured against min and
                // max. For example, "0761234567" matches "076" and leaves "1234567", which has 7
                // digits and fits that entry's limit of exactly 7.
                phoneNumber = phoneNumber.replaceFirst(prefix, "");

                try {
                    // max and min are strings in the bean, so a non-numeric value throws here and
                    // falls into the catch below.
                    PHONE_NUMBER_MAX = Integer.parseInt(bean.getMax());
                    PHONE_NUMBER_MIN = Integer.parseInt(bean.getMin());
                    break;
                } catch (Exception e) {
                    // an unparsable limit rejects the number
                    PHONE_NUMBER_MAX = -1;
                    PHONE_NUMBER_MIN = -1;
                    break;
                }
            }
        }

        // Both limits are inclusive, and a -1 in either one means no entry applied, which makes
        // the result false.
        if(PHONE_NUMBER_MAX != -1 && PHONE_NUMBER_MIN != -1 && phoneNumber.length() >= PHONE_NUMBER_MIN
            && phoneNumber.length() <= PHONE_NUMBER_MAX)
            return true;

        return false;
    }





}
