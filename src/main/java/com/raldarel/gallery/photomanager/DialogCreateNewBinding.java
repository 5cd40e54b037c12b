/*
 * Each method casts the four Object fields to the types its role needs. An instance therefore only
 * works with the methods that match the constructor that filled it, and other calls fail with a
 * ClassCastException or NullPointerException. inflate builds the dialog_create_new views, and
 * build checks values and packs them into a MemoryMapping. The three write methods each run one
 * statement or DAO insert inside a transaction. The Typeface constructor prepares a codepoint
 * buffer and a trie.
 */
package com.raldarel.gallery.photomanager;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

// Shared holder: kind selects whether the fields hold views, builder values, database parts or metadata.
public final class DialogCreateNewBinding implements ViewBinding {
    public final int kind;
    public Object rootView;
    public Object sizeField;
    public Object nameField;
    public Object dialogRoot;

    public DialogCreateNewBinding(final int kind) {
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        // Every kind gives the same result: rootView cast to LinearLayout through getContentView.
        switch (this.kind) {
            case 6: {
                return getContentView();
            }
            case 7: {
                return getContentView();
            }
            default: {
                return getContentView();
            }
        }
    }

    public static DialogCreateNewBinding inflate(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.dialog_create_new, null, false);
        // id is updated before each lookup, so the exception names the first required view that is
        // missing; if txtDialogConfirm is absent, the message names it.
        int id = R.id.tvCopyCancel;
        final TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tvCopyCancel, inflate);
        if (textView != null) {
            id = R.id.txtDialogConfirm;
            final TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.txtDialogConfirm, inflate);
            if (textView2 != null) {
                id = R.id.txtNewAlbum;
                final EditText editText = (EditText) ViewFinder.findChildViewById(R.id.txtNewAlbum, inflate);
                if (editText != null) {
                    // Argument order maps the cancel text to sizeField, the confirm text to
                    // nameField and the EditText to dialogRoot.
                    return new DialogCreateNewBinding((LinearLayout) inflate, textView, textView2, editText, 6);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public final MemoryMapping build() {
        // Collects the names of missing required values; with rootView and sizeField null the
        // message is "Missing required properties: baseAddress size". dialogRoot is optional and
        // may be null.
        String s;
        if (this.rootView == null) {
            s = " baseAddress";
        } else {
            s = "";
        }
        if (this.sizeField == null) {
            s = s.concat(" size");
        }
        if (this.nameField == null) {
            s = AnalyticsLogger.concat(s, " name");
        }
        if (!s.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(s));
        }
        // The values must be Long, Long, String and String, or these casts throw.
        return new MemoryMapping((Long) this.rootView, (Long) this.sizeField, (String) this.nameField, (String) this.dialogRoot);
    }

    public final void deleteAll() {
        ((Database) this.rootView).assertNotSuspendingTransaction();
        // The statement from the dialogRoot pool is taken before the transaction and released in
        // finally after endTransaction, so it goes back even when executeUpdate throws, in which
        // case setTransactionSuccessful is skipped.
        final Statement statement = ((StatementPool) this.dialogRoot).acquireStatement();
        ((Database) this.rootView).beginTransaction();
        try {
            statement.executeUpdate();
            ((Database) this.rootView).setTransactionSuccessful();
        } finally {
            ((Database) this.rootView).endTransaction();
            ((StatementPool) this.dialogRoot).releaseStatement(statement);
        }
    }

    public final LinearLayout getContentView() {
        switch (this.kind) {
            case 6: {
                return (LinearLayout) this.rootView;
            }
            case 7: {
                return (LinearLayout) this.rootView;
            }
            default: {
                return (LinearLayout) this.rootView;
            }
        }
    }

    public final void insertItem(final Item item) {
        ((Database) this.rootView).assertNotSuspendingTransaction();
        ((Database) this.rootView).beginTransaction();
        try {
            ((ItemDao) this.sizeField).insert(item);
            ((Database) this.rootView).setTransactionSuccessful();
        } finally {
            ((Database) this.rootView).endTransaction();
        }
    }

    public final void removeByKey(final String s) {
        ((Database) this.rootView).assertNotSuspendingTransaction();
        final Statement statement = ((StatementPool) this.nameField).acquireStatement();
        // Binds the key at parameter 1, as NULL when s is null; this uses the nameField pool, not
        // the dialogRoot pool that deleteAll uses.
        if (s == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, s);
        }
        ((Database) this.rootView).beginTransaction();
        try {
            statement.executeUpdate();
            ((Database) this.rootView).setTransactionSuccessful();
        } finally {
            ((Database) this.rootView).endTransaction();
            ((StatementPool) this.nameField).releaseStatement(statement);
        }
    }

    /**
     * Database role, kind 0: it fills sizeField, nameField and dialogRoot, the fields read by
     * insertItem, removeByKey and deleteAll.
     */
    public DialogCreateNewBinding(final Database database) {
        this.kind = 0;
        this.rootView = database;
        this.sizeField = new DatabaseCallback(this, database, 4);
        this.nameField = new QueryStatement(database, 0);
        this.dialogRoot = new QueryStatement(database, 1);
    }

    public DialogCreateNewBinding(final Object rootView, final Object sizeField, final Object nameField, final Object dialogRoot, final int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.sizeField = sizeField;
        this.nameField = nameField;
        this.dialogRoot = dialogRoot;
    }

    public DialogCreateNewBinding(final Typeface typeface, final MetadataList metadataList) {
        this.kind = 2;
        this.dialogRoot = typeface;
        this.rootView = metadataList;
        this.nameField = new TrieNode(1024);
        // Two chars per entry: a count of 3 gives char[6], and entry 1 is written at index 2. A
        // codepoint above U+FFFF fills both slots as a surrogate pair; a smaller one fills only
        // the first.
        this.sizeField = new char[((MetadataList) this.rootView).getCount() * 2];
        for (int count = ((MetadataList) this.rootView).getCount(), i = 0; i < count; ++i) {
            final CodepointEntry codepointEntry = new CodepointEntry(this, i);
            Character.toChars(codepointEntry.getCodepoint(), (char[]) this.sizeField, i * 2);
            // Rejects a zero length before the trie insert, whose end index is length - 1.
            PhotoSource.checkArgument(codepointEntry.getCodepointsLength() > 0, "invalid metadata codepoint length");
            ((TrieNode) this.nameField).insert(codepointEntry, 0, codepointEntry.getCodepointsLength() - 1);
        }
    }
}
