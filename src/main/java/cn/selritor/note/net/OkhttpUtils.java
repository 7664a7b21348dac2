/*
 * getX509TrustManager loads the platform's default trust managers and returns the first X509 one.
 * setCertificates wraps that manager in a TLS SSLContext and returns its socket factory. A failure
 * in either step is printed and ends the call.
 */
package cn.selritor.note.net;

import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Certificate helpers for the OkHttp clients. Both return null when the platform trust store
 * cannot be read.
 */
public class OkhttpUtils {

    public static SSLSocketFactory setCertificates() {
        X509TrustManager trustManager = getX509TrustManager();
        // Without a trust manager there is no factory to build.
        if (trustManager == null) return null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented, and a null SecureRandom
            // lets JSSE pick its default.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static X509TrustManager getX509TrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
