package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import exception.ConvertisseurException;

import org.junit.Test;

public class ConversionTest {

	static String codes(String text, boolean shorter, boolean ligatures, boolean typograph) {
		return new Utf8ToUnicode(text, "\\u", shorter, ligatures, typograph, true).getUnicode();
	}

	@Test
	public void contextualFormsFollowTheJoins() {
		// A haraka neither breaks nor makes a join.
		assertEquals("\\uFE91\\u064E\\uFE90", codes("\u0628\u064E\u0628", false, true, false));
		// Alef joins only the letter before it, hamza none; a space breaks the join.
		assertEquals("\\uFE91\\uFE8E\\uFE8F", codes("\u0628\u0627\u0628", false, true, false));
		assertEquals("\\uFE8F\\uFE80\\u0020\\uFE8F", codes("\u0628\u0621 \u0628", false, true, false));
	}

	@Test
	public void lamalefAlsoAcrossAHaraka() {
		assertEquals("\\uFEB3\\uFEFC\\uFEE1", codes("\u0633\u0644\u0627\u0645", false, true, false));
		assertEquals("\\uFEFB\\u064E", codes("\u0644\u064E\u0627", false, true, false));
		// Without the contextual forms the base letters are not merged.
		assertEquals("\\u0644\\u0627", codes("\u0644\u0627", false, false, false));
	}

	@Test
	public void typographReversesAfterLamalefAndShorterDropsZeros() {
		assertEquals("\\uFEE1\\uFEFC\\uFEB3", codes("\u0633\u0644\u0627\u0645", false, true, true));
		assertEquals("\\u633\\u20\\u645", codes("\u0633 \u0645", true, false, false));
	}

	@Test
	public void infosCountLettersWithoutPresentationForm() {
		Utf8ToUnicode missing = new Utf8ToUnicode("\u066E\u066E\u0628", "\\u", false, true, false, true);
		assertEquals("\\u066E\\u066E\\uFE8F", missing.getUnicode());
		assertTrue(missing.getInfos().startsWith("2 "));
		assertEquals("", new Utf8ToUnicode("\u066E", "\\u", false, false, false, true).getInfos());
	}

	@Test
	public void unicodeToUtf8ReadsShorterCodesBack() throws ConvertisseurException {
		String text = "\u0633\u0644\u0627\u0645 ab\n";
		assertEquals(text, new UnicodeToUTF8(codes(text, true, false, false), "\\u", true, true).getUTF8());
		assertEquals("\uFEFB", new UnicodeToUTF8("\\uFEDF\\uFE8E", "\\u", false, true).getUTF8());
	}

	@Test(expected = ConvertisseurException.class)
	public void unicodeToUtf8RefusesABadLength() throws ConvertisseurException {
		new UnicodeToUTF8("\\u06330", "\\u", false, true);
	}
}
