/*
 * Serializable wrapper around a single nullable key whose type is left as Any.
 */
import java.io.Serializable

data class ActivityTitle(var key: Any?) : Serializable
