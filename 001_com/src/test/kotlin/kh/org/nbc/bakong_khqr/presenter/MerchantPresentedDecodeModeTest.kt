/*
 * Tests the merchant-presented KHQR decoder against payloads that the test builds itself. The
 * helper tlv encodes each field. The helper khqr nests the account fields under tag 30 and the
 * bill number under tag 62, ends the body with the checksum header 6304, and appends the CRC of
 * everything before it. One test checks the decoded fields. The other replaces the checksum and
 * expects a KHQRException.
 */
package kh.org.nbc.bakong_khqr.presenter

import kh.org.nbc.bakong_khqr.exception.KHQRException
import org.junit.Assert.assertEquals
import org.junit.Test

/** The wallet's scan reads a merchant-presented KHQR through this decoder. */
class MerchantPresentedDecodeModeTest {
    /**
     * The length counts characters, not bytes, so tlv("59", "Coffee Shop") gives 5911Coffee Shop;
     * a value of 100 characters or more would get a three-digit length.
     */
    private fun tlv(tag: String, value: String) = tag + "%02d".format(value.length) + value

    private fun crc16(text: String): String {
        // This is CRC-16/CCITT-FALSE: it starts at 0xFFFF, uses polynomial 0x1021, works from the
        // most significant bit first and is printed as four uppercase hex digits.
        var crc = 0xFFFF
        for (b in text.toByteArray()) {
            crc = crc xor ((b.toInt() and 0xFF) shl 8)
            repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
        }
        return "%04X".format(crc and 0xFFFF)
    }

    private fun khqr(amount: String): String {
        val body = tlv("00", "01") + tlv("01", "12") +
            tlv("30", tlv("00", "coffee@devb") + tlv("01", "M001") + tlv("02", "Dev Bank")) +
            tlv("52", "5999") + tlv("53", "840") + tlv("54", amount) + tlv("58", "KH") +
            tlv("59", "Coffee Shop") + tlv("60", "Phnom Penh") + tlv("62", tlv("01", "INV-7")) + "6304"
        return body + crc16(body)
    }

    @Test
    fun decodesAMerchantQr() {
        val data = MerchantPresentedDecodeMode().decode(khqr("1.50"), true)
        assertEquals("30", data.merchantType)
        assertEquals("coffee@devb", data.bakongAccountID)
        assertEquals("M001", data.merchantId)
        assertEquals("840", data.transactionCurrency)
        assertEquals("1.50", data.transactionAmount)
        assertEquals("Coffee Shop", data.merchantName)
        assertEquals("INV-7", data.billNumber)
    }

    @Test(expected = KHQRException::class)
    fun aQrWithABrokenChecksumIsRejected() {
        val good = khqr("1.50")
        MerchantPresentedDecodeMode().decode(good.dropLast(4) + "0000", true)
    }
}
