/*
 * Supplies the TLS parts that HttpHelper hands to OkHttp together. getTrustManager gives an
 * X509TrustManager, and getUnsafeOkHttpClient wraps that same manager in an SSLSocketFactory.
 * Failures are turned into unchecked exceptions, so they surface from HttpHelper's client build.
 */
package com.renrano.gb.model.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustManager {

  private static X509TrustManager sTrustManager;

  static X509TrustManager getTrustManager() {
    // When sTrustManager is null, each call builds a new system default manager.
    if (sTrustManager != null) {
      return sTrustManager;
    }
    return getDefaultTrustManager();
  }

  // Trust manager backed by the system trust store
  private static X509TrustManager getDefaultTrustManager() {
    try {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory use the platform's default trust store. The loop returns
      // the first X509 manager it finds.
      factory.init((KeyStore) null);
      for (javax.net.ssl.TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
    throw new IllegalStateException("No X509TrustManager available");
  }

  // SSL socket factory for the https requests
  static SSLSocketFactory getUnsafeOkHttpClient() {
    try {
      final X509TrustManager[] trustManagers = new X509TrustManager[]{
          getTrustManager()
      };

      // Install the trust manager
      final SSLContext sslContext = SSLContext.getInstance("TLS");
      // Null key managers mean no client certificate is offered. Any setup exception is rethrown
      // wrapped in a RuntimeException.
      sslContext.init(null, trustManagers, new SecureRandom());
      // Create an ssl socket factory with the trust manager
      return sslContext.getSocketFactory();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
