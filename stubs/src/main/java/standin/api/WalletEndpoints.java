/*
 * Part of the backend stand-in (see ApiStandIn): the wallet's (CoolCash) gateway, for the user signed in through
 * AccountEndpoints ("users" and "sessions" tables; the wallet's session is given for the super-app's). Wallets are kept in "wallets" (loginName ->
 * {created, status, level, upgradeStatus, USD, KHR}, balances in cents); "walletFuncs" holds the home page's
 * functions (bizType -> {bizType, area: RIBBON, ENTRANCE or SETTING, businessName, sort, children: the settings' entries}); "trades" the transfers built
 * (tradeNo -> payer, payee, amt in cents, cy, status, tradeType, createTime in ms), the wallet's bills; "limits" the
 * limits of the account levels (level -> LimitMoneyBean fields); "payCodes" the payment codes handed out (code ->
 * {loginName, status: 10 to pay, 12 paid, 13 stopped}), "payCodeLimits" their single-payment limits (level -> {USD, KHR}); "payKeys" the pay-password keys handed out (index -> private key); "scanCodes" the wallet codes a scan can read (content -> {payee, cent, cy}); "packets" the red packets (see below), "packetCovers" their covers, "usdKhrRates" the KHR-per-USD rates; the holder's data of the
 * account upgrade (KYC) is kept in the wallet, its photos in "uploads"; "bakongAccounts" the other banks' accounts a
 * KHQR or a mobile number (their "phone") can name; "agentCodes" the agents' cash-out codes; "fxChannels", "fxReceivers", "fxQuotes", "fxOrders" the international remittance; "escrows" the
 * secured transactions; "merchants", "merchantTrades", "merchantStores", "merchantOperators", "storeClerks" and "merchantVouchers" the merchant services, "payFactors" the merchant pay-password factors; "apartmentBills" and "apartmentOrders" the apartment payment
 * (each described where it is served).
 * A test fills the tables; every answer is computed from them and from what the request sends.
 */
package standin.api;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.Base64;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;

public final class WalletEndpoints {

    private WalletEndpoints() {
    }

    /** The Bakong account of the wallet's merchants, which their receive codes name with their merchant number as merchant id. */
    public static final String MERCHANTS_ACCOUNT = "coolkhppxxx@cool";

    /** The merchant category (KHQR tag 52) of the receive codes the wallet makes: its merchants' and its users' own. */
    static final String CATEGORY = "5999";

    /** The merchant the apartment bills' pay orders are paid to in the cashier. */
    public static final String APARTMENT_MERCHANT = "M-APT";

    /** Where the buyers' payments of secured transactions are held (its wallet, and its pay ways in the cashier). */
    public static final String ESCROW_MERCHANT = "M-ESCROW";

    public static ApiStandIn register(ApiStandIn api) {
        Map<String, Object> users = api.table("users");
        Map<String, Object> sessions = api.table("sessions");
        Map<String, Object> wallets = api.table("wallets");
        Map<String, Object> funcs = api.table("walletFuncs");

        // the super-app's look at the wallet: opened or not, and its USD balance
        api.on("shop/super-payment/sa/wallet/check/statusAndBalance.do", call -> {
            Map<String, Object> wallet = row(wallets, (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName"));
            Map<String, Object> out = new LinkedHashMap<>();
            boolean created = wallet != null && Boolean.TRUE.equals(wallet.get("created"));
            out.put("walletCreated", created);
            if (created) {
                out.put("accountStatus", wallet.get("status"));
                out.put("accountLevel", wallet.get("level"));
                out.put("balance", price(wallet, "USD"));
                out.put("amountBalance", price(wallet, "USD"));
                out.put("currency", "USD");
            }
            return out;
        });
        // the wallet's own session, given for the super-app's access token
        api.on("login/exchangeToken.do", call -> {
            Object name = sessions.get(call.required("token"));
            if (name == null) throw new ApiStandIn.Refusal(AccountEndpoints.NOT_SIGNED_IN, "session expired");
            Map<String, Object> wallet = openWallet(wallets, String.valueOf(name), "U1203");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("sessionKey", "s" + call.text("token"));
            out.put("mobileToken", "m" + call.text("token"));
            out.put("userNo", "u" + name);
            out.put("accountLevel", wallet.get("level"));
            out.put("loginName", name);
            return out;
        });
        api.on("userinfo/account/balance/query3", call -> {
            Map<String, Object> wallet = openWallet(wallets, call.required("loginName"), "U1022");
            Map<String, Object> out = new LinkedHashMap<>();
            for (String cy : new String[] {"USD", "KHR"}) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("balance", price(wallet, cy));
                one.put("availableBalanceForWithdraw", price(wallet, cy));
                one.put("currency", cy);
                out.put(cy, one);
            }
            return out;
        });
        // the account info (the upgrade's and the account info pages' (V2))
        ApiStandIn.Endpoint accountInfo = call -> {
            String name = call.required("loginName");
            Map<String, Object> wallet = openWallet(wallets, name, "U1022");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("loginName", name);
            out.put("customerNo", "C" + name);
            out.put("accountLevel", wallet.get("level"));
            out.put("upgradeStatus", wallet.get("upgradeStatus"));
            out.put("tradePwdExist", wallet.get("tradePwd") != null);
            // the holder's data as kept (the wallet's opening, then the upgrade's) and where the upgrade stands
            for (String field : KYC_FIELDS) out.put(field, wallet.get(field));
            out.put("upgradeMessage", List.of("11", "14").contains(wallet.get("upgradeStatus")) ? "Your documents are being reviewed" : null);
            return out;
        };
        api.on("userinfo/info/query.do", accountInfo);
        api.on("userinfo/info/queryV2.do", accountInfo);
        // the account upgrade (KYC): photos go up with a one-time token ("uploadTokens": token -> loginName) and are kept
        // ("uploads": url -> {loginName, fileName}, the bytes served at the url); the data sent waits for review (upgradeStatus 11)
        Map<String, Object> uploadTokens = api.table("uploadTokens");
        Map<String, Object> uploads = api.table("uploads");
        api.on("token/create.do", call -> {
            String name = call.required("loginName");
            openWallet(wallets, name, "U1022");
            String token = UUID.randomUUID().toString();
            uploadTokens.put(token, name);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("token", token);
            return out;
        });
        api.on("file-service/file/upload.do", call -> {
            Map<String, String> form = new LinkedHashMap<>();
            byte[] file = null;
            String fileName = null;
            String type = null;
            for (Map.Entry<String, String> h : call.headers.entrySet()) if (h.getKey().equalsIgnoreCase("Content-Type")) type = h.getValue();
            if (type == null || !type.contains("boundary=")) throw new ApiStandIn.Refusal("F1000", "not a form");
            try (okhttp3.MultipartReader reader = new okhttp3.MultipartReader(new okio.Buffer().write(call.raw),
                    type.substring(type.indexOf("boundary=") + 9))) {
                for (okhttp3.MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                    String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                    java.util.regex.Matcher field = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(disposition);
                    java.util.regex.Matcher named = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition);
                    if (named.find()) {
                        fileName = named.group(1);
                        file = part.body().readByteArray();
                    } else if (field.find()) {
                        form.put(field.group(1), part.body().readUtf8());
                    }
                }
            } catch (java.io.IOException e) {
                throw new ApiStandIn.Refusal("F1000", "the form can't be read");
            }
            Object name = uploadTokens.remove(String.valueOf(form.get("accessToken")));
            if (name == null) throw new ApiStandIn.Refusal("F1001", "upload token expired");
            if (file == null || file.length == 0) throw new ApiStandIn.Refusal("F1002", "no file");
            String path = "files/kyc/" + (uploads.size() + 1) + "-" + fileName;
            api.files.put(path, file);
            Map<String, Object> kept = new LinkedHashMap<>();
            kept.put("loginName", name);
            kept.put("fileName", fileName);
            uploads.put(api.url(path), kept);
            return api.url(path);
        });
        api.on("cert/submitRealNameInfoV2.do", call -> {
            String name = call.required("loginName");
            Map<String, Object> wallet = openWallet(wallets, name, "U1022");
            if ("11".equals(wallet.get("upgradeStatus"))) throw new ApiStandIn.Refusal("U1301", "an upgrade is already being reviewed");
            // a change of the account info keeps what it sends empty (the document's number unless typed again)
            for (String field : new String[] {"name", "surname", "sex", "birthday", "country", "cardType", "cardNum", "expirationTime"}) {
                if (wallet.get("name".equals(field) ? "firstName" : "surname".equals(field) ? "lastName" : field) == null
                        && call.required(field).isEmpty()) throw new ApiStandIn.Refusal("U1303", field + " is required");
            }
            // the document's photo must be one this user uploaded
            Map<String, Object> front = row(uploads, call.required("idCardFrontUrl"));
            if (front == null || !name.equals(front.get("loginName"))) throw new ApiStandIn.Refusal("U1302", "upload the document's photo first");
            if (call.text("name") != null && !call.text("name").isEmpty()) wallet.put("firstName", call.text("name"));
            if (call.text("surname") != null && !call.text("surname").isEmpty()) wallet.put("lastName", call.text("surname"));
            for (String field : KYC_FIELDS) {
                if (!field.endsWith("Name") && call.text(field) != null && !call.text(field).isEmpty()) wallet.put(field, call.text(field));
            }
            wallet.put("upgradeStatus", "11");
            return new LinkedHashMap<>();
        });
        // a gold account's hand-held document photo (one this user uploaded), sent for the platinum review (upgradeStatus 14)
        api.on("cert/submitCardHandAuth.do", call -> {
            String name = call.required("loginName");
            Map<String, Object> wallet = openWallet(wallets, name, "U1022");
            if (List.of("11", "14").contains(wallet.get("upgradeStatus"))) throw new ApiStandIn.Refusal("U1301", "an upgrade is already being reviewed");
            Map<String, Object> photo = row(uploads, call.required("cardHandUrl"));
            if (photo == null || !name.equals(photo.get("loginName"))) throw new ApiStandIn.Refusal("U1302", "upload the photo first");
            wallet.put("cardHandUrl", call.text("cardHandUrl"));
            wallet.put("upgradeStatus", "14");
            return "B" + name;
        });
        api.on("bill/user/home/config.do/v2", call -> {
            openWallet(wallets, call.required("loginName"), "U1022");
            Map<String, Object> out = new LinkedHashMap<>();
            for (Object f : new TreeMap<>(funcs).values()) {
                Map<?, ?> func = (Map<?, ?>) f;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("bizType", func.get("bizType"));
                bean.put("status", "OPEN");
                bean.put("logoPath", "");
                bean.put("sort", func.get("sort"));
                bean.put("businessName", func.get("businessName"));
                bean.put("children", func.get("children") == null ? new ArrayList<>() : func.get("children"));
                @SuppressWarnings("unchecked")
                List<Object> area = (List<Object>) out.computeIfAbsent(String.valueOf(func.get("area")), a -> new ArrayList<>());
                area.add(bean);
            }
            return out;
        });
        // the pay-password key: a fresh RSA pair per request; the app encrypts with the public half and sends its index
        Map<String, Object> payKeys = api.table("payKeys");
        api.on("sa/encryption/factor.do", call -> {
            KeyPair pair = keys.generateKeyPair();
            String index = String.valueOf(payKeys.size() + 1);
            payKeys.put(index, pair.getPrivate());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("index", index);
            out.put("publicKey", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
            return out;
        });
        // opening the wallet: the profile and the pay password the user set
        api.on("shop/super-payment/sa/wallet/create.do", call -> {
            String name = (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            Map<String, Object> wallet = row(wallets, name);
            if (wallet != null && Boolean.TRUE.equals(wallet.get("created"))) {
                throw new ApiStandIn.Refusal("U1204", "wallet already opened");
            }
            String pwd = payPassword(payKeys, call, "pwd");
            if (!pwd.matches("\\d{6}")) throw new ApiStandIn.Refusal("V1016", "the pay password is six digits");
            Map<String, Object> opened = new LinkedHashMap<>();
            opened.put("created", true);
            opened.put("status", "01");
            opened.put("level", "100");
            opened.put("upgradeStatus", "10");
            opened.put("USD", 0L);
            opened.put("KHR", 0L);
            opened.put("tradePwd", pwd);
            opened.put("firstName", call.required("firstName"));
            opened.put("lastName", call.required("lastName"));
            wallets.put(name, opened);
            return new LinkedHashMap<>();
        });
        // a wallet opened for the user elsewhere (an outlet: status 04, the holder's names and document kept) is activated by its
        // holder: the document's type asked, the holder's data checked against the kept, then the pay password set (status 01)
        api.on("usercenter/getCardType", call -> {
            Map<String, Object> wallet = openWallet(wallets, call.required("loginName"), "U1022");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", wallet.get("cardType"));
            out.put("message", DOCUMENTS.get(String.valueOf(wallet.get("cardType"))));
            return out;
        });
        api.on("usercenter/verifyCustomerInfo", call -> {
            checkHolder(openWallet(wallets, call.required("loginName"), "U1022"), call);
            return "checked";
        });
        api.on("usercenter/wallet/activation.do", call -> {
            Map<String, Object> wallet = openWallet(wallets, call.required("loginName"), "U1022");
            if (!"04".equals(wallet.get("status"))) throw new ApiStandIn.Refusal("U1205", "the wallet is active");
            checkHolder(wallet, call);
            String pwd = payPassword(payKeys, call, "pwd");
            if (!pwd.matches("\\d{6}")) throw new ApiStandIn.Refusal("V1016", "the pay password is six digits");
            wallet.put("tradePwd", pwd);
            wallet.put("status", "01");
            return new LinkedHashMap<>();
        });
        // transfers between wallets: built, confirmed (a voucher), then paid with the pay password
        Map<String, Object> trades = api.table("trades");
        api.on("bill/user/config.do", call -> {
            List<Object> list = new ArrayList<>();
            for (String type : new String[] {"1001", "1002", "1003", "1005", "1010"}) {
                Map<String, Object> func = new LinkedHashMap<>();
                func.put("bizType", type);
                func.put("status", "OPEN");
                list.add(func);
            }
            return list;
        });
        // the user's recent payees: those of their transfers, newest first, each once (a wallet's, bizEntity 1001, or a phone
        // number's, 1010), marked (flag "1") where the user made them a favourite (the wallet's "favourites": bizType:payee)
        api.on("bill/queryTransferUser.do", call -> {
            String name = call.required("loginName");
            List<?> favourites = (List<?>) openWallet(wallets, name, "U1022").getOrDefault("favourites", List.of());
            List<Object> out = new ArrayList<>();
            for (String[] payee : recentPayees(wallets, trades, name)) {
                Map<String, Object> wallet = row(wallets, payee[1]);
                Map<String, Object> user = row(users, payee[1]);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("bizEntity", payee[0]);
                bean.put("mobilePhone", payee[1]);
                bean.put("nickName", user == null ? null : user.get("nickName"));
                bean.put("realNameFirst", wallet == null ? null : wallet.get("firstName"));
                bean.put("realNameEnd", wallet == null ? null : wallet.get("lastName"));
                bean.put("flag", favourites.contains(payee[0] + ":" + payee[1]) ? "1" : "0");
                out.add(bean);
            }
            return out;
        });
        for (String path : new String[] {"bill/user/collect.do", "bill/user/cancel.do"}) {
            api.on(path, call -> {
                String name = call.required("loginName");
                Map<String, Object> wallet = openWallet(wallets, name, "U1022");
                String payee = call.required("bizType") + ":" + call.required("rivalNo");
                if (recentPayees(wallets, trades, name).stream().noneMatch(p -> payee.equals(p[0] + ":" + p[1]))) {
                    throw new ApiStandIn.Refusal("T1011", "no such recent payee");
                }
                List<Object> favourites = new ArrayList<>((List<?>) wallet.getOrDefault("favourites", List.of()));
                favourites.remove(payee);
                if (path.endsWith("collect.do")) favourites.add(payee);
                wallet.put("favourites", favourites);
                return "";
            });
        }
        api.on("usercenter/info/query.do", call -> {
            String payee = call.required("payeeMobile");
            openWallet(wallets, payee, "U1022");
            Map<String, Object> user = row(users, payee);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("nickName", user == null ? null : user.get("nickName"));
            out.put("firstName", row(wallets, payee).get("firstName"));
            out.put("lastName", row(wallets, payee).get("lastName"));
            out.put("userNo", "u" + payee);
            out.put("accountNo", payee);
            return out;
        });
        // a scanned wallet code: its payee and the amount the code asks for (codes in "scanCodes": content -> {payee, cent, cy})
        Map<String, Object> scanCodes = api.table("scanCodes");
        api.on("trade/code/scan", call -> {
            String content = call.required("contentQrCode");
            Map<String, Object> code = row(scanCodes, content);
            if (code == null) throw new ApiStandIn.Refusal("T1010", "this code is not a wallet code");
            String payee = (String) code.get("payee");
            openWallet(wallets, payee, "T1002");
            Map<String, Object> user = row(users, payee);
            Map<String, Object> amt = new LinkedHashMap<>();
            amt.put("cent", code.get("cent"));
            amt.put("cy", code.get("cy"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("tradeNo", content);
            out.put("tradeType", 11);
            out.put("payeeNo", payee);
            out.put("payeeName", user == null ? null : user.get("nickName"));
            out.put("orderAmt", amt);
            return out;
        });
        // a scanned KHQR's account: one of this wallet's ("<loginName>@coolcash"), one of its merchants' (MERCHANTS_ACCOUNT and
        // the merchant's number as merchant id) or another bank's ("bakongAccounts": Bakong account id -> {accountName,
        // bankName, certified}); a merchant's code (merchantType 30) names its merchant id, a person's (29) none
        Map<String, Object> bakongAccounts = api.table("bakongAccounts");
        api.on("merchant-agentcash/app/mer/agent/bakong/qr/pay/parse.do", call -> {
            String account = call.required("accountNo");
            if ("30".equals(call.text("merchantType"))) call.required("merchantId");
            Map<String, Object> out = new LinkedHashMap<>();
            if (account.equals(MERCHANTS_ACCOUNT)) {
                Map<String, Object> merchant = merchant(api, call.required("merchantId"));
                out.put("accountId", merchant.get("merchantNo"));
                out.put("accountName", merchant.get("merchantName"));
                out.put("isCoolCashAccount", true);
                return out;
            }
            if (account.endsWith("@coolcash")) {
                String name = account.substring(0, account.indexOf('@'));
                openWallet(wallets, name, "T1002");
                Map<String, Object> user = row(users, name);
                out.put("accountId", name);
                out.put("accountName", user == null ? name : user.get("nickName"));
                out.put("isCoolCashAccount", true);
                return out;
            }
            Map<String, Object> other = row(bakongAccounts, account);
            if (other == null) throw new ApiStandIn.Refusal("BK1001", "no such Bakong account");
            out.put("accountId", account);
            out.put("accountName", other.get("accountName"));
            out.put("bankName", other.get("bankName"));
            out.put("certified", other.getOrDefault("certified", true));
            out.put("isCoolCashAccount", false);
            return out;
        });
        // a transfer's payee looked up: the Bakong account of a mobile number (this wallet's, or another bank's of that "phone"),
        // and a bank's account (the bank's "bankAccounts": accountNumber -> {participantCode, accountName, certified})
        api.on("merchant-agentcash/app/mer/agent/bakong/accountInfo.do", call -> {
            String mobile = call.required("payeeMp");
            Map<String, Object> wallet = row(wallets, mobile);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("phone", mobile);
            if (wallet != null && Boolean.TRUE.equals(wallet.get("created"))) {
                Map<String, Object> user = row(users, mobile);
                out.put("accountId", mobile + "@coolcash");
                out.put("name", user == null ? null : user.get("nickName"));
                out.put("accountName", (wallet.get("firstName") + " " + wallet.get("lastName")).trim());
                out.put("isCoolCashAccount", true);
                return out;
            }
            for (Map.Entry<String, Object> a : new TreeMap<>(bakongAccounts).entrySet()) {
                Map<?, ?> other = (Map<?, ?>) a.getValue();
                if (!mobile.equals(other.get("phone"))) continue;
                out.put("accountId", a.getKey());
                out.put("accountName", other.get("accountName"));
                out.put("bankName", other.get("bankName"));
                out.put("certified", !Boolean.FALSE.equals(other.get("certified")));
                out.put("isCoolCashAccount", false);
                return out;
            }
            throw new ApiStandIn.Refusal("BK1001", "no such Bakong account");
        });
        api.on("merchant-agentcash/app/mer/agent/bakong/bank/accountInfo.do", call -> {
            Map<?, ?> account = (Map<?, ?>) api.table("bankAccounts").get(call.required("bankAccount"));
            if (account == null || !call.required("bankCode").equals(account.get("participantCode"))) throw new ApiStandIn.Refusal("B1001", "no such bank account");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("account", call.text("bankAccount"));
            out.put("accountName", account.get("accountName"));
            out.put("bankCode", account.get("participantCode"));
            out.put("certified", !Boolean.FALSE.equals(account.get("certified")));
            return out;
        });
        // red packets ("packets": packetId -> {packetId, sender, packetType 10 plain or 11 with packetKey, cy, amt in whole units, qty,
        // remarks, createTime in ms, received: loginName -> share}); a share is what is left split over the shares left
        Map<String, Object> packets = api.table("packets");
        api.on("lucky-packet/records/app/getLuckyDetail", call -> packetDetail(users, packet(packets, call), call.required("loginName")));
        api.on("lucky-packet/records/app/getLuckyPacketDetail", call -> packetDetail(users, packet(packets, call), call.required("loginName")));
        api.on("lucky-packet/records/app/checkOutPacket", call -> {
            Map<String, Object> packet = packet(packets, call);
            String name = call.required("loginName");
            Map<String, Object> wallet = openWallet(wallets, name, "U1203");
            Map<String, Object> received = (Map<String, Object>) packet.computeIfAbsent("received", k -> new LinkedHashMap<String, Object>());
            if (received.containsKey(name)) throw new ApiStandIn.Refusal("LP20001", "packet already received");
            if ("11".equals(packet.get("packetType")) && !String.valueOf(packet.get("packetKey")).equalsIgnoreCase(call.text("packetKey"))) {
                throw new ApiStandIn.Refusal("LP20004", "wrong packet password");
            }
            int left = ((Number) packet.get("qty")).intValue() - received.size();
            if (left <= 0) throw new ApiStandIn.Refusal("LP20003", "all shares taken");
            long given = received.values().stream().mapToLong(v -> ((Number) v).longValue()).sum();
            long share = (((Number) packet.get("amt")).longValue() - given) / left;
            received.put(name, share);
            String cy = (String) packet.get("cy");
            wallet.put(cy, ((Number) wallet.getOrDefault(cy, 0L)).longValue() + share * 100);
            // the share's trade: the packet pays the user, a "+" packet bill of theirs
            newTrade(trades, packet.get("packetId"), name, share * 100, cy, "17", Map.of()).put("status", "12");
            return new LinkedHashMap<>();
        });
        // sending a packet: the people the user sent money to lately, the packet built with its trade, the ways to pay it,
        // its voucher, then paid with the pay password (a packet is seen by others once "paid")
        api.on("lucky-packet/records/app/getNearTransList", call -> {
            String name = call.required("loginName");
            List<Object> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Object t : new TreeMap<>(trades).descendingMap().values()) {
                Map<?, ?> trade = (Map<?, ?>) t;
                Object payee = trade.get("payee");
                if (!name.equals(trade.get("payer")) || seen.contains(payee) || row(users, String.valueOf(payee)) == null) continue;
                seen.add((String) payee);
                Map<String, Object> user = row(users, (String) payee);
                Map<String, Object> friend = new LinkedHashMap<>();
                friend.put("userNo", "u" + payee);
                friend.put("userName", user.get("nickName"));
                friend.put("userPhone", payee);
                Map<String, Object> bean = new LinkedHashMap<>(friend);
                bean.put("id", String.valueOf(seen.size()));
                bean.put("otherUser", List.of(friend));
                out.add(bean);
            }
            return out;
        });
        // whether the users named (loginNames, comma-separated) have opened a wallet, for a business (businessCode; status 1 open to it)
        api.on("usercenter/status/query.do", call -> {
            List<Object> out = new ArrayList<>();
            for (String name : call.required("loginNames").split(",")) {
                if (name.isEmpty()) continue;
                Map<String, Object> wallet = row(wallets, name);
                boolean opened = wallet != null && Boolean.TRUE.equals(wallet.get("created"));
                Map<String, Object> user = row(users, name);
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("loginName", name);
                one.put("headUrl", user == null ? null : user.get("headURL"));
                one.put("name", opened ? wallet.get("firstName") : null);
                one.put("surname", opened ? wallet.get("lastName") : null);
                one.put("walletOpened", opened);
                one.put("businessTypeCode", call.text("businessCode"));
                one.put("businessTypeStatus", opened ? "1" : "2");
                out.add(one);
            }
            return out;
        });
        // the packets sent to the user, newest first, as messages (messageStatus: 10 to open, 11 received, 13 all taken), of the
        // status asked (lpMessageStatus) and sent in the time asked (startTime to endTime), where asked
        api.on("lucky-packet/app/order/message/list", call -> {
            String name = call.required("loginName");
            String status = call.text("lpMessageStatus");
            boolean timed = call.text("startTime") != null && !call.text("startTime").isEmpty();
            List<Object> list = new ArrayList<>();
            for (Object p : new TreeMap<>(packets).descendingMap().values()) {
                Map<String, Object> packet = (Map<String, Object>) p;
                if (!visibleTo(packet, name)) continue;
                Map<String, Object> detail = packetDetail(users, packet, name);
                if (status != null && !status.equals(String.valueOf(detail.get("currentStatus")))) continue;
                long at = ((Number) packet.getOrDefault("createTime", 0L)).longValue();
                if (timed && (at < Long.parseLong(call.text("startTime")) || at > Long.parseLong(call.required("endTime")))) continue;
                Map<String, Object> msg = new LinkedHashMap<>();
                msg.put("packetId", packet.get("packetId"));
                msg.put("senderName", detail.get("sendName"));
                msg.put("senderMobile", packet.get("sender"));
                msg.put("remarks", packet.get("remarks"));
                msg.put("messageStatus", codeMsg(String.valueOf(detail.get("currentStatus")), ""));
                msg.put("packetType", codeMsg(String.valueOf(packet.get("packetType")), ""));
                list.add(msg);
            }
            int size = Integer.parseInt(call.required("pageSize"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", list.subList(0, Math.min(size, list.size())));
            return out;
        });
        // the user's packet records of a year (transTime): those received ("reciver": the user's share) or sent and paid ("send"),
        // newest first, with their count and total; status 11 none taken, 12 some, 13 all
        api.on("lucky-packet/records/app/getLuckyPacketList", call -> {
            String name = call.required("loginName");
            boolean received = "reciver".equals(call.required("sendOrReciver"));
            String year = call.text("transTime");
            List<Map<String, Object>> records = new ArrayList<>();
            long total = 0;
            for (Object p : packets.values()) {
                Map<String, Object> packet = (Map<String, Object>) p;
                Map<?, ?> shares = (Map<?, ?>) packet.getOrDefault("received", Map.of());
                if (received ? !shares.containsKey(name) : !(name.equals(packet.get("sender")) && Boolean.TRUE.equals(packet.get("paid")))) continue;
                long at = ((Number) packet.getOrDefault("createTime", 0L)).longValue();
                if (year != null && !year.isEmpty() && !year.equals(String.valueOf(java.time.Instant.ofEpochMilli(at).atZone(java.time.ZoneId.systemDefault()).getYear()))) continue;
                int qty = ((Number) packet.get("qty")).intValue();
                long amt = received ? ((Number) shares.get(name)).longValue() : ((Number) packet.get("amt")).longValue();
                Map<String, Object> sender = row(users, (String) packet.get("sender"));
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("packetId", packet.get("packetId"));
                record.put("createTimel", String.valueOf(at));
                record.put("senderName", sender == null ? packet.get("sender") : sender.get("nickName"));
                record.put("amt", String.valueOf(amt));
                record.put("cy", packet.get("cy"));
                record.put("packetType", packet.get("packetType"));
                record.put("qty", String.valueOf(qty));
                record.put("receivedQty", String.valueOf(shares.size()));
                record.put("status", shares.isEmpty() ? "11" : shares.size() < qty ? "12" : "13");
                records.add(record);
                total += amt;
            }
            records.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("createTimel")), Long.parseLong((String) a.get("createTimel"))));
            int size = Integer.parseInt(call.required("pageSize"));
            int from = Math.min(records.size(), (Integer.parseInt(call.required("pageNum")) - 1) * size);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("records", Map.of("records", new ArrayList<>(records.subList(from, Math.min(records.size(), from + size)))));
            out.put("totalAmt", String.valueOf(total));
            out.put("totalCount", String.valueOf(records.size()));
            return out;
        });
        api.on("lucky-packet/app/order/build", call -> {
            String name = call.required("loginName");
            openWallet(wallets, name, "U1022");
            int qty = Integer.parseInt(call.required("qty"));
            long cents = Long.parseLong(call.required("amt"));
            if (qty <= 0 || cents <= 0) throw new ApiStandIn.Refusal("LP10001", "the count and the amount must be above zero");
            List<String> receivers = new ArrayList<>();
            if (call.body.has("receivers")) call.body.getAsJsonArray("receivers").forEach(r -> receivers.add(r.getAsString()));
            if ("10".equals(call.text("grantObject")) && (receivers.isEmpty() || receivers.size() > qty)) {
                throw new ApiStandIn.Refusal("LP10002", "pick up to one friend per packet");
            }
            String packetType = call.required("packetType");
            if ("11".equals(packetType)) call.required("password");
            String id = "P" + (packets.size() + 1);
            Map<String, Object> packet = new LinkedHashMap<>();
            packet.put("packetId", id);
            packet.put("sender", name);
            packet.put("packetType", packetType);
            packet.put("packetKey", call.text("password"));
            packet.put("splitType", call.text("splitType"));
            packet.put("cy", call.required("cy"));
            packet.put("amt", cents / 100);
            packet.put("qty", qty);
            packet.put("remarks", call.text("remarks"));
            packet.put("imageUrl", call.text("imageUrl"));
            packet.put("receivers", receivers);
            packet.put("paid", false);
            packet.put("createTime", System.currentTimeMillis());
            packets.put(id, packet);
            Map<String, Object> trade = new LinkedHashMap<>();
            trade.put("tradeNo", "T" + (trades.size() + 1));
            trade.put("payer", name);
            trade.put("payee", id);
            trade.put("amt", cents);
            trade.put("cy", packet.get("cy"));
            trade.put("status", "10");
            trade.put("tradeType", "17");
            trade.put("createTime", System.currentTimeMillis());
            trades.put((String) trade.get("tradeNo"), trade);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("packetId", id);
            out.put("packetSn", "SN" + id);
            out.put("tradeNo", trade.get("tradeNo"));
            return out;
        });
        // the covers the operator offers for packets ("packetCovers": sort -> picture URL), in their order
        Map<String, Object> packetCovers = api.table("packetCovers");
        api.on("lucky-packet/app/order/images", call -> new ArrayList<>(new TreeMap<>(packetCovers).values()));
        // the KHR-per-USD rates ("usdKhrRates": exchangeDate yyyy-MM-dd -> {usdBuyKhr, khrBuyUsd}): the last day's
        Map<String, Object> usdKhrRates = api.table("usdKhrRates");
        api.on("product/exchangeRate/queryLastRate.do", call -> {
            if (usdKhrRates.isEmpty()) return null;
            Map.Entry<String, Object> last = new TreeMap<>(usdKhrRates).lastEntry();
            Map<String, Object> out = new LinkedHashMap<>((Map<String, Object>) last.getValue());
            out.put("exchangeDate", last.getKey());
            return out;
        });
        // the balances a trade is paid from: its currency's, and for a trade with an exchange ("khrBuyUsd", riels a dollar)
        // the riels making up what the dollars fall short of
        api.on("cashier-front-service/cash/tools", call -> {
            Map<String, Object> trade = trade(trades, call);
            String cy = (String) trade.get("cy");
            long amt = ((Number) trade.get("amt")).longValue();
            long[] parts = trade.get("khrBuyUsd") == null ? new long[] {amt, 0} : exchange(row(wallets, (String) trade.get("payer")), trade);
            List<Object> ways = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                if (i == 1 && parts[1] == 0) continue;
                Map<String, Object> balance = new LinkedHashMap<>();
                balance.put("amount", BigDecimal.valueOf(parts[i]).movePointLeft(2).toPlainString());
                balance.put("currency", i == 0 ? cy : "KHR");
                balance.put("channel", "BALANCE");
                balance.put("biz", "0");
                balance.put("sort", String.valueOf(i + 1));
                ways.add(balance);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("tradeNo", trade.get("tradeNo"));
            out.put("amt", amount(amt, cy));
            out.put("methodPayment", ways);
            return out;
        });
        // cash out at an agent: the code an agent (a merchant) shows for a cash-out order ("agentCodes": the code's content ->
        // {orderNo, merchantNo, amt and fee in cents, cy}), read by the scan; the order confirmed makes a trade (type 16) of
        // the amount and the fee, whose pay info the app asks; paid in the cashier (cash accept, payment submit), it goes to
        // the agent's balance and the order is done ("tradeNo" kept)
        Map<String, Object> agentCodes = api.table("agentCodes");
        api.on("merchant-agentcash/app/mer/agent/qr/pay/parse.do", call -> {
            Map<String, Object> code = row(agentCodes, call.required("qrData"));
            if (code == null) throw new ApiStandIn.Refusal("M2001", "this code is not an agent's");
            cashOutToDo(trades, code);
            Map<String, Object> agent = merchant(api, (String) code.get("merchantNo"));
            long amt = ((Number) code.get("amt")).longValue();
            long fee = ((Number) code.get("fee")).longValue();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderNo", code.get("orderNo"));
            out.put("merName", agent.get("merchantName"));
            out.put("currency", code.get("cy"));
            out.put("orderAmt", BigDecimal.valueOf(amt).movePointLeft(2).toPlainString());
            out.put("feeAmt", BigDecimal.valueOf(fee).movePointLeft(2).toPlainString());
            out.put("payAmt", BigDecimal.valueOf(amt + fee).movePointLeft(2).toPlainString());
            return out;
        });
        api.on("merchant-agentcash/app/mer/agent/confirm/order.do", call -> {
            String name = call.required("loginName");
            openWallet(wallets, name, "U1022");
            Map<String, Object> code = null;
            for (Object c : agentCodes.values()) if (call.required("orderNo").equals(((Map<?, ?>) c).get("orderNo"))) code = (Map<String, Object>) c;
            if (code == null) throw new ApiStandIn.Refusal("M2003", "no such cash-out order");
            cashOutToDo(trades, code);
            long amt = ((Number) code.get("amt")).longValue();
            long fee = ((Number) code.get("fee")).longValue();
            if (new BigDecimal(call.required("payAmt")).movePointRight(2).longValue() != amt + fee
                    || new BigDecimal(call.required("feeAmt")).movePointRight(2).longValue() != fee) {
                throw new ApiStandIn.Refusal("T1004", "the amount is not the order's");
            }
            // taken in cash at the agent, an outlet of the wallet's ("CoolCash", the top-up guide's channel of outlets), at its address
            Map<String, Object> at = new LinkedHashMap<>(Map.of("payeeMerchant", true, "fee", fee, "channelCode", "CoolCash"));
            at.put("address", merchant(api, (String) code.get("merchantNo")).get("address"));
            Map<String, Object> trade = newTrade(trades, name, code.get("merchantNo"), amt + fee, code.get("cy"), "16", at);
            code.put("tradeNo", trade.get("tradeNo"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("tradeNo", trade.get("tradeNo"));
            out.put("orderNo", code.get("orderNo"));
            out.put("currency", code.get("cy"));
            out.put("payAmt", BigDecimal.valueOf(amt + fee).movePointLeft(2).toPlainString());
            return out;
        });
        api.on("trade/payment/tool", call -> {
            Map<String, Object> trade = trade(trades, call);
            String cy = (String) trade.get("cy");
            long amt = ((Number) trade.get("amt")).longValue();
            long fee = ((Number) trade.getOrDefault("fee", 0L)).longValue();
            com.google.gson.JsonObject asked = call.body.has("orderAmt") ? call.body.getAsJsonObject("orderAmt") : new com.google.gson.JsonObject();
            if (!cy.equals(asked.has("cy") ? asked.get("cy").getAsString() : null)
                    || !String.valueOf(amt).equals(asked.has("cent") ? asked.get("cent").getAsString() : null)) {
                throw new ApiStandIn.Refusal("T1004", "the amount is not the trade's");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("tradeNo", trade.get("tradeNo"));
            out.put("tradeType", trade.get("tradeType"));
            out.put("orderAmt", Map.of("cent", String.valueOf(amt - fee), "cy", cy));
            out.put("orderFeeAmt", Map.of("cent", String.valueOf(fee), "cy", cy));
            out.put("userFeeAmt", Map.of("cent", "0", "cy", cy));
            out.put("discountFeeAmt", Map.of("cent", "0", "cy", cy));
            out.put("payAmt", Map.of("cent", String.valueOf(amt), "cy", cy));
            return out;
        });
        api.on("cashier-front-service/cash/accept", call -> {
            Map<String, Object> trade = trade(trades, call);
            if (!"10".equals(trade.get("status"))) throw new ApiStandIn.Refusal("T1005", "the trade is closed");
            trade.put("voucherNo", "V" + trade.get("tradeNo"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("voucherNo", trade.get("voucherNo"));
            return out;
        });
        api.on("cashier/payment/submit", call -> {
            Map<String, Object> trade = null;
            for (Object t : trades.values()) {
                if (call.required("voucherNo").equals(((Map<?, ?>) t).get("voucherNo"))) trade = row(trades, (String) ((Map<?, ?>) t).get("tradeNo"));
            }
            if (trade == null || !"10".equals(trade.get("status"))) throw new ApiStandIn.Refusal("T1006", "no such voucher");
            Map<String, Object> payer = openWallet(wallets, (String) trade.get("payer"), "U1022");
            if (!String.valueOf(payer.get("tradePwd")).equals(payPassword(payKeys, call, "payPwd"))) {
                throw new ApiStandIn.Refusal("V1015", "wrong pay password");
            }
            payOut(payer, trade);
            Map<String, Object> packet = row(packets, (String) trade.get("payee"));
            if (packet != null) packet.put("paid", true);
            // the payee credited: the agent (a merchant) of a cash-out, else the payee's wallet where it has one
            Map<String, Object> payee = Boolean.TRUE.equals(trade.get("payeeMerchant")) ? merchant(api, (String) trade.get("payee")) : row(wallets, (String) trade.get("payee"));
            if (payee != null) payee.put((String) trade.get("cy"), ((Number) payee.getOrDefault(trade.get("cy"), 0L)).longValue() + ((Number) trade.get("amt")).longValue());
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("tradeNo", trade.get("tradeNo"));
            out.put("tradeType", trade.get("tradeType"));
            out.put("status", "12");
            out.put("payeeNo", trade.get("payee"));
            return out;
        });
        // international remittance: the channels ("fxChannels": channel 10 Alipay or 11 WeChat -> {businessName, rate CNY
        // per USD, singleLimit USD cents, fee USD cents}), the user's receivers ("fxReceivers": id -> ReceiverBean fields with
        // channel and owner), a quotation for an amount ("fxQuotes"), the order made from it ("fxOrders": orderNo -> order),
        // paid as a wallet trade (bizType 1005) to the order
        Map<String, Object> fxChannels = api.table("fxChannels");
        Map<String, Object> fxReceivers = api.table("fxReceivers");
        Map<String, Object> fxQuotes = api.table("fxQuotes");
        Map<String, Object> fxOrders = api.table("fxOrders");
        api.on("fxt/payer/checkPayerTransferAuthority", call -> {
            Map<String, Object> wallet = openWallet(wallets, call.required("loginName"), "U1022");
            if ("100".equals(wallet.get("level"))) throw new ApiStandIn.Refusal("FX7002", "upgrade your account to send money abroad");
            return true;
        });
        // the user's orders, newest first, a page at a time (the records: one order when "orderNo" is sent, then unpaged)
        ApiStandIn.Endpoint fxRecords = call -> {
            String name = call.required("loginName");
            String orderNo = call.text("orderNo");
            List<Object> list = new ArrayList<>();
            for (Object o : new TreeMap<>(fxOrders).descendingMap().values()) {
                Map<?, ?> order = (Map<?, ?>) o;
                if (!name.equals(order.get("account")) || (orderNo != null && !orderNo.equals(order.get("orderNo")))) continue;
                // as a record: its sender, rate, reason, channel's name and the wallet trade that paid it
                Map<String, Object> record = new LinkedHashMap<>((Map<String, Object>) order);
                record.put("senderId", order.get("account"));
                record.put("fxRate", order.get("exchangeRate"));
                record.put("purposeRemittanceType", order.get("transferReason"));
                Map<?, ?> channel = (Map<?, ?>) fxChannels.get(String.valueOf(order.get("channel")));
                record.put("receiveChannel", channel == null ? null : channel.get("businessName"));
                // sent again only to a receiver the user still has
                boolean kept = fxReceivers.containsKey(String.valueOf(order.get("beneficiaryId")));
                record.put("beneficiaryIsUsable", kept);
                record.put("beneficiaryIsUsableMsg", kept ? null : "this receiver was deleted");
                for (Object t : trades.values()) {
                    if (order.get("orderNo").equals(((Map<?, ?>) t).get("payee"))) record.put("tradeNo", ((Map<?, ?>) t).get("tradeNo"));
                }
                list.add(record);
            }
            if (orderNo != null && call.text("pageSize") == null) return Map.of("list", list);
            int size = Integer.parseInt(call.required("pageSize"));
            int from = Math.min(list.size(), (Integer.parseInt(call.required("pageNum")) - 1) * size);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
            return out;
        };
        api.on("fxt/app/orderInfo/inquiryTrByBeneficiaryId", fxRecords);
        api.on("fxt/app/orderInfo/inquiryTransferRecord", fxRecords);
        api.on("bill/user/international/transfer/config.do", call -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Object> c : new TreeMap<>(fxChannels).entrySet()) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("channel", c.getKey());
                bean.put("status", "OPEN");
                bean.put("businessName", ((Map<?, ?>) c.getValue()).get("businessName"));
                list.add(bean);
            }
            return list;
        });
        api.on("fxt/thunes/rate-fee/queryAllRate", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String[] c : new String[][] {{"10", "alipayRateInfo"}, {"11", "wechatRateInfo"}}) {
                Map<?, ?> channel = (Map<?, ?>) fxChannels.get(c[0]);
                if (channel == null) continue;
                Map<String, Object> rate = new LinkedHashMap<>();
                rate.put("sourceAmt", amount(100, "USD"));
                rate.put("targetAmt", amount(new BigDecimal(String.valueOf(channel.get("rate"))).movePointRight(2).longValue(), "CNY"));
                out.put(c[1], rate);
            }
            return out;
        });
        // a channel's fee (its one fixed fee up to its single limit) and rate, and its limits: the payer's in USD ("singleLimit",
        // "dayLimit", "monthLimit", "yearLimit" in cents, "dayTimes", "monthTimes"; none where not kept) and the receiver's,
        // the same in CNY at the channel's rate
        api.on("fxt/thunes/rate-fee/query", call -> {
            Map<?, ?> channel = (Map<?, ?>) fxChannels.get(call.required("channel"));
            if (channel == null) throw new ApiStandIn.Refusal("FX7003", "no such channel");
            long fee = channel.get("fee") == null ? 0L : ((Number) channel.get("fee")).longValue();
            Map<String, Object> rule = new LinkedHashMap<>();
            rule.put("feeCalcType", 11);
            rule.put("feeFixed", amount(fee, "USD"));
            rule.put("feeRate", amount(0, "USD"));
            Map<String, Object> tier = new LinkedHashMap<>();
            tier.put("feeStartAmt", amount(1, "USD"));
            tier.put("feeEndAmt", amount(((Number) channel.get("singleLimit")).longValue(), "USD"));
            tier.put("personalRule", rule);
            Map<String, Object> rate = new LinkedHashMap<>();
            rate.put("sourceAmt", amount(100, "USD"));
            rate.put("targetAmt", amount(new BigDecimal(String.valueOf(channel.get("rate"))).movePointRight(2).longValue(), "CNY"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("agreements", new ArrayList<>());
            out.put("feeInfos", List.of(tier));
            out.put("rateInfo", rate);
            return out;
        });
        api.on("fxt/app/riskControl/list", call -> {
            Map<?, ?> channel = (Map<?, ?>) fxChannels.get(call.required("channel"));
            if (channel == null) throw new ApiStandIn.Refusal("FX7003", "no such channel");
            BigDecimal rate = new BigDecimal(String.valueOf(channel.get("rate")));
            List<Object> out = new ArrayList<>();
            for (String direction : new String[] {"10", "11"}) {
                String cy = "10".equals(direction) ? "USD" : "CNY";
                Map<String, Object> limit = new LinkedHashMap<>();
                limit.put("direction", direction);
                limit.put("payoutCurrency", "USD");
                limit.put("receiverCurrency", "CNY");
                for (String[] f : new String[][] {{"singleLimit", "singleLimit"}, {"dayLimit", "singleDayLimit"},
                        {"monthLimit", "monthlyCumulativeLimit"}, {"yearLimit", "annualCumulativeLimit"}}) {
                    Object cents = channel.get(f[0]);
                    if (cents == null) continue;
                    BigDecimal usd = BigDecimal.valueOf(((Number) cents).longValue());
                    limit.put(f[1], amount(("USD".equals(cy) ? usd : usd.multiply(rate)).longValue(), cy));
                }
                limit.put("dailyCumulativeTimes", channel.get("dayTimes") == null ? null : String.valueOf(channel.get("dayTimes")));
                limit.put("monthlyCumulativeTimes", channel.get("monthTimes") == null ? null : String.valueOf(channel.get("monthTimes")));
                out.add(limit);
            }
            return out;
        });
        api.on("fxt/payer/savePayerInfo", call -> {
            openWallet(wallets, call.required("account"), "U1022");
            if (!fxChannels.containsKey(call.required("channel"))) throw new ApiStandIn.Refusal("FX7003", "no such channel");
            return true;
        });
        // the remittance's promoters ("fxPromoters": loginName -> {rewardPerFriend in USD cents}) and the friends bound to them
        // ("fxPromoterFriends": friend's loginName -> {promoterLoginName, friendName}); a friend counts (friendSatisfied 10) once
        // they have a paid remittance, and earns the promoter the reward
        Map<String, Object> fxPromoters = api.table("fxPromoters");
        Map<String, Object> fxPromoterFriends = api.table("fxPromoterFriends");
        api.on("fxt/promoterFriendApp/isbinded", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("isBinded", fxPromoterFriends.containsKey(call.required("friendLoginName")));
            out.put("needPop", false);
            return out;
        });
        api.on("fxt/promoterFriendApp/isPromoterAndBind", call -> {
            String name = call.required("promoterLoginName");
            Map<?, ?> bound = (Map<?, ?>) fxPromoterFriends.get(name);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("isPromoter", fxPromoters.containsKey(name));
            out.put("isBinded", bound != null);
            if (bound != null) {
                Map<String, Object> promoter = row(wallets, (String) bound.get("promoterLoginName"));
                out.put("promoterLoginName", bound.get("promoterLoginName"));
                out.put("promoterSurName", promoter == null ? null : promoter.get("lastName"));
                out.put("promoterName", promoter == null ? null : promoter.get("firstName"));
            }
            return out;
        });
        api.on("fxt/promoterFriendApp/queryKyc", call -> {
            String name = call.required("payeeMobile");
            Map<String, Object> promoter = row(wallets, name);
            if (!fxPromoters.containsKey(name) || promoter == null) throw new ApiStandIn.Refusal("FX9001", "no such promoter");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("loginName", name);
            out.put("surname", promoter.get("lastName"));
            out.put("name", promoter.get("firstName"));
            return out;
        });
        api.on("fxt/promoterFriendApp/bind", call -> {
            String promoter = call.required("promoterLoginName");
            String friend = call.required("friendLoginName");
            if (!fxPromoters.containsKey(promoter)) throw new ApiStandIn.Refusal("FX9001", "no such promoter");
            if (promoter.equals(friend)) throw new ApiStandIn.Refusal("FX9002", "you can't bind yourself");
            if (fxPromoterFriends.containsKey(friend)) throw new ApiStandIn.Refusal("FX9003", "a promoter is already bound");
            Map<String, Object> user = row(users, friend);
            Map<String, Object> binding = new LinkedHashMap<>();
            binding.put("promoterLoginName", promoter);
            binding.put("friendName", user == null ? friend : user.get("nickName"));
            fxPromoterFriends.put(friend, binding);
            return "bound";
        });
        api.on("fxt/promoterFriendApp/queryPromoterDetail", call -> {
            String name = call.required("promoterLoginName");
            Map<?, ?> promoter = (Map<?, ?>) fxPromoters.get(name);
            if (promoter == null) throw new ApiStandIn.Refusal("FX9001", "no such promoter");
            List<Map<String, Object>> friends = promoterFriends(fxPromoterFriends, fxOrders, name);
            long counted = friends.stream().filter(f -> "10".equals(f.get("friendSatisfied"))).count();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("promoterLoginName", name);
            out.put("bindNum", String.valueOf(friends.size()));
            out.put("totalReward", amount(counted * ((Number) promoter.get("rewardPerFriend")).longValue(), "USD"));
            return out;
        });
        api.on("fxt/promoterFriendApp/queryPromoterFriendPage", call -> {
            List<Map<String, Object>> friends = promoterFriends(fxPromoterFriends, fxOrders, call.required("promoterLoginName"));
            int size = Integer.parseInt(call.required("pageSize"));
            int from = Math.min(friends.size(), (Integer.parseInt(call.required("pageNum")) - 1) * size);
            return Map.of("list", new ArrayList<>(friends.subList(from, Math.min(friends.size(), from + size))));
        });
        api.on("fxt/thunes/queryQuotaAndExchangeRate", call -> {
            Map<String, Object> wallet = openWallet(wallets, call.required("loginName"), "U1022");
            Map<?, ?> channel = (Map<?, ?>) fxChannels.get(call.required("channel"));
            if (channel == null) throw new ApiStandIn.Refusal("FX7003", "no such channel");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("balance", price(wallet, "USD"));
            out.put("rate", String.valueOf(channel.get("rate")));
            out.put("singleAmount", amount(((Number) channel.get("singleLimit")).longValue(), "USD"));
            return out;
        });
        api.on("fxt/app/fxBeneficiaryInfo/searchFxBeneficiaryInfoList", call -> {
            String name = call.required("loginName");
            String channel = call.required("channel");
            List<Object> list = new ArrayList<>();
            for (Object r : new TreeMap<>(fxReceivers).values()) {
                Map<?, ?> receiver = (Map<?, ?>) r;
                if (name.equals(receiver.get("owner")) && channel.equals(receiver.get("channel"))) list.add(receiver);
            }
            return list;
        });
        // a receiver added or changed by the user (WeChat's with a full name, the others' with a first and last name); the
        // relations a receiver can have to the user ("fxRelations": relationType -> RelationBean fields)
        Map<String, Object> fxRelations = api.table("fxRelations");
        api.on("fxt/app/fxBeneficiaryRelationInfo/queryAll", call -> new ArrayList<>(new TreeMap<>(fxRelations).values()));
        for (String path : new String[] {"fxt/app/fxBeneficiaryInfo/addFxBeneficiaryInfo", "fxt/app/fxBeneficiaryInfo/weChat/addFxBeneficiaryInfo",
                "fxt/app/fxBeneficiaryInfo/updateFxBeneficiaryInfo", "fxt/app/fxBeneficiaryInfo/weChat/updateFxBeneficiaryInfo"}) {
            boolean wechat = path.contains("weChat");
            api.on(path, call -> {
                String name = call.required("loginName");
                openWallet(wallets, name, "U1022");
                Map<String, Object> receiver;
                if (path.contains("update")) {
                    receiver = row(fxReceivers, call.required("id"));
                    if (receiver == null || !name.equals(receiver.get("owner"))) throw new ApiStandIn.Refusal("FX8003", "no such receiver");
                    receiver = new LinkedHashMap<>(receiver); // changed as a whole: no reader sees it half-changed
                } else {
                    receiver = new LinkedHashMap<>();
                    int n = fxReceivers.size() + 1;
                    while (fxReceivers.containsKey("R" + n)) n++;
                    receiver.put("id", "R" + n);
                    receiver.put("owner", name);
                }
                for (String field : wechat ? new String[] {"msisdn", "idType", "idCode", "fullName"}
                        : new String[] {"msisdn", "idType", "idCode", "firstName", "lastName"}) {
                    call.required(field);
                }
                for (String field : new String[] {"msisdn", "idType", "idCode", "email", "firstName", "middleName", "lastName", "fullName", "birthDate",
                        "nationality", "province", "city", "address", "relationType", "otherRelation"}) {
                    receiver.put(field, call.text(field));
                }
                if (!wechat) receiver.put("fullName", call.text("lastName") + " " + call.text("firstName"));
                receiver.put("channel", wechat ? "11" : "10");
                fxReceivers.put((String) receiver.get("id"), receiver);
                return receiver.get("id");
            });
        }
        // the user's receivers deleted, and those of the ids asked (a recent transfer's, sent again)
        api.on("fxt/app/fxBeneficiaryInfo/deleteFxBeneficiaryInfo", call -> {
            for (Map<String, Object> receiver : receivers(fxReceivers, call)) fxReceivers.remove(String.valueOf(receiver.get("id")));
            return "deleted";
        });
        api.on("fxt/app/fxBeneficiaryInfo/queryFxBeneficiaryInfoByIds", call -> receivers(fxReceivers, call));
        // the fee of an amount (sentAmount's amount, in cents): the channel's fee up to its single limit
        api.on("fxt/thunes/calculateFee", call -> {
            Map<?, ?> channel = (Map<?, ?>) fxChannels.get(call.required("channel"));
            if (channel == null) throw new ApiStandIn.Refusal("FX7003", "no such channel");
            if (!call.body.has("sentAmount")) throw new ApiStandIn.Refusal("G0001", "sentAmount is required");
            long cents = new BigDecimal(call.body.getAsJsonObject("sentAmount").get("amount").getAsString()).longValue();
            if (cents > ((Number) channel.get("singleLimit")).longValue()) {
                throw new ApiStandIn.Refusal("FX10005", "the amount is above the single transfer limit");
            }
            return BigDecimal.valueOf(channel.get("fee") == null ? 0L : ((Number) channel.get("fee")).longValue()).movePointLeft(2).toPlainString();
        });
        api.on("fxt/payer/queryPayerInformation", call -> {
            String name = call.required("loginName");
            openWallet(wallets, name, "U1022");
            Map<?, ?> channel = (Map<?, ?>) fxChannels.get(call.required("channel"));
            if (channel == null) throw new ApiStandIn.Refusal("FX7003", "no such channel");
            long cents = new BigDecimal(call.required("payOutAmount")).movePointRight(2).longValue();
            if (cents > ((Number) channel.get("singleLimit")).longValue()) {
                throw new ApiStandIn.Refusal("FX10005", "the amount is above the single transfer limit");
            }
            Map<String, Object> user = row(users, name);
            String id = "Q" + (fxQuotes.size() + 1);
            Map<String, Object> quote = new LinkedHashMap<>();
            quote.put("quotationId", id);
            quote.put("loginName", name);
            quote.put("channel", call.text("channel"));
            quote.put("msisdn", call.required("msisdn"));
            quote.put("cents", cents);
            quote.put("rate", channel.get("rate"));
            quote.put("fee", channel.get("fee") == null ? 0L : ((Number) channel.get("fee")).longValue());
            fxQuotes.put(id, quote);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("quotationId", id);
            out.put("payOutAmount", amount(cents, "USD"));
            out.put("payoutCountry", "Cambodia");
            out.put("payoutCountryOfBirth", "Cambodia");
            out.put("userName", user == null ? name : user.get("nickName"));
            out.put("purposeRemittanceInfoList", List.of(reason("1", "Family support", "FAMILY"), reason("2", "Other", "OTHER")));
            out.put("sourceFundInfoList", List.of(Map.of("id", "1", "sourceName", "Salary", "sourceCode", "SALARY", "isSelect", false)));
            return out;
        });
        api.on("fxt/app/AmlAnalyze/verification", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("resultCode", "FX10001");
            out.put("resultMessage", "passed");
            return out;
        });
        api.on("fxt/app/order_info/create", call -> {
            String name = call.required("account");
            Map<String, Object> quote = row(fxQuotes, call.required("quotationId"));
            if (quote == null || !name.equals(quote.get("loginName"))) throw new ApiStandIn.Refusal("FX8002", "the quotation expired");
            Map<String, Object> receiver = row(fxReceivers, call.required("beneficiaryId"));
            if (receiver == null || !name.equals(receiver.get("owner"))) throw new ApiStandIn.Refusal("FX8003", "no such receiver");
            call.required("purposeRemittanceId");
            long cents = ((Number) quote.get("cents")).longValue();
            long fee = ((Number) quote.get("fee")).longValue();
            String orderNo = "FX" + (fxOrders.size() + 1);
            Map<String, Object> order = new LinkedHashMap<>(receiver);
            order.put("orderNo", orderNo);
            order.put("account", name);
            order.put("beneficiaryId", receiver.get("id"));
            order.put("mobile", receiver.get("msisdn"));
            order.put("status", "10");
            order.put("exchangeRate", String.valueOf(quote.get("rate")));
            order.put("payoutAmount", amount(cents, "USD"));
            order.put("serviceCharge", amount(fee, "USD"));
            order.put("promotion", amount(0, "USD"));
            order.put("totalPayoutAmount", amount(cents + fee, "USD"));
            order.put("receiverAmount", amount(new BigDecimal(String.valueOf(quote.get("rate"))).multiply(BigDecimal.valueOf(cents)).setScale(0, java.math.RoundingMode.HALF_UP).longValue(), "CNY"));
            order.put("sourceOfFund", "1".equals(call.text("sourceFundId")) ? "Salary" : null);
            Map<?, ?> relation = (Map<?, ?>) row(fxRelations, String.valueOf(receiver.get("relationType")));
            order.put("relation", relation == null ? null : relation.get("relationCode"));
            order.put("transferReason", "1".equals(call.text("purposeRemittanceId")) ? "Family support" : call.text("otherPurposeRemittance"));
            order.put("translationDate", new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()));
            order.put("createTime", String.valueOf(System.currentTimeMillis()));
            fxOrders.put(orderNo, order);
            return order;
        });
        api.on("fxt/app/order_info/status", call -> {
            Map<String, Object> order = row(fxOrders, call.required("orderNo"));
            if (order == null) throw new ApiStandIn.Refusal("FX8004", "no such order");
            Map<String, Object> out = new LinkedHashMap<>(order);
            Map<?, ?> channel = (Map<?, ?>) fxChannels.get(String.valueOf(order.get("channel")));
            out.put("receiveChannel", channel == null ? null : channel.get("businessName")); // as its records give it
            return out;
        });
        // secured transactions (escrow): orders opened by a seller (originator 11) or a buyer (10), kept in "escrows"
        // (orderNo -> order: userMobile the opener, traderMobile the other side once known, cy, amt in units, body, status,
        // payOrderNo the cashier's pay order once the buyer pays)
        Map<String, Object> escrows = api.table("escrows");
        api.on("secured-txn/app/order/build", call -> {
            String name = call.required("loginName");
            openWallet(wallets, name, "U1022");
            if (!"BUILD".equals(call.text("action"))) throw new ApiStandIn.Refusal("ST1000", "unknown action");
            BigDecimal amt;
            try {
                amt = new BigDecimal(call.required("amt"));
            } catch (NumberFormatException e) {
                throw new ApiStandIn.Refusal("ST1001", "the amount is not a number");
            }
            if (amt.signum() <= 0) throw new ApiStandIn.Refusal("ST1001", "the amount must be above zero");
            String originator = call.required("originator");
            String orderNo = "ST" + (escrows.size() + 1);
            Map<String, Object> user = row(users, name);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderNo", orderNo);
            order.put("userNo", "u" + name);
            order.put("userMobile", name);
            order.put("userName", user == null ? call.text("userName") : user.get("nickName"));
            order.put("traderMobile", call.text("traderMobile"));
            order.put("traderName", call.text("traderName"));
            order.put("cy", call.required("cy"));
            order.put("amt", amt.setScale(2).toPlainString());
            order.put("feeAmt", "0");
            order.put("body", call.required("body"));
            order.put("originator", codeMsg(originator, "11".equals(originator) ? "Seller" : "Buyer"));
            order.put("status", codeMsg("10", "11".equals(originator) ? "Waiting for the buyer" : "Waiting for the seller"));
            order.put("createTime", String.valueOf(System.currentTimeMillis()));
            // the other side named must have a wallet; the attachment's photos must be the user's uploads
            if (call.text("traderMobile") != null) openWallet(wallets, call.text("traderMobile"), "ST1003");
            if (call.body.has("attachment")) {
                List<String> images = new ArrayList<>();
                call.body.getAsJsonObject("attachment").getAsJsonArray("images").forEach(i -> images.add(i.getAsString()));
                for (String image : images) {
                    Map<String, Object> photo = row(uploads, image);
                    if (photo == null || !name.equals(photo.get("loginName"))) throw new ApiStandIn.Refusal("ST1004", "upload the photos first");
                }
                order.put("attachment", Map.of("images", images));
            }
            escrows.put(orderNo, order);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderNo", orderNo);
            return out;
        });
        // an order as one of its sides sees it: its state (paid once the cashier has paid its pay order), its steps and the
        // actions it offers that side (escrowActions)
        api.on("secured-txn/app/order/detail", call -> escrowView(escrowOf(api, escrows, call), call.required("loginName")));
        api.on("secured-txn/app/order/list", call -> {
            String name = call.required("loginName");
            List<Object> list = new ArrayList<>();
            for (Object o : new TreeMap<>(escrows).descendingMap().values()) {
                Map<?, ?> order = (Map<?, ?>) o;
                if (name.equals(order.get("userMobile")) || name.equals(order.get("traderMobile"))) list.add(paidEscrow(api, (Map<String, Object>) order));
            }
            int size = Integer.parseInt(call.required("pageSize"));
            int from = Math.min(list.size(), (Integer.parseInt(call.required("pageNum")) - 1) * size);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
            return out;
        });
        // an action the order offers the user's side: its next state (ESCROW_NEXT), with the reason a refusal, a refund
        // asked or refused and a dispute need; completed, the money held goes on to the seller's wallet, refunded back to
        // the buyer's
        api.on("secured-txn/app/order/action", call -> {
            String name = call.required("loginName");
            Map<String, Object> order = escrowOf(api, escrows, call);
            String action = call.required("action");
            if (!escrowActions(order, name).contains(action) || !ESCROW_NEXT.containsKey(action)) throw new ApiStandIn.Refusal("ST1005", "this can't be done now");
            String reason = call.text("operationDesc");
            if (List.of("REJECT", "REFUND_APPLY", "REFUND_REJECT", "REFUND_APPEAL").contains(action) && (reason == null || reason.isBlank())) {
                throw new ApiStandIn.Refusal("ST1006", "give the reason");
            }
            if (action.equals("COMPLETE") || action.equals("REFUND_PASS")) {
                String to = action.equals("COMPLETE") ? sideOf(order, false) : sideOf(order, true);
                String cy = (String) order.get("cy");
                long cents = new BigDecimal((String) order.get("amt")).movePointRight(2).longValueExact();
                Map<String, Object> held = openWallet(wallets, ESCROW_MERCHANT, "ST1007");
                Map<String, Object> payee = openWallet(wallets, to, "ST1003");
                held.put(cy, ((Number) held.getOrDefault(cy, 0L)).longValue() - cents);
                payee.put(cy, ((Number) payee.getOrDefault(cy, 0L)).longValue() + cents);
                order.put("completeTime", String.valueOf(System.currentTimeMillis()));
            }
            String next = ESCROW_NEXT.get(action);
            order.put("status", codeMsg(next, ESCROW_STATES.get(next)));
            if (reason != null && !reason.isBlank()) order.put("operationDesc", reason);
            return escrowView(order, name);
        });
        // the buyer pays an order to be paid: its amount and fee (and for riels the last KHR-per-USD rate), then its pay
        // order of ESCROW_MERCHANT ("PAY-<orderNo>"), which the cashier pays; the money is held until the order completes
        api.on("secured-txn/pay/buildPayment", call -> {
            Map<String, Object> order = escrowOf(api, escrows, call);
            if (!escrowActions(order, call.required("loginName")).contains("PAY")) throw new ApiStandIn.Refusal("ST1005", "this can't be done now");
            BigDecimal amt = new BigDecimal((String) order.get("amt"));
            BigDecimal fee = new BigDecimal((String) order.get("feeAmt"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderNo", order.get("orderNo"));
            out.put("day", ESCROW_DAYS);
            out.put("tradeAmt", amt.toPlainString());
            out.put("tradeCy", order.get("cy"));
            out.put("freeAmt", fee.toPlainString());
            out.put("payAmt", amt.add(fee).toPlainString());
            out.put("payAmtCy", order.get("cy"));
            if ("KHR".equals(order.get("cy")) && !usdKhrRates.isEmpty()) out.putAll((Map<String, Object>) new TreeMap<>(usdKhrRates).lastEntry().getValue());
            return out;
        });
        api.on("secured-txn/pay/confirmPayment", call -> {
            String name = call.required("loginName");
            Map<String, Object> order = escrowOf(api, escrows, call);
            if (!escrowActions(order, name).contains("PAY")) throw new ApiStandIn.Refusal("ST1005", "this can't be done now");
            String cy = (String) order.get("cy");
            String pay = new BigDecimal((String) order.get("amt")).add(new BigDecimal((String) order.get("feeAmt"))).toPlainString();
            String no = "PAY-" + order.get("orderNo");
            if (!api.table("payOrders").containsKey(no)) {
                // paid to the app's name for it (R.string.secured_transaction_title)
                CommonBusinessEndpoints.payOrder(api, no, row(users, name).get("operatorNo"), ESCROW_MERCHANT, "Secured transaction title", pay, cy);
                SuperAppEndpoints.orderDetail(api, no, Map.of("aggregateOrderNo", no, "merchantNo", ESCROW_MERCHANT));
            }
            order.put("payOrderNo", no);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("aggregateOrderNo", no);
            out.put("amount", pay);
            out.put("curreny", cy);
            out.put("totalPayableAmount", amount(new BigDecimal(pay).movePointRight(2).longValueExact(), cy));
            out.put("actualPayAmount", out.get("totalPayableAmount"));
            return out;
        });
        // merchant services: the user's merchant ("merchants": loginName -> {merchantNo, merchantName, operatorNo, role,
        // hasTradePwd, menus: the functions opened, USD and KHR balances in cents}) and what it received ("merchantTrades":
        // tradeNo -> {merchantNo, cy, amt in cents, time in ms, and where a store's staff took it, storeNo and operator: their mobile})
        Map<String, Object> merchants = api.table("merchants");
        Map<String, Object> merchantTrades = api.table("merchantTrades");
        // opening a merchant: the application a user sends ("merchantApplications": loginName -> the form's fields, its
        // merchantNo and status 21 while it is reviewed), the business categories ("merCategories": code -> {code, name,
        // sub: [{code, name}]}) and provinces ("provinces": code -> msg) the form offers
        Map<String, Object> applications = api.table("merchantApplications");
        Map<String, Object> categories = api.table("merCategories");
        Map<String, Object> provinces = api.table("provinces");
        api.on("app/mer/category/tree.do", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", new ArrayList<>(new TreeMap<>(categories).values()));
            return out;
        });
        api.on("app/mer/provinces.do", call -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Object> p : new TreeMap<>(provinces).entrySet()) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("code", p.getKey());
                bean.put("msg", p.getValue());
                list.add(bean);
            }
            return list;
        });
        api.on("usercenter/merchants/create", call -> {
            String name = call.required("loginName");
            Map<String, Object> wallet = openWallet(wallets, name, "U1022");
            if ("100".equals(wallet.get("level"))) throw new ApiStandIn.Refusal("M1010", "upgrade the account first");
            if (merchants.containsKey(name) || applications.containsKey(name)) throw new ApiStandIn.Refusal("M1011", "a merchant is already applied for");
            Map<String, Object> application = applicationForm(categories, call);
            application.put("merchantNo", "MA" + (applications.size() + 1));
            application.put("status", "21");
            applications.put(name, application);
            return null;
        });
        // an application the reviewer refused (status 22, see refuseApplication): its detail, and the form sent again, to
        // be reviewed anew
        api.on("usercenter/merchants/apply/detail", call -> {
            Map<String, Object> application = row(applications, (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName"));
            if (application == null || !call.required("merchantNo").equals(application.get("merchantNo"))) throw new ApiStandIn.Refusal("M1013", "no such application");
            return application;
        });
        api.on("usercenter/merchants/edit", call -> {
            String name = call.required("loginName");
            Map<String, Object> sent = row(applications, name);
            if (sent == null || !call.required("merchantNo").equals(sent.get("merchantNo"))) throw new ApiStandIn.Refusal("M1013", "no such application");
            if (!"22".equals(sent.get("status"))) throw new ApiStandIn.Refusal("M1014", "the application is being reviewed");
            Map<String, Object> application = applicationForm(categories, call);
            application.put("merchantNo", sent.get("merchantNo"));
            application.put("status", "21");
            applications.put(name, application);
            return null;
        });
        api.on("usercenter/merchants/overall/5.2.0", call -> {
            String name = call.required("loginName");
            Map<String, Object> wallet = openWallet(wallets, name, "U1022");
            Map<String, Object> merchant = row(merchants, name);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("loginName", name);
            Map<String, Object> application = row(applications, name);
            if (merchant == null && application != null) {
                // an application sent: where its review stands
                out.put("status", application.get("status"));
                out.put("mainMerchantNo", application.get("merchantNo"));
                out.put("desc", "21".equals(application.get("status")) ? "Your application is being reviewed" : application.get("reason"));
                return out;
            }
            if (merchant == null) {
                // no merchant yet: its introduction, or the upgrade a normal account needs first
                out.put("status", "100".equals(wallet.get("level")) ? "20" : "23");
                return out;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            for (String field : new String[] {"merchantNo", "merchantName", "operatorNo", "hasTradePwd"}) bean.put(field, merchant.get(field));
            bean.put("loginAccount", name);
            out.put("status", "10");
            out.put("mainMerchantNo", merchant.get("merchantNo"));
            out.put("role", merchant.get("role"));
            out.put("merchantList", List.of(bean));
            out.put("merchantMenus", merchant.get("menus"));
            return out;
        });
        api.on("app/mer/privision/balance2.do", call -> {
            Map<String, Object> merchant = null;
            for (Object m : merchants.values()) if (call.required("merchantNo").equals(((Map<?, ?>) m).get("merchantNo"))) merchant = (Map<String, Object>) m;
            if (merchant == null) throw new ApiStandIn.Refusal("M1001", "no such merchant");
            List<Object> list = new ArrayList<>();
            for (String cy : new String[] {"USD", "KHR"}) {
                // in cents, as the app reads them
                String cents = String.valueOf(((Number) merchant.getOrDefault(cy, 0L)).longValue());
                Map<String, Object> balance = new LinkedHashMap<>();
                balance.put("balance", cents);
                balance.put("usableBalance", cents);
                balance.put("currency", cy);
                list.add(balance);
            }
            return list;
        });
        // a merchant's stores ("merchantStores": storeNo -> StoreDetailBean fields with merchantNo and clerks, their count)
        Map<String, Object> merchantStores = api.table("merchantStores");
        api.on("merchant/app/mer/role/queryMerStore.do", call -> {
            String merchantNo = call.required("merchantNo");
            List<Object> list = new ArrayList<>();
            for (Object st : new TreeMap<>(merchantStores).values()) {
                Map<?, ?> store = (Map<?, ?>) st;
                if (!merchantNo.equals(store.get("merchantNo"))) continue;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", store.get("storeNo"));
                bean.put("storeNo", store.get("storeNo"));
                bean.put("storeName", store.get("storeName"));
                bean.put("operatorCount", String.valueOf(store.get("clerks")));
                list.add(bean);
            }
            return list;
        });
        // a store added to the merchant (no storeId: numbered "ST1"...), or one of its stores changed: its name, address (a
        // map point), phone, business hours and photos (uploaded through "uploads", comma-joined), all required
        api.on("merchant/app/mer/role/addAndUpdateStore.do", call -> {
            String merchantNo = call.required("merchantNo");
            boolean known = false;
            for (Object m : merchants.values()) known |= merchantNo.equals(((Map<?, ?>) m).get("merchantNo"));
            if (!known) throw new ApiStandIn.Refusal("M1001", "no such merchant");
            String id = call.text("storeId");
            Map<String, Object> store = id == null || id.isEmpty() ? new LinkedHashMap<>() : row(merchantStores, id);
            if (store == null || (id != null && !id.isEmpty() && !merchantNo.equals(store.get("merchantNo")))) throw new ApiStandIn.Refusal("M1002", "no such store");
            List<String> images = new ArrayList<>();
            for (String url : call.required("storeImages").split(",")) {
                if (!uploads.containsKey(url)) throw new ApiStandIn.Refusal("F1002", "upload the store's photo first");
                images.add(url);
            }
            Map<String, Object> changed = new LinkedHashMap<>(store);
            for (String field : new String[] {"storeName", "province", "address", "longitude", "latitude", "storePhone", "businessHoursStart", "businessHoursEnd"}) {
                changed.put(field, call.required(field));
            }
            changed.put("storeImages", images);
            changed.put("merchantNo", merchantNo);
            synchronized (merchantStores) {
                String no = id == null || id.isEmpty() ? "ST" + (merchantStores.size() + 1) : id;
                changed.put("storeNo", no);
                changed.putIfAbsent("status", "ENABLE");
                changed.putIfAbsent("clerks", 0);
                merchantStores.put(no, changed);
                return no;
            }
        });
        // a merchant's operators ("merchantOperators": id -> {id, merchantNo, name, operatorMobile, accountNo, permissionList:
        // the permission codes}): their list, one's detail, and one saved with the permissions ticked (comma-joined)
        Map<String, Object> operators = api.table("merchantOperators");
        api.on("merchant/app/mer/role/queryMerOperatorList.do", call -> {
            String merchantNo = call.required("merchantNo");
            List<Object> list = new ArrayList<>();
            for (Object o : new TreeMap<>(operators).values()) if (merchantNo.equals(((Map<?, ?>) o).get("merchantNo"))) list.add(o);
            return list;
        });
        api.on("merchant/app/mer/role/queryMerOperatorDetail.do", call -> operator(operators, call.required("merchantNo"), call.required("operatorMobile")));
        api.on("merchant/app/mer/role/saveMerOperator.do", call -> {
            String merchantNo = call.required("merchantNo");
            String id = call.text("id");
            Map<String, Object> operator = new LinkedHashMap<>();
            if (id != null && !id.isEmpty()) {
                operator.putAll(operator(operators, merchantNo, call.required("operatorMobile")));
                if (!id.equals(operator.get("id"))) throw new ApiStandIn.Refusal("M1004", "no such operator");
            } else {
                id = nextKey(operators, "");
                operator.put("id", id);
                operator.put("merchantNo", merchantNo);
                operator.put("operatorMobile", call.required("operatorMobile"));
                operator.put("accountNo", call.required("accountNo"));
            }
            List<Integer> permissions = new ArrayList<>();
            String ticked = call.text("permissionList");
            if (ticked != null && !ticked.isEmpty()) for (String code : ticked.split(",")) permissions.add(Integer.valueOf(code));
            operator.put("permissionList", permissions);
            operators.put(id, operator);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("operatorMobile", operator.get("operatorMobile"));
            out.put("accountNo", operator.get("accountNo"));
            return out;
        });
        // an operator's trade password reset by the merchant: the code goes to the operator's mobile ("smsCodes")
        api.on("merchant/app/mer/role/tradePwd/reset/sendSms.do", call -> {
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            String mobile = (String) operator(operators, (String) merchant.get("merchantNo"), call.required("operatorMobile")).get("operatorMobile");
            api.table("smsCodes").put(mobile, String.format("%04d", java.util.concurrent.ThreadLocalRandom.current().nextInt(10_000)));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("mobile", mobile);
            return out;
        });
        // a store's staff ("storeClerks": id -> {id, merchantNo, storeNo, userName, accountNo, operatorMobile, role: "12" a
        // manager or "13" a clerk, allStores: may see every store's data (permission "15")}): a store's list, a page at a
        // time, and one saved with its role and that permission
        Map<String, Object> clerks = api.table("storeClerks");
        api.on("merchant/app/mer/role/selectClerkList.do", call -> {
            String merchantNo = call.required("merchantNo");
            String storeNo = call.text("storeNo");
            List<Object> mine = new ArrayList<>();
            for (Object c : new TreeMap<>(clerks).values()) {
                Map<?, ?> clerk = (Map<?, ?>) c;
                if (!merchantNo.equals(clerk.get("merchantNo")) || (storeNo != null && !storeNo.isEmpty() && !storeNo.equals(clerk.get("storeNo")))) continue;
                Map<String, Object> bean = new LinkedHashMap<>();
                for (String field : new String[] {"id", "userName", "accountNo", "operatorMobile"}) bean.put(field, clerk.get(field));
                bean.put("role", codeMsg(String.valueOf(clerk.get("role")), "12".equals(clerk.get("role")) ? "Manager" : "Clerk"));
                bean.put("permission", Boolean.TRUE.equals(clerk.get("allStores")) ? List.of(codeMsg("15", "All stores")) : List.of());
                mine.add(bean);
            }
            int size = Integer.parseInt(call.required("pageSize"));
            int from = Math.min(mine.size(), (Integer.parseInt(call.required("pageNum")) - 1) * size);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + size))));
            return out;
        });
        api.on("merchant/app/mer/role/saveAndUpdateClerk.do", call -> {
            String merchantNo = call.required("merchantNo");
            String role = call.required("role");
            if (!role.equals("12") && !role.equals("13")) throw new ApiStandIn.Refusal("M1005", "a manager or a clerk");
            String id = call.text("id");
            Map<String, Object> clerk = new LinkedHashMap<>();
            if (id != null && !id.isEmpty()) {
                Map<String, Object> kept = row(clerks, id);
                if (kept == null || !merchantNo.equals(kept.get("merchantNo"))) throw new ApiStandIn.Refusal("M1006", "no such clerk");
                clerk.putAll(kept);
            } else {
                id = nextKey(clerks, "");
                clerk.put("id", id);
                clerk.put("merchantNo", merchantNo);
                clerk.put("operatorMobile", call.required("operatorMobile"));
                clerk.put("accountNo", call.required("accountNo"));
            }
            clerk.put("storeNo", call.required("storeNo"));
            clerk.put("role", role);
            clerk.put("allStores", "15".equals(call.text("permissionList")));
            clerks.put(id, clerk);
            return id;
        });
        // an operator or a store's clerk of the merchant removed (by mobile)
        api.on("merchant/app/mer/role/unbindingOperator.do", call -> {
            Object merchantNo = merchantOf(merchants, users, sessions, call).get("merchantNo");
            String mobile = call.required("operatorMobile");
            java.util.function.Predicate<Object> theirs = o -> merchantNo.equals(((Map<?, ?>) o).get("merchantNo")) && mobile.equals(((Map<?, ?>) o).get("operatorMobile"));
            if (!(operators.values().removeIf(theirs) | clerks.values().removeIf(theirs))) throw new ApiStandIn.Refusal("M1004", "no such operator");
            return "";
        });
        // the records' filter: the merchant's stores, each with its staff, who take its receipts ("merchantTrades"' storeNo
        // and operator)
        api.on("merchant/app/mer/role/selectStoreAllStaff.do", call -> {
            Object merchantNo = merchantOf(merchants, users, sessions, call).get("merchantNo");
            List<Object> stores = new ArrayList<>();
            for (Object st : new TreeMap<>(merchantStores).values()) {
                Map<?, ?> store = (Map<?, ?>) st;
                if (!merchantNo.equals(store.get("merchantNo"))) continue;
                List<Object> staff = new ArrayList<>();
                for (Object c : new TreeMap<>(clerks).values()) {
                    Map<?, ?> clerk = (Map<?, ?>) c;
                    if (!store.get("storeNo").equals(clerk.get("storeNo"))) continue;
                    Map<String, Object> one = new LinkedHashMap<>();
                    one.put("operatorMobile", clerk.get("operatorMobile"));
                    one.put("name", clerk.get("userName"));
                    staff.add(one);
                }
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("storeNo", store.get("storeNo"));
                bean.put("storeName", store.get("storeName"));
                bean.put("operator", staff);
                stores.add(bean);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("storeList", stores);
            return out;
        });
        // the payment vouchers a merchant's user uploads ("merchantVouchers": id -> {id, merchantNo, loginName, surname, name,
        // imgUrl: the photos (uploaded through "uploads"), remark, createDate in ms}) and their records in [startDate, endDate)
        Map<String, Object> vouchers = api.table("merchantVouchers");
        api.on("app/mer/store-voucher/add", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            Map<String, Object> merchant = row(merchants, (String) user.get("loginName"));
            if (merchant == null) throw new ApiStandIn.Refusal("M1001", "no merchant");
            List<String> images = new ArrayList<>();
            String urls = call.required("imgUrl");
            for (String url : urls.split(",")) {
                if (!uploads.containsKey(url)) throw new ApiStandIn.Refusal("F1002", "upload the voucher's photo first");
                images.add(url);
            }
            Map<String, Object> wallet = row(wallets, (String) user.get("loginName"));
            Map<String, Object> voucher = new LinkedHashMap<>();
            synchronized (vouchers) {
                String id = "V" + (vouchers.size() + 1);
                voucher.put("id", id);
                voucher.put("merchantNo", merchant.get("merchantNo"));
                voucher.put("loginName", user.get("loginName"));
                voucher.put("surname", wallet == null ? null : wallet.get("lastName"));
                voucher.put("name", wallet == null ? null : wallet.get("firstName"));
                voucher.put("imgUrl", images);
                voucher.put("remark", call.text("remark"));
                voucher.put("createDate", String.valueOf(System.currentTimeMillis()));
                vouchers.put(id, voucher);
            }
            return voucher;
        });
        api.on("app/mer/store-voucher/query", call -> {
            Map<String, Object> merchant = row(merchants, (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName"));
            if (merchant == null) throw new ApiStandIn.Refusal("M1001", "no merchant");
            long start = Long.parseLong(call.required("startDate"));
            long end = Long.parseLong(call.required("endDate"));
            // the filter's store (its clerks' vouchers) and operators (their mobiles, comma-joined), where chosen
            String storeNo = call.text("storeNo");
            List<String> chosen = new ArrayList<>(List.of(String.valueOf(call.text("operators")).split(",")));
            chosen.removeIf(o -> o.isEmpty() || o.equals("null"));
            List<Object> mine = new ArrayList<>();
            for (Object v : new TreeMap<>(vouchers).descendingMap().values()) {
                Map<?, ?> voucher = (Map<?, ?>) v;
                long at = Long.parseLong(String.valueOf(voucher.get("createDate")));
                boolean inStore = storeNo == null || storeNo.isEmpty() || clerks.values().stream().anyMatch(c ->
                    storeNo.equals(((Map<?, ?>) c).get("storeNo")) && voucher.get("loginName").equals(((Map<?, ?>) c).get("operatorMobile")));
                if (merchant.get("merchantNo").equals(voucher.get("merchantNo")) && at >= start && at < end && inStore
                        && (chosen.isEmpty() || chosen.contains(voucher.get("loginName")))) mine.add(voucher);
            }
            int size = Integer.parseInt(call.required("pageSize"));
            int from = Math.min(mine.size(), (Integer.parseInt(call.required("pageNum")) - 1) * size);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + size))));
            return out;
        });
        api.on("app/mer/store-voucher/detail", call -> {
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            Map<String, Object> voucher = row(vouchers, call.required("id"));
            if (voucher == null || !merchant.get("merchantNo").equals(voucher.get("merchantNo"))) throw new ApiStandIn.Refusal("M1007", "no such voucher");
            return voucher;
        });
        api.on("merchant/app/mer/role/queryMerStoreDetail.do", call -> {
            Map<String, Object> store = row(merchantStores, call.required("storeNo"));
            if (store == null) throw new ApiStandIn.Refusal("M1002", "no such store");
            Map<String, Object> out = new LinkedHashMap<>(store);
            out.remove("clerks");
            out.put("storeId", store.get("storeNo"));
            out.put("storeImages", store.getOrDefault("storeImages", new ArrayList<>()));
            return out;
        });
        // a merchant's records: its receipts in [startDate, endDate), newest first, grouped by day with each day's sums
        api.on("bill/merchant/queryBillListNew.do", call -> {
            String merchantNo = call.required("merId");
            long start = Long.parseLong(call.required("startDate"));
            long end = Long.parseLong(call.required("endDate"));
            String cy = call.text("currency");
            String storeNo = call.text("storeNo");
            String operator = call.text("operaLoginName");
            String type = call.text("tradeType");
            List<Map<?, ?>> mine = new ArrayList<>();
            for (Object t : merchantTrades.values()) {
                Map<?, ?> trade = (Map<?, ?>) t;
                long time = ((Number) trade.get("time")).longValue();
                if (merchantNo.equals(trade.get("merchantNo")) && time >= start && time < end && (cy == null || cy.isEmpty() || cy.equals(trade.get("cy")))
                        && (storeNo == null || storeNo.isEmpty() || storeNo.equals(trade.get("storeNo")))
                        && (operator == null || operator.isEmpty() || operator.equals(trade.get("operator"))) && (type == null || type.isEmpty() || type.equals("12"))) {
                    mine.add(trade);
                }
            }
            // its withdrawals (paid out from its balance to its user's wallet or a bank account), of no store or clerk: "-", tradeType 14
            for (Object t : trades.values()) {
                Map<?, ?> trade = (Map<?, ?>) t;
                long time = ((Number) trade.get("createTime")).longValue();
                if (merchantNo.equals(trade.get("payer")) && trade.get("payerMerchant") != null && time >= start && time < end && (cy == null || cy.isEmpty() || cy.equals(trade.get("cy")))
                        && (storeNo == null || storeNo.isEmpty()) && (operator == null || operator.isEmpty()) && (type == null || type.isEmpty() || type.equals("14"))) {
                    mine.add(Map.of("tradeNo", trade.get("tradeNo"), "time", time, "amt", trade.get("amt"), "cy", trade.get("cy"), "status", trade.get("status"), "out", true));
                }
            }
            mine.sort((a, b) -> Long.compare(((Number) b.get("time")).longValue(), ((Number) a.get("time")).longValue()));
            int size = Integer.parseInt(call.required("pageSize"));
            int from = Math.min(mine.size(), (Integer.parseInt(call.required("pageNum")) - 1) * size);
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd/MM/yyyy");
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Map<?, ?> trade : mine.subList(from, Math.min(mine.size(), from + size))) {
                String day = format.format(new java.util.Date(((Number) trade.get("time")).longValue()));
                Map<String, Object> group = days.computeIfAbsent(day, d -> {
                    Map<String, Object> g = new LinkedHashMap<>();
                    try {
                        g.put("dayTime", String.valueOf(format.parse(d).getTime()));
                    } catch (java.text.ParseException e) {
                        throw new IllegalStateException(e);
                    }
                    g.put("list", new ArrayList<>());
                    return g;
                });
                boolean usd = "USD".equals(trade.get("cy"));
                boolean out = trade.containsKey("out");
                String sum = (out ? "out" : "in") + (usd ? "UsdAmt" : "KhrAmt");
                String num = usd ? "usdNum" : "khrNum";
                group.put(sum, String.valueOf(Long.parseLong(String.valueOf(group.getOrDefault(sum, "0"))) + ((Number) trade.get("amt")).longValue()));
                group.put(num, String.valueOf(Integer.parseInt(String.valueOf(group.getOrDefault(num, "0"))) + 1));
                Map<String, Object> detail = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : merchantTrades.entrySet()) if (e.getValue() == trade) detail.put("tradeNo", e.getKey());
                if (out) detail.put("tradeNo", trade.get("tradeNo"));
                detail.put("tradeType", out ? 14 : 12); // a withdrawal or a receipt
                detail.put("incomeFlag", out ? "-" : "+");
                detail.put("currency", trade.get("cy"));
                detail.put("status", out ? trade.get("status") : "12");
                detail.put("realAmt", String.valueOf(trade.get("amt")));
                detail.put("orderAmt", String.valueOf(trade.get("amt")));
                detail.put("createTime", String.valueOf(trade.get("time")));
                detail.put("tmFinished", String.valueOf(trade.get("time")));
                detail.put("description", "");
                ((List<Object>) group.get("list")).add(detail);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", new ArrayList<>(days.values()));
            return out;
        });
        // a day's receipts of a merchant, per currency: their sum in cents and their count
        api.on("bill/merchant/count.do", call -> {
            String merchantNo = call.required("merId");
            String day = call.required("day");
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd");
            long[] sums = new long[2];
            int[] counts = new int[2];
            for (Object t : merchantTrades.values()) {
                Map<?, ?> trade = (Map<?, ?>) t;
                if (!merchantNo.equals(trade.get("merchantNo"))) continue;
                if (!day.equals(format.format(new java.util.Date(((Number) trade.get("time")).longValue())))) continue;
                int i = "USD".equals(trade.get("cy")) ? 0 : 1;
                sums[i] += ((Number) trade.get("amt")).longValue();
                counts[i]++;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("usdAmt", String.valueOf(sums[0]));
            out.put("usdNum", String.valueOf(counts[0]));
            out.put("khrAmt", String.valueOf(sums[1]));
            out.put("khrNum", String.valueOf(counts[1]));
            return out;
        });
        // the merchant pay-password factor: "index_twice" sent AES-encrypted with the key the request's random gives
        // ("payFactors": index -> twice, each used once); the password comes back AES-encrypted with the key of index + twice
        Map<String, Object> payFactors = api.table("payFactors");
        api.on("login/sessionkey/get/encryption/factor.do", call -> {
            String index = "F" + (payFactors.size() + 1);
            String twice = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            payFactors.put(index, twice);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("encrypFactor", aes(Cipher.ENCRYPT_MODE, realKey(call.required("random")), index + "_" + twice));
            return out;
        });
        // the merchant's wallet functions: 9401, the withdrawal to a bank, where the merchant has it ("bankWithdraw")
        api.on("app/mer/wallet/page/list", call -> {
            Map<String, Object> merchant = row(merchants, call.required("userNo").substring(1));
            List<Object> list = new ArrayList<>();
            if (merchant != null && Boolean.TRUE.equals(merchant.get("bankWithdraw"))) {
                Map<String, Object> func = new LinkedHashMap<>();
                func.put("bizType", "9401");
                func.put("status", "10");
                list.add(func);
            }
            return list;
        });
        // a merchant's withdrawal to a bank: the bank accounts it adds ("merchantBankCards": id -> {merchantNo, currency,
        // participantCode, bankName, accountName, accountNumber}), each an account the bank knows ("bankAccounts":
        // accountNumber -> {participantCode, accountName}, the bank's name from "banks") and confirmed with an SMS code sent to
        // the user's mobile ("smsCodes": mobile -> code); an order of an amount from the merchant's balance to one of them, a
        // trade paid with the merchant pay password
        Map<String, Object> smsCodes = api.table("smsCodes");
        java.util.Random random = new java.util.Random();
        Map<String, Object> bankCards = api.table("merchantBankCards");
        Map<String, Object> bankAccounts = api.table("bankAccounts");
        api.on("app/mer/withdraw/bankCards.do", call -> {
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            List<Object> list = new ArrayList<>();
            for (Object c : new TreeMap<>(bankCards).values()) {
                Map<?, ?> card = (Map<?, ?>) c;
                if (!merchant.get("merchantNo").equals(card.get("merchantNo")) || !call.required("currency").equals(card.get("currency"))) continue;
                Map<String, Object> bean = new LinkedHashMap<>();
                for (String field : new String[] {"bankName", "accountName", "accountNumber", "currency", "participantCode"}) bean.put(field, card.get(field));
                bean.put("deleteAble", !withdrawing(trades, card));
                list.add(bean);
            }
            return list;
        });
        api.on("app/mer/withdraw/queryBankCardInfo.do", call -> {
            Map<?, ?> account = (Map<?, ?>) bankAccounts.get(call.required("accountNumber"));
            if (account == null || !call.required("participantCode").equals(account.get("participantCode"))) throw new ApiStandIn.Refusal("B1001", "no such bank account");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("accountName", account.get("accountName"));
            out.put("accountNumber", call.required("accountNumber"));
            return out;
        });
        api.on("app/mer/withdraw/addMerWithdrawBandCardSmsCode.do", call -> {
            merchantOf(merchants, users, sessions, call);
            Map<?, ?> account = (Map<?, ?>) bankAccounts.get(call.required("accountNumber"));
            if (account == null || !call.required("participantCode").equals(account.get("participantCode"))
                    || !account.get("accountName").equals(call.text("accountName"))) {
                throw new ApiStandIn.Refusal("B1001", "no such bank account");
            }
            String mobile = (String) AccountEndpoints.signedIn(users, sessions, call).get("mobile");
            smsCodes.put(mobile, String.format("%04d", random.nextInt(10_000))); // typed in the check page's four boxes
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("phoneNum", mobile);
            out.put("invalidMinute", "5");
            return out;
        });
        api.on("app/mer/withdraw/addMerWithdrawBankCards.do", call -> {
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            Object mobile = AccountEndpoints.signedIn(users, sessions, call).get("mobile");
            if (!call.required("smsCode").equals(smsCodes.get(mobile))) throw new ApiStandIn.Refusal("S1001", "wrong SMS code");
            smsCodes.remove(mobile);
            Map<?, ?> account = (Map<?, ?>) bankAccounts.get(call.required("accountNumber"));
            if (account == null || !call.required("participantCode").equals(account.get("participantCode"))) throw new ApiStandIn.Refusal("B1001", "no such bank account");
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("merchantNo", merchant.get("merchantNo"));
            card.put("currency", call.required("currency"));
            card.put("participantCode", account.get("participantCode"));
            for (Object b : api.table("banks").values()) if (account.get("participantCode").equals(((Map<?, ?>) b).get("participantCode"))) card.put("bankName", ((Map<?, ?>) b).get("bin"));
            card.put("accountName", account.get("accountName"));
            card.put("accountNumber", call.required("accountNumber"));
            synchronized (bankCards) {
                bankCards.put(nextKey(bankCards, "BC"), card);
            }
            return "";
        });
        // a bank account removed, unless a withdrawal to it is under way (ordered, not yet paid: its list says so)
        api.on("app/mer/withdraw/deleteMerWithdrawBandCard.do", call -> {
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            for (Map.Entry<String, Object> c : bankCards.entrySet()) {
                Map<?, ?> card = (Map<?, ?>) c.getValue();
                if (!merchant.get("merchantNo").equals(card.get("merchantNo")) || !call.required("accountNumber").equals(card.get("accountNumber"))
                        || !call.required("participantCode").equals(card.get("participantCode")) || !call.required("currency").equals(card.get("currency"))) continue;
                if (withdrawing(trades, card)) throw new ApiStandIn.Refusal("B1003", "a withdrawal to this account is under way");
                bankCards.remove(c.getKey());
                return "";
            }
            throw new ApiStandIn.Refusal("B1001", "no such bank account");
        });
        api.on("app/recharge/order/agent/walletWithdraw/check.do", call -> {
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            long amt = Long.parseLong(call.required("orderAmt"));
            if (amt <= 0) throw new ApiStandIn.Refusal("T1004", "the amount must be above zero");
            if (amt > ((Number) merchant.getOrDefault(call.required("currency"), 0L)).longValue()) throw new ApiStandIn.Refusal("T1007", "balance not enough");
            return "";
        });
        api.on("app/recharge/order/agent/walletWithdraw/createOrder.do", call -> {
            String name = (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            Map<?, ?> card = null;
            for (Object c : bankCards.values()) {
                Map<?, ?> kept = (Map<?, ?>) c;
                if (merchant.get("merchantNo").equals(kept.get("merchantNo")) && call.required("accountNumber").equals(kept.get("accountNumber"))
                        && call.required("participantCode").equals(kept.get("participantCode")) && call.required("currency").equals(kept.get("currency"))) card = kept;
            }
            if (card == null) throw new ApiStandIn.Refusal("B1002", "add the bank account first");
            long amt = Long.parseLong(call.required("orderAmt"));
            if (amt <= 0) throw new ApiStandIn.Refusal("T1004", "the amount must be above zero");
            Map<String, Object> trade = new LinkedHashMap<>();
            synchronized (trades) {
                trade.put("tradeNo", "T" + (trades.size() + 1));
                trade.put("payer", merchant.get("merchantNo"));
                trade.put("payerMerchant", name);
                trade.put("payee", card.get("accountNumber"));
                trade.put("bankCard", card);
                trade.put("amt", amt);
                trade.put("cy", call.required("currency"));
                trade.put("status", "10");
                trade.put("tradeType", "14");
                trade.put("createTime", System.currentTimeMillis());
                trade.put("cashVoucherNo", "CV" + trade.get("tradeNo"));
                trades.put((String) trade.get("tradeNo"), trade);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderNo", trade.get("tradeNo"));
            out.put("cashVoucherNo", trade.get("cashVoucherNo"));
            return out;
        });
        api.on("app/recharge/order/agent/walletWithdraw/auth.do", call -> {
            Map<String, Object> trade = row(trades, call.required("orderNo"));
            if (trade == null || !call.required("cashVoucherNo").equals(trade.get("cashVoucherNo")) || !"10".equals(trade.get("status"))) {
                throw new ApiStandIn.Refusal("T1006", "no such voucher");
            }
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            if (!merchant.get("merchantNo").equals(trade.get("payer"))) throw new ApiStandIn.Refusal("T1006", "no such voucher");
            if (!merchantPayPassword(payFactors, call).equals(merchant.get("tradePwd"))) throw new ApiStandIn.Refusal("V1015", "wrong pay password");
            payOut(merchant, trade);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderNo", trade.get("tradeNo"));
            out.put("tradeNo", trade.get("tradeNo"));
            return out;
        });
        // a merchant's withdrawal to its own user's wallet: a trade paid from the merchant's balance ("payerMerchant")
        // with the merchant pay password (trade/v3/payment/confirm, then trade/v3/payment/submit)
        api.on("merchant-agentcash/app/mer/agent/transfer/create/order.do", call -> {
            String userMp = call.required("userMp");
            Map<String, Object> merchant = row(merchants, userMp);
            if (merchant == null || !call.required("merchantNo").equals(merchant.get("merchantNo"))) {
                throw new ApiStandIn.Refusal("M1003", "withdraw to the merchant's own wallet only");
            }
            openWallet(wallets, userMp, "U1022");
            long amt;
            try {
                amt = new BigDecimal(call.required("amt")).movePointRight(2).longValueExact();
            } catch (ArithmeticException | NumberFormatException e) {
                throw new ApiStandIn.Refusal("T1004", "the amount is not a whole number of cents");
            }
            if (amt <= 0) throw new ApiStandIn.Refusal("T1004", "the amount must be above zero");
            Map<String, Object> trade = new LinkedHashMap<>();
            trade.put("tradeNo", "T" + (trades.size() + 1));
            trade.put("payer", merchant.get("merchantNo"));
            trade.put("payerMerchant", userMp);
            trade.put("payee", userMp);
            trade.put("amt", amt);
            trade.put("cy", call.required("currency"));
            trade.put("status", "10");
            trade.put("tradeType", "25");
            trade.put("createTime", System.currentTimeMillis());
            trades.put((String) trade.get("tradeNo"), trade);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("tradeNo", trade.get("tradeNo"));
            return out;
        });
        // a merchant's trade: a receipt ("+", tradeType 12) of its records ("merchantTrades", with the payer's loginName
        // when known), or paid out ("-") from the merchant's balance to the wallet of its user or to a bank account
        api.on("bill/merchant/bill/detail.do", call -> {
            Map<?, ?> receipt = (Map<?, ?>) merchantTrades.get(call.required("tradeNo"));
            if (receipt != null) {
                Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
                if (!receipt.get("merchantNo").equals(merchant.get("merchantNo"))) throw new ApiStandIn.Refusal("T1001", "no such trade");
                Map<String, Object> payer = row(users, String.valueOf(receipt.get("payer")));
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("tradeNo", call.required("tradeNo"));
                out.put("tradeType", "12");
                out.put("status", "12");
                out.put("currency", receipt.get("cy"));
                out.put("orderAmt", String.valueOf(receipt.get("amt")));
                out.put("realAmt", String.valueOf(receipt.get("amt")));
                out.put("serviceAmt", "0");
                out.put("incomeFlag", "+");
                out.put("createTime", String.valueOf(receipt.get("time")));
                out.put("payerUsrMp", receipt.get("payer"));
                out.put("payerUsrName", payer == null ? null : payer.get("nickName"));
                return out;
            }
            Map<String, Object> trade = trade(trades, call);
            Map<String, Object> merchant = row(merchants, String.valueOf(trade.get("payerMerchant")));
            if (merchant == null) throw new ApiStandIn.Refusal("T1001", "no such trade");
            Map<String, Object> out = tradeOut(trade, "-");
            out.put("tradeType", "14"); // a withdrawal, as the merchant's records list it
            Map<String, Object> payee = row(users, String.valueOf(trade.get("payee")));
            Map<String, Object> wallet = row(wallets, String.valueOf(trade.get("payerMerchant")));
            out.put("payeeUsrMp", trade.get("payee"));
            out.put("payeeUsrName", payee == null ? null : payee.get("nickName"));
            if (wallet != null) for (String cy : new String[] {"USD", "KHR"}) out.put(cy.toLowerCase() + "Balance", price(wallet, cy));
            out.put("merName", merchant.get("merchantName"));
            out.put("loginName", trade.get("payee"));
            out.put("customerNo", "C" + trade.get("payee"));
            Map<?, ?> card = (Map<?, ?>) trade.get("bankCard");
            if (card != null) {
                out.put("subBizEntity", codeMsg("23", "Bank"));
                for (String field : new String[] {"bankName", "accountName", "accountNumber"}) out.put(field, card.get(field));
            }
            return out;
        });
        // the merchant's settings: its detail and its service agreements (the merchant's "agreements": [{resName, resUrl}])
        api.on("usercenter/merchants/detail", call -> {
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            Map<String, Object> out = new LinkedHashMap<>();
            for (String field : new String[] {"merchantNo", "merchantName", "email"}) out.put(field, merchant.get(field));
            out.put("merStatus", merchant.getOrDefault("status", "10"));
            out.put("addressGlobal", merchant.get("address"));
            out.put("merMobile", merchant.get("mobile"));
            return out;
        });
        api.on("app/mer/agreement/data.do", call -> {
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            if (!call.required("merchantNo").equals(merchant.get("merchantNo"))) throw new ApiStandIn.Refusal("M1001", "no such merchant");
            return new ArrayList<>((List<?>) merchant.getOrDefault("agreements", List.of()));
        });
        // the merchant pay password ("tradePwd", sent AES-encrypted with a factor of "payFactors"): set once for a merchant
        // without one, checked, changed with the old one, or reset with an SMS code sent to the user's mobile ("smsCodes":
        // mobile -> code), whose check gives a one-time token ("merPwdResets": token -> {loginName, serialNumber})
        Map<String, Object> merPwdResets = api.table("merPwdResets");
        api.on("usercenter/trade/pwd/save.do", call -> {
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            if (!call.required("operatorNo").equals(merchant.get("operatorNo"))) throw new ApiStandIn.Refusal("M1004", "no such operator");
            if (Boolean.TRUE.equals(merchant.get("hasTradePwd"))) throw new ApiStandIn.Refusal("V1018", "the pay password is set already");
            merchant.put("tradePwd", merchantPasswords(payFactors, call, "password")[0]);
            merchant.put("hasTradePwd", true);
            return "";
        });
        api.on("usercenter/trade/pwd/validator.do", call -> {
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            if (!call.required("operatorNo").equals(merchant.get("operatorNo"))) throw new ApiStandIn.Refusal("M1004", "no such operator");
            if (!merchantPasswords(payFactors, call, "tradePwd")[0].equals(merchant.get("tradePwd"))) throw new ApiStandIn.Refusal("V1015", "wrong pay password");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("accessToken", UUID.randomUUID().toString());
            return out;
        });
        api.on("usercenter/trade/pwd/update.do", call -> {
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            if (!call.required("operatorNo").equals(merchant.get("operatorNo"))) throw new ApiStandIn.Refusal("M1004", "no such operator");
            String[] typed = merchantPasswords(payFactors, call, "tradePwd", "newTradePwd");
            if (!typed[0].equals(merchant.get("tradePwd"))) throw new ApiStandIn.Refusal("V1015", "wrong pay password");
            merchant.put("tradePwd", typed[1]);
            return "";
        });
        api.on("sms/send8550.do", call -> {
            merchantOf(merchants, users, sessions, call);
            String mobile = (String) AccountEndpoints.signedIn(users, sessions, call).get("mobile");
            smsCodes.put(mobile, String.format("%04d", random.nextInt(10_000))); // typed in the code page's four boxes
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("mobile", mobile);
            return out;
        });
        api.on("sms/validate8550.do", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            merchantOf(merchants, users, sessions, call);
            if (!call.required("smsCode").equals(smsCodes.remove(user.get("mobile")))) throw new ApiStandIn.Refusal("S1001", "wrong SMS code");
            String token = UUID.randomUUID().toString();
            Map<String, Object> reset = new LinkedHashMap<>();
            reset.put("loginName", user.get("loginName"));
            reset.put("serialNumber", "SN" + (merPwdResets.size() + 1));
            merPwdResets.put(token, reset);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("token", token);
            out.put("serialNumber", reset.get("serialNumber"));
            return out;
        });
        api.on("usercenter/trade/pwd/reset8550.do", call -> {
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            Map<?, ?> reset = (Map<?, ?>) merPwdResets.remove(call.required("token"));
            if (reset == null || !reset.get("serialNumber").equals(call.required("serialNumber"))
                    || !reset.get("loginName").equals(AccountEndpoints.signedIn(users, sessions, call).get("loginName"))) {
                throw new ApiStandIn.Refusal("S1002", "check the SMS code first");
            }
            merchant.put("tradePwd", merchantPasswords(payFactors, call, "newTradePwd")[0]);
            return "";
        });
        // binding a merchant opened for the user elsewhere ("merchantAccounts": merchantNo -> {merchantNo, merchantName,
        // bindingMobile, menus}): with the SMS code sent to its binding mobile it becomes the user's merchant, with no pay
        // password yet
        Map<String, Object> merchantAccounts = api.table("merchantAccounts");
        api.on("usercenter/merchants/query", call -> {
            Map<String, Object> account = row(merchantAccounts, call.required("merchantNo"));
            if (account == null) throw new ApiStandIn.Refusal("M1001", "no such merchant");
            Map<String, Object> out = new LinkedHashMap<>();
            for (String field : new String[] {"merchantNo", "merchantName", "bindingMobile"}) out.put(field, account.get(field));
            return out;
        });
        api.on("usercenter/merchants/sendSms", call -> {
            Map<String, Object> account = row(merchantAccounts, call.required("merchantNo"));
            if (account == null) throw new ApiStandIn.Refusal("M1001", "no such merchant");
            smsCodes.put((String) account.get("bindingMobile"), String.format("%06d", random.nextInt(1_000_000)));
            return "";
        });
        api.on("usercenter/merchants/verifyAndBind", call -> {
            String name = (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            Map<String, Object> account = row(merchantAccounts, call.required("merchantNo"));
            if (account == null) throw new ApiStandIn.Refusal("M1001", "no such merchant");
            if (merchants.containsKey(name)) throw new ApiStandIn.Refusal("M1011", "a merchant is bound already");
            if (!call.required("smsCode").equals(smsCodes.get(account.get("bindingMobile")))) throw new ApiStandIn.Refusal("S1001", "wrong SMS code");
            smsCodes.remove(account.get("bindingMobile"));
            Map<String, Object> merchant = new LinkedHashMap<>();
            merchant.put("merchantNo", account.get("merchantNo"));
            merchant.put("merchantName", account.get("merchantName"));
            merchant.put("operatorNo", "O" + account.get("merchantNo"));
            merchant.put("role", "10");
            merchant.put("hasTradePwd", false);
            merchant.put("menus", account.get("menus"));
            merchants.put(name, merchant);
            merchantAccounts.remove(account.get("merchantNo"));
            return "";
        });
        // its owner (role 10) unbinds the user's merchant with the merchant pay password: it is a merchant opened elsewhere
        // again, bound with the code sent to the user's mobile
        api.on("usercenter/merchants/verify/unbind", call -> {
            Map<String, Object> user = AccountEndpoints.signedIn(users, sessions, call);
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            if (!"10".equals(merchant.get("role")) || !call.required("operatorNo").equals(merchant.get("operatorNo"))
                    || !call.required("merchantNo").equals(merchant.get("merchantNo"))) throw new ApiStandIn.Refusal("M1004", "no such operator");
            if (!merchantPasswords(payFactors, call, "pwd")[0].equals(merchant.get("tradePwd"))) throw new ApiStandIn.Refusal("V1015", "wrong pay password");
            merchants.remove(user.get("loginName"));
            Map<String, Object> account = new LinkedHashMap<>();
            for (String field : new String[] {"merchantNo", "merchantName", "menus"}) account.put(field, merchant.get(field));
            account.put("bindingMobile", user.get("mobile"));
            merchantAccounts.put((String) merchant.get("merchantNo"), account);
            return "";
        });
        // the merchant's receive code: a KHQR of the merchant (tag 30), of a fixed amount (in cents) when one is set, with
        // its scene id as the bill number; "receiveCodes" keeps them (sceneId -> {merchantNo, qrData, amt, cy, used: once a customer paid it})
        Map<String, Object> receiveCodes = api.table("receiveCodes");
        api.on("app/mer/bakong/qr/querySceneBakongQrData.do", call -> {
            Map<String, Object> merchant = merchantOf(merchants, users, sessions, call);
            if (!call.required("merchantNo").equals(merchant.get("merchantNo"))) throw new ApiStandIn.Refusal("M1001", "no such merchant");
            String cy = call.required("cy");
            String amt = call.text("amt");
            String sceneId = "SC" + (receiveCodes.size() + 1);
            StringBuilder qr = new StringBuilder(tlv("00", "01")).append(tlv("01", amt == null ? "11" : "12"))
                .append(tlv("30", tlv("00", MERCHANTS_ACCOUNT) + tlv("01", (String) merchant.get("merchantNo"))))
                .append(tlv("52", CATEGORY)).append(tlv("53", "USD".equals(cy) ? "840" : "116"));
            if (amt != null) qr.append(tlv("54", new BigDecimal(amt).movePointLeft(2).toPlainString()));
            String store = call.text("storeName");
            qr.append(tlv("58", "KH")).append(tlv("59", upTo25((String) merchant.get("merchantName")))).append(tlv("60", "Phnom Penh"))
                .append(tlv("62", tlv("01", sceneId) + (store == null ? "" : tlv("03", upTo25(store))))).append("6304");
            qr.append(String.format("%04X", crc16(qr.toString().getBytes(StandardCharsets.UTF_8))));
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("merchantNo", merchant.get("merchantNo"));
            code.put("qrData", qr.toString());
            code.put("amt", amt);
            code.put("cy", cy);
            code.put("used", false);
            receiveCodes.put(sceneId, code);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("sceneId", sceneId);
            out.put("qrData", qr.toString());
            return out;
        });
        api.on("app/mer/bakong/qr/checkSceneIdAlreadyUsed.do", call -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Object c : receiveCodes.values()) {
                if (call.required("qrdata").equals(((Map<?, ?>) c).get("qrData"))) out.put("valid", ((Map<?, ?>) c).get("used"));
            }
            return out;
        });
        api.on("trade/transfer/build", call -> {
            String payer = call.required("loginName");
            openWallet(wallets, payer, "U1022");
            // a scanned KHQR of one of the wallet's merchants (bizType 1004, the account its parse gave) pays the merchant's
            // balance; a payee outside the wallet (outside()) is paid out, crediting no wallet
            Map<String, Object> merchant = null;
            for (Object m : merchants.values()) if ("1004".equals(call.text("bizType")) && String.valueOf(call.text("payeeAccountNo")).equals(((Map<?, ?>) m).get("merchantNo"))) merchant = (Map<String, Object>) m;
            Map<?, ?> outside = merchant == null ? outside(api, call) : null;
            String payee = merchant != null ? (String) merchant.get("merchantNo") : outside != null ? call.required("payeeAccountNo") : call.required("payeeNo");
            Map<String, Object> fxOrder = "1005".equals(call.text("bizType")) ? row(fxOrders, call.required("outBizNo")) : null;
            // a transfer to a mobile number (bizType 1010, tradeType 28) needs no wallet: its holder takes it in cash
            boolean phone = "1010".equals(call.text("bizType"));
            if (fxOrder != null) {
                // a remittance order is paid its payout amount, once
                if (!"10".equals(fxOrder.get("status")) || !payer.equals(fxOrder.get("account"))) throw new ApiStandIn.Refusal("FX8005", "the order is not to pay");
                if (!call.required("amt").equals(((Map<?, ?>) fxOrder.get("payoutAmount")).get("cent"))) throw new ApiStandIn.Refusal("T1004", "the amount is not the order's");
                payee = (String) fxOrder.get("orderNo");
            } else if (!phone && merchant == null && outside == null) {
                // a mobile number with its trunk 0 (855 0..., as the app writes a scanned code's account) is the same wallet's
                if (row(wallets, payee) == null && payee.startsWith("8550")) payee = "855" + payee.substring(4);
                openWallet(wallets, payee, "T1002");
            } else if (phone && !payee.matches("855\\d{8,9}")) {
                throw new ApiStandIn.Refusal("T1002", "not a mobile number");
            }
            if (payee.equals(payer)) throw new ApiStandIn.Refusal("T1003", "can't transfer to yourself");
            long amt;
            try {
                amt = new BigDecimal(call.required("amt")).longValueExact();
            } catch (ArithmeticException | NumberFormatException e) {
                throw new ApiStandIn.Refusal("T1004", "the amount is not a whole number of cents");
            }
            if (amt <= 0) throw new ApiStandIn.Refusal("T1004", "the amount must be above zero");
            if (fxOrder != null) amt = Long.parseLong((String) ((Map<?, ?>) fxOrder.get("totalPayoutAmount")).get("cent")); // the user pays the order's total, its fee in
            String cy = call.required("cy");
            Map<String, Object> trade = new LinkedHashMap<>();
            trade.put("tradeNo", "T" + (trades.size() + 1));
            trade.put("payer", payer);
            trade.put("payee", payee);
            trade.put("amt", amt);
            trade.put("cy", cy);
            trade.put("purpose", call.text("purpose"));
            trade.put("status", "10");
            trade.put("tradeType", phone ? "28" : "1004".equals(call.text("bizType")) ? "10" : "11");
            if (merchant != null) trade.put("payeeMerchant", true);
            if (merchant != null) trade.put("qrData", call.text("qrData")); // the merchant's receive code, used once paid
            if (outside != null) trade.put("payeeName", outside.get("accountName"));
            // and its bank: a Bakong account's, or a bank account's (the bank's "bin" of its participant code)
            Object bank = outside == null ? null : outside.get("bankName");
            for (Object b : api.table("banks").values()) if (outside != null && bank == null && String.valueOf(outside.get("participantCode")).equals(((Map<?, ?>) b).get("participantCode"))) bank = ((Map<?, ?>) b).get("bin");
            if (bank != null) trade.put("payeeBank", bank);
            trade.put("createTime", System.currentTimeMillis());
            trades.put((String) trade.get("tradeNo"), trade);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("tradeNo", trade.get("tradeNo"));
            out.put("tradeType", trade.get("tradeType"));
            out.put("payeeNo", payee);
            out.put("amt", String.valueOf(amt));
            out.put("cy", cy);
            return out;
        });
        api.on("trade/query/balance", call -> {
            Map<String, Object> trade = trade(trades, call);
            Map<String, Object> wallet = openWallet(wallets, (String) trade.get("payer"), "U1022");
            String cy = (String) trade.get("cy");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("usdBalance", price(wallet, "USD"));
            out.put("khrBalance", price(wallet, "KHR"));
            out.put("tradeAmount", amount(((Number) trade.get("amt")).longValue(), cy));
            out.put("walletAccount", "C" + trade.get("payer"));
            out.put("loginName", trade.get("payer"));
            out.put("balanceTypeEnum", codeMsg("USD".equals(cy) ? "11" : "12", cy));
            out.put("transactionTypeEnum", codeMsg(String.valueOf(trade.get("tradeType")), KINDS.getOrDefault(trade.get("tradeType"), "Transfer"))); // its business, as payResult names it
            out.put("balanceEnough", ((Number) wallet.getOrDefault(cy, 0L)).longValue() >= ((Number) trade.get("amt")).longValue());
            out.put("paymentCurrency", cy);
            return out;
        });
        api.on("trade/v3/payment/confirm", call -> {
            Map<String, Object> trade = trade(trades, call);
            if (!"10".equals(trade.get("status"))) throw new ApiStandIn.Refusal("T1005", "the trade is closed");
            trade.put("voucherNo", "V" + trade.get("tradeNo"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("voucherNo", trade.get("voucherNo"));
            out.put("outBizNo", "");
            return out;
        });
        api.on("trade/v3/payment/submit", call -> {
            Map<String, Object> trade = null;
            for (Object t : trades.values()) {
                if (call.required("voucherNo").equals(((Map<?, ?>) t).get("voucherNo"))) trade = row(trades, (String) ((Map<?, ?>) t).get("tradeNo"));
            }
            if (trade == null || !"10".equals(trade.get("status"))) throw new ApiStandIn.Refusal("T1006", "no such voucher");
            boolean merchantPays = trade.get("payerMerchant") != null;
            Map<String, Object> payer = merchantPays ? row(merchants, (String) trade.get("payerMerchant"))
                : openWallet(wallets, (String) trade.get("payer"), "U1022");
            String typed = merchantPays ? merchantPayPassword(payFactors, call) : payPassword(payKeys, call, "payPwd");
            if (!String.valueOf(payer.get("tradePwd")).equals(typed)) {
                throw new ApiStandIn.Refusal("V1015", "wrong pay password");
            }
            String cy = (String) trade.get("cy");
            long amt = ((Number) trade.get("amt")).longValue();
            long balance = ((Number) payer.getOrDefault(cy, 0L)).longValue();
            if (balance < amt) throw new ApiStandIn.Refusal("T1007", "balance not enough");
            Map<String, Object> fxOrder = row(fxOrders, (String) trade.get("payee"));
            Map<String, Object> payee = fxOrder != null || "28".equals(trade.get("tradeType")) || trade.get("payeeName") != null ? null
                : Boolean.TRUE.equals(trade.get("payeeMerchant")) ? merchant(api, (String) trade.get("payee")) : openWallet(wallets, (String) trade.get("payee"), "T1002");
            payer.put(cy, balance - amt);
            if (fxOrder != null) fxOrder.put("status", "11");
            else if (payee != null) payee.put(cy, ((Number) payee.getOrDefault(cy, 0L)).longValue() + amt);
            // a merchant's receipt, in its records
            if (Boolean.TRUE.equals(trade.get("payeeMerchant"))) merchantTrades.put((String) trade.get("tradeNo"), new LinkedHashMap<>(Map.of("merchantNo", trade.get("payee"),
                "cy", cy, "amt", amt, "time", System.currentTimeMillis(), "payer", trade.get("payer"))));
            trade.put("status", "12");
            trade.put("finishTime", System.currentTimeMillis());
            for (Object c : receiveCodes.values()) if (trade.get("qrData") != null && trade.get("qrData").equals(((Map<?, ?>) c).get("qrData"))) ((Map<String, Object>) c).put("used", true);
            SuperAppEndpoints.credit(api); // a wallet top-up whose pay order this was is credited now
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("tradeNo", trade.get("tradeNo"));
            out.put("tradeType", trade.get("tradeType"));
            out.put("status", "12");
            out.put("payeeNo", trade.get("payee"));
            return out;
        });
        api.on("trade/unify/payResult", call -> {
            Map<String, Object> trade = trade(trades, call);
            Map<String, Object> payer = row(wallets, (String) trade.get("payer"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("tradeNo", trade.get("tradeNo"));
            out.put("status", trade.get("status"));
            out.put("statusStr", "12".equals(trade.get("status")) ? "Success" : "Processing");
            out.put("total", amount(((Number) trade.get("amt")).longValue(), (String) trade.get("cy")));
            out.put("customerNo", "C" + trade.get("payer")); // the account number, as the account info gives it
            out.put("usrMp", trade.get("payer"));
            out.put("payeeUsrMp", trade.get("payee"));
            Map<String, Object> payee = row(users, String.valueOf(trade.get("payee")));
            out.put("payeeCustomerNo", trade.get("payee"));
            // an app user by its name, else the payee its bill names (a wallet merchant, an outside account)
            out.put("payeeUserName", payee != null ? payee.get("nickName") : bill(api, trade, String.valueOf(trade.get("payer"))).get("merName"));
            out.put("payeeBank", trade.get("payeeBank"));
            out.put("createTime", String.valueOf(trade.get("createTime")));
            out.put("usdBalance", price(payer, "USD"));
            out.put("khrBalance", price(payer, "KHR"));
            out.put("bizEntityString", KINDS.getOrDefault(trade.get("tradeType"), "Transfer")); // the trade's business, as the Records name it
            return out;
        });
        // the cash withdrawal code of a paid transfer to a mobile number (tradeType 28), with which its holder takes the money
        // at an agent: to use ("0") for 7 days from the transfer, then expired ("3"); none while the transfer is not paid
        api.on("merchant-agentcash/app/per/withdrawCode/query", call -> {
            Map<String, Object> trade = trade(trades, call);
            if (!call.required("loginName").equals(trade.get("payer")) || !"28".equals(trade.get("tradeType"))) throw new ApiStandIn.Refusal("T1001", "no such trade");
            if (!"12".equals(trade.get("status"))) return null;
            long expires = ((Number) trade.get("createTime")).longValue() + java.util.concurrent.TimeUnit.DAYS.toMillis(7);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", trade.computeIfAbsent("withdrawCode", k -> String.format("%08d", java.util.concurrent.ThreadLocalRandom.current().nextInt(100_000_000))));
            out.put("status", System.currentTimeMillis() < expires ? "0" : "3");
            out.put("expiredTime", String.valueOf(expires));
            return out;
        });
        // bills: the user's trades (paid out "-" or received "+") made in [startDate, endDate), newest first, a page at a time;
        // a trade nobody paid (status "10") is none
        api.on("bill/queryBillList.do", call -> {
            String name = call.required("loginName");
            openWallet(wallets, name, "U1022");
            long start = Long.parseLong(call.required("startDate"));
            long end = Long.parseLong(call.required("endDate"));
            String type = call.text("tradeType");
            String cy = call.text("currency");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Object t : trades.values()) {
                Map<?, ?> trade = (Map<?, ?>) t;
                long time = ((Number) trade.get("createTime")).longValue();
                if (!name.equals(trade.get("payer")) && !name.equals(trade.get("payee"))) continue;
                if ("10".equals(trade.get("status"))) continue;
                if (time < start || time >= end) continue;
                if (type != null && !type.isEmpty() && !type.equals(trade.get("tradeType"))) continue;
                if (cy != null && !cy.isEmpty() && !cy.equals(trade.get("cy"))) continue;
                mine.add(bill(api, trade, name));
            }
            mine.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("createTime")), Long.parseLong((String) a.get("createTime"))));
            int size = Integer.parseInt(call.required("pageSize"));
            int from = Math.min(mine.size(), (Integer.parseInt(call.required("pageNum")) - 1) * size);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + size))));
            return out;
        });
        api.on("bill/checkUserBillDetail.do", call -> {
            String name = call.required("loginName");
            Map<String, Object> trade = trade(trades, call);
            if (!name.equals(trade.get("payer")) && !name.equals(trade.get("payee"))) throw new ApiStandIn.Refusal("T1001", "no such trade");
            Map<String, Object> out = bill(api, trade, name);
            long fee = ((Number) trade.getOrDefault("fee", 0L)).longValue();
            out.put("orderAmt", String.valueOf(((Number) trade.get("amt")).longValue() - fee));
            out.put("serviceAmt", String.valueOf(fee));
            out.put("orderFeeAmt", Map.of("cent", String.valueOf(fee), "cy", trade.get("cy"))); // as trade/payment/tool gives it
            out.put("purpose", trade.get("purpose"));
            return out;
        });
        // the wallet's account entries: each paid trade of the user's ("-" paid out, "+" received), with the balance it left
        // (the balance now less the entries after it); listed by day, newest first, a page at a time, and one entry's detail
        api.on("bill/queryWalletDetails.do", call -> {
            String name = call.required("loginName");
            long start = Long.parseLong(call.required("startTime"));
            long end = Long.parseLong(call.required("endTime"));
            String type = call.text("orderType");
            String cy = call.text("currency");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> entry : entries(api, openWallet(wallets, name, "U1022"), trades, name)) {
                long time = Long.parseLong((String) entry.get("createTime"));
                if (time < start || time >= end) continue;
                if (type != null && !type.isEmpty() && !type.equals(entry.get("tradeType"))) continue;
                if (cy != null && !cy.isEmpty() && !cy.equals(entry.get("currency"))) continue;
                mine.add(entry);
            }
            int size = Integer.parseInt(call.required("pageSize"));
            int from = Math.min(mine.size(), (Integer.parseInt(call.required("pageNum")) - 1) * size);
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> entry : mine.subList(from, Math.min(mine.size(), from + size))) {
                java.time.ZonedDateTime at = java.time.Instant.ofEpochMilli(Long.parseLong((String) entry.get("createTime"))).atZone(java.time.ZoneId.systemDefault());
                String day = String.valueOf(at.toLocalDate().atStartOfDay(at.getZone()).toInstant().toEpochMilli());
                Map<String, Object> group = days.computeIfAbsent(day, d -> new LinkedHashMap<>(Map.of("dayTime", d, "list", new ArrayList<>())));
                ((List<Object>) group.get("list")).add(entry);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", new ArrayList<>(days.values()));
            return out;
        });
        api.on("bill/queryTradeDetails.do", call -> {
            String name = call.required("loginName");
            String no = call.required("accountSerialNo");
            for (Map<String, Object> entry : entries(api, openWallet(wallets, name, "U1022"), trades, name)) {
                if (!no.equals(entry.get("accountSerialNo"))) continue;
                Map<String, Object> out = new LinkedHashMap<>(entry);
                out.put("orderType", KINDS.get(entry.get("tradeType")));
                out.put("tradeStatus", "Success");
                out.put("remark", ((Map<?, ?>) trades.get(entry.get("tradeNo"))).get("purpose"));
                return out;
            }
            throw new ApiStandIn.Refusal("T1001", "no such entry");
        });
        // receive money: the user's KHQR code (EMV tag-length-value, CRC-16/CCITT at the end), of a fixed amount when one is asked
        Map<String, Object> limits = api.table("limits");
        api.on("risk/user/limit/level/list", call -> new ArrayList<>(new TreeMap<>(limits).values()));
        api.on("trade/bakong/individual/qr/create", call -> {
            String name = call.required("merchantId");
            openWallet(wallets, name, "U1022");
            Map<String, Object> user = row(users, name);
            String cy = call.required("currency");
            String amount = call.text("amount");
            boolean fixed = amount != null && new BigDecimal(amount).signum() > 0;
            StringBuilder qr = new StringBuilder(tlv("00", "01")).append(tlv("01", fixed ? "12" : "11"))
                .append(tlv("29", tlv("00", name + "@coolcash")))
                .append(tlv("52", CATEGORY)).append(tlv("53", "USD".equals(cy) ? "840" : "116"));
            if (fixed) qr.append(tlv("54", new BigDecimal(amount).movePointLeft(2).toPlainString()));
            qr.append(tlv("58", "KH")).append(tlv("59", upTo25(String.valueOf(user == null ? name : user.get("nickName")))))
                .append(tlv("60", "Phnom Penh")).append("6304");
            qr.append(String.format("%04X", crc16(qr.toString().getBytes(StandardCharsets.UTF_8))));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("qrData", qr.toString());
            return out;
        });
        // the payment code (business "12"): opened with the pay password, asking for it again at each code ("11") or not ("10")
        Map<String, Object> payCodes = api.table("payCodes");
        Map<String, Object> payCodeLimits = api.table("payCodeLimits");
        api.on("biz-codepayment-service/trade/user/business/query", call -> {
            Map<String, Object> wallet = openWallet(wallets, call.required("loginName"), "U1022");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("businessOpen", wallet.get("payCertifiedType") == null ? "12" : "10");
            out.put("payCertifiedType", wallet.get("payCertifiedType"));
            return out;
        });
        api.on("biz-codepayment-service/trade/user/business/create", call -> {
            Map<String, Object> wallet = openWallet(wallets, call.required("loginName"), "U1022");
            if (!String.valueOf(wallet.get("tradePwd")).equals(payPassword(payKeys, call, "password"))) {
                throw new ApiStandIn.Refusal("V1015", "wrong pay password");
            }
            wallet.put("payCertifiedType", call.required("payCertifiedType"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("authKey", UUID.randomUUID().toString());
            return out;
        });
        api.on("biz-codepayment-service/trade/user/code/pay/create", call -> {
            String name = call.required("loginName");
            Map<String, Object> wallet = openWallet(wallets, name, "U1022");
            if (wallet.get("payCertifiedType") == null) throw new ApiStandIn.Refusal("P1001", "the payment code is not opened");
            if ("11".equals(wallet.get("payCertifiedType"))
                    && !String.valueOf(wallet.get("tradePwd")).equals(payPassword(payKeys, call, "password"))) {
                throw new ApiStandIn.Refusal("V1015", "wrong pay password");
            }
            String code = String.format("28%016d", payCodes.size() + 1);
            Map<String, Object> issued = new LinkedHashMap<>();
            issued.put("loginName", name);
            issued.put("status", "10");
            payCodes.put(code, issued);
            Map<?, ?> limit = (Map<?, ?>) payCodeLimits.get(String.valueOf(wallet.get("level")));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("payCode", code);
            out.put("validTime", "60");
            out.put("usdLimitAmount", limit == null ? null : String.valueOf(limit.get("USD")));
            out.put("khrLimitAmount", limit == null ? null : String.valueOf(limit.get("KHR")));
            return out;
        });
        api.on("biz-codepayment-service/trade/paycode/payment/query", call -> {
            Map<String, Object> issued = row(payCodes, call.required("contentQrCode"));
            if (issued == null) throw new ApiStandIn.Refusal("P1002", "no such payment code");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", issued.get("status"));
            out.put("tradeNo", issued.get("tradeNo"));
            Map<?, ?> trade = (Map<?, ?>) trades.get(String.valueOf(issued.get("tradeNo")));
            out.put("tradeType", trade == null ? null : trade.get("tradeType"));
            return out;
        });
        // the payment code's settings: the pay password asked at each code ("11") or not ("10"), and the code stopped ("11"): the
        // business closed (opened again from its opening page) and the codes handed out not to pay ("13")
        api.on("biz-codepayment-service/trade/user/business/pay/certified/update", call -> {
            Map<String, Object> wallet = openWallet(wallets, call.required("loginName"), "U1022");
            String type = call.required("operationType");
            if (!"12".equals(call.required("businessType")) || wallet.get("payCertifiedType") == null) throw new ApiStandIn.Refusal("P1001", "the payment code is not opened");
            if (!List.of("10", "11").contains(type)) throw new ApiStandIn.Refusal("P1003", "no such setting");
            wallet.put("payCertifiedType", type);
            return String.valueOf(System.currentTimeMillis());
        });
        api.on("biz-codepayment-service/trade/user/business/pay/state/update", call -> {
            String name = call.required("loginName");
            Map<String, Object> wallet = openWallet(wallets, name, "U1022");
            if (!"12".equals(call.required("businessType")) || wallet.get("payCertifiedType") == null) throw new ApiStandIn.Refusal("P1001", "the payment code is not opened");
            if (!"11".equals(call.required("operationType"))) throw new ApiStandIn.Refusal("P1003", "no such setting");
            wallet.remove("payCertifiedType");
            for (Object c : payCodes.values()) {
                Map<String, Object> issued = (Map<String, Object>) c;
                if (name.equals(issued.get("loginName")) && "10".equals(issued.get("status"))) issued.put("status", "13");
            }
            return "stopped";
        });
        // changing the pay password: the old one checked gives a one-time token ("payPwdTokens": token -> loginName), the new one is set with it
        Map<String, Object> payPwdTokens = api.table("payPwdTokens");
        api.on("shop/super-payment/sa/pwd/validate.do", call -> {
            String name = (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            Map<String, Object> wallet = openWallet(wallets, name, "U1022");
            if (!String.valueOf(wallet.get("tradePwd")).equals(payPassword(payKeys, call, "oldTradePwd"))) {
                throw new ApiStandIn.Refusal("V1015", "wrong pay password");
            }
            String token = UUID.randomUUID().toString();
            payPwdTokens.put(token, name);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("accessToken", token);
            return out;
        });
        api.on("shop/super-payment/sa/pwd/modify.do", call -> {
            Object name = payPwdTokens.remove(call.required("accessToken"));
            if (name == null) throw new ApiStandIn.Refusal("V1018", "check the old pay password first");
            String pwd = payPassword(payKeys, call, "newTradePwd");
            if (!pwd.matches("\\d{6}")) throw new ApiStandIn.Refusal("V1016", "the pay password is six digits");
            openWallet(wallets, (String) name, "U1022").put("tradePwd", pwd);
            return null;
        });
        // a forgotten pay password: the customer service the user called sends an SMS code ("payPwdResetCodes": loginName -> code);
        // the code checked gives a one-time token and serial number, with which the new pay password is set
        Map<String, Object> resetCodes = api.table("payPwdResetCodes");
        Map<String, Object> resetTokens = api.table("payPwdResetTokens");
        api.on("sa/user/tradePwd/reset/validateSms.do", call -> {
            String name = call.required("loginName");
            openWallet(wallets, name, "U1022");
            if (!call.required("smsCode").equals(resetCodes.get(name))) throw new ApiStandIn.Refusal("V1019", "wrong SMS code");
            resetCodes.remove(name);
            String token = UUID.randomUUID().toString();
            String serial = "S" + (resetTokens.size() + 1);
            resetTokens.put(token, Map.of("loginName", name, "serialNumber", serial));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("token", token);
            out.put("serialNumber", serial);
            return out;
        });
        api.on("sa/user/tradePwd/reset/confirm.do", call -> {
            Map<?, ?> reset = (Map<?, ?>) resetTokens.get(call.required("token"));
            if (reset == null || !reset.get("serialNumber").equals(call.required("serialNumber"))) {
                throw new ApiStandIn.Refusal("V1020", "check the SMS code first");
            }
            String pwd = payPassword(payKeys, call, "newTradePwd");
            if (!pwd.matches("\\d{6}")) throw new ApiStandIn.Refusal("V1016", "the pay password is six digits");
            resetTokens.remove(call.text("token"));
            openWallet(wallets, (String) reset.get("loginName"), "U1022").put("tradePwd", pwd);
            return new LinkedHashMap<>();
        });
        // top-up: the ways to put money in ("cashInGuide": channel -> text) and the banks that send to a wallet ("banks": bin -> BankBean fields)
        Map<String, Object> guide = api.table("cashInGuide");
        Map<String, Object> banks = api.table("banks");
        api.on("usercenter/guide", call -> new LinkedHashMap<>(new TreeMap<>(guide)));
        api.on("merchant-agentcash/app/mer/agent/bakong/bankListWithUrl.do", call -> new ArrayList<>(new TreeMap<>(banks).values()));
        api.on("usercenter/notice/allNotice", call -> new LinkedHashMap<>());
        // the outlets that take cash in ("outlets": merchantNo -> OutletBean fields, latitude and longitude as text) within
        // "distance" km of a map point, nearest first
        Map<String, Object> outlets = api.table("outlets");
        api.on("app/mer/nearby/merchants.do", call -> {
            double lat = Double.parseDouble(call.required("latitude"));
            double lng = Double.parseDouble(call.required("longitude"));
            double km = Double.parseDouble(call.required("distance"));
            List<Map<?, ?>> near = new ArrayList<>();
            for (Object o : outlets.values()) {
                Map<?, ?> outlet = (Map<?, ?>) o;
                if (km(lat, lng, outlet) <= km) near.add(outlet);
            }
            near.sort((a, b) -> Double.compare(km(lat, lng, a), km(lat, lng, b)));
            return near;
        });
        // apartment payment: the bills landlords send ("apartmentBills": id -> {id, paymentSlipNo, owner: loginName,
        // merchantName, paymentItems, roomNo, cents, currency, paymentStatus: 10 to pay, createTime}) and the pay orders made
        // of them ("apartmentOrders": aggregateOrderNo -> {loginName, feesNo, cents, currency}), which the cashier pays as
        // a pay order of APARTMENT_MERCHANT (CommonBusinessEndpoints' "payOrders"); its bills are paid ("11") once it is
        Map<String, Object> apartmentBills = api.table("apartmentBills");
        Map<String, Object> apartmentOrders = api.table("apartmentOrders");
        SuperAppEndpoints.orders(api); // where the cashier finds the pay order's merchant
        api.on("fees/app/apartmentPayInfo/selectApartmentBillList.do", call -> {
            String name = call.required("loginName");
            payBills(api, apartmentOrders, apartmentBills);
            List<String> states = new ArrayList<>();
            if (call.body.has("paymentStatus")) call.body.getAsJsonArray("paymentStatus").forEach(s -> states.add(s.getAsString()));
            List<Object> mine = new ArrayList<>();
            for (Object b : new TreeMap<>(apartmentBills).values()) {
                Map<?, ?> bill = (Map<?, ?>) b;
                if (name.equals(bill.get("owner")) && (states.isEmpty() || states.contains(bill.get("paymentStatus")))) mine.add(apartmentBill(bill));
            }
            int size = Integer.parseInt(call.required("pageSize"));
            int from = Math.min(mine.size(), (Integer.parseInt(call.required("pageNum")) - 1) * size);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + size))));
            return out;
        });
        ApiStandIn.Endpoint quote = call -> {
            String name = call.required("loginName");
            long cents = 0;
            String cy = null;
            List<String> feesNo = new ArrayList<>();
            if (call.body.has("feesNo")) call.body.getAsJsonArray("feesNo").forEach(s -> feesNo.add(s.getAsString()));
            if (feesNo.isEmpty()) throw new ApiStandIn.Refusal("AP1001", "no bill to pay");
            for (String no : feesNo) {
                Map<?, ?> bill = null;
                for (Object b : apartmentBills.values()) if (no.equals(((Map<?, ?>) b).get("paymentSlipNo"))) bill = (Map<?, ?>) b;
                if (bill == null || !name.equals(bill.get("owner")) || !"10".equals(bill.get("paymentStatus"))) throw new ApiStandIn.Refusal("AP1002", "the bill is not to pay");
                if (cy != null && !cy.equals(bill.get("currency"))) throw new ApiStandIn.Refusal("AP1003", "bills of one currency only");
                cy = (String) bill.get("currency");
                cents += ((Number) bill.get("cents")).longValue();
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("amount", amount(cents, cy));
            out.put("payTheFees", amount(0, cy));
            out.put("totalPayableAmount", amount(cents, cy));
            out.put("actualPayAmount", amount(cents, cy));
            out.put("feesNo", feesNo);
            return out;
        };
        // a bill paid another way: the tenant's voucher (its photos, uploaded through "uploads", and a note) waits for the
        // landlord's check ("12", voucher uploaded)
        api.on("fees/app/apartmentPayInfo/recodeFeesApartmentPayment.do", call -> {
            Object name = AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            String id = call.required("paymentId");
            Map<String, Object> bill = row(apartmentBills, id);
            if (bill == null || !name.equals(bill.get("owner")) || !"10".equals(bill.get("paymentStatus"))) throw new ApiStandIn.Refusal("AP1002", "the bill is not to pay");
            List<String> images = new ArrayList<>();
            for (String url : call.required("voucherImgUrl").split(",")) {
                if (!uploads.containsKey(url)) throw new ApiStandIn.Refusal("F1002", "upload the voucher's photo first");
                images.add(url);
            }
            Map<String, Object> sent = new LinkedHashMap<>(bill);
            sent.put("paymentStatus", "12");
            sent.put("voucherImgUrl", images);
            sent.put("voucherRemark", call.text("remark"));
            apartmentBills.put(id, sent);
            return id;
        });
        api.on("fees/app/apartmentPayInfo/payTheFees.do", quote);
        api.on("fees/app/apartmentPayInfo/confirmThePayment.do", call -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> out = (Map<String, Object>) quote.answer(call);
            String no = "AO" + (apartmentOrders.size() + 1);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("loginName", call.text("loginName"));
            order.put("feesNo", out.remove("feesNo"));
            order.put("cents", Long.parseLong((String) ((Map<?, ?>) out.get("actualPayAmount")).get("cent")));
            order.put("currency", ((Map<?, ?>) out.get("actualPayAmount")).get("currency"));
            apartmentOrders.put(no, order);
            Object payee = null; // the payee the bills name
            for (Object b : apartmentBills.values()) if (((List<?>) order.get("feesNo")).contains(((Map<?, ?>) b).get("paymentSlipNo"))) payee = ((Map<?, ?>) b).get("merchantName");
            CommonBusinessEndpoints.payOrder(api, no, row(users, call.text("loginName")).get("operatorNo"), APARTMENT_MERCHANT, payee,
                    ((Map<?, ?>) out.get("actualPayAmount")).get("amount"), order.get("currency"));
            SuperAppEndpoints.orderDetail(api, no, Map.of("aggregateOrderNo", no, "merchantNo", APARTMENT_MERCHANT));
            out.put("aggregateOrderNo", no);
            return out;
        });
        // a pay order's bills ("feesNo": its aggregateOrderNo), a bill's detail, and a bill the tenant refuses to pay ("15")
        // with the reason
        api.on("fees/app/apartmentPayInfo/selectOrderListByOrderNo.do", call -> {
            Object name = AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            Map<?, ?> order = (Map<?, ?>) apartmentOrders.get(call.required("feesNo"));
            if (order == null || !name.equals(order.get("loginName"))) throw new ApiStandIn.Refusal("AP1004", "no such order");
            payBills(api, apartmentOrders, apartmentBills);
            List<Object> list = new ArrayList<>();
            for (Object b : new TreeMap<>(apartmentBills).values()) {
                if (((List<?>) order.get("feesNo")).contains(((Map<?, ?>) b).get("paymentSlipNo"))) list.add(apartmentBill((Map<?, ?>) b));
            }
            return list;
        });
        api.on("fees/app/apartmentPayInfo/selectApartmentBillDetail.do", call -> {
            Object name = AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            payBills(api, apartmentOrders, apartmentBills);
            for (Object b : apartmentBills.values()) {
                Map<?, ?> bill = (Map<?, ?>) b;
                if (!call.required("paymentSlipNo").equals(bill.get("paymentSlipNo")) || !name.equals(bill.get("owner"))) continue;
                Map<String, Object> out = apartmentBill(bill);
                out.put("voucherImgUrl", bill.get("voucherImgUrl"));
                out.put("voucherRemark", bill.get("voucherRemark"));
                if (bill.get("paymentFinishTime") != null) out.put("paymentFinishTime", String.valueOf(bill.get("paymentFinishTime")));
                return out;
            }
            throw new ApiStandIn.Refusal("AP1002", "no such bill");
        });
        api.on("fees/app/apartmentPayInfo/refuseFeesApartmentPayment.do", call -> {
            Object name = AccountEndpoints.signedIn(users, sessions, call).get("loginName");
            String id = call.required("id");
            Map<String, Object> bill = row(apartmentBills, id);
            if (bill == null || !name.equals(bill.get("owner")) || !"10".equals(bill.get("paymentStatus"))) throw new ApiStandIn.Refusal("AP1002", "the bill is not to pay");
            Map<String, Object> refused = new LinkedHashMap<>(bill);
            refused.put("paymentStatus", "15");
            refused.put("voucherRemark", call.required("remark"));
            apartmentBills.put(id, refused);
            return id;
        });
        // the loan service: its partner ("loanService": "partner" -> {corporateName, agreementH5, entranceH5}), whose terms a user
        // accepts once (the wallet's loanAuthorized), and where the user's wallet stands for a loan
        Map<String, Object> loanService = api.table("loanService");
        api.on("usercenter/loan/authorization.do", call -> {
            openWallet(wallets, call.required("loginName"), "U1022").put("loanAuthorized", true);
            return "authorized";
        });
        api.on("usercenter/loan/check/status.do", call -> {
            Map<?, ?> partner = (Map<?, ?>) loanService.get("partner");
            if (partner == null) throw new ApiStandIn.Refusal("L1001", "no loan service");
            Map<String, Object> wallet = row(wallets, call.required("loginName"));
            boolean created = wallet != null && Boolean.TRUE.equals(wallet.get("created"));
            Map<String, Object> out = new LinkedHashMap<>(Map.of("corporateName", partner.get("corporateName"),
                "agreementH5", partner.get("agreementH5"), "entranceH5", partner.get("entranceH5")));
            out.put("authorization", created && Boolean.TRUE.equals(wallet.get("loanAuthorized")));
            out.put("walletCreated", created);
            if (created) {
                out.put("accountStatus", wallet.get("status"));
                out.put("accountLevel", Integer.parseInt(String.valueOf(wallet.get("level"))));
                out.put("upgradeStatus", wallet.get("upgradeStatus") == null ? null : Integer.parseInt(String.valueOf(wallet.get("upgradeStatus"))));
            }
            return out;
        });
        // the wallet's contacts ("walletContacts": "hotlines" and "emails" -> their lists)
        Map<String, Object> contacts = api.table("walletContacts");
        api.on("usercenter/contactUs", call -> new LinkedHashMap<>(contacts));
        api.on("fxt/app/marketing/advertisement", call -> new ArrayList<>());
        // the packets the user can still open
        return api.on("lucky-packet/app/order/message/total", call -> {
            String name = call.required("loginName");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("totalUnclaimed", packets.values().stream()
                    .filter(p -> visibleTo((Map<String, Object>) p, name))
                    .filter(p -> "10".equals(packetDetail(users, (Map<String, Object>) p, name).get("currentStatus"))).count());
            return out;
        });
    }

    /** The payees of [name]'s transfers, newest first, each once: {bizEntity, payee} (1001 a wallet, 1010 a phone number). */
    static List<String[]> recentPayees(Map<String, Object> wallets, Map<String, Object> trades, String name) {
        List<Map<?, ?>> mine = new ArrayList<>();
        for (Object t : trades.values()) if (name.equals(((Map<?, ?>) t).get("payer"))) mine.add((Map<?, ?>) t);
        mine.sort((a, b) -> Long.compare(((Number) b.get("createTime")).longValue(), ((Number) a.get("createTime")).longValue()));
        List<String[]> out = new ArrayList<>();
        for (Map<?, ?> trade : mine) {
            String payee = String.valueOf(trade.get("payee"));
            String biz = "28".equals(trade.get("tradeType")) ? "1010" : "11".equals(trade.get("tradeType")) && wallets.containsKey(payee) ? "1001" : null;
            if (biz != null && out.stream().noneMatch(p -> p[0].equals(biz) && p[1].equals(payee))) out.add(new String[] {biz, payee});
        }
        return out;
    }

    /** The user's receivers of the request's "ids", or a refusal where one is not theirs. */
    static List<Map<String, Object>> receivers(Map<String, Object> fxReceivers, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        String name = call.required("loginName");
        if (!call.body.has("ids")) throw new ApiStandIn.Refusal("G0001", "ids is required");
        List<Map<String, Object>> out = new ArrayList<>();
        for (com.google.gson.JsonElement id : call.body.getAsJsonArray("ids")) {
            Map<String, Object> receiver = row(fxReceivers, id.getAsString());
            if (receiver == null || !name.equals(receiver.get("owner"))) throw new ApiStandIn.Refusal("FX8003", "no such receiver");
            out.add(receiver);
        }
        return out;
    }

    /** Where a secured transaction stands: code -> the state's name. */
    static final Map<String, String> ESCROW_STATES = Map.of("10", "To be confirmed", "11", "To be paid", "12", "To be completed", "13", "Completed",
        "14", "Cancelled", "15", "Refund applied for", "16", "Refund refused", "17", "Dispute opened", "18", "Refused", "19", "Refunded");
    /** The state each action leads to (PAY's is the cashier's). */
    static final Map<String, String> ESCROW_NEXT = Map.of("CONFIRM", "11", "REJECT", "18", "CANCEL", "14", "COMPLETE", "13", "REFUND_APPLY", "15",
        "REFUND_CANCEL", "12", "REFUND_PASS", "19", "REFUND_REJECT", "16", "REFUND_APPEAL", "17", "APPEAL_CANCEL", "16");
    static final Map<String, String> ESCROW_ACTION_NAMES = Map.ofEntries(Map.entry("CONFIRM", "Accept"), Map.entry("REJECT", "Refuse"),
        Map.entry("CANCEL", "Cancel"), Map.entry("PAY", "Pay now"), Map.entry("COMPLETE", "Complete"), Map.entry("REFUND_APPLY", "Ask for a refund"),
        Map.entry("REFUND_CANCEL", "Withdraw the refund"), Map.entry("REFUND_PASS", "Refund"), Map.entry("REFUND_REJECT", "Refuse the refund"),
        Map.entry("REFUND_APPEAL", "Open a dispute"), Map.entry("APPEAL_CANCEL", "Withdraw the dispute"));
    /** The days a paid order waits for its buyer's completion. */
    static final String ESCROW_DAYS = "7";

    /** The buyer's (or else the seller's) mobile of a secured transaction: its opener's side is its originator's (10 the buyer). */
    static String sideOf(Map<?, ?> order, boolean buyer) {
        boolean openerBuys = "10".equals(((Map<?, ?>) order.get("originator")).get("code"));
        return (String) order.get(openerBuys == buyer ? "userMobile" : "traderMobile");
    }

    /** The actions the order's state offers [name]'s side: the other side accepts or refuses a new order, which its opener may cancel... */
    static List<String> escrowActions(Map<?, ?> order, String name) {
        boolean buyer = name.equals(sideOf(order, true));
        switch (String.valueOf(((Map<?, ?>) order.get("status")).get("code"))) {
            case "10": return name.equals(order.get("userMobile")) ? List.of("CANCEL") : List.of("REJECT", "CONFIRM");
            case "11": return buyer ? List.of("CANCEL", "PAY") : List.of("CANCEL");
            case "12": return buyer ? List.of("REFUND_APPLY", "COMPLETE") : List.of();
            case "15": return buyer ? List.of("REFUND_CANCEL") : List.of("REFUND_REJECT", "REFUND_PASS");
            case "16": return buyer ? List.of("REFUND_APPEAL", "COMPLETE") : List.of();
            case "17": return buyer ? List.of("APPEAL_CANCEL") : List.of();
            default: return List.of();
        }
    }

    /** The request's secured transaction, of which the user is a side, its payment seen; or a refusal. */
    static Map<String, Object> escrowOf(ApiStandIn api, Map<String, Object> escrows, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        String name = call.required("loginName");
        Map<String, Object> order = row(escrows, call.required("orderNo"));
        // a seller's order shared with no buyer yet: the user who opens it is its buyer
        if (order != null && order.get("traderMobile") == null && "11".equals(((Map<?, ?>) order.get("originator")).get("code")) && !name.equals(order.get("userMobile"))) {
            Map<String, Object> user = row(api.table("users"), name);
            order.put("traderMobile", name);
            order.put("traderName", user == null ? null : user.get("nickName"));
        }
        if (order == null || !(name.equals(order.get("userMobile")) || name.equals(order.get("traderMobile")))) {
            throw new ApiStandIn.Refusal("ST1002", "no such order");
        }
        return paidEscrow(api, order);
    }

    /** [order], to be completed ("12") once the cashier has paid its pay order. */
    static Map<String, Object> paidEscrow(ApiStandIn api, Map<String, Object> order) {
        if ("11".equals(((Map<?, ?>) order.get("status")).get("code")) && order.get("payOrderNo") != null
                && CommonBusinessEndpoints.paid(api, (String) order.get("payOrderNo"))) {
            order.put("status", codeMsg("12", ESCROW_STATES.get("12")));
            order.put("paidAmt", order.get("amt"));
        }
        return order;
    }

    /** The order as [name]'s side sees it: its steps (opened, confirmed, paid, completed), where it stands, its actions. */
    static Map<String, Object> escrowView(Map<String, Object> order, String name) {
        Map<String, Object> out = new LinkedHashMap<>(order);
        out.remove("payOrderNo");
        List<Object> steps = new ArrayList<>();
        for (String step : new String[] {"Opened", "Confirmed", "Paid", "Completed"}) steps.add(List.of(codeMsg(String.valueOf(steps.size() + 1), step)));
        out.put("flowSplit", steps);
        out.put("flowStep", Map.of("11", "2", "12", "3", "15", "3", "16", "3", "17", "3", "13", "4", "19", "4")
            .getOrDefault(((Map<?, ?>) order.get("status")).get("code"), "1"));
        List<Object> actions = new ArrayList<>();
        for (String action : escrowActions(order, name)) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("type", name.equals(sideOf(order, true)) ? "BUYER" : "SELLER");
            bean.put("action", codeMsg(action, ESCROW_ACTION_NAMES.get(action)));
            actions.add(bean);
        }
        out.put("nextActions", actions);
        out.put("expiredDays", ESCROW_DAYS);
        return out;
    }

    /** The reviewer refuses the application [loginName] sent, for [reason]: the user may send it again. */
    public static void refuseApplication(ApiStandIn api, String loginName, String reason) {
        Map<String, Object> application = row(api.table("merchantApplications"), loginName);
        application.put("status", "22");
        application.put("reason", reason);
    }

    /** A merchant application's fields from the form (the business category one of "merCategories"). */
    static Map<String, Object> applicationForm(Map<String, Object> categories, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        Map<String, Object> application = new LinkedHashMap<>();
        for (String field : new String[] {"merchantType", "identificationType", "identificationNumber", "personFirstName", "personLastName",
                "identificationFrontImg", "merchantName", "merchantCategory", "categoryItem", "province", "address", "longitude", "latitude"}) {
            application.put(field, call.required(field));
        }
        for (String field : new String[] {"identificationBackImg", "storeFrontImg", "businessLicenseNumber", "recruitedFirstName", "recruitedLastName"}) {
            if (call.body.has(field)) application.put(field, call.text(field));
        }
        Map<?, ?> category = (Map<?, ?>) categories.get(call.text("merchantCategory"));
        if (category == null || ((List<?>) category.get("sub")).stream().noneMatch(s -> call.text("categoryItem").equals(((Map<?, ?>) s).get("code")))) {
            throw new ApiStandIn.Refusal("M1012", "no such business category");
        }
        return application;
    }

    static Map<String, Object> reason(String id, String name, String code) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("purposeName", name);
        out.put("purposeCode", code);
        out.put("isSelect", false);
        return out;
    }

    /** The holder's data that the upgrade sends and the account info gives back. */
    static final String[] KYC_FIELDS = {"firstName", "lastName", "sex", "birthday", "headUrl", "country", "cardType", "cardNum",
        "idCardFrontUrl", "idCardBackUrl", "cardHandUrl", "expirationTime", "visaExpirationTime"};

    private static final KeyPairGenerator keys;

    static {
        try {
            keys = KeyPairGenerator.getInstance("RSA");
            keys.initialize(1024);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The pay password of the request's [field], decrypted with the private key of the request's "index". */
    static String payPassword(Map<String, Object> payKeys, ApiStandIn.Call call, String field) throws ApiStandIn.Refusal {
        PrivateKey key = (PrivateKey) payKeys.get(call.required("index"));
        if (key == null) throw new ApiStandIn.Refusal("V1017", "unknown key index");
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(call.required(field))), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ApiStandIn.Refusal("V1017", "the pay password can't be read");
        }
    }

    /** The merchant pay password of the request's "payPwd", decrypted with the factor of its "index" (used once). */
    static String merchantPayPassword(Map<String, Object> payFactors, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        return merchantPasswords(payFactors, call, "payPwd")[0];
    }

    /** The merchant pay passwords of the request's [fields], decrypted with the factor of its "index" (used once). */
    static String[] merchantPasswords(Map<String, Object> payFactors, ApiStandIn.Call call, String... fields) throws ApiStandIn.Refusal {
        String index = call.required("index");
        Object twice = payFactors.remove(index);
        if (twice == null) throw new ApiStandIn.Refusal("V1017", "unknown key index");
        String[] typed = new String[fields.length];
        try {
            for (int i = 0; i < fields.length; i++) typed[i] = aes(Cipher.DECRYPT_MODE, realKey(index + twice), call.required(fields[i]));
        } catch (IllegalArgumentException e) {
            throw new ApiStandIn.Refusal("V1017", "the pay password can't be read");
        }
        return typed;
    }

    /** The merchant of the signed-in user, or a refusal. */
    static Map<String, Object> merchantOf(Map<String, Object> merchants, Map<String, Object> users, Map<String, Object> sessions,
            ApiStandIn.Call call) throws ApiStandIn.Refusal {
        Map<String, Object> merchant = row(merchants, (String) AccountEndpoints.signedIn(users, sessions, call).get("loginName"));
        if (merchant == null) throw new ApiStandIn.Refusal("M1001", "no merchant");
        return merchant;
    }

    /** The protocol's AES key of [seed]: its Base64 text, padded with "0" to 16 characters and cut there. */
    static String realKey(String seed) {
        StringBuilder key = new StringBuilder(Base64.getEncoder().encodeToString(seed.getBytes(StandardCharsets.UTF_8)));
        while (key.length() < 16) key.append('0');
        return key.substring(0, 16);
    }

    /** The protocol's AES/CBC/PKCS5 with its fixed IV, on Base64 text: encrypts [text] or decrypts it ([mode]). */
    static String aes(int mode, String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new javax.crypto.spec.IvParameterSpec("A-16-Byte-String".getBytes(StandardCharsets.UTF_8)));
            if (mode == Cipher.ENCRYPT_MODE) return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Marks paid ("11", with the time it is seen paid) the bills of the apartment pay orders the cashier has paid. */
    @SuppressWarnings("unchecked")
    static void payBills(ApiStandIn api, Map<String, Object> apartmentOrders, Map<String, Object> apartmentBills) {
        for (Map.Entry<String, Object> o : apartmentOrders.entrySet()) {
            if (!CommonBusinessEndpoints.paid(api, o.getKey())) continue;
            for (Map.Entry<String, Object> b : apartmentBills.entrySet()) {
                if (!((List<?>) ((Map<?, ?>) o.getValue()).get("feesNo")).contains(((Map<?, ?>) b.getValue()).get("paymentSlipNo"))) continue;
                if ("11".equals(((Map<?, ?>) b.getValue()).get("paymentStatus"))) continue;
                Map<String, Object> paid = new LinkedHashMap<>((Map<String, Object>) b.getValue());
                paid.put("paymentStatus", "11");
                paid.put("paymentFinishTime", System.currentTimeMillis());
                b.setValue(paid);
            }
        }
    }

    /** An apartment bill as the app's ApartmentBillBean: its amount a Price. */
    static Map<String, Object> apartmentBill(Map<?, ?> bill) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String field : new String[] {"id", "paymentSlipNo", "merchantName", "paymentItems", "roomNo", "currency", "paymentStatus", "remark"}) {
            out.put(field, bill.get(field));
        }
        out.put("createTime", String.valueOf(bill.get("createTime")));
        out.put("paymentAmount", amount(((Number) bill.get("cents")).longValue(), (String) bill.get("currency")));
        return out;
    }

    static String tlv(String tag, String value) {
        return tag + String.format("%02d", value.length()) + value;
    }

    /** [text] as a KHQR holds a name or a label: to 25 characters, a longer one cut there. */
    static String upTo25(String text) {
        return text.length() > 25 ? text.substring(0, 25) : text;
    }

    static int crc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            crc &= 0xFFFF;
        }
        return crc;
    }

    /** A trade's number, type, state, amount and time, paid out ([incomeFlag] "-") or received ("+"). */
    static Map<String, Object> tradeOut(Map<?, ?> trade, String incomeFlag) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("tradeNo", trade.get("tradeNo"));
        out.put("tradeType", trade.get("tradeType"));
        out.put("status", trade.get("status"));
        out.put("currency", trade.get("cy"));
        out.put("realAmt", String.valueOf(trade.get("amt")));
        out.put("incomeFlag", incomeFlag);
        out.put("createTime", String.valueOf(trade.get("createTime")));
        return out;
    }

    /** The business type of each kind of trade (tradeType), as an account entry's detail names it. */
    static final Map<String, String> KINDS = Map.of("10", "Payment", "11", "Transfer", "14", "Top-up", "15", "Refund", "16", "Cash out", "17", "Lucky packet",
        "28", "Transfer to a mobile number");

    /**
     * A trade as a bill of the user [name]: paid out by the payer, received by the payee; with the other side's real name (its
     * wallet's, or the name of the account outside the wallet the trade paid) and the name of the merchant paid.
     */
    static Map<String, Object> bill(ApiStandIn api, Map<?, ?> trade, String name) {
        Map<String, Object> out = tradeOut(trade, name.equals(trade.get("payer")) ? "-" : "+");
        for (String side : new String[] {"payer", "payee"}) {
            Map<String, Object> user = row(api.table("users"), (String) trade.get(side));
            out.put(side + "UsrMp", trade.get(side));
            out.put(side + "UsrName", user == null ? null : user.get("nickName"));
        }
        out.put("title", out.get(name.equals(trade.get("payer")) ? "payeeUsrName" : "payerUsrName"));
        Map<String, Object> other = row(api.table("wallets"), String.valueOf(trade.get(name.equals(trade.get("payer")) ? "payee" : "payer")));
        out.put("realNameFirst", other == null ? trade.get("payeeName") : other.get("firstName"));
        out.put("realNameEnd", other == null ? null : other.get("lastName"));
        for (Object m : api.table("merchants").values()) if (String.valueOf(trade.get("payee")).equals(((Map<?, ?>) m).get("merchantNo"))) out.put("merName", ((Map<?, ?>) m).get("merchantName"));
        out.putIfAbsent("merName", trade.get("payeeName"));
        out.putIfAbsent("merName", trade.get("merchantName")); // the cashier's merchant of a payment or a refund
        // a payee outside the users (a merchant, an account at a bank) is named by that name
        out.putIfAbsent("payeeUsrName", out.get("merName"));
        out.putIfAbsent("title", out.get(name.equals(trade.get("payer")) ? "payeeUsrName" : "payerUsrName"));
        out.putIfAbsent("title", out.get("merName")); // money received from a store (its refund) by the store's name, as its payment
        // the channel and the place where cash came in or went out (an outlet's, a bank's)
        out.put("channelCode", trade.get("channelCode"));
        out.put("address", trade.get("address"));
        out.put("receiveBankName", trade.get("payeeBank")); // the bank a trade paid, as the pay result gives it
        return out;
    }

    /**
     * A merchant's till takes [cents] in [cy] from the wallet of the payment [code] the user shows, for its merchant [payee]
     * (a wallet): the payment (trade type 10) is paid at once and the code is used; returns the trade's number.
     */
    @SuppressWarnings("unchecked")
    public static String payByCode(ApiStandIn api, String code, String payee, long cents, String cy) {
        Map<String, Object> issued = row(api.table("payCodes"), code);
        if (issued == null || !"10".equals(issued.get("status"))) throw new IllegalStateException("the code is not to pay");
        Map<String, Object> payer = row(api.table("wallets"), (String) issued.get("loginName"));
        Map<String, Object> merchant = row(api.table("wallets"), payee);
        long balance = ((Number) payer.getOrDefault(cy, 0L)).longValue();
        if (balance < cents) throw new IllegalStateException("balance not enough");
        payer.put(cy, balance - cents);
        merchant.put(cy, ((Number) merchant.getOrDefault(cy, 0L)).longValue() + cents);
        Map<String, Object> trades = api.table("trades");
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("tradeNo", "T" + (trades.size() + 1));
        trade.put("payer", issued.get("loginName"));
        trade.put("payee", payee);
        trade.put("amt", cents);
        trade.put("cy", cy);
        trade.put("status", "12");
        trade.put("tradeType", "10");
        trade.put("createTime", System.currentTimeMillis());
        trades.put((String) trade.get("tradeNo"), trade);
        issued.put("tradeNo", trade.get("tradeNo"));
        issued.put("status", "12");
        return (String) trade.get("tradeNo");
    }

    /** The friends bound to the promoter [name], in their login names' order; friendSatisfied 10 once one has a paid remittance. */
    static List<Map<String, Object>> promoterFriends(Map<String, Object> bindings, Map<String, Object> fxOrders, String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Object> b : new TreeMap<>(bindings).entrySet()) {
            Map<?, ?> binding = (Map<?, ?>) b.getValue();
            if (!name.equals(binding.get("promoterLoginName"))) continue;
            boolean paid = fxOrders.values().stream().map(o -> (Map<?, ?>) o)
                .anyMatch(o -> b.getKey().equals(o.get("account")) && "11".equals(o.get("status")));
            Map<String, Object> friend = new LinkedHashMap<>();
            friend.put("friendLoginName", b.getKey());
            friend.put("friendName", binding.get("friendName"));
            friend.put("friendSatisfied", paid ? "10" : "11");
            out.add(friend);
        }
        return out;
    }

    /** The names of the document types. */
    static final Map<String, String> DOCUMENTS = Map.of("12", "ID card", "13", "Passport", "22", "Driving licence", "23", "Civil service card");

    /** Refuses unless the request's holder (surname, name, cardNum; cardType where sent) is the one the wallet keeps. */
    static void checkHolder(Map<String, Object> wallet, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        boolean same = call.required("surname").equalsIgnoreCase(String.valueOf(wallet.get("lastName")))
            && call.required("name").equalsIgnoreCase(String.valueOf(wallet.get("firstName")))
            && call.required("cardNum").equals(wallet.get("cardNum"))
            && (call.text("cardType") == null || call.text("cardType").equals(wallet.get("cardType")));
        if (!same) throw new ApiStandIn.Refusal("U1304", "the holder's data doesn't match the account's");
    }

    /** The account entries of [name]'s paid trades, newest first, each with the balance it left in its currency. */
    static List<Map<String, Object>> entries(ApiStandIn api, Map<String, Object> wallet, Map<String, Object> trades, String name) {
        List<Map<?, ?>> paid = new ArrayList<>();
        for (Object t : trades.values()) {
            Map<?, ?> trade = (Map<?, ?>) t;
            if ("12".equals(trade.get("status")) && (name.equals(trade.get("payer")) || name.equals(trade.get("payee")))) paid.add(trade);
        }
        paid.sort((a, b) -> Long.compare(((Number) b.get("createTime")).longValue(), ((Number) a.get("createTime")).longValue()));
        Map<String, Long> balance = new LinkedHashMap<>();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<?, ?> trade : paid) {
            String cy = (String) trade.get("cy");
            boolean paidOut = name.equals(trade.get("payer"));
            long after = balance.computeIfAbsent(cy, c -> ((Number) wallet.getOrDefault(c, 0L)).longValue());
            long amt = ((Number) trade.get("amt")).longValue();
            Map<String, Object> bill = bill(api, trade, name);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("accountSerialNo", trade.get("tradeNo") + (paidOut ? "-D" : "-C"));
            entry.put("orderSerialNo", trade.get("tradeNo"));
            entry.put("tradeNo", trade.get("tradeNo"));
            entry.put("tradeType", trade.get("tradeType"));
            entry.put("title", bill.get("title"));
            entry.put("currency", cy);
            entry.put("createTime", String.valueOf(trade.get("createTime")));
            entry.put("orderAmt", amount(amt, cy));
            entry.put("balance", amount(after, cy));
            entry.put("debitCreditFlag", paidOut ? "-" : "+");
            out.add(entry);
            balance.put(cy, paidOut ? after + amt : after - amt);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> packet(Map<String, Object> packets, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        Map<String, Object> packet = row(packets, call.required("packetId"));
        if (packet == null) throw new ApiStandIn.Refusal("LP20000", "no such packet");
        return packet;
    }

    /** A packet as [name] sees it: currentStatus 10 to open, 11 received (currentAmt their share), 13 all taken. */
    static Map<String, Object> packetDetail(Map<String, Object> users, Map<String, Object> packet, String name) {
        Map<?, ?> received = (Map<?, ?>) packet.getOrDefault("received", new LinkedHashMap<>());
        int qty = ((Number) packet.get("qty")).intValue();
        long got = received.values().stream().mapToLong(v -> ((Number) v).longValue()).sum();
        Map<String, Object> sender = row(users, (String) packet.get("sender"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("packetId", packet.get("packetId"));
        out.put("packetType", packet.get("packetType"));
        out.put("sendName", sender == null ? null : sender.get("nickName"));
        out.put("remarks", packet.get("remarks"));
        out.put("imageUrl", packet.get("imageUrl"));
        out.put("cy", packet.get("cy"));
        out.put("qty", String.valueOf(qty));
        out.put("amt", String.valueOf(packet.get("amt")));
        out.put("receivedQty", String.valueOf(received.size()));
        out.put("receivedAmt", String.valueOf(got));
        out.put("currentStatus", received.containsKey(name) ? "11" : received.size() >= qty ? "13" : "10");
        if (received.containsKey(name)) out.put("currentAmt", String.valueOf(received.get(name)));
        return out;
    }

    /** A packet [name] may open: paid, not their own, and sent to them when it names its receivers. */
    static boolean visibleTo(Map<String, Object> packet, String name) {
        List<?> receivers = (List<?>) packet.get("receivers");
        return !Boolean.FALSE.equals(packet.get("paid")) && !name.equals(packet.get("sender"))
            && (receivers == null || receivers.isEmpty() || receivers.contains(name));
    }

    /** How far (km, on a sphere) an outlet is from a point. */
    static double km(double lat, double lng, Map<?, ?> outlet) {
        double lat2 = Math.toRadians(Double.parseDouble(String.valueOf(outlet.get("latitude"))));
        double lat1 = Math.toRadians(lat);
        double dLng = Math.toRadians(Double.parseDouble(String.valueOf(outlet.get("longitude"))) - lng);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** Refuses an agent's cash-out [code] whose trade is paid. */
    static void cashOutToDo(Map<String, Object> trades, Map<String, Object> code) throws ApiStandIn.Refusal {
        Map<?, ?> trade = (Map<?, ?>) trades.get(String.valueOf(code.get("tradeNo")));
        if (trade != null && "12".equals(trade.get("status"))) throw new ApiStandIn.Refusal("M2002", "this cash-out is done");
    }

    /** The merchant of [merchantNo] (of "merchants"), or a refusal. */
    static Map<String, Object> merchant(ApiStandIn api, String merchantNo) throws ApiStandIn.Refusal {
        for (Object m : api.table("merchants").values()) if (merchantNo.equals(((Map<?, ?>) m).get("merchantNo"))) return (Map<String, Object>) m;
        throw new ApiStandIn.Refusal("M1001", "no such merchant");
    }

    /**
     * The payee outside the wallet a transfer's build names, which its trade pays out, crediting no wallet: a bank's account
     * (bizType 1003: "bankAccounts" of its bank's participant code) or another bank's Bakong account (1002, or a scanned KHQR's,
     * 1004: "bakongAccounts"), refused where the bank knows no such account; null for a payee of the wallet's.
     */
    static Map<?, ?> outside(ApiStandIn api, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        String kind = call.text("bizType");
        if ("1003".equals(kind)) {
            Map<?, ?> account = (Map<?, ?>) api.table("bankAccounts").get(call.required("payeeAccountNo"));
            if (account == null || !call.required("payeeBankCode").equals(account.get("participantCode"))) throw new ApiStandIn.Refusal("B1001", "no such bank account");
            return account;
        }
        if (!"1002".equals(kind) && !"1004".equals(kind) || call.required("payeeAccountNo").endsWith("@coolcash")) return null;
        Map<?, ?> account = (Map<?, ?>) api.table("bakongAccounts").get(call.required("payeeAccountNo"));
        if (account == null) throw new ApiStandIn.Refusal("BK1001", "no such Bakong account");
        return account;
    }

    /** The merchant's operator of that mobile number, or a refusal. */
    static Map<String, Object> operator(Map<String, Object> operators, String merchantNo, String mobile) throws ApiStandIn.Refusal {
        for (Object o : operators.values()) {
            Map<String, Object> operator = (Map<String, Object>) o;
            if (merchantNo.equals(operator.get("merchantNo")) && mobile.equals(operator.get("operatorMobile"))) return operator;
        }
        throw new ApiStandIn.Refusal("M1004", "no such operator");
    }

    /** Whether a withdrawal to the bank account [card] is ordered and not yet paid. */
    static boolean withdrawing(Map<String, Object> trades, Map<?, ?> card) {
        return trades.values().stream().anyMatch(t -> card.equals(((Map<?, ?>) t).get("bankCard")) && "10".equals(((Map<?, ?>) t).get("status")));
    }

    /** Pays [trade] (its amount in its currency) out of [account]'s balance, refused when that is short, and marks it paid. */
    static void payOut(Map<String, Object> account, Map<String, Object> trade) throws ApiStandIn.Refusal {
        String cy = (String) trade.get("cy");
        long amt = ((Number) trade.get("amt")).longValue();
        long balance = ((Number) account.getOrDefault(cy, 0L)).longValue();
        // with an exchange, the riels at its rate make up what the balance falls short of
        long[] parts = trade.get("khrBuyUsd") == null ? new long[] {amt, 0} : exchange(account, trade);
        long riels = ((Number) account.getOrDefault("KHR", 0L)).longValue();
        if (balance < parts[0] || riels < parts[1]) throw new ApiStandIn.Refusal("T1007", "balance not enough");
        account.put(cy, balance - parts[0]);
        if (parts[1] > 0) account.put("KHR", riels - parts[1]);
        trade.put("status", "12");
    }

    /**
     * A new trade to pay (status "10") of [amt] cents in [cy] from [payer] to [payee], of [tradeType], with the [more] fields
     * (after cy): numbered "T<n>" and kept in [trades].
     */
    static Map<String, Object> newTrade(Map<String, Object> trades, Object payer, Object payee, long amt, Object cy, String tradeType, Map<String, Object> more) {
        Map<String, Object> trade = new LinkedHashMap<>();
        synchronized (trades) {
            trade.put("tradeNo", "T" + (trades.size() + 1));
            trade.put("payer", payer);
            trade.put("payee", payee);
            trade.put("amt", amt);
            trade.put("cy", cy);
            trade.putAll(more);
            trade.put("status", "10");
            trade.put("tradeType", tradeType);
            trade.put("createTime", System.currentTimeMillis());
            trades.put((String) trade.get("tradeNo"), trade);
        }
        return trade;
    }

    /** The [account]'s dollars and riels (cents) that pay [trade] with its exchange: its dollars first, riels at its rate for the rest. */
    static long[] exchange(Map<String, Object> account, Map<String, Object> trade) {
        long amt = ((Number) trade.get("amt")).longValue();
        long usd = Math.min(amt, account == null ? 0L : ((Number) account.getOrDefault(trade.get("cy"), 0L)).longValue());
        return new long[] {usd, BillPaymentEndpoints.riels(amt - usd, (String) trade.get("khrBuyUsd"))};
    }

    /** The first free key [prefix]n of [table], n counted from its size + 1 (rows removed leave gaps the count would reuse). */
    static String nextKey(Map<String, Object> table, String prefix) {
        int n = table.size() + 1;
        while (table.containsKey(prefix + n)) n++;
        return prefix + n;
    }

    static Map<String, Object> row(Map<String, Object> table, String key) {
        return (Map<String, Object>) table.get(key);
    }

    /** The opened wallet of the user, or the refusal [code] the app takes for "no wallet". */
    static Map<String, Object> openWallet(Map<String, Object> wallets, String name, String code) throws ApiStandIn.Refusal {
        Map<String, Object> wallet = row(wallets, name);
        if (wallet == null || !Boolean.TRUE.equals(wallet.get("created"))) {
            throw new ApiStandIn.Refusal(code, "wallet not opened");
        }
        return wallet;
    }

    static Map<String, Object> trade(Map<String, Object> trades, ApiStandIn.Call call) throws ApiStandIn.Refusal {
        Map<String, Object> trade = row(trades, call.required("tradeNo"));
        if (trade == null) throw new ApiStandIn.Refusal("T1001", "no such trade");
        return trade;
    }

    static Map<String, Object> codeMsg(String code, String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("message", message);
        return out;
    }

    /** A balance of the wallet as the app's Price: amount, cent, centFactor, currency. */
    static Map<String, Object> price(Map<String, Object> wallet, String cy) {
        return amount(((Number) wallet.getOrDefault(cy, 0L)).longValue(), cy);
    }

    /** An amount in cents as the app's Price. */
    static Map<String, Object> amount(long cents, String cy) {
        int factor = 100;
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("amount", BigDecimal.valueOf(cents).divide(BigDecimal.valueOf(factor)).toPlainString());
        p.put("cent", String.valueOf(cents));
        p.put("centFactor", String.valueOf(factor));
        p.put("currency", cy);
        return p;
    }
}
