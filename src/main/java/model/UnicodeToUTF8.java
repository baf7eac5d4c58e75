/*
 * Converts prefixed hexadecimal code text into a Java string: lam-alef pairs are optionally merged
 * first, then codes are either padded to four digits or simply stripped of the prefix, and
 * hexaToString reads each four hex digits as one char.
 */
package model;

import exception.ConvertisseurException;

import java.util.StringTokenizer;

public class UnicodeToUTF8 {
	String utf8;

	public String getUTF8() {
		return utf8;
	}

	public UnicodeToUTF8(String unicode, String prefix, boolean shorterUnicode,
			boolean lamalef) throws ConvertisseurException {
		String entree = unicode;

		// Correction Lamalef
		if (lamalef)
			entree = Lamalef.correctlamalef(entree, prefix);

		// Traitement Unicode
		if (shorterUnicode) {
			// Each character of prefix is a separate delimiter, and empty tokens between
			// delimiters are skipped.
			StringTokenizer tokens = new StringTokenizer(entree, prefix);
			String result = "";
			while (tokens.hasMoreTokens()) {
				String token = tokens.nextToken();
				// Short codes are zero-padded, so 41 becomes 0041; tokens of four or more digits
				// pass unchanged.
				if (token.length() < 4) {
					token = "0000" + token;
					result += token.substring(token.length() - 4, token
							.length());
				} else
					result += token;
			}

			this.utf8 = hexaToString(result);
		} else
			this.utf8 = hexaToString(entree.replace(prefix, ""));

	}

	/**
	 * Length must be a multiple of four or a ConvertisseurException is thrown; a non-hex digit
	 * raises NumberFormatException instead.
	 */
	public static String hexaToString(String hexa) throws ConvertisseurException {
		// Controle de la taille des lignes
		if ((hexa.length() % 4) != 0)
			throw new ConvertisseurException("Taille incorrecte" + hexa.length());
		StringBuffer buf = new StringBuffer();
		for (int pos = 0; pos < hexa.length(); pos += 4) {
			String substring = hexa.substring(pos, pos + 4);
			char c = (char) Integer.parseInt(substring, 16);
			buf.append(c);
		}
		return buf.toString();
	}
}
