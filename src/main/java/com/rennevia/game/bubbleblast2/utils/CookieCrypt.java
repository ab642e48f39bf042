package com.rennevia.game.bubbleblast2.utils;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request data with AES; the AES key is the MD5 digest of the given key text. The result
 * is Base64 text, which the server decrypts with the same key.
 */
public class CookieCrypt {
	private final SecretKeySpec key;

	public CookieCrypt(String key) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(Constant.ENCODING_UTF8));
		this.key = new SecretKeySpec(digest, "AES");
	}

	public String encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(Constant.ENCODING_UTF8)));
	}
}
