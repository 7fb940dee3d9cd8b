/*
 * Tests the phrasebook search suggestion provider through the application's ContentResolver under
 * Robolectric. One test checks the rows returned for typed text; the other checks MIME types and
 * that an unmatched URI is rejected.
 */
package com.rendavan.android.phrasebook;

import static org.junit.Assert.*;

import android.app.SearchManager;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhraseSuggestionProviderTest {
	private static final String BASE = "content://com.rendavan.android.phrasebook.ir.md.search_suggestion_provider/";
	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	@Test
	public void suggestsLanguagesContainingTypedText() {
		// The typed text "EN" is expected to match both "English" and "French", so matching
		// ignores case and finds the text anywhere in the name.
		Cursor cursor = resolver.query(Uri.parse(BASE + "search_suggest_query/EN"), null, null, null, null);
		assertEquals(2, cursor.getCount());
		String[][] expected = {
			{"0", "English", "Hello, thank you, goodbye", "0"},
			{"1", "French", "Bonjour, merci, au revoir", "1"}
		};
		for (String[] row : expected) {
			assertTrue(cursor.moveToNext());
			// Each expected row is compared by column position, read as strings.
			for (int c = 0; c < row.length; c++) {
				assertEquals(row[c], cursor.getString(c));
			}
		}
	}

	@Test
	public void typesBothFormsAndRefusesUnknownUri() {
		assertEquals(SearchManager.SUGGEST_MIME_TYPE, resolver.getType(Uri.parse(BASE + "search_suggest_query")));
		assertEquals(SearchManager.SUGGEST_MIME_TYPE, resolver.getType(Uri.parse(BASE + "search_suggest_query/fr")));
		// The provider's own SEARCH_SUGGESTION_URI is expected to match no route.
		Uri unknown = PhraseSuggestionProvider.SEARCH_SUGGESTION_URI;
		assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
		assertThrows(IllegalArgumentException.class, () -> resolver.getType(unknown));
	}
}
