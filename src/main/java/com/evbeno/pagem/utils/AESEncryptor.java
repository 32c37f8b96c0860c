package com.evbeno.pagem.utils;

import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import timber.log.Timber;

/**
 * Stateful: createFromNotificationBody must set key and IV before decrypt can run. Message layout
 * is salt (24 chars), ciphertext, IV (24 chars).
 */
public class AESEncryptor {
    private final String algorithm; // "AES/CBC/PKCS5Padding"

    /**
     * 24 Base64 characters decode to 16 bytes, the AES block size needed for the IV.
     */
    public static final int SALT_AND_IV_LENGTH = 24; // Length of the salt and IV parts of the message in characters

    private SecretKey key;
    private IvParameterSpec ivParameterSpec;


    @Inject
    AESEncryptor() {
        algorithm = "AES/CBC/PKCS5Padding";
    }

    /**
     * Inputs shorter than 24 characters throw StringIndexOutOfBoundsException. An empty body keeps
     * whatever key and IV were set before.
     */
    public void createFromNotificationBody(String password, String messageWithSaltAndIV) throws GeneralSecurityException {
        if (messageWithSaltAndIV == null || messageWithSaltAndIV.isEmpty()) {
            // no encrypted body present, just return
            Timber.d("No body included on push notification. Aborting decryption");
            return;
        }
        // extract the salt/iv
        String salt = messageWithSaltAndIV.substring(0, SALT_AND_IV_LENGTH);
        // For example, a 72-char message gives a salt of chars 0-23 and an IV of chars 48-71.
        String iv = messageWithSaltAndIV.substring(messageWithSaltAndIV.length() - SALT_AND_IV_LENGTH);

        // get a secret key using the salt
        key = getKeyFromPassword(salt, password);
        // set up the iv
        ivParameterSpec = new IvParameterSpec(Base64.getDecoder().decode(iv));
    }

    private SecretKey getKeyFromPassword(String salt, String password) throws GeneralSecurityException {
        // 1024 iterations, 128-bit key
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
        // The salt is the Base64 text's bytes, not the decoded bytes, so the sender must derive it
        // the same way.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(), 1024, 128);
        return new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
    }

    /**
     * Returns the middle part between salt and IV. For example, a 72-char input yields chars
     * 24-47. Inputs under 48 chars throw.
     */
    public String extractSubstring(String messageWithSaltAndIV) {
        if (messageWithSaltAndIV == null) {
            return null;
        }
        // extract the actual encrypted message from with salt and iv using the specified length
        return messageWithSaltAndIV.substring(SALT_AND_IV_LENGTH, messageWithSaltAndIV.length() - SALT_AND_IV_LENGTH);
    }

    public String decrypt(String toDecrypt) throws GeneralSecurityException {
        if (toDecrypt == null) {
            return null;
        }

        Cipher cipher = Cipher.getInstance(algorithm);
        // Uses the key and IV from the last createFromNotificationBody call.
        cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
        byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(toDecrypt));
        // Decodes the bytes with the platform default charset.
        return new String(decrypted);
    }
}
