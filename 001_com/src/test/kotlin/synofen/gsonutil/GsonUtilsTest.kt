package synofen.gsonutil

import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GsonUtilsTest {

    data class Photo(val localId: String?, val count: Int)

    @Test
    fun beans() {
        assertEquals(Photo("a1", 3), GsonUtils.jsonToBean("""{"localId":"a1","count":3}""", Photo::class.java))
        assertNull(GsonUtils.jsonToBean("{broken", Photo::class.java))
        assertNull(GsonUtils.jsonToBean("", Photo::class.java))
    }

    @Test
    fun listUnderAKey() {
        val type = object : TypeToken<List<String>>() {}.type
        assertEquals(
            listOf("chooseImage", "share"),
            GsonUtils.jsonToBeanList<String>("""{"jsApiList":["chooseImage","share"]}""", "jsApiList", type)
        )
        assertNull(GsonUtils.jsonToBeanList<String>("""{"other":1}""", "jsApiList", type))
    }

    @Test
    fun mapKeepsWholeNumbers() {
        val map = GsonUtils.jsonToBeanMap("""{"amount":100,"rate":1.5,"name":"x","inner":{"n":2}}""")!!
        assertEquals(100L, map["amount"])
        assertEquals(1.5, map["rate"])
        assertEquals("x", map["name"])
        // The signing text shows the amount as it was sent.
        assertEquals("100", map["amount"].toString())
        assertEquals(mapOf("n" to 2L), map["inner"])
    }

    @Test
    fun strings() {
        assertEquals("L1", GsonUtils.getStringFromJSON("""{"localId":"L1"}""", "localId"))
        assertEquals("5", GsonUtils.getStringFromJSON("""{"n":5}""", "n"))
        assertEquals("""{"a":1}""", GsonUtils.getStringFromJSON("""{"o":{"a":1}}""", "o"))
        assertNull(GsonUtils.getStringFromJSON("""{"n":null}""", "n"))
        assertNull(GsonUtils.getStringFromJSON("nope", "n"))
        assertEquals("""{"count":0}""", GsonUtils.serializedToJson(Photo(null, 0)))
    }
}
