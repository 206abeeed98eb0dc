/*
 * Supplies fixed JSON response bodies, each paired with a server request path, in two sets: one
 * for GET requests and one for POST requests. Both static methods build their strings afresh and
 * return a new array whose elements read "path=body"; no fields or other state are shared between
 * calls. The GET set holds a single version-description document. The POST set covers sign-in and
 * sign-out, branch and teller listings, deposit and withdraw results, record and statistics
 * queries, messages, feedback, scheduling, work history and risk rules. Every POST body shares one
 * envelope of rspCd, rspInf, rspType, data, v and responseTm, with the payload under data, and no
 * order of calls is required.
 */
package com.fenmemex.app.android.commons.util;

/**
 * Has no fields, and both methods are static and build new strings and a new array on every call,
 * so a caller can change a returned array without affecting what later calls return.
 */
public class MockResponse {

    /**
     * Builds the version document on each call and returns it as a one-element array. That element
     * uses the same path=body form as the POST set, with /cashin/ver.json as the path.
     */
    public static String[] getMockResponseForGet() {

        // The tabs and "\n" breaks in this literal are only JSON whitespace and do not reach any
        // value. The doubled backslash in newFeature reaches the JSON as \n, so after parsing,
        // that value holds a real line break between its two items. verCode is a plain integer,
        // kept separate from the display string in verName, and apkurl is a relative path
        // beginning with "./". Unlike the POST bodies, this document has no rspCd/data envelope,
        // and its fields sit at the top level.
        String versionInfo = "{\n" +
                "            \t\"verCode\": 12,\n" +
                "        \t\"verName\": \"v2.0.40\",\n" +
                "        \t\"appname\": \"recharge\",\n" +
                "        \t\"apkurl\": \"./cashin/recharge_v2.0.40_pos.apk\",\n" +
                "        \t\"newFeature\":\"1.xxxx\\n 2.xxxxx\"\n" +
                "        }";

        // The path has no host part and contains no '=', so the first '=' in the element marks
        // where the JSON body begins.
        return new String[]{"/cashin/ver.json=" + versionInfo};
    }

    /**
     * Declares each response body as a local JSON string and attaches it to a path only in the
     * returned array. Bodies reporting success carry rspCd "00000" with rspInf "success".
     * preSignIn and preSignOut instead carry "H1013" and "K1005" with a readable refusal message,
     * so their paths return the non-success case. Several bodies set data to null. Paged bodies
     * keep their counters consistent: getMailList has total 18 and pageSize 10, which gives pages
     * 2, nextPage 2 and hasNextPage true. Each mail amount there equals cent divided by
     * centFactor, so 10000 / 100 gives 100.00 KHR.
     */
    public static String[] getMockResponseForPost() {
        // post
        String startApp = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":\"20190403152228\"}";

        // signin-in
        String preSignIn = "{\"rspCd\":\"H1013\",\"rspInf\":\"Incorrect password, 2 more attempts.\",\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":\"20190403152552\"}";

        // get access token
        String tmpGetAccessToken = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"sessionToken\":\"1113356713504788480\",\"counterCode\":\"COUT1065506784955076608\"},\"v\":\"1\",\"responseTm\":\"20190403152500\"}";

        // sign out
        String preSignOut = "{\"rspCd\":\"K1005\",\"rspInf\":\"Teller is on duty.\",\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":\"20190403152803\"}";

        // branch list
        String branchList = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":[{\"branchCode\":\"BRAN1065507752270630912\",\"branchName\":\"branch4mobiletest\",\"addressFull\":\"sdasda,Chirou Ti Muoy,Tboung Khmum,Tboung Khmum\",\"phoneAreaCode\":\"855\",\"phone\":\"18312121212\",\"businessTimeStart\":\"00:00\",\"businessTimeEnd\":\"23:00\",\"chargePersonName\":\"test 手机\",\"chargePersonCode\":\"COUT1065506784955076608\",\"chargePersonFamilyName\":\"test\",\"chargePersonGivenName\":\"手机\",\"chargePersonPhone\":\"18312345            \",\"branchStatus\":\"10\"},{\"branchCode\":\"BRAN1045517204063522816\",\"branchName\":\"黄负责人的网点\",\"addressFull\":\"对方的身份是对方说的,Chirou Ti Muoy,Tboung Khmum,Tboung Khmum\",\"phoneAreaCode\":\"855\",\"phone\":\"121212112536\",\"businessTimeStart\":\"00:00\",\"businessTimeEnd\":\"23:59\",\"chargePersonName\":\"test 手机\",\"chargePersonCode\":\"COUT1065506784955076608\",\"chargePersonFamilyName\":\"test\",\"chargePersonGivenName\":\"手机\",\"chargePersonPhone\":\"18312345            \",\"branchStatus\":\"10\"},{\"branchCode\":\"BRAN1102841321361854464\",\"branchName\":\"asswde\",\"addressFull\":\"2134123,Chirou Ti Pir,Tboung Khmum,Tboung Khmum\",\"phoneAreaCode\":\"855\",\"phone\":\"123213312\",\"businessTimeStart\":\"04:00\",\"businessTimeEnd\":\"08:00\",\"chargePersonName\":\"test手机\",\"chargePersonCode\":\"COUT1065506784955076608\",\"chargePersonFamilyName\":\"test\",\"chargePersonGivenName\":\"手机\",\"chargePersonPhone\":\"855-18312345        \",\"branchStatus\":\"10\"}],\"v\":\"1\",\"responseTm\":\"20190403153010\"}";

        // branch list for query list
        String allBranchList = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":[{\"branchCode\":\"BRAN1065507752270630912\",\"branchName\":\"branch4mobiletest\",\"addressFull\":\"sdasda,Chirou Ti Muoy,Tboung Khmum,Tboung Khmum\",\"phoneAreaCode\":\"855\",\"phone\":\"18312121212\",\"businessTimeStart\":\"00:00\",\"businessTimeEnd\":\"23:00\",\"chargePersonName\":\"test 手机\",\"chargePersonCode\":\"COUT1065506784955076608\",\"chargePersonFamilyName\":\"test\",\"chargePersonGivenName\":\"手机\",\"chargePersonPhone\":\"18312345            \",\"branchStatus\":\"10\"},{\"branchCode\":\"BRAN1045517204063522816\",\"branchName\":\"黄负责人的网点\",\"addressFull\":\"对方的身份是对方说的,Chirou Ti Muoy,Tboung Khmum,Tboung Khmum\",\"phoneAreaCode\":\"855\",\"phone\":\"121212112536\",\"businessTimeStart\":\"00:00\",\"businessTimeEnd\":\"23:59\",\"chargePersonName\":\"test 手机\",\"chargePersonCode\":\"COUT1065506784955076608\",\"chargePersonFamilyName\":\"test\",\"chargePersonGivenName\":\"手机\",\"chargePersonPhone\":\"18312345            \",\"branchStatus\":\"10\"},{\"branchCode\":\"BRAN1102841321361854464\",\"branchName\":\"asswde\",\"addressFull\":\"2134123,Chirou Ti Pir,Tboung Khmum,Tboung Khmum\",\"phoneAreaCode\":\"855\",\"phone\":\"123213312\",\"businessTimeStart\":\"04:00\",\"businessTimeEnd\":\"08:00\",\"chargePersonName\":\"test手机\",\"chargePersonCode\":\"COUT1065506784955076608\",\"chargePersonFamilyName\":\"test\",\"chargePersonGivenName\":\"手机\",\"chargePersonPhone\":\"855-18312345        \",\"branchStatus\":\"10\"}],\"v\":\"1\",\"responseTm\":\"20190403153147\"}";

        // sign in
        String signIn = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"pinKey\":\"75B605FB2E615BB9\",\"macKey\":\"8A9C231C665801A4\",\"counterFamilyName\":\"dev\",\"counterGiveName\":\"手机\",\"role\":0,\"branchNo\":\"WORK1113361063596961792\"},\"v\":\"1\",\"responseTm\":\"20190403154217\"}";

        // sign out
        String signOut = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":\"20190404083718\"}";
        // teller list
        String tellerList = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":[{\"counterCode\":\"COUT1065506784955076608\",\"counterName\":\"test 手机\",\"counterFamilyName\":\"test\",\"counterGivenName\":\"手机\",\"counterRole\":\"11\",\"phoneAreaCode\":null,\"phone\":\"18312345\",\"chargePersonCode\":null,\"chargePersonName\":null,\"chargePersonFamilyName\":null,\"chargePersonGivenName\":null,\"chargePersonPhone\":null,\"addressFull\":\"wdsa,Chirou Ti Muoy,Tboung Khmum,Tboung Khmum\",\"counterStatus\":\"10\",\"headUrl\":null,\"counterGender\":null,\"counterWorkStatus\":\"10\",\"startWorkTime\":\"15:31\",\"signOutTime\":null,\"endWorkTime\":null,\"branchCode\":\"BRAN1065507752270630912\",\"branchName\":\"branch4mobiletest\"},{\"counterCode\":\"COUT1107886284613025792\",\"counterName\":\"test genymotion\",\"counterFamilyName\":\"test\",\"counterGivenName\":\"genymotion\",\"counterRole\":\"10\",\"phoneAreaCode\":null,\"phone\":\"14214564\",\"chargePersonCode\":\"COUT1065506784955076608\",\"chargePersonName\":\"test 手机\",\"chargePersonFamilyName\":null,\"chargePersonGivenName\":null,\"chargePersonPhone\":null,\"addressFull\":\"sdfs,Sokh Dom,Saen Monourom,Mondul Kiri\",\"counterStatus\":\"10\",\"headUrl\":null,\"counterGender\":null,\"counterWorkStatus\":\"12\",\"startWorkTime\":null,\"signOutTime\":null,\"endWorkTime\":null,\"branchCode\":null,\"branchName\":null},{\"counterCode\":\"COUT1088341226559901696\",\"counterName\":\"sam demo2\",\"counterFamilyName\":\"sam\",\"counterGivenName\":\"demo2\",\"counterRole\":\"10\",\"phoneAreaCode\":null,\"phone\":\"12351345\",\"chargePersonCode\":\"COUT1065506784955076608\",\"chargePersonName\":\"test 手机\",\"chargePersonFamilyName\":null,\"chargePersonGivenName\":null,\"chargePersonPhone\":null,\"addressFull\":\"sdfds,Srae Khtum,Kaev Seima,Mondul Kiri\",\"counterStatus\":\"10\",\"headUrl\":null,\"counterGender\":null,\"counterWorkStatus\":\"12\",\"startWorkTime\":null,\"signOutTime\":null,\"endWorkTime\":null,\"branchCode\":null,\"branchName\":null}],\"v\":\"1\",\"responseTm\":\"20190403153444\"}";

        // teller detail
        String tellerDetail = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"counterCode\":\"COUT1065506784955076608\",\"counterName\":\"test 手机\",\"counterFamilyName\":\"test\",\"counterGivenName\":\"手机\",\"counterRole\":\"11\",\"phoneAreaCode\":null,\"phone\":\"18312345\",\"chargePersonCode\":\"COUT1065506784955076608\",\"chargePersonName\":\"test 手机\",\"chargePersonFamilyName\":\"test\",\"chargePersonGivenName\":\"手机\",\"chargePersonPhone\":\"18312345\",\"addressFull\":\"wdsa,Chirou Ti Muoy,Tboung Khmum,Tboung Khmum\",\"counterStatus\":\"10\",\"headUrl\":null,\"counterGender\":\"10\"},\"v\":\"1\",\"responseTm\":\"20190403153646\"}";

        // query user info
        String userInfo = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"surname\":\"ABC\",\"name\":\"DEFG\",\"levelLimitUSD\":50.0,\"levelLimitKHR\":200000.0,\"balanceUSD\":45.2,\"balanceKHR\":25480.0,\"yearLimitUSD\":50000.0,\"yearBalanceUSD\":85.0,\"yearLimitKHR\":4000000.0,\"yearBalanceKHR\":23500.0,\"monthLimitUSD\":5000.0,\"monthBalanceUSD\":0.0,\"monthLimitKHR\":3000000.0,\"monthBalanceKHR\":0.0,\"dayLimitUSD\":0.0,\"dayBalanceUSD\":0.0,\"dayLimitKHR\":0.0,\"dayBalanceKHR\":0.0,\"timesLimitKHR\":100000.0,\"timesLimitUSD\":500.0},\"v\":\"1\",\"responseTm\":\"20190403153806\"}";

        // query teller risk rule
        String tellerRiskRule = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"counterUpLimit\":9.999999E8,\"counterDeposit\":0.0,\"ratio\":100.0},\"v\":\"1\",\"responseTm\":\"20190403153942\"}";

        // deposit single
        String deposit = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"accountingType\":\"Deposit\",\"name\":\"FAFA\",\"surname\":\"LONG\",\"rivalMp\":\"85538000006\",\"payeeAmt\":\"1\",\"orderAmt\":\"1\",\"branchName\":\"手机dev\",\"createTime\":1554281011686,\"orderNo\":\"3001201904031113361374835085312\",\"currency\":\"USD\",\"depositResultEnum\":{\"code\":11,\"message\":\"成功\"},\"retCode\":null,\"message\":null},\"v\":\"1\",\"responseTm\":\"20190403154331\"}";

        // deposit merger
        String depositMerger = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"accountingType\":\"Deposit\",\"name\":\"FAFA\",\"surname\":\"LONG\",\"rivalMp\":\"85538000006\",\"usdOrderAmt\":\"1\",\"khrOrderAmt\":\"100\",\"usdPayeeAmt\":\"1\",\"khrPayeeAmt\":\"100\",\"branchName\":\"手机dev\",\"createTime\":1554281261000,\"usdOrderNo\":\"3001201904031113362424430301184\",\"khrOrderNo\":\"3001201904031113362422714830848\",\"depositResultEnum\":{\"code\":11,\"message\":\"成功\"},\"khrRetCode\":null,\"khrMessage\":null,\"usdRetCode\":null,\"usdMessage\":null},\"v\":\"1\",\"responseTm\":\"20190403154741\"}";

        // withdraw
        String withdraw = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"accountingType\":\"Withdraw\",\"name\":\"FAFA\",\"surname\":\"LONG\",\"rivalMp\":\"85538000006\",\"payeeAmt\":\"1\",\"orderAmt\":\"1\",\"branchName\":\"手机dev\",\"createTime\":1554281369480,\"orderNo\":\"4001201904031113362875557056512\",\"currency\":\"USD\",\"withdrawResultEnum\":{\"code\":11,\"message\":\"成功\"},\"retCode\":null,\"message\":null},\"v\":\"1\",\"responseTm\":\"20190403154929\"}";

        // query deposit record
        String queryDepositRecord = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"pageNum\":1,\"pageSize\":10,\"size\":5,\"startRow\":1,\"endRow\":5,\"total\":5,\"pages\":1,\"list\":[{\"payeeAmt\":\"1.00\",\"orderAmt\":\"1.00\",\"createTime\":\"15:47:41\",\"orderNo\":\"3001201904031113362424430301184\",\"currency\":\"USD\",\"bizType\":{\"code\":3001,\"message\":\"网点充值\"},\"userMp\":\"85538000006\"},{\"payeeAmt\":\"100\",\"orderAmt\":\"100\",\"createTime\":\"15:47:41\",\"orderNo\":\"3001201904031113362422714830848\",\"currency\":\"KHR\",\"bizType\":{\"code\":3001,\"message\":\"网点充值\"},\"userMp\":\"85538000006\"},{\"payeeAmt\":\"1.00\",\"orderAmt\":\"1.00\",\"createTime\":\"15:43:31\",\"orderNo\":\"3001201904031113361374835085312\",\"currency\":\"USD\",\"bizType\":{\"code\":3001,\"message\":\"网点充值\"},\"userMp\":\"85538000006\"},{\"payeeAmt\":\"100\",\"orderAmt\":\"100\",\"createTime\":\"13:47:35\",\"orderNo\":\"3001201904031113332197868146688\",\"currency\":\"KHR\",\"bizType\":{\"code\":3001,\"message\":\"网点充值\"},\"userMp\":\"85538000006\"},{\"payeeAmt\":\"1.00\",\"orderAmt\":\"1.00\",\"createTime\":\"13:45:30\",\"orderNo\":\"3001201904031113331676222558208\",\"currency\":\"USD\",\"bizType\":{\"code\":3001,\"message\":\"网点充值\"},\"userMp\":\"85538000006\"}],\"prePage\":0,\"nextPage\":0,\"hasPreviousPage\":false,\"hasNextPage\":false,\"navigatePages\":8,\"navigatepageNums\":[1],\"navigateFirstPage\":1,\"navigateLastPage\":1,\"firstPage\":false,\"lastPage\":false},\"v\":\"1\",\"responseTm\":\"20190403155018\"}";

        // query withdraw record
        String queryWithdrawRecord = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"pageNum\":1,\"pageSize\":10,\"size\":2,\"startRow\":1,\"endRow\":2,\"total\":2,\"pages\":1,\"list\":[{\"orderAmt\":\"1.00\",\"payeeAmt\":\"1.00\",\"createTime\":\"15:49:29\",\"orderNo\":\"4001201904031113362875557056512\",\"currency\":\"USD\",\"bizType\":{\"code\":4001,\"message\":\"网点出金\"},\"userMp\":\"85538000006\"},{\"orderAmt\":\"1.00\",\"payeeAmt\":\"1.00\",\"createTime\":\"13:45:46\",\"orderNo\":\"4001201904031113331743327227904\",\"currency\":\"USD\",\"bizType\":{\"code\":4001,\"message\":\"网点出金\"},\"userMp\":\"85538000006\"}],\"prePage\":0,\"nextPage\":0,\"hasPreviousPage\":false,\"hasNextPage\":false,\"navigatePages\":8,\"navigatepageNums\":[1],\"navigateFirstPage\":1,\"navigateLastPage\":1,\"firstPage\":false,\"lastPage\":false},\"v\":\"1\",\"responseTm\":\"20190403155135\"}";

        // query deposit detail
        String queryDepositDetail = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"accountingType\":\"Deposit\",\"name\":\"FAFA\",\"surname\":\"LONG\",\"rivalMp\":\"85538000006\",\"payeeAmt\":\"1.00\",\"orderAmt\":\"1.00\",\"branchName\":\"手机dev\",\"createTime\":1554281261922,\"orderNo\":\"3001201904031113362424430301184\",\"orderStatus\":{\"code\":14,\"message\":\"已付款已记账\"},\"currency\":\"USD\"},\"v\":\"1\",\"responseTm\":\"20190403155224\"}";

        // query withdraw detail
        String queryWithdrawDetail = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"accountingType\":\"Withdraw\",\"name\":\"FAFA\",\"surname\":\"LONG\",\"rivalMp\":\"85538000006\",\"payeeAmt\":\"1.00\",\"orderAmt\":\"1.00\",\"branchName\":\"手机dev\",\"createTime\":1554281369480,\"orderNo\":\"4001201904031113362875557056512\",\"orderStatus\":{\"code\":14,\"message\":\"已付款已记账\"},\"currency\":\"USD\"},\"v\":\"1\",\"responseTm\":\"20190403155429\"}";

        // query statistic deposit for ops
        String queryStatisticDepositForOps = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"03/04/2019\":[{\"usdCountTotal\":3,\"khrCountTotal\":2,\"counterEmpName\":\"dev手机\",\"counterEmpNo\":\"COUT1097309462894743552\",\"dt\":\"03/04/2019\",\"khrPayeeAmtTotalStr\":\"200\",\"khrOrderAmtTotalStr\":\"200\",\"usdPayeeAmtTotalStr\":\"3.00\",\"usdOrderAmtTotalStr\":\"3.00\",\"khrPaidAmountAmtTotalStr\":\"100\",\"usdPaidAmountAmtTotalStr\":\"2.00\"}]},\"v\":\"1\",\"responseTm\":\"20190403155621\"}";

        // query statistic withdraw for ops
        String queryStatisticWithdrawForOps = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"03/04/2019\":[{\"khrOrderAmtTotalStr\":\"0\",\"usdOrderAmtTotalStr\":\"2.00\",\"usdCountTotal\":2,\"khrCountTotal\":0,\"counterEmpName\":\"dev手机\",\"counterEmpNo\":\"COUT1097309462894743552\",\"dt\":\"03/04/2019\",\"currency\":null}]},\"v\":\"1\",\"responseTm\":\"20190403155710\"}";

        // query statistic deposit
        String queryStatisticDeposit = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"khrDto\":{\"payeeAmtTotal\":\"200\",\"orderAmtTotal\":\"200\",\"paidAmountAmtTotal\":\"100\",\"countTotal\":2,\"currency\":\"KHR\"},\"usdDto\":{\"payeeAmtTotal\":\"3.00\",\"orderAmtTotal\":\"3.00\",\"paidAmountAmtTotal\":\"2.00\",\"countTotal\":3,\"currency\":\"USD\"}},\"v\":\"1\",\"responseTm\":\"20190403155815\"}";

        // query statistic withdraw
        String queryStatisticWithdraw = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"payeeAmtTotalUsd\":\"2\",\"countTotalUsd\":2,\"payeeAmtTotalKhr\":\"0.00\",\"countTotalKhr\":0},\"v\":\"1\",\"responseTm\":\"20190403160115\"}";

        // get mail list
        String getMailList = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"pageNum\":1,\"pageSize\":10,\"size\":10,\"startRow\":1,\"endRow\":10,\"total\":18,\"pages\":2,\"list\":[{\"rspCd\":null,\"rspInf\":null,\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":null,\"remark\":null,\"amount\":{\"cent\":100,\"currency\":\"USD\",\"md5\":null,\"rsa\":null,\"centFactor\":100,\"amount\":1.00},\"businessNo\":\"4001201904031113362875557056512\",\"messageType\":{\"code\":13,\"message\":\"POS机交易类\"},\"businessType\":{\"code\":16,\"message\":\"提现\"},\"messageNo\":\"1113362877043052544\",\"messageName\":\"Withdraw\",\"sendCount\":0,\"readCount\":1,\"content\":\"【Cash-Out】You have successfully withdrawn 1.00 USD.\",\"pushTime\":\"2019-04-03 15:49:29\",\"sysReadCount\":null,\"currency\":{\"code\":\"USD\",\"message\":\"美元\"}},{\"rspCd\":null,\"rspInf\":null,\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":null,\"remark\":null,\"amount\":{\"cent\":100,\"currency\":\"USD\",\"md5\":null,\"rsa\":null,\"centFactor\":100,\"amount\":1.00},\"businessNo\":\"3001201904031113362424430301184\",\"messageType\":{\"code\":13,\"message\":\"POS机交易类\"},\"businessType\":{\"code\":14,\"message\":\"充值\"},\"messageNo\":\"1113362425702387712\",\"messageName\":\"Deposit\",\"sendCount\":0,\"readCount\":1,\"content\":\"【Cash-In】You have successfully deposited 1.00 USD.\",\"pushTime\":\"2019-04-03 15:47:42\",\"sysReadCount\":null,\"currency\":{\"code\":\"USD\",\"message\":\"美元\"}},{\"rspCd\":null,\"rspInf\":null,\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":null,\"remark\":null,\"amount\":{\"cent\":10000,\"currency\":\"KHR\",\"md5\":null,\"rsa\":null,\"centFactor\":100,\"amount\":100.00},\"businessNo\":\"3001201904031113362422714830848\",\"messageType\":{\"code\":13,\"message\":\"POS机交易类\"},\"businessType\":{\"code\":14,\"message\":\"充值\"},\"messageNo\":\"1113362424121135104\",\"messageName\":\"Deposit\",\"sendCount\":0,\"readCount\":1,\"content\":\"【Cash-In】You have successfully deposited 100 KHR.\",\"pushTime\":\"2019-04-03 15:47:41\",\"sysReadCount\":null,\"currency\":{\"code\":\"KHR\",\"message\":\"柬埔寨瑞尔\"}},{\"rspCd\":null,\"rspInf\":null,\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":null,\"remark\":null,\"amount\":{\"cent\":100,\"currency\":\"USD\",\"md5\":null,\"rsa\":null,\"centFactor\":100,\"amount\":1.00},\"businessNo\":\"3001201904031113361374835085312\",\"messageType\":{\"code\":13,\"message\":\"POS机交易类\"},\"businessType\":{\"code\":14,\"message\":\"充值\"},\"messageNo\":\"1113361376329469952\",\"messageName\":\"Deposit\",\"sendCount\":0,\"readCount\":1,\"content\":\"【Cash-In】You have successfully deposited 1.00 USD.\",\"pushTime\":\"2019-04-03 15:43:32\",\"sysReadCount\":null,\"currency\":{\"code\":\"USD\",\"message\":\"美元\"}},{\"rspCd\":null,\"rspInf\":null,\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":null,\"remark\":null,\"amount\":{\"cent\":10000,\"currency\":\"KHR\",\"md5\":null,\"rsa\":null,\"centFactor\":100,\"amount\":100.00},\"businessNo\":\"3001201904031113332197868146688\",\"messageType\":{\"code\":13,\"message\":\"POS机交易类\"},\"businessType\":{\"code\":14,\"message\":\"充值\"},\"messageNo\":\"1113332199291228160\",\"messageName\":\"Deposit\",\"sendCount\":0,\"readCount\":1,\"content\":\"【Cash-In】You have successfully deposited 100 KHR.\",\"pushTime\":\"2019-04-03 13:47:35\",\"sysReadCount\":null,\"currency\":{\"code\":\"KHR\",\"message\":\"柬埔寨瑞尔\"}},{\"rspCd\":null,\"rspInf\":null,\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":null,\"remark\":null,\"amount\":{\"cent\":100,\"currency\":\"USD\",\"md5\":null,\"rsa\":null,\"centFactor\":100,\"amount\":1.00},\"businessNo\":\"4001201904031113331743327227904\",\"messageType\":{\"code\":13,\"message\":\"POS机交易类\"},\"businessType\":{\"code\":16,\"message\":\"提现\"},\"messageNo\":\"1113331745324929024\",\"messageName\":\"Withdraw\",\"sendCount\":0,\"readCount\":1,\"content\":\"【Cash-Out】You have successfully withdrawn 1.00 USD.\",\"pushTime\":\"2019-04-03 13:45:47\",\"sysReadCount\":null,\"currency\":{\"code\":\"USD\",\"message\":\"美元\"}},{\"rspCd\":null,\"rspInf\":null,\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":null,\"remark\":null,\"amount\":{\"cent\":100,\"currency\":\"USD\",\"md5\":null,\"rsa\":null,\"centFactor\":100,\"amount\":1.00},\"businessNo\":\"3001201904031113331676222558208\",\"messageType\":{\"code\":13,\"message\":\"POS机交易类\"},\"businessType\":{\"code\":14,\"message\":\"充值\"},\"messageNo\":\"1113331678832627712\",\"messageName\":\"Deposit\",\"sendCount\":0,\"readCount\":1,\"content\":\"【Cash-In】You have successfully deposited 1.00 USD.\",\"pushTime\":\"2019-04-03 13:45:31\",\"sysReadCount\":null,\"currency\":{\"code\":\"USD\",\"message\":\"美元\"}},{\"rspCd\":null,\"rspInf\":null,\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":null,\"remark\":null,\"amount\":{\"cent\":100000,\"currency\":\"KHR\",\"md5\":null,\"rsa\":null,\"centFactor\":100,\"amount\":1000.00},\"businessNo\":\"4001201903191107883050893545472\",\"messageType\":{\"code\":13,\"message\":\"POS机交易类\"},\"businessType\":{\"code\":16,\"message\":\"提现\"},\"messageNo\":\"1107883052245323776\",\"messageName\":\"Withdraw\",\"sendCount\":0,\"readCount\":2,\"content\":\"【Cash-Out】You have successfully withdrawn 1,000 KHR.\",\"pushTime\":\"2019-03-19 12:54:37\",\"sysReadCount\":null,\"currency\":{\"code\":\"KHR\",\"message\":\"柬埔寨瑞尔\"}},{\"rspCd\":null,\"rspInf\":null,\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":null,\"remark\":null,\"amount\":{\"cent\":100,\"currency\":\"USD\",\"md5\":null,\"rsa\":null,\"centFactor\":100,\"amount\":1.00},\"businessNo\":\"4001201903191107882980710256640\",\"messageType\":{\"code\":13,\"message\":\"POS机交易类\"},\"businessType\":{\"code\":16,\"message\":\"提现\"},\"messageNo\":\"1107882982632460288\",\"messageName\":\"Withdraw\",\"sendCount\":0,\"readCount\":2,\"content\":\"【Cash-Out】You have successfully withdrawn 1.00 USD.\",\"pushTime\":\"2019-03-19 12:54:21\",\"sysReadCount\":null,\"currency\":{\"code\":\"USD\",\"message\":\"美元\"}},{\"rspCd\":null,\"rspInf\":null,\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":null,\"remark\":null,\"amount\":{\"cent\":100,\"currency\":\"USD\",\"md5\":null,\"rsa\":null,\"centFactor\":100,\"amount\":1.00},\"businessNo\":\"3001201903191107882862527352832\",\"messageType\":{\"code\":13,\"message\":\"POS机交易类\"},\"businessType\":{\"code\":14,\"message\":\"充值\"},\"messageNo\":\"1107882863556169728\",\"messageName\":\"Deposit\",\"sendCount\":0,\"readCount\":2,\"content\":\"【Cash-In】You have successfully deposited 1.00 USD.\",\"pushTime\":\"2019-03-19 12:53:52\",\"sysReadCount\":null,\"currency\":{\"code\":\"USD\",\"message\":\"美元\"}}],\"prePage\":0,\"nextPage\":2,\"isFirstPage\":true,\"isLastPage\":false,\"hasPreviousPage\":false,\"hasNextPage\":true,\"navigatePages\":8,\"navigatepageNums\":[1,2],\"navigateFirstPage\":1,\"navigateLastPage\":2,\"lastPage\":2,\"firstPage\":1},\"v\":\"1\",\"responseTm\":\"20190403160701\"}";

        // get sys mail list
        String getSysMailList = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"msgCount\":0},\"v\":\"1\",\"responseTm\":\"20190403160912\"}";

        // get app mail list
        String getAppMailList = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"msgCount\":0},\"v\":\"1\",\"responseTm\":\"20190403160912\"}";

        // read mail
        String readMail = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"msgCount\":0},\"v\":\"1\",\"responseTm\":\"20190403160929\"}";

        // send mail
        String sendMail = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":\"20190403161121\"}";

        // save feedback
        String saveFeedback = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":\"20190403161213\"}";

        // get month schedule for counter
        String getMonthScheduleForCounter = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"counterCode\":\"COUT1097309462894743552\",\"counterName\":\"dev 手机\",\"counterFamilyName\":\"dev\",\"counterGivenName\":\"手机\",\"year\":2019,\"month\":4,\"counterSchedulingList\":[]},\"v\":\"1\",\"responseTm\":\"20190403161423\"}";

        // get next work date
        String getNextWorkDate = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":\"20190403161518\"}";

        // get month schedule
        String getMonthSchedule = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"counterCode\":\"COUT1097309462894743552\",\"counterName\":\"dev 手机\",\"counterFamilyName\":\"dev\",\"counterGivenName\":\"手机\",\"year\":2019,\"month\":4,\"counterSchedulingList\":[]},\"v\":\"1\",\"responseTm\":\"20190403161548\"}";

        // get schedule for branch
        String getScheduleForBranch = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":[{\"branchCode\":\"BRAN1098118593943703552\",\"branchName\":\"手机dev2\",\"year\":2019,\"month\":4,\"schedulingStatus\":\"11\",\"schedulingDayCount\":0,\"notSchedulingDayCount\":7,\"schedulingCounterCount\":0,\"addressFull\":\"sdf,Monourom,Saen Monourom,Mondul Kiri\"},{\"branchCode\":\"BRAN1097756317382348800\",\"branchName\":\"手机dev\",\"year\":2019,\"month\":4,\"schedulingStatus\":\"11\",\"schedulingDayCount\":0,\"notSchedulingDayCount\":7,\"schedulingCounterCount\":0,\"addressFull\":\"sdf,Srae Khtum,Kaev Seima,Mondul Kiri\"}],\"v\":\"1\",\"responseTm\":\"20190403161724\"}";

        // get teller work history
        String getTellerWorkHistory = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"counterCode\":\"COUT1097309462894743552\",\"counterFamilyName\":\"dev\",\"counterGivenName\":\"手机\",\"workDayList\":[{\"workDate\":\"03/04/2019\",\"workBranchList\":[{\"branchCode\":\"BRAN1097756317382348800\",\"branchName\":\"手机dev\",\"workTimeList\":[{\"startWorkTime\":\"15:42\",\"startWorkDate\":\"03/04/2019\",\"signOutTime\":null,\"signOutDate\":null,\"endWorkTime\":null,\"endWorkDate\":null},{\"startWorkTime\":\"13:45\",\"startWorkDate\":\"03/04/2019\",\"signOutTime\":\"15:42\",\"signOutDate\":\"03/04/2019\",\"endWorkTime\":\"15:42\",\"endWorkDate\":\"03/04/2019\"}]}]}]},\"v\":\"1\",\"responseTm\":\"20190403161824\"}";

        // get branch work history
        String getBranchWorkHistory = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"counterCode\":\"COUT1097309462894743552\",\"counterFamilyName\":\"dev\",\"counterGivenName\":\"手机\",\"workDayList\":[{\"workDate\":\"03/04/2019\",\"workBranchList\":[{\"branchCode\":\"BRAN1097756317382348800\",\"branchName\":\"手机dev\",\"workTimeList\":[{\"startWorkTime\":\"15:42\",\"startWorkDate\":\"03/04/2019\",\"signOutTime\":null,\"signOutDate\":null,\"endWorkTime\":null,\"endWorkDate\":null},{\"startWorkTime\":\"13:45\",\"startWorkDate\":\"03/04/2019\",\"signOutTime\":\"15:42\",\"signOutDate\":\"03/04/2019\",\"endWorkTime\":\"15:42\",\"endWorkDate\":\"03/04/2019\"}]}]},{\"workDate\":\"01/04/2019\",\"workBranchList\":[{\"branchCode\":\"BRAN1097756317382348800\",\"branchName\":\"手机dev\",\"workTimeList\":[{\"startWorkTime\":\"10:47\",\"startWorkDate\":\"01/04/2019\",\"signOutTime\":\"20:00\",\"signOutDate\":\"01/04/2019\",\"endWorkTime\":\"09:58\",\"endWorkDate\":\"02/04/2019\"},{\"startWorkTime\":\"10:36\",\"startWorkDate\":\"01/04/2019\",\"signOutTime\":\"10:41\",\"signOutDate\":\"01/04/2019\",\"endWorkTime\":\"10:42\",\"endWorkDate\":\"01/04/2019\"},{\"startWorkTime\":\"08:38\",\"startWorkDate\":\"01/04/2019\",\"signOutTime\":\"10:35\",\"signOutDate\":\"01/04/2019\",\"endWorkTime\":\"10:36\",\"endWorkDate\":\"01/04/2019\"}]}]}]},\"v\":\"1\",\"responseTm\":\"20190403162224\"}";

        // get branch work history for all teller work record
        String getBranchWorkHistoryForAllStaff = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":[{\"counterCode\":\"COUT1097309462894743552\",\"counterFamilyName\":\"dev\",\"counterGivenName\":\"手机\",\"workDayList\":[{\"workDate\":\"03/04/2019\",\"workBranchList\":[{\"branchCode\":\"BRAN1097756317382348800\",\"branchName\":\"手机dev\",\"workTimeList\":[{\"startWorkTime\":\"15:42\",\"startWorkDate\":\"03/04/2019\",\"signOutTime\":null,\"signOutDate\":null,\"endWorkTime\":null,\"endWorkDate\":null},{\"startWorkTime\":\"13:45\",\"startWorkDate\":\"03/04/2019\",\"signOutTime\":\"15:42\",\"signOutDate\":\"03/04/2019\",\"endWorkTime\":\"15:42\",\"endWorkDate\":\"03/04/2019\"}]}]}]}],\"v\":\"1\",\"responseTm\":\"20190403162510\"}";

        // update account password first
        String updateAccountPreStart = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":{\"accessToken\":\"1113372454031458304\"},\"v\":\"1\",\"responseTm\":\"20190403162733\"}";

        // valid trade pwd
        String validTradePwdForPos = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":\"20190403162637\"}";

        // query branch risk
        String branchRisk = "{\"rspCd\":\"00000\",\"rspInf\":\"success\",\"rspType\":0,\"data\":null,\"v\":\"1\",\"responseTm\":\"20190403163849\"}";

        // Each element is the request path, an '=' and then the body. No path here contains '=',
        // so the first '=' always separates the two parts. Variable names do not always match
        // their paths: readMail serves /pos/msg/app/list.do and getMailList serves
        // /pos/msg/app/sys/list.do. To change a response, follow the path to the variable it
        // concatenates instead of relying on the variable's name or comment. No path appears
        // twice, and the two type-list paths end in "/.do" exactly as written. The path text is
        // the only thing in this file that ties a body to its request.
        return new String[]{
                "/login/first/start.do=" + startApp,
                "/login/security/code/before/verify.do=" + preSignIn,
                "/login/session/token/get.do=" + tmpGetAccessToken,
                "/login/verify/signout/and/settle.do=" + preSignOut,
                "/cash/gateway/branch/list.do=" + branchList,
                "/cash/gateway/branch/allbranchlist.do=" + allBranchList,
                "/login/sign/in.do=" + signIn,
                "/login/sign/out.do=" + signOut,
                "/cash/gateway/branch/counterlist.do=" + tellerList,
                "/cash/gateway/branch/counterdetail.do=" + tellerDetail,
                "/login/vipay/user/info/get.do=" + userInfo,
                "/risk/query/person/risk/rule.do=" + tellerRiskRule,
                "/deposit/process.do=" + deposit,
                "/deposit/merger/process.do=" + depositMerger,
                "/withdraw/process.do=" + withdraw,
                "/order/deposit/query/counter/trade/list.do=" + queryDepositRecord,
                "/order/withdraw/query/withdraw/counter/trade/list.do=" + queryWithdrawRecord,
                "/order/deposit/query/order/deposit/detail.do=" + queryDepositDetail,
                "/order/withdraw/query/withdraw/order/detail.do=" + queryWithdrawDetail,
                "/order/deposit/query/counter/statistical.do=" + queryStatisticDepositForOps,
                "/order/withdraw/query/withdraw/counter/statistical.do=" + queryStatisticWithdrawForOps,
                "/order/deposit/query/reacharge/statistical.do=" + queryStatisticDeposit,
                "/order/withdraw/query/withdraw/statistical.do=" + queryStatisticWithdraw,
                "/pos/msg/app/sys/list.do=" + getMailList,
                "/pos/msg/app/type/list/.do=" + getAppMailList,
                "/pos/msg/sys/type/list/.do=" + getSysMailList,
                "/pos/msg/app/list.do=" + readMail,
                "/pos/msg/send.do=" + sendMail,
                "/feedback/save.do=" + saveFeedback,
                "/cash/gateway/scheduling/counterdayscheduling.do=" + getMonthScheduleForCounter,
                "/cash/gateway/scheduling/nextworkday.do=" + getNextWorkDate,
                "/cash/gateway/scheduling/counterscheduling.do=" + getMonthSchedule,
                "/cash/gateway/scheduling/branchschedulinglist.do=" + getScheduleForBranch,
                "/cash/gateway/branch/workredord.do=" + getTellerWorkHistory,
                "/cash/gateway/branch/workhistory.do=" + getBranchWorkHistory,
                "/cash/gateway/branch/counterworkrecord.do=" + getBranchWorkHistoryForAllStaff,
                "/login/valid/trade/pwd/for/pos.do=" + validTradePwdForPos,
                "/upgrade/account/password/valid.do=" + updateAccountPreStart,
                "/risk/query/branch/risk/rule.do=" + branchRisk
        };
    }
}
