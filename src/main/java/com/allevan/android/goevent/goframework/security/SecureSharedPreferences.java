/*
 * Keeps int values in a named SharedPreferences file. Each value is stored as Base64 text of a
 * 12-byte IV followed by the AES-GCM ciphertext and tag. Editor.putInt encrypts and apply() saves.
 * getInt reverses these steps and returns the default on any decoding or authentication failure.
 * The key comes from the package name and ANDROID_ID, so under a different ANDROID_ID every value
 * reads as its default.
 */
package com.allevan.android.goevent.goframework.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's SharedPreferences of a name, with every value stored AES-encrypted and Base64-encoded.
 * The key is derived from the package name and the device's ANDROID_ID.
 */
public class SecureSharedPreferences
{
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    /**
     * A full 16-byte tag, so a stored int takes 12 + 4 + 16 = 32 bytes, or 44 Base64 characters.
     */
    private static final int TAG_BITS = 128;

    private final SharedPreferences preferences;
    private final SecretKeySpec secretKey;

    public SecureSharedPreferences(String name, Context context)
    {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try
        {
            // SHA-256 of the seed gives 32 bytes, an AES-256 key. A null ANDROID_ID enters the
            // seed as the text null, following Java string concatenation.
            byte[] seed = (context.getPackageName() + androidId).getBytes(StandardCharsets.UTF_8);
            secretKey = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(seed), "AES");
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return The stored value, or defaultValue when the key was never written or its value does
     * not decrypt.
     */
    public int getInt(String key, int defaultValue)
    {
        String stored = preferences.getString(key, null);
        if (stored == null)
        {
            return defaultValue;
        }
        try
        {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            // The first IV_LENGTH bytes are the IV and the rest is ciphertext plus tag. A changed
            // byte fails the tag check; short or malformed data throws a runtime exception. Both
            // are caught below.
            return ByteBuffer.wrap(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH)).getInt();
        }
        catch (GeneralSecurityException | RuntimeException e)
        {
            return defaultValue;
        }
    }

    public Editor edit()
    {
        return new Editor(preferences.edit());
    }

    /**
     * Encrypts each value it puts; nothing is written before {@link #apply()}.
     */
    public class Editor
    {
        private final SharedPreferences.Editor editor;

        private Editor(SharedPreferences.Editor editor)
        {
            this.editor = editor;
        }

        public Editor putInt(String key, int value)
        {
            try
            {
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                // Without parameters the cipher picks a fresh random IV, so equal values encrypt
                // differently. The layout below assumes this IV is IV_LENGTH bytes long.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                byte[] encrypted = cipher.doFinal(ByteBuffer.allocate(4).putInt(value).array());
                byte[] data = ByteBuffer.allocate(IV_LENGTH + encrypted.length).put(cipher.getIV()).put(encrypted).array();
                editor.putString(key, Base64.encodeToString(data, Base64.NO_WRAP));
            }
            catch (GeneralSecurityException e)
            {
                throw new IllegalStateException(e);
            }
            return this;
        }

        public void apply()
        {
            editor.apply();
        }
    }
}
