package utils;

import com.tornevo.core.Appx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

import logging.AppLogger;

/**
 * Opens PDFs that are downloaded encrypted: AES (ECB, PKCS5 padding) under the SHA-256 of the
 * PDF's key. The readable copy goes to the app's cache.
 */
public final class PdfHelperFactory {
    private static PdfHelperFactory instance;

    private PdfHelperFactory() {
    }

    public static synchronized PdfHelperFactory getInstance() {
        if (instance == null) {
            instance = new PdfHelperFactory();
        }
        return instance;
    }

    /** The decrypted copy of the file, or null when it can't be decrypted with this key. */
    public File decrypt(File file, String key) {
        File decrypted = new File(Appx.context.getCacheDir(), "decrypted_" + file.getName());
        try {
            byte[] secret = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "AES"));
            try (InputStream in = new CipherInputStream(new FileInputStream(file), cipher);
                 OutputStream out = new FileOutputStream(decrypted)) {
                byte[] buffer = new byte[8192];
                for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                }
            }
            return decrypted;
        } catch (GeneralSecurityException | IOException e) {
            AppLogger.error(e);
            decrypted.delete();
            return null;
        }
    }
}
