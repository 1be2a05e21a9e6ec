/*
 * Decrypts hex-encoded DES ciphertext with a key derived from a text key, and can save decrypted
 * HTML to a file. decryptField asks CipherFactory for a CipherProvider, which maps the key through
 * the two substitution tables with substituteKey and builds a DesCipher using
 * DES/ECB/PKCS5Padding. decryptWith then hex-decodes the ciphertext and runs it through the
 * provider's decrypt cipher. A DesCipher holds one Cipher object that each get call
 * re-initialises, so the cipher is state shared by all its callers.
 */
package app.advert;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import app.config.AppConstants;
import app.download.FileUtils;
import app.download.HexUtils;

public class DesUtil {

	/**
	 * Parallel tables of 36 entries each: the character at position i in ALPHABET is replaced by
	 * SUBSTITUTE_CHARS[i]. A key character not in ALPHABET, such as an upper-case non-letter or
	 * punctuation, gives index -1 and the lookup throws.
	 */
	public static final List<String> ALPHABET = Arrays.asList("a","b","c","d","e","f","j","h","i","g","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z",
			"1","2","3","4","5","6","7","8","9","0");
	public static final String[] SUBSTITUTE_CHARS = {"b","c","d","o","e","f","j","a","p","l","m","n","k","r","s","2","3","t","5","6","7",
			"u","v","0","w","x","y","z","1","4","q","h","i","g","8","9"};

	public final static String TYPE_STRING = "string";

	/**
	 * Only a length of 8 makes CipherFactory return a provider.
	 */
	public static final Integer KEY_LENGTH = 8;

	public static String encodeWith(CipherProvider cipherProvider, String field) throws Exception {
		return null;
	}

	/**
	 * Going by the code, the first argument builds the cipher key and the second is the hex
	 * ciphertext. A type other than "string" returns the literal "type fail"; any exception,
	 * including a null provider when keyLength isn't 8, is logged and returns null.
	 */
	public static String decryptField(String field, String key, Integer keyLength, String type) {
		try {
			CipherProvider cipherProvider = CipherFactory.buildProvider(field, keyLength);
			if (TYPE_STRING.equals(type)) {
				return decryptWith(cipherProvider, key);
			}
			return "type fail";

		} catch (Exception e) {
			Log.e("SecretUtil", "decrypt: " + e.getMessage());
			return null;
		}
	}

	public static String decryptWith(CipherProvider cipherProvider, String field) throws Exception {
		// The decrypted bytes become a String in the platform default charset.
		byte[] decrypted = cipherProvider.getDecryptCipher().doFinal(HexUtils.decode(field));
		return new String(decrypted);
	}

	//解密后的html写入指定目录，返回文件路径
	public static String writeDecryptedHtml(String key, String encrptedHtml) {
		String cacheString = null;
		if (TextUtils.isEmpty(encrptedHtml)) {
			return null;
		}
		// The key is passed first because decryptField builds the cipher from its first argument
		// and decrypts its second.
		cacheString = decryptField(key, encrptedHtml, KEY_LENGTH, TYPE_STRING);
		if(TextUtils.isEmpty(cacheString)) {
			return null;
		}
		String htmlFileName = null;
		try{
			// The file is named after the key under FILE_ROOT_PATH/HTML, so decrypting again with
			// the same key overwrites the same file.
			htmlFileName = AppConstants.FILE_ROOT_PATH + File.separator + "HTML" + File.separator + key + ".html";
			File lastFile = new File(htmlFileName);

			FileUtils.createFile(lastFile);
			try (OutputStream os = new FileOutputStream(lastFile);
				 OutputStreamWriter osw = new OutputStreamWriter(os)) {
				osw.write(cacheString);
				osw.close();
				os.close();
			}
		}catch(IOException e){
			e.printStackTrace();
			return null;
		}
		return htmlFileName;
	}

	/**
	 * 生成秘钥,padding原始 key 生成新秘钥的替代
	 */
	public static String substituteKey(String key, int keyLength) {
		// A length of -1 means the key's own length is used.
		if (keyLength == -1) keyLength = key.length();
		String lowerKey = key.toLowerCase();

		StringBuffer strKey = new StringBuffer();
		// Each key character is mapped through the tables; for key "abcdefgh" and length 8 this
		// yields "bcdoefla", since g sits at index 9 and h at index 7 of ALPHABET.
		for (int i = 0; i < key.length(); i++) {
			int index = ALPHABET.indexOf(String.valueOf(lowerKey.charAt(i)));
			strKey.append(SUBSTITUTE_CHARS[index]);
			// Breaking once i reaches keyLength - 1 caps this loop at keyLength characters.
			if (i > keyLength - 2) break;
		}

		if (strKey.length() < keyLength) {
			// The loop bound is re-read on each pass while strKey grows; for key "abc" and length
			// 8 it appends "bcd" again and stops at 6 characters.
			for (int i = 0; i < keyLength - strKey.length(); i++) {
				int index = ALPHABET.indexOf(String.valueOf(lowerKey.charAt(i)));
				strKey.append(SUBSTITUTE_CHARS[index]);
			}
		}

		return strKey.toString();
	}

	/**
	 * Supplies ciphers for one key, already initialised for decryption or encryption.
	 */
	public interface CipherProvider {

		Cipher getDecryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException;

		Cipher getEncryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException;
	}

	public static class DesCipher implements CipherProvider {

		public Cipher cipher;
		public Key key;

		@SuppressWarnings("all")
		public DesCipher(String key) throws Exception {
			// DESKeySpec uses the first 8 bytes of the key in the platform default charset.
			DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			this.key = keyFactory.generateSecret(desKeySpec);
			cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			// The cipher starts in encrypt mode; the getters below switch it as needed.
			cipher.init(Cipher.ENCRYPT_MODE, this.key);
		}

		public Key getKey() {
			return key;
		}

		@Override
		public Cipher getDecryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException {
			// This re-initialises the one shared Cipher, so a reference returned earlier by
			// getEncryptCipher now decrypts too.
			cipher.init(Cipher.DECRYPT_MODE, key);
			return cipher;
		}

		@Override
		public Cipher getEncryptCipher() throws InvalidAlgorithmParameterException, InvalidKeyException {
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return cipher;
		}
	}

	public static class CipherFactory {

		public static CipherProvider buildProvider(String key, Integer keyLength) throws Exception {
			// Comparing with an int literal unboxes keyLength, so a null length throws here; any
			// length other than 8 returns null.
			if (keyLength == 8) {
				key = substituteKey(key, keyLength);
				return new DesCipher(key);
			}
			return null;
		}
	}

}
