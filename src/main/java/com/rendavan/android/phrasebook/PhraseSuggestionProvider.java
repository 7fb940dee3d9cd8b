/*
 * Builds search suggestions by filtering the bundled language names. query accepts only the
 * suggest-query URIs registered in the static matcher. It returns one row per language whose
 * lowercased name contains the lowercased last path segment, paired with the same-index entry of
 * the menues array. insert, update and delete always throw.
 */
package com.rendavan.android.phrasebook;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.Locale;

public class PhraseSuggestionProvider extends ContentProvider{
	public static final Uri SEARCH_SUGGESTION_URI = 
		Uri.parse("content://com.rendavan.android.phrasebook.ir.md.search_suggestion_provider/search");

	/**
	 * Column order must match the four values each row supplies in query: index, language, menu
	 * text, then the index again as intent data.
	 */
	private static final String[] SUGGESTION_COLUMNS = {
		BaseColumns._ID,SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_TEXT_2, SearchManager.SUGGEST_COLUMN_INTENT_DATA
	};

	/**
	 * Both patterns map to code 1, so bare and filtered requests are handled alike; any other URI
	 * gives NO_MATCH and an IllegalArgumentException.
	 */
	private static final UriMatcher SUGGESTION_URI_MATCHER =  new UriMatcher(UriMatcher.NO_MATCH);

	static {
		SUGGESTION_URI_MATCHER.addURI(
				"com.rendavan.android.phrasebook.ir.md.search_suggestion_provider",
				"search_suggest_query",1);

		SUGGESTION_URI_MATCHER.addURI(
				"com.rendavan.android.phrasebook.ir.md.search_suggestion_provider",
				"search_suggest_query/*",1);		
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public String getType(Uri uri) {
		switch(SUGGESTION_URI_MATCHER.match(uri)){
		case 1:
			return SearchManager.SUGGEST_MIME_TYPE;
		default:
			throw new IllegalArgumentException("Unknown URL " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projectionIn, String selection,
			String[] selectionArgsIn, String sortOrder) {

		switch(SUGGESTION_URI_MATCHER.match(uri)){

		case 1:

			MatrixCursor cursor = new MatrixCursor(SUGGESTION_COLUMNS, 1);
			
			// Without a trailing segment the search text is empty, so every language matches.
			String filter = uri.getPathSegments().size() > 1
					? uri.getLastPathSegment().toLowerCase(Locale.US) : "";

			// Assumes menues has at least as many entries as languages, since index i pairs them:
			// for i = 2 the row is ("2", third language, third menu, "2").
			for (int i = 0; i<getContext().getResources().getStringArray(R.array.languages).length; i++) {
				String language = getContext().getResources().getStringArray(R.array.languages)[i];
				String menu = getContext().getResources().getStringArray(R.array.menues)[i];
		
				// With filter "an", a name like "German" matches.
				if (language.toLowerCase(Locale.US).contains(filter)) {
					cursor.addRow(new String[] { 
							Integer.toString(i),
							language,
							menu,
							Integer.toString(i)
					});
				}
			}

			return cursor;

		default:
			throw new IllegalArgumentException("Unknown Uri: " + uri);
		}

	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		throw new UnsupportedOperationException();		
	}

}
