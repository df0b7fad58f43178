/*
 * Converts ConfigReader's credential values between plain text and encrypted Base64 text. encrypt
 * and decrypt build the same key and IV from the two constants and use AES in CBC mode with PKCS5
 * padding, so decrypt(encrypt(s)) gives back s. Both methods log a checked failure and return null
 * instead of throwing.
 */
package com.tcs.cx.servicepanel.api.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;

public class Encryptor {
	private static final Logger logger = Logger.getLogger(Encryptor.class.getName());

	/**
	 * For AES the key's UTF-8 bytes must number 16, 24 or 32, which sets the key size; any other
	 * length makes init fail with InvalidKeyException, and both methods then return null.
	 */
	private static final String key = "YOUR_16_BYTE_KEY";
	/**
	 * CBC needs a 16-byte IV, the AES block size; decryption must use the same IV as encryption to
	 * recover the first block, so both methods read this one constant.
	 */
	private static final String initVector = "CBCENCRYPTSCHEME";

	public static String encrypt(String value) {
		try {
			IvParameterSpec iv = null;
			iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
			SecretKeySpec skeySpec = null;
			skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
			Cipher cipher = null;
			cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
			// getBytes() here and new String(original) in decrypt both use the platform default
			// charset, so the round trip holds when both run with the same default; a null value
			// throws NullPointerException, which is not caught.
			byte[] encrypted = cipher.doFinal(value.getBytes());
			return Base64.encodeBase64String(encrypted);
		} catch (UnsupportedEncodingException ex) {
			logger.error("UnsupportedEncodingException occured in encryptor class");
		} catch (NoSuchAlgorithmException e) {
			logger.error("NoSuchAlgorithmException occured in encryptor class");
		} catch (NoSuchPaddingException e) {
			logger.error("NoSuchPaddingException occured in encryptor class");
		} catch (InvalidKeyException e) {
			logger.error("InvalidKeyException occured in encryptor class");
		} catch (InvalidAlgorithmParameterException e) {
			logger.error("InvalidAlgorithmParameterException occured in encryptor class");
		} catch (IllegalBlockSizeException e) {
			logger.error("IllegalBlockSizeException occured in encryptor class");
		} catch (BadPaddingException e) {
			logger.error("BadPaddingException occured in encryptor class");
		}
		return null;
	}

	public static String decrypt(String encrypted) {
		try {
			IvParameterSpec iv = null;
			iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
			SecretKeySpec skeySpec = null;
			skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
			Cipher cipher = null;
			cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
			// Ciphertext whose decoded length is not a multiple of 16 fails with
			// IllegalBlockSizeException, and a wrong key or corrupted data typically fails with
			// BadPaddingException; in both cases null is returned.
			byte[] original = cipher.doFinal(Base64.decodeBase64(encrypted));

			return new String(original);
		} catch (UnsupportedEncodingException ex) {
			logger.error("UnsupportedEncodingException occured in encryptor class");
		} catch (NoSuchAlgorithmException e) {
			logger.error("NoSuchAlgorithmException occured in encryptor class");
		} catch (NoSuchPaddingException e) {
			logger.error("NoSuchPaddingException occured in encryptor class");
		} catch (InvalidKeyException e) {
			logger.error("InvalidKeyException occured in encryptor class");
		} catch (InvalidAlgorithmParameterException e) {
			logger.error("InvalidAlgorithmParameterException occured in encryptor class");
		} catch (IllegalBlockSizeException e) {
			logger.error("IllegalBlockSizeException occured in encryptor class");
		} catch (BadPaddingException e) {
			logger.error("BadPaddingException occured in encryptor class");
		}
		return null;
	}
}
