package model;

import java.text.Normalizer;
import java.util.HashMap;

public class Utf8ToUnicode {
	String unicode;
	String infos = "";

	public String getUnicode() {
		return unicode;
	}

	public String getInfos() {
		return infos;
	}

	// Indexes of the contextual forms in the table below.
	static final int ISOLATED = 0, FINAL = 1, INITIAL = 2, MEDIAL = 3;
	static final String[] FORM_NAMES = new String[]{"ISOLATED FORM", "FINAL FORM", "INITIAL FORM", "MEDIAL FORM"};

	/**
	 * For each Arabic letter, its four presentation forms (0 where it has none), read from Java's
	 * own Unicode data: the code points of U+FB50-U+FEFF named "... FORM" whose NFKC form is that
	 * one letter.
	 */
	static final HashMap<Character, char[]> FORMS = new HashMap<Character, char[]>();
	static {
		// A char counter cannot wrap here, since 0xFEFF is below 0xFFFF. When two code points give
		// the same letter and form, the later one wins.
		for (char code = 0xFB50; code <= 0xFEFF; code++) {
			String name = Character.getName(code);
			String base = Normalizer.normalize(String.valueOf(code), Normalizer.Form.NFKC);
			for (int form = 0; form < FORM_NAMES.length; form++) {
				// Requiring a single char after NFKC leaves out ligatures such as lam-alef, which
				// normalize to two letters.
				if (name != null && name.endsWith(FORM_NAMES[form]) && base.length() == 1) {
					if (!FORMS.containsKey(base.charAt(0)))
						FORMS.put(base.charAt(0), new char[4]);
					FORMS.get(base.charAt(0))[form] = code;
				}
			}
		}
	}

	/**
	 * Input is the text; the result is each of its chars written as prefix and four hex digits,
	 * after the options have been applied. Problems come back as text through getInfos.
	 */
	public Utf8ToUnicode(String utf8, String prefix, boolean shorterUnicode,
			boolean arabicLigatures, boolean typograph, boolean lamalef) {
		String entree = utf8;

		// Formes contextuelles
		if (arabicLigatures)
			entree = contextualForms(entree);

		// Traitement Unicode
		StringBuffer codes = new StringBuffer();
		// charAt works on UTF-16 units, so a char above U+FFFF becomes two codes. %04X always
		// gives exactly four digits for one char.
		for (int pos = 0; pos < entree.length(); pos++)
			codes.append(prefix + String.format("%04X", (int) entree.charAt(pos)));

		// Correction Lamalef
		String sortie = codes.toString();
		// Runs before the typograph reversal below, so the lam and alef codes are still in reading
		// order.
		if (lamalef)
			sortie = Lamalef.correctlamalef(sortie, prefix);

		// Every code is still the prefix and four digits, so the codes are cut by length.
		StringBuffer buf = new StringBuffer();
		int size = prefix.length() + 4;
		// The length must be a multiple of size, or substring throws.
		for (int pos = 0; pos < sortie.length(); pos += size) {
			String code = sortie.substring(pos + prefix.length(), pos + size);
			if (shorterUnicode)
				code = Integer.toHexString(Integer.parseInt(code, 16)).toUpperCase();
			// Typograph gives the visual order: the codes come out last first.
			if (typograph)
				buf.insert(0, prefix + code);
			else
				buf.append(prefix + code);
		}
		this.unicode = buf.toString();
	}

	/**
	 * Replaces each Arabic letter by its isolated, initial, medial or final form, according to
	 * whether it joins the letter before and the letter after it. Combining marks are skipped
	 * over; anything else breaks the join.
	 */
	String contextualForms(String text) {
		StringBuffer buf = new StringBuffer();
		int missing = 0;
		for (int pos = 0; pos < text.length(); pos++) {
			char c = text.charAt(pos);
			char[] forms = FORMS.get(c);
			if (forms == null) {
				if (Character.isLetter(c)
						&& Character.UnicodeScript.of(c) == Character.UnicodeScript.ARABIC)
					missing++;
				buf.append(c);
				continue;
			}
			char[] before = FORMS.get(neighbour(text, pos, -1));
			char[] after = FORMS.get(neighbour(text, pos, 1));
			// A letter joins the next one only when it has initial and medial forms.
			boolean joinBefore = before != null && joinsNext(before) && forms[FINAL] != 0;
			boolean joinAfter = after != null && joinsNext(forms) && after[FINAL] != 0;
			int form = ISOLATED;
			if (joinBefore && joinAfter)
				form = MEDIAL;
			else if (joinBefore)
				form = FINAL;
			else if (joinAfter)
				form = INITIAL;
			// Only the isolated form can be 0 here, because each join test above already checks
			// the form it leads to.
			buf.append(forms[form] != 0 ? forms[form] : c);
		}
		if (missing > 0)
			infos = missing + " arabic letter(s) with no presentation form kept their code.";
		return buf.toString();
	}

	static boolean joinsNext(char[] forms) {
		return forms[INITIAL] != 0 && forms[MEDIAL] != 0;
	}

	/**
	 * The first char before (step -1) or after (step 1) pos that is not a combining mark, or 0.
	 */
	static char neighbour(String text, int pos, int step) {
		for (pos += step; pos >= 0 && pos < text.length(); pos += step) {
			// Only non-spacing marks are skipped. A space or any other char is returned and so
			// breaks the join.
			if (Character.getType(text.charAt(pos)) != Character.NON_SPACING_MARK)
				return text.charAt(pos);
		}
		return 0;
	}
}
