/*
 * Decodes a merchant-presented KHQR string, made of two-digit tag, two-digit length and value
 * triples, into a KHQRDecodeData. decode walks the top-level triples with getSpecificTagValue and
 * hands each one to assignValue. assignValue stores simple tags directly and splits the nested
 * tags 29, 30, 62 and 99 into sub-triples. getDecodeData then copies the parsed fields out. In
 * restrict mode it reads them through private getters that check presence, length and format and
 * raise a KHQRException with a numeric code; otherwise the raw fields are copied as parsed.
 */
package kh.org.nbc.bakong_khqr.presenter;

import java.util.HashMap;
import java.util.Objects;

import kh.org.nbc.bakong_khqr.core.TagLengthString;
import kh.org.nbc.bakong_khqr.exception.KHQRException;
import kh.org.nbc.bakong_khqr.model.KHQRCurrency;
import kh.org.nbc.bakong_khqr.model.KHQRDecodeData;
import kh.org.nbc.bakong_khqr.model.KHQRMerchantType;
import kh.org.nbc.bakong_khqr.model.KHQRValidation;
import kh.org.nbc.bakong_khqr.utils.NumberUtils;
import kh.org.nbc.bakong_khqr.utils.StringUtils;

/**
 * Each instance holds the parse state for one decode call; the setters fill the fields while the
 * string is parsed and getDecodeData reads them once parsing ends.
 */
public class MerchantPresentedDecodeMode {

    /**
     * Width in characters of the tag id that starts every triple; together with the two-character
     * length that follows, each triple has a four-character header.
     */
    private static final int TAG_ID_COUNT = 2;
    /**
     * Width of the decimal length field; its two digits go through Integer.parseInt, so a declared
     * value length can range from 0 to 99.
     */
    private static final int TAG_LENGTH_WORD_COUNT = 2;
    private static int startTag;
    /**
     * Set per call in decode; when true, getDecodeData reads every field through its validating
     * getter, and when false the raw parsed values are returned.
     */
    private boolean mIsRestrict;

    /**
     * Full input string, kept so that getCrc can recompute the checksum over the whole payload and
     * not only check the value of tag 63.
     */
    private String khqr;

    private String payloadFormatIndicator;
    private String pointOfInitiationMethod;
    private String merchantType;

    /**
     * TAG : 29 for INDIVIDUAL
     * TAG : 30 for MERCHANT
     * Using the same fields below
     */
    private String bakongAccountId;
    private String merchantId; // => Required for MERCHANT
    /**
     * Filled from sub-tag 01 of tag 29; the same sub-tag under tag 30 goes to merchantId instead.
     */
    private String accountInformation;
    private String acquiringBank;

    private String merchantCategoryCode;
    private String transactionCurrency;
    private String transactionAmount;
    private String countryCode;
    private String merchantName;
    private String merchantCity;
    private String billNumber;
    private String mobileNumber;
    private String storeLabel;
    private String terminalLabel;
    private String crc;
    private String timestamp;
    /**
     * Set from the currency string by setTransactionCurrency and passed to getTransactionAmount,
     * so the amount is checked against the right currency; stays null when the string matches
     * neither KHR nor USD.
     */
    private KHQRCurrency currency;

    public MerchantPresentedDecodeMode() {
    }

    /**
     * In restrict mode the CRC is checked first, so a corrupt string fails before any tag is read;
     * the top level is then parsed and the result built. The state lives in the new instance
     * rather than in the receiver, so the receiver's fields are left unchanged.
     */
    public KHQRDecodeData decode(String khqr, Boolean isRestrict) throws KHQRException {
        // The raw string and the mode are kept in fields of the instance that parses this call.
        // getCrc and decodeChildTag read them later in this same
        // call.
        MerchantPresentedDecodeMode merchantPresentedMode = new MerchantPresentedDecodeMode();
        merchantPresentedMode.khqr = khqr; // Store raw QR string for CRC validation
        merchantPresentedMode.mIsRestrict = isRestrict;
        startTag = -1;

        // For restrict mode, perform additional validations
        if (isRestrict) {
            // Missing CRC tag
            if (!KHQRValidation.isContainCrcTagValue(khqr)) {
                // Presence is tested before validity, so a string without tag 63 reports the
                // missing-tag error rather than a mismatch.
                KHQRException.throwCustomerException(24);
            } else if (!KHQRValidation.isQrValidCrc(khqr)) {
                // CRC mismatch
                KHQRException.throwCustomerException(8);
            }
        }

        // Now parse the QR string
        for (int index = 0; index < khqr.length(); ) {
            TagLengthString tagLengthString = getSpecificTagValue(khqr, index);
            // The step to the next triple is header plus the value length that TagLengthString
            // reports: for 5902AB the tag is 59, the length is 02 and the value is AB, so index
            // moves by 2 + 2 + 2 = 6.
            int tagIndexLength = TAG_LENGTH_WORD_COUNT + TAG_ID_COUNT + tagLengthString.getLength();
            index = index + tagIndexLength;
            // A repeated top-level tag overwrites the earlier value, since assignValue only calls
            // the setters.
            merchantPresentedMode.assignValue(tagLengthString);
        }

        // Validation in restrict mode happens here, after every tag has been stored, so each check
        // sees the final value whatever order the tags arrived in.
        return merchantPresentedMode.getDecodeData();
    }

    /**
     * Splits the value of a nested tag into its sub-triples, keyed by sub-tag id. A repeated
     * sub-tag keeps only its last occurrence because put replaces the entry. Sub-triples are read
     * the same way in either mode; the mode matters only later, in getDecodeData.
     */
    private HashMap<String, TagLengthString> decodeChildTag(String value) throws KHQRException {
        HashMap<String, TagLengthString> tagLengthStringHashMap = new HashMap<>();
        TagLengthString tagLengthString;
        startTag = -1;
        if (mIsRestrict) {
            for (int index = 0; index < value.length(); ) {
                tagLengthString = getSpecificTagValue(value, index);

                int tagIndexLength = TAG_LENGTH_WORD_COUNT + TAG_ID_COUNT + tagLengthString.getLength();
                index = index + tagIndexLength;
                tagLengthStringHashMap.put(tagLengthString.getTag(), tagLengthString);
            }
        } else {
            for (int index = 0; index < value.length(); ) {
                tagLengthString = getSpecificTagValue(value, index);

                int tagIndexLength = TAG_LENGTH_WORD_COUNT + TAG_ID_COUNT + tagLengthString.getLength();
                index = index + tagIndexLength;
                tagLengthStringHashMap.put(tagLengthString.getTag(), tagLengthString);
            }
        }
        return tagLengthStringHashMap;
    }

    /**
     * Reads one triple starting at startWord without throwing; each substring failure is swallowed
     * and leaves that part empty. When fewer than two characters remain, the tag is empty and
     * matches no case in assignValue.
     */
    private TagLengthString getSpecificTagValue(String value, int startWord) {
        String TAG = "";
        String LENGTH = "";

        try {
            TAG = value.substring(startWord, startWord + TAG_ID_COUNT);
        } catch (Exception e) {
            // Ignore exception and leave TAG as empty string
        }

        try {
            LENGTH = value.substring(startWord + TAG_ID_COUNT,
                    startWord + TAG_ID_COUNT + TAG_LENGTH_WORD_COUNT);
        } catch (Exception e) {
            // Ignore exception and leave LENGTH as empty string
        }

        String valueString = "";
        try {
            // The value starts right after the four-character header and runs for the parsed
            // length. A non-numeric or empty LENGTH makes Integer.parseInt throw, and a length
            // past the end of the string makes substring throw; both are caught and leave the
            // value empty.
            valueString = value.substring(
                    startWord + (TAG_ID_COUNT + TAG_LENGTH_WORD_COUNT),
                    startWord + TAG_ID_COUNT + TAG_LENGTH_WORD_COUNT + Integer.parseInt(LENGTH));
        } catch (Exception e) {
            // Ignore exception and leave valueString as empty string
        }

        return new TagLengthString(TAG, valueString);
    }

    /**
     * Routes one top-level triple to its field by tag id; tags that match no case are ignored.
     */
    private void assignValue(TagLengthString tagLengthString) throws KHQRException {
        HashMap<String, TagLengthString> childValue;
        String rootKey = tagLengthString.getTag();
        String rootValue = tagLengthString.getValue();

        switch (tagLengthString.getTag()) {
            case "00":
                setPayloadFormatIndicator(rootValue);
                break;

            case "01":
                setPointOfInitiationMethod(rootValue);
                break;

            // Tags 29 and 30 share one sub-layout: 00 is the account id, 01 the account
            // information or merchant id, and 02 the acquiring bank. The root tag itself becomes
            // the merchant type, so if both tags appear the later one decides the type while
            // sub-fields from both remain set.
            case "29":
            case "30":
                childValue = decodeChildTag(tagLengthString.getValue());
                if (childValue.get("00") != null) {
                    setBakongAccountId(
                            Objects.requireNonNull(childValue.get("00"))
                                    .getValue()
                    );
                }

                if (childValue.get("01") != null) {
                    String accountInfo = Objects.requireNonNull(
                            childValue.get("01")
                    ).getValue();

                    // Only under tag 30 does sub-tag 01 become merchantId; under tag 29 it is
                    // stored as account information.
                    if (rootKey.equals("30")) {
                        setMerchantId(accountInfo);
                    } else {
                        setAccountInformation(accountInfo);
                    }
                }

                if (childValue.get("02") != null) {
                    setAcquiringBank(
                            Objects.requireNonNull(childValue.get("02"))
                                    .getValue()
                    );
                }

                // Set even when no sub-tag was found, so an empty tag 29 or 30 still yields a
                // merchant type.
                setMerchantType(rootKey);
                break;

            case "52":
                setMerchantCategoryCode(rootValue);
                break;

            case "53":
                setTransactionCurrency(rootValue);
                break;

            case "54":
                setTransactionAmount(rootValue);
                break;

            case "58":
                setCountryCode(rootValue);
                break;

            case "59":
                setMerchantName(rootValue);
                break;

            case "60":
                setMerchantCity(rootValue);
                break;

            // Tag 62 carries optional extra data: sub-tag 01 is the bill number, 02 the mobile
            // number, 03 the store label and 07 the terminal label; other sub-tags are dropped.
            case "62":
                childValue = decodeChildTag(rootValue);
                if (childValue.get("01") != null) {
                    setBillNumber(
                            Objects.requireNonNull(childValue.get("01")).getValue()
                    );
                }
                if (childValue.get("03") != null) {
                    setStoreLabel(
                            Objects.requireNonNull(childValue.get("03")).getValue()
                    );
                }
                if (childValue.get("07") != null) {
                    setTerminalLabel(
                            Objects.requireNonNull(childValue.get("07")).getValue()
                    );
                }
                if (childValue.get("02") != null) {
                    setMobileNumber(
                            Objects.requireNonNull(childValue.get("02")).getValue()
                    );
                }
                break;

            case "99":
                // Only the first sub-triple of tag 99 is read, and the timestamp is kept only when
                // that first sub-tag is 00; a 00 further into the value is ignored.
                TagLengthString timestampTag = getSpecificTagValue(rootValue, 0);
                if (timestampTag.getTag().equals("00")) {
                    setTimestamp(timestampTag.getValue());
                }
                break;

            case "63":
                setCrc(rootValue);
                break;

            default:
                // no-op
        }
    }

    /**
     * The getters run top to bottom in restrict mode, and the first one that fails ends the call.
     * CRC errors therefore take precedence over payload format, merchant type, account and the
     * rest.
     */
    private KHQRDecodeData getDecodeData() throws KHQRException {
        KHQRDecodeData data = new KHQRDecodeData();
        data.setCrc(mIsRestrict ? getCrc() : this.crc);
        data.setPayloadFormatIndicator(mIsRestrict ? getPayloadFormatIndicator() : this.payloadFormatIndicator);
        data.setPointOfInitiationMethod(mIsRestrict ? getPointOfInitiationMethod() : this.pointOfInitiationMethod);
        data.setMerchantType(mIsRestrict ? getMerchantType() : this.merchantType);
        data.setBakongAccountID(mIsRestrict ? getBakongAccountId() : this.bakongAccountId);
        data.setMerchantId(mIsRestrict ? getMerchantId() : this.merchantId);
        data.setAccountInformation(mIsRestrict ? getAccountInformation() : this.accountInformation);
        data.setAcquiringBank(mIsRestrict ? getAcquiringBank() : this.acquiringBank);
        data.setMerchantCategoryCode(mIsRestrict ? getMerchantCategoryCode() : this.merchantCategoryCode);
        data.setTransactionCurrency(mIsRestrict ? getTransactionCurrency() : this.transactionCurrency);
        // The currency getter on the line above runs first, so in restrict mode an unsupported
        // currency raises its own error before the amount is checked against a null currency.
        data.setTransactionAmount(mIsRestrict ? getTransactionAmount(currency) : this.transactionAmount);
        data.setCountryCode(mIsRestrict ? getCountryCode() : this.countryCode);
        data.setMerchantName(mIsRestrict ? getMerchantName() : this.merchantName);
        data.setMerchantCity(mIsRestrict ? getMerchantCity() : this.merchantCity);
        data.setBillNumber(mIsRestrict ? getBillNumber() : this.billNumber);
        data.setMobileNumber(mIsRestrict ? getMobileNumber() : this.mobileNumber);
        data.setStoreLabel(mIsRestrict ? getStoreLabel() : this.storeLabel);
        data.setTerminalLabel(mIsRestrict ? getTerminalLabel() : this.terminalLabel);
        data.setTimestamp(mIsRestrict ? getTimestamp() : this.timestamp);
        return data;
    }

    private String getTimestamp() {
        return this.timestamp;
    }

    private void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * A blank type means that neither tag 29 nor tag 30 was parsed.
     */
    private String getMerchantType() throws KHQRException {
        if (StringUtils.isBlank(this.merchantType)) {
            KHQRException.throwCustomerException(5);
        }
        return this.merchantType;
    }

    private void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    /**
     * Presence is checked before length, so a missing value and a badly sized value report
     * different codes.
     */
    private String getPayloadFormatIndicator() throws KHQRException {
        if (StringUtils.isBlank(this.payloadFormatIndicator)) {
            KHQRException.throwCustomerException(23);
        } else if (KHQRValidation.isPayLoadFormatIndicatorLengthInvalid(this.payloadFormatIndicator)) {
            KHQRException.throwCustomerException(16);
        }
        return this.payloadFormatIndicator;
    }

    private void setPayloadFormatIndicator(String payloadFormatIndicator) {
        this.payloadFormatIndicator = payloadFormatIndicator;
    }

    private String getMerchantCategoryCode() throws KHQRException {
        if (StringUtils.isBlank(this.merchantCategoryCode)) {
            KHQRException.throwCustomerException(25);
        } else if (KHQRValidation.isMerchantCategoryCodeLengthInvalid(this.merchantCategoryCode)) {
            KHQRException.throwCustomerException(18);
        }
        return this.merchantCategoryCode;
    }

    private void setMerchantCategoryCode(String merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    private String getCountryCode() throws KHQRException {
        if (StringUtils.isBlank(this.countryCode)) {
            KHQRException.throwCustomerException(26);
        } else if (KHQRValidation.isCountryCodeLengthInvalid(this.countryCode)) {
            KHQRException.throwCustomerException(20);
        }
        return this.countryCode;
    }

    private void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    private String getMerchantName() throws KHQRException {
        if (StringUtils.isBlank(this.merchantName)) {
            KHQRException.throwCustomerException(2);
        } else if (KHQRValidation.isMerchantNameLengthInvalid(this.merchantName)) {
            KHQRException.throwCustomerException(7);
        }
        return this.merchantName;
    }

    private void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    private String getMerchantCity() throws KHQRException {
        if (StringUtils.isBlank(this.merchantCity)) {
            KHQRException.throwCustomerException(27);
        } else if (KHQRValidation.isMerchantCityLengthInvalid(this.merchantCity)) {
            KHQRException.throwCustomerException(21);
        }
        return this.merchantCity;
    }

    /**
     * The acquiring bank is optional: null passes, and only a present value is length-checked.
     */
    private String getAcquiringBank() throws KHQRException {
        if (this.acquiringBank != null
                && KHQRValidation.isAcquiringBankLengthInvalid(this.acquiringBank)) {
            KHQRException.throwCustomerException(33);
            return null;
        }
        return this.acquiringBank;
    }

    /**
     * The merchant id is required only when the type matches KHQRMerchantType.MERCHANT; for any
     * other type null is returned, even if a value was stored.
     */
    private String getMerchantId() throws KHQRException {
        if (this.merchantType != null
                && this.merchantType.equals(KHQRMerchantType.MERCHANT.getType())) {
            if (StringUtils.isBlank(merchantId)) {
                KHQRException.throwCustomerException(30);
            } else if (KHQRValidation.isAcquiringBankLengthInvalid(merchantId)) {
                KHQRException.throwCustomerException(32);
            } else {
                return merchantId;
            }
        }
        return null;
    }

    /**
     * Optional like the acquiring bank; the length is checked only when a value is present.
     */
    private String getAccountInformation() throws KHQRException {
        if (this.accountInformation != null
                && KHQRValidation.isAccountInformationLengthInvalid(this.accountInformation)) {
            KHQRException.throwCustomerException(36);
            return null;
        }
        return this.accountInformation;
    }

    private void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
    }

    /**
     * Checks run in the order presence, length, then membership, and only the values of
     * KHQRCurrency.USD and KHQRCurrency.KHR are accepted.
     */
    private String getTransactionCurrency() throws KHQRException {
        if (StringUtils.isBlank(this.transactionCurrency)) {
            KHQRException.throwCustomerException(9);
        } else if (KHQRValidation.isTransactionCurrencyLengthInvalid(this.transactionCurrency)) {
            KHQRException.throwCustomerException(19);
        }

        if (!KHQRCurrency.USD.getValue().equals(this.transactionCurrency)
                && !KHQRCurrency.KHR.getValue().equals(this.transactionCurrency)) {
            KHQRException.throwCustomerException(28);
        }

        return this.transactionCurrency;
    }

    /**
     * Records the matching enum alongside the raw string so that the amount check knows the
     * currency; an unmatched string leaves currency as it was.
     */
    private void setTransactionCurrency(String transactionCurrency) {
        if (transactionCurrency.equals(KHQRCurrency.KHR.getValue())) {
            this.currency = KHQRCurrency.KHR;
        } else if (transactionCurrency.equals(KHQRCurrency.USD.getValue())) {
            this.currency = KHQRCurrency.USD;
        }
        this.transactionCurrency = transactionCurrency;
    }

    /**
     * Beyond the CRC check done in decode, this also validates the parsed tag 63 value itself,
     * giving a blank value and a wrong length their own codes before the checksum is recomputed
     * over khqr.
     */
    private String getCrc() throws KHQRException {
        if (StringUtils.isBlank(this.crc)) {
            // Missing CRC tag
            KHQRException.throwCustomerException(24);
        } else if (KHQRValidation.isCrcLengthInvalid(this.crc)) {
            // Tag "63" present but with an invalid length
            KHQRException.throwCustomerException(22);
        } else if (!KHQRValidation.isQrValidCrc(khqr)) {
            // CRC mismatch
            KHQRException.throwCustomerException(8);
        }

        return this.crc;
    }

    private void setCrc(String crc) {
        this.crc = crc;
    }

    private String getBillNumber() throws KHQRException {
        if (KHQRValidation.isBillNumberLengthInvalid(this.billNumber)) {
            KHQRException.throwCustomerException(10);
        }
        return this.billNumber;
    }

    private String getMobileNumber() throws KHQRException {
        if (KHQRValidation.isMobileNumberLengthInvalid(this.mobileNumber)) {
            KHQRException.throwCustomerException(34);
        }
        return this.mobileNumber;
    }

    private void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    private String getStoreLabel() throws KHQRException {
        if (KHQRValidation.isStoreLabelLengthInvalid(this.storeLabel)) {
            KHQRException.throwCustomerException(11);
        }
        return this.storeLabel;
    }

    private void setStoreLabel(String storeLabel) {
        this.storeLabel = storeLabel;
    }

    private String getTerminalLabel() throws KHQRException {
        if (KHQRValidation.isTerminalLabelLengthInvalid(this.terminalLabel)) {
            KHQRException.throwCustomerException(12);
        }
        return this.terminalLabel;
    }

    private void setTerminalLabel(String terminalLabel) {
        this.terminalLabel = terminalLabel;
    }

    private void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * The amount is optional, so an absent tag 54 returns null without error. A present value must
     * be accepted by NumberUtils.isCreatable and then pass isAmountInvalid for the parsed
     * currency; failing either check gives code 4.
     */
    private String getTransactionAmount(KHQRCurrency currency) throws KHQRException {
        boolean isAmountValid = true;
        if (this.transactionAmount == null) {
            return null;
        }
        if (!NumberUtils.isCreatable(this.transactionAmount)) {
            isAmountValid = false;
        } else if (KHQRValidation.isAmountInvalid(
                Double.parseDouble(this.transactionAmount),
                currency)) {
            isAmountValid = false;
        }
        if (!isAmountValid) {
            KHQRException.throwCustomerException(4);
        }
        return this.transactionAmount;
    }

    private void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    /**
     * Point of initiation may be absent or blank; only a value longer than two characters is
     * rejected, so 12 passes and 123 raises code 17.
     */
    private String getPointOfInitiationMethod() throws KHQRException {
        if (StringUtils.isNotBlank(this.pointOfInitiationMethod)
                && this.pointOfInitiationMethod.length() > 2) {
            KHQRException.throwCustomerException(17);
        }
        return this.pointOfInitiationMethod;
    }

    private void setPointOfInitiationMethod(String pointOfInitiationMethod) {
        this.pointOfInitiationMethod = pointOfInitiationMethod;
    }

    /**
     * Checks presence, then length, then format, so a blank id reports code 1 before any format
     * check runs.
     */
    private String getBakongAccountId() throws KHQRException {
        if (StringUtils.isBlank(this.bakongAccountId)) {
            KHQRException.throwCustomerException(1);
        } else if (KHQRValidation.isAccountIdLengthInvalid(this.bakongAccountId)) {
            KHQRException.throwCustomerException(6);
        } else if (KHQRValidation.isAccountIdInvalidFormat(this.bakongAccountId)) {
            KHQRException.throwCustomerException(3);
        }
        return this.bakongAccountId;
    }

    private void setBakongAccountId(String bakongAccountId) {
        this.bakongAccountId = bakongAccountId;
    }

    private void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    private void setAcquiringBank(String acquiringBank) {
        this.acquiringBank = acquiringBank;
    }

    private void setAccountInformation(String accountInformation) {
        this.accountInformation = accountInformation;
    }
}
