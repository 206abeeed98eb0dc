package com.chaos.taxi.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.chaos.module_common_business.model.PointInfoBean
import com.chaos.rpc.utils.GlobalVarUtils
import com.google.android.gms.maps.model.LatLng
import org.json.JSONObject
import com.chaos.taxi.common.model.RouteResultBean
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Taxi helpers: unit conversion, number/price formatting, coordinate systems (WGS-84 / GCJ-02),
 * polyline decoding, simple geometry, permissions/settings and text styling.
 */
class TaxiUtils {
    companion object {
        private const val EARTH_RADIUS = 6378137.0
        private const val GCJ_A = 6378245.0
        private const val GCJ_EE = 0.00669342162296594323

        fun dpToPx(context: Context?, dp: Float): Float {
            val metrics = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
        }

        fun spToPx(context: Context?, sp: Float): Float {
            val metrics = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)
        }

        /** Groups thousands with commas and drops decimals: 12500.4 -> "12,500". Null gives "0". */
        fun formatThousands(value: Number?): String {
            val v = value?.toDouble() ?: 0.0
            val format = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US))
            format.roundingMode = RoundingMode.HALF_UP
            return format.format(v)
        }

        fun formatThousands(value: String?): String = formatThousands(value?.toDoubleOrNull())

        /** Up to two decimals, trailing zeros dropped: 12.50 -> "12.5", 10.0 -> "10". */
        fun formatPoint(value: Number?): String {
            val v = value?.toDouble() ?: 0.0
            val format = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US))
            format.roundingMode = RoundingMode.HALF_UP
            return format.format(v)
        }

        fun formatPoint(value: String?): String = formatPoint(value?.toDoubleOrNull())

        /** Coordinate text rounded to at most 5 decimals without trailing zeros; used as address keys. */
        fun formatMax5Decimal(value: String?): String {
            val number = value?.toBigDecimalOrNull() ?: return ""
            return number.setScale(5, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
        }

        /** True when the amount text is missing, unparsable or zero. */
        fun doubleStringZero(value: String?): Boolean {
            val number = value?.toBigDecimalOrNull() ?: return true
            return number.compareTo(BigDecimal.ZERO) == 0
        }

        fun getAmountSymbol(currency: String?): String {
            return when (currency?.uppercase(Locale.US)) {
                "USD" -> "$"
                "KHR" -> "\u17DB"
                "CNY" -> "¥"
                else -> "\u17DB"
            }
        }

        fun secondsToMinutes(seconds: Long): Long {
            if (seconds <= 0) return 0
            return (seconds + 59) / 60
        }

        fun formatPhone(phone: String?): String {
            return phone?.replace(" ", "")?.replace("-", "") ?: ""
        }

        /** Key for a saved address: its place_id, else "lat,lng" each with at most 5 decimals. */
        fun uniqueIdAddress(point: PointInfoBean): String {
            return if (point.place_id.isNullOrEmpty()) {
                "${formatMax5Decimal(point.latitude?.toString())},${formatMax5Decimal(point.longitude?.toString())}"
            } else {
                point.place_id
            }
        }

        /** H5 page address with the session and identity parameters appended. */
        fun gotoWeb(url: String): Uri.Builder {
            val builder = Uri.parse(url).buildUpon()
            builder.appendQueryParameter("accessToken", GlobalVarUtils.getAccessToken())
            builder.appendQueryParameter("operatorNo", GlobalVarUtils.getOperatorNo())
            builder.appendQueryParameter("loginName", GlobalVarUtils.getLoginName())
            builder.appendQueryParameter("deviceId", GlobalVarUtils.getDeviceId())
            builder.appendQueryParameter("language", com.chaos.lib_common.utils.GlobalVarUtils.getLang())
            return builder
        }

        fun setStatusBarIconColor(activity: Activity?, dark: Boolean) {
            val window = activity?.window ?: return
            WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = dark
        }

        /** Replaces each key of [values] in [text] with its value, shown bold. */
        fun getStyledSpannable(context: Context?, text: String, values: Map<String, String?>): SpannableStringBuilder {
            val builder = SpannableStringBuilder(text)
            for ((key, value) in values) {
                var start = builder.indexOf(key)
                while (start >= 0) {
                    val replacement = value ?: ""
                    builder.replace(start, start + key.length, replacement)
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD), start, start + replacement.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    start = builder.indexOf(key, start + replacement.length)
                }
            }
            return builder
        }

        @JvmName("setHighlightedTextOf")
        fun setHighlightedText(textView: TextView?, fullText: String, highlight: String?, color: Int) {
            textView?.setHighlightedText(fullText, highlight, color)
        }

        /** Shows [fullText] with every occurrence of [highlight] in [color]. */
        fun TextView.setHighlightedText(fullText: String, highlight: String?, color: Int) {
            val spannable = SpannableString(fullText)
            if (!highlight.isNullOrEmpty()) {
                var start = fullText.indexOf(highlight)
                while (start >= 0) {
                    spannable.setSpan(
                        ForegroundColorSpan(color), start, start + highlight.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    start = fullText.indexOf(highlight, start + highlight.length)
                }
            }
            text = spannable
        }

        fun isLocationPermissionGranted(context: Context?): Boolean {
            context ?: return false
            return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        }

        fun isLocationServiceEnable(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

        fun startAppSettings(context: Context?) {
            context ?: return
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startLocationServiceSetting(context: Context?) {
            context ?: return
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Great-circle distance in metres; any null coordinate gives 0. */
        fun calculateDistance(lat1: Double?, lng1: Double?, lat2: Double?, lng2: Double?): Float {
            if (lat1 == null || lng1 == null || lat2 == null || lng2 == null) return 0f
            val radLat1 = Math.toRadians(lat1)
            val radLat2 = Math.toRadians(lat2)
            val dLat = radLat2 - radLat1
            val dLng = Math.toRadians(lng2) - Math.toRadians(lng1)
            val a = sin(dLat / 2) * sin(dLat / 2) + cos(radLat1) * cos(radLat2) * sin(dLng / 2) * sin(dLng / 2)
            return (EARTH_RADIUS * 2 * atan2(sqrt(a), sqrt(1 - a))).toFloat()
        }

        /** South-west and north-east corners of the points, or null for no points. */
        fun calculateBounds(points: Collection<LatLng>?): Pair<LatLng, LatLng>? {
            if (points.isNullOrEmpty()) return null
            val south = points.minOf { it.latitude }
            val north = points.maxOf { it.latitude }
            val west = points.minOf { it.longitude }
            val east = points.maxOf { it.longitude }
            return Pair(LatLng(south, west), LatLng(north, east))
        }

        /** Area centroid of a polygon; falls back to the vertex mean for degenerate polygons. */
        fun computePolygonCentroid(points: List<LatLng>?): LatLng {
            if (points.isNullOrEmpty()) return LatLng(0.0, 0.0)
            var area = 0.0
            var cx = 0.0
            var cy = 0.0
            for (i in points.indices) {
                val p1 = points[i]
                val p2 = points[(i + 1) % points.size]
                val cross = p1.longitude * p2.latitude - p2.longitude * p1.latitude
                area += cross
                cx += (p1.longitude + p2.longitude) * cross
                cy += (p1.latitude + p2.latitude) * cross
            }
            if (abs(area) < 1e-12) {
                return LatLng(points.sumOf { it.latitude } / points.size, points.sumOf { it.longitude } / points.size)
            }
            area /= 2
            return LatLng(cy / (6 * area), cx / (6 * area))
        }

        /** The part of [path] from the vertex nearest [point] to its end; null for an empty path. */
        fun findNearestPoint(point: LatLng?, path: List<LatLng>?): List<LatLng>? {
            if (path.isNullOrEmpty()) return null
            if (point == null) return path
            var nearest = 0
            var min = Float.MAX_VALUE
            path.forEachIndexed { index, latLng ->
                val d = calculateDistance(point.latitude, point.longitude, latLng.latitude, latLng.longitude)
                if (d < min) {
                    min = d
                    nearest = index
                }
            }
            return listOf(point) + path.subList(nearest, path.size)
        }

        /** Decodes a Google encoded polyline; with [toGcj02] each point is converted to GCJ-02. */
        fun decode(encoded: String?, toGcj02: Boolean = true): List<LatLng> {
            val result = ArrayList<LatLng>()
            if (encoded.isNullOrEmpty()) return result
            var index = 0
            var lat = 0
            var lng = 0
            val len = encoded.length
            while (index < len) {
                var shift = 0
                var value = 0
                var b: Int
                do {
                    if (index >= len) return result
                    b = encoded[index++].code - 63
                    value = value or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                lat += if (value and 1 != 0) (value shr 1).inv() else value shr 1
                shift = 0
                value = 0
                do {
                    if (index >= len) return result
                    b = encoded[index++].code - 63
                    value = value or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                lng += if (value and 1 != 0) (value shr 1).inv() else value shr 1
                val latLng = LatLng(lat / 1e5, lng / 1e5)
                result.add(if (toGcj02) wgs84ToGcj02(latLng) else latLng)
            }
            return result
        }

        /**
         * Route segments of a ride push: {"segments":[{"distance":..,"duration":..,"encodedPolyline":".."}]}.
         * Null when the object has no segment array.
         */
        fun jsonToList(route: JSONObject?): List<RouteResultBean>? {
            val array = route?.optJSONArray("segments") ?: return null
            val list = ArrayList<RouteResultBean>()
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                list.add(
                    RouteResultBean(
                        distance = if (item.has("distance")) item.optLong("distance") else null,
                        duration = if (item.has("duration")) item.optLong("duration") else null,
                        polyline = item.optString("polyline").takeIf { item.has("polyline") },
                        encodedPolyline = item.optString("encodedPolyline").takeIf { item.has("encodedPolyline") }
                    )
                )
            }
            return list
        }

        private fun outOfChina(lat: Double, lng: Double): Boolean {
            return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271
        }

        private fun transformLat(x: Double, y: Double): Double {
            var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
            ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
            ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
            ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
            return ret
        }

        private fun transformLng(x: Double, y: Double): Double {
            var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
            ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
            ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
            ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
            return ret
        }

        private fun delta(lat: Double, lng: Double): DoubleArray {
            var dLat = transformLat(lng - 105.0, lat - 35.0)
            var dLng = transformLng(lng - 105.0, lat - 35.0)
            val radLat = lat / 180.0 * PI
            var magic = sin(radLat)
            magic = 1 - GCJ_EE * magic * magic
            val sqrtMagic = sqrt(magic)
            dLat = (dLat * 180.0) / ((GCJ_A * (1 - GCJ_EE)) / (magic * sqrtMagic) * PI)
            dLng = (dLng * 180.0) / (GCJ_A / sqrtMagic * cos(radLat) * PI)
            return doubleArrayOf(dLat, dLng)
        }

        /** WGS-84 to GCJ-02; points outside China are returned unchanged. */
        fun wgs84ToGcj02(latLng: LatLng): LatLng {
            if (outOfChina(latLng.latitude, latLng.longitude)) return latLng
            val d = delta(latLng.latitude, latLng.longitude)
            return LatLng(latLng.latitude + d[0], latLng.longitude + d[1])
        }

        /** GCJ-02 to WGS-84 (one-step inverse); points outside China are returned unchanged. */
        fun gcj02ToWgs84(latLng: LatLng): LatLng {
            if (outOfChina(latLng.latitude, latLng.longitude)) return latLng
            val d = delta(latLng.latitude, latLng.longitude)
            return LatLng(latLng.latitude - d[0], latLng.longitude - d[1])
        }

        /** Converts the point's own coordinates from WGS-84 to GCJ-02 in place. */
        fun pointWgs84ToGcj02(point: PointInfoBean?) {
            val lat = point?.latitude ?: return
            val lng = point.longitude ?: return
            val converted = wgs84ToGcj02(LatLng(lat.toDouble(), lng.toDouble()))
            point.latitude = converted.latitude.toFloat()
            point.longitude = converted.longitude.toFloat()
        }
    }
}
