package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object AppSignatureHelper {
    /**
     * Returns the Base64-encoded SHA-1 digests of the app's signing certificates, joined by ":".
     * Returns an empty string if the package or the SHA-1 algorithm is not found.
     */
    @JvmStatic
    fun computeSignatureHash(ctx: Context): String {
        return try {
            val pkgManager = ctx.packageManager
            val pkgInfo = pkgManager.getPackageInfo(
                ctx.packageName,
                PackageManager.GET_SIGNATURES,
            )
            val signatures = pkgInfo.signatures.orEmpty()

            val base64 = StringBuilder()
            // If "SHA1" is unavailable this throws NoSuchAlgorithmException, which is caught below
            // and yields "".
            val messageDigest = MessageDigest.getInstance("SHA1")

            for (sig in signatures) {
                // digest() also resets the MessageDigest, so each certificate's hash starts fresh
                // despite reusing one instance.
                messageDigest.update(sig.toByteArray())
                base64.append(
                    Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP),
                )
                base64.append(":") // delimiter between multiple certs
            }

            // Empty only when there are no signatures, giving "". Two certificates A and B give
            // "A:B" after the trim.
            if (base64.isNotEmpty()) {
                base64.setLength(base64.length - 1) // remove the trailing ":"
            }

            base64.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }

}
