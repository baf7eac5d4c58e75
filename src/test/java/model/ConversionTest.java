package model;

import static org.junit.Assert.assertEquals;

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
		assertEquals("\\uFEFB\\u064E", codes("\u0644\u064E\u0627", false, true, false));
	}

	@Test
	public void typographReversesAfterLamalef() {
		// Lamalef correction runs on the codes before typograph reverses them, so lam and alef
		// merge into one code that stays in the middle.
		assertEquals("\\uFEE1\\uFEFC\\uFEB3", codes("\u0633\u0644\u0627\u0645", false, true, true));
	}

	@Test
	public void unicodeToUtf8ReadsShorterCodesBack() throws ConvertisseurException {
		String text = "\u0633\u0644\u0627\u0645 ab\n";
		// Space and newline come back from shorter codes too.
		assertEquals(text, new UnicodeToUTF8(codes(text, true, false, false), "\\u", true, true).getUTF8());
	}
}
