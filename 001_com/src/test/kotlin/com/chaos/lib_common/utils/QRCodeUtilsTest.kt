package com.chaos.lib_common.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The codes QRCodeUtils draws are real QR codes: zxing reads back the text that went in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class QRCodeUtilsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val hints = mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.CHARACTER_SET to "UTF-8")
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
    }

    @Test
    fun codeHoldsTheText() {
        var result: Bitmap? = null
        QRCodeUtils.createQRCode(context, "https://pay.example/order?no=42&amt=1.50", 300,
            object : QRCodeUtils.IQRCallBack {
                override fun onSuc(bmp: Bitmap) {
                    result = bmp
                }
            })
        val bmp = result!!
        assertEquals(300, bmp.width)
        assertEquals(300, bmp.height)
        assertEquals("https://pay.example/order?no=42&amt=1.50", decode(bmp))
    }

    @Test
    fun codeWithLogoStillReads() {
        val logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val bmp = QRCodeUtils.createQRImage(context, "KHQR 00020101021229", logo)
        assertNotNull(bmp)
        assertEquals(QRCodeUtils.DEFAULT_SIZE, bmp!!.width)
        // The middle of the code is the logo.
        assertEquals(Color.RED, bmp.getPixel(bmp.width / 2, bmp.height / 2))
        assertEquals("KHQR 00020101021229", decode(bmp))
    }

    @Test
    fun unicodeText() {
        val bmp = QRCodeUtils.encode("ចំណាយ 支付 ✓", 250, null)
        assertEquals("ចំណាយ 支付 ✓", decode(bmp))
    }

    @Test
    fun emptyTextFails() {
        val calls = ArrayList<String>()
        QRCodeUtils.createQRCodeWithLogo(context, "", 200, null, object : QRCodeUtils.IQRCallBack {
            override fun onSuc(bmp: Bitmap?) {
                calls.add("suc")
            }

            override fun onFail(error: String?) {
                calls.add("fail")
            }
        })
        assertEquals(listOf("fail"), calls)
        assertNull(QRCodeUtils.createQRImage(context, null, null))
    }

    @Test
    fun onSucHandsOnToOnSuccess() {
        var got: Any? = null
        QRCodeUtils.createQRCode(context, "A1", 100, object : QRCodeUtils.IQRCallBack {
            override fun onSuccess(bitmap: Any?) {
                got = bitmap
            }
        })
        assertTrue(got is Bitmap)
        assertEquals("A1", decode(got as Bitmap))
    }
}
