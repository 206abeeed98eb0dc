/*
 * Holds the relative server endpoint paths that the app calls, as string constants grouped by
 * area: sign-in and sign-out, deposits and withdrawals, risk checks, order records and statistics,
 * branch and counter status, scheduling, messages, security-code checks and account upgrades. Each
 * path starts with a slash, so it is meant to be joined to a host or base address. They are static
 * final Strings set from literals, so Java inlines them into calling classes at compile time, and
 * a changed value only takes effect once those callers are recompiled.
 */
package com.fenmemex.app.android.commons.util;

public class Apis {

  private static String hostStr = "";

  public static final String signOn = "/login/sign/in.do";
  public static final String signOff = "/login/sign/out.do";
  /**
   * Forced sign-out sits under the branch gateway, not under /login like signOn and signOff.
   */
  public static final String signOffForce = "/cash/gateway/branch/forcesignout.do";

  public static final String deposit = "/deposit/process.do";
  public static final String withdraw = "/withdraw/process.do";
  /**
   * Merged deposits have their own processing path under /deposit/merger, separate from a single
   * deposit.
   */
  public static final String mergeDeposit = "/deposit/merger/process.do";

  public static final String getVipayUserInfo = "/login/vipay/user/info/get.do";

  public static final String payPwdVerify = "/login/valid/trade/pwd/for/pos.do";

  public static final String counterRiskQuery = "/risk/query/person/risk/rule.do";

  public static final String checkPosFirstLaunche = "/login/first/start.do";
  public static final String activate = "/login/active/counter.do";

  public static final String depositCounterRecordList
      = "/order/deposit/query/counter/trade/list.do";
  public static final String depositCounterDetail
      = "/order/deposit/query/order/deposit/detail.do";
  /**
   * Detail lookup for orders created through mergeDeposit, next to the plain deposit detail path
   * above.
   */
  public static final String mergeDepositCounterDetail
      = "/order/deposit/query/order/deposit/merger/detail.do";
  public static final String withdrawCounterRecordList
      = "/order/withdraw/query/withdraw/counter/trade/list.do";
  public static final String withdrawCounterDetail
      = "/order/withdraw/query/withdraw/order/detail.do";
  public static final String depositStatistic
      = "/order/deposit/query/counter/statistical.do";
  public static final String withdrawStatistic
      = "/order/withdraw/query/withdraw/counter/statistical.do";

  public static final String counterDepositStatistic
      = "/order/deposit/query/reacharge/statistical.do";
  public static final String userRiskQuery
      = "/risk/select/user/wallet/balance/and/up.do";
  public static final String websitRisk
      = "/risk/query/branch/risk/rule.do";
  public static final String counterWithdrawStatistic
      = "/order/withdraw/query/withdraw/statistical.do";

  public static final String getWebsiteList = "/cash/gateway/branch/list.do";
  public static final String getAllCounterStatus
      = "/cash/gateway/branch/counterlist.do";
  public static final String getAllWebsiteList = "/cash/gateway/branch/allbranchlist.do";
  /**
   * The only path with no area prefix; it sits directly at the root of the host.
   */
  public static final String getCounterStatus = "/status.do";
  public static final String getCounterInfo = "/cash/gateway/branch/counterdetail.do";
  public static final String getPosInfo = "/cash/gateway/posInfo/detail.do";

  public static final String getSchedulingList = "/cash/gateway/scheduling/branchschedulinglist.do";
  public static final String getSchedulingDetail
      = "/cash/gateway/scheduling/branchscheduling.do";
  public static final String getScheuleByDate
      = "/cash/gateway/scheduling/counterdayscheduling.do";
  public static final String getMoreSchedulingInfo
      = "/cash/gateway/scheduling/counterscheduling.do";
  public static final String getNextSchedulePlan
      = "/cash/gateway/scheduling/nextworkday.do";
  public static final String getSignRecordsManager
      = "/cash/gateway/branch/counterworkrecord.do";
  public static final String getSignRecordsCounter
      = "/cash/gateway/branch/workredord.do";
  public static final String getSignRecordsCounterList
      = "/cash/gateway/branch/workhistory.do";

  /**
   * A static JSON resource rather than a .do action, under its own /cashin prefix.
   */
  public static final String getUpdateInfo = "/cashin/ver.json";

  public static final String msgListEnsure = "/pos/msg/send.do";
  public static final String getNewMsgList = "/pos/msg/app/list.do";
  /**
   * The path ends in "/list/.do", with a slash before the extension.
   */
  public static final String getNewMsgByType = "/pos/msg/app/type/list/.do";

  public static final String feedback = "/feedback/save.do";

  /**
   * Holds the same path as getNewMsgByType, so both names reach one endpoint.
   */
  public static final String getNewMsgTrans = "/pos/msg/app/type/list/.do";
  public static final String getNewMsgSys = "/pos/msg/sys/type/list/.do";

  public static final String getTransacMsgList = "/pos/msg/app/sys/list.do";
  public static final String getSysMsgList = "/pos/msg/sys/list.do";

  /**
   * verifySafeCode and verifySafeCode2 are separate "before" and "after" security-code checks.
   */
  public static final String verifySafeCode = "/login/security/code/before/verify.do";
  public static final String verifySafeCode2 = "/login/security/code/after/verify.do";
  /**
   * Checks the security code and returns a session token in one call.
   */
  public static final String verifySafeCodeAndGetToken = "/login/session/token/get.do";
  public static final String checkSettlement
      = "/login/verify/signout/and/settle.do";

  public static final String queryUpgradeUserInfo = "/upgrade/account/user/detail.do";
  public static final String payPwdVerifyForUpgrade = "/upgrade/account/password/valid.do";
  public static final String upgradeUserInfoReject = "/upgrade/account/verify/reject.do";
  public static final String upgradeUserInfoPass = "/upgrade/account/verify/success.do";
}
