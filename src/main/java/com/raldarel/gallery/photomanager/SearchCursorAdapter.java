/*
 * Builds and runs the suggestion query for a search view. It uses the searchable's suggestion
 * authority, its optional path and the standard suggest-query segment. The text goes in as a
 * selection argument or as the last path segment, with a limit of 50.
 */
package com.raldarel.gallery.photomanager;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

/** Adapter of a search view's suggestions, queried from the searchable's suggestion provider. */
public abstract class SearchCursorAdapter extends CursorSource {
    public final View anchorView;
    public final SearchableInfo searchable;

    public SearchCursorAdapter(Context context, View anchorView, SearchableInfo searchable) {
        // No cursor exists when the adapter is created; suggestions come later from queryCursor.
        super(context, null);
        this.anchorView = anchorView;
        this.searchable = searchable;
    }

    /** The suggestions for query (at most 50), or null when the searchable has no provider. */
    public Cursor queryCursor(Context context, String query) {
        // Without a suggestion authority there is no provider to ask, so no query is made.
        if (searchable == null || searchable.getSuggestAuthority() == null) {
            return null;
        }
        Uri.Builder builder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                .authority(searchable.getSuggestAuthority()).query("").fragment("");
        String path = searchable.getSuggestPath();
        if (path != null) {
            builder.appendEncodedPath(path);
        }
        // The standard suggest-query segment comes after any configured path.
        builder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);
        String selection = searchable.getSuggestSelection();
        String[] selectionArgs = null;
        if (selection != null) {
            selectionArgs = new String[] {query};
        } else {
            builder.appendPath(query);
        }
        builder.appendQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT, "50");
        // A null projection and sort order leave the columns and their order to the provider.
        return context.getContentResolver().query(builder.build(), null, selection, selectionArgs, null);
    }
}
