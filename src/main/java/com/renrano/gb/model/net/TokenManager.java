/*
 * Keeps one token string in a file named cookie_cache in the app's files directory. saveToke
 * overwrites the file, getToken reads it back or returns "", and clearToke deletes it. Every
 * method is static synchronized, so calls in this process do not interleave.
 */
package com.renrano.gb.model.net;

import com.renrano.apparms.utils.AppUtils;
import com.renrano.apparms.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Desc: 用于保存Token
 */

public class TokenManager {

  private static File mAppFilesDir;
  private static String FILE_NAME = "cookie_cache";

  static {
    // Runs when the class is first used, so AppUtils.getApplication must already return the
    // application by then.
    mAppFilesDir = AppUtils.getApplication().getFilesDir();
  }

  public static synchronized void saveToke(String token) {
    // An empty token leaves the stored file as it is. Call clearToke to remove a stored token.
    if (StringUtils.isEmpty((CharSequence) token)) {
      return;
    }
    File tokenFile = new File(mAppFilesDir, FILE_NAME);
    FileOutputStream fos = null;
    try {
      fos = new FileOutputStream(tokenFile, false);//覆盖原来的内容
      // Written with the platform default charset, the same charset that getToken decodes with.
      fos.write(token.getBytes());
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public static synchronized String getToken() {
    File tokenFile = new File(mAppFilesDir, FILE_NAME);
    String token = "";
    if (!tokenFile.exists()) {
      return token;
    }
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(tokenFile);
      // For a local file, available() gives the remaining byte count, so one read fills the buffer
      // and the next read returns -1.
      byte[] buffer = new byte[fis.available()];
      while (fis.read(buffer) != -1) {
        token = new String(buffer);
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    // Returns "" when the file does not exist or when the read fails before the buffer is decoded.
    return token;
  }

  public static synchronized void clearToke() {
    File tokenFile = new File(mAppFilesDir, FILE_NAME);
    tokenFile.delete();
  }
}
