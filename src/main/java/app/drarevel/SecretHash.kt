package app.drarevel

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * The app password and security answer are kept as salted PBKDF2 hashes, never as typed:
 * "pbkdf2:salt:hash", the salt and hash in Base64.
 */
internal object SecretHash {
    fun hash(secret: String, salt: ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it) }): String {
        val spec = PBEKeySpec(secret.toCharArray(), salt, 10000, 256)
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        return "pbkdf2:" + Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(key, Base64.NO_WRAP)
    }

    /** Whether [secret] is what [stored] was made from; a value saved before hashing is compared as written. */
    fun matches(secret: String, stored: String?): Boolean {
        if (stored == null || !stored.startsWith("pbkdf2:")) return secret == stored
        val salt = Base64.decode(stored.split(":")[1], Base64.NO_WRAP)
        return MessageDigest.isEqual(hash(secret, salt).toByteArray(), stored.toByteArray())
    }
}
