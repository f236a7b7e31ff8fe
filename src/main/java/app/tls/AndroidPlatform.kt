/*
 * Supplies TLS platform behaviour for Android API 29 and later by delegating socket work to the
 * first provider candidate that matches a socket. The candidate list is built once per instance
 * and keeps only available candidates. configureTlsExtensions and getSelectedProtocol each pick
 * the first match in that fixed order; with no match, the first does nothing and the second
 * returns null. Certificate chain cleaning prefers CertificateTrustManager and otherwise falls
 * back to the superclass.
 */
package app.tls

import android.os.Build
import android.security.NetworkSecurityPolicy
import app.tls.certificate.CertificateChainCleaner
import app.tls.providers.CertificateTrustManager
import app.tls.providers.ProviderCandidate
import app.tls.providers.ProviderCatalog
import app.tls.providers.ProviderFactory
import app.tls.providers.ProviderFactoryB
import app.tls.providers.ProviderSource
import app.tls.providers.ProviderWrapper
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

/**
 * Platform using Android API 29+.
 */
class AndroidPlatform : Platform() {
    private val providers: List<ProviderCandidate> = listOf(
            ProviderCatalog.provider(),
            ProviderWrapper(ProviderSource.provider()),
            ProviderWrapper(ProviderFactory.provider()),
            ProviderWrapper(ProviderFactoryB.provider())
    ).filter {
        it.isAvailable()
    }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
            CertificateTrustManager.create(trustManager) ?: super.buildCertificateChainCleaner(trustManager)

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        providers.firstOrNull {
            it.matchesSocket(sslSocket)
        }?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket) =
            providers.firstOrNull { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)

    /**
     * Defers to the app's network security policy for the given host.
     */
    override fun isCleartextTrafficPermitted(hostname: String) =
            NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    companion object {
        // Evaluated once and requires both the platform check and API level Q (29); otherwise
        // create returns null.
        val isSupported = isPlatformSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        fun create(): Platform? {
            return if (isSupported) AndroidPlatform() else null
        }
    }
}
