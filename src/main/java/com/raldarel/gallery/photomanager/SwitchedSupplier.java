/*
 * Produces one of several values from a single source object, with the branch picked by kind. The
 * values are a list from a collection, a compiled statement, a database open helper, a content
 * query, a database holder, a content resolver, a certificate list, or, for any other kind, the
 * unit result after a ping on a multiplexed connection. Each branch casts source to the type it
 * expects, so source must match kind or a ClassCastException follows. Kinds 6 to 8 go through
 * getCertificateList, which switches on kind a second time.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class SwitchedSupplier extends BaseLambda implements ValueProvider {
    // Selects which value get() produces from source.
    public final int kind;
    public final Object source;

    public SwitchedSupplier(Object source, int kind) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        Object result;
        switch(kind) {
            case 0:
                result = IterableUtils.toList((ElementCollection) this.source);
                break;
            case 1:
                result = ((StatementPool) source).compileStatement();
                break;
            case 2: {
                PlatformDatabaseHelper config = (PlatformDatabaseHelper) source;
                SQLiteOpenHelper helper;
                // An absolute path inside the no-backup files directory is used only on API level
                // M or later, when a name is set and useNoBackupDirectory is on. Otherwise the
                // plain name is passed through, even when it is null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && config.name != null && config.useNoBackupDirectory) {
                    Context context = config.context;
                    NullChecks.checkNotNullParameter(context, "context");
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    NullChecks.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
                    File databaseFile = new File(noBackupFilesDir, config.name);
                    Context helperContext = config.context;
                    String absolutePath = databaseFile.getAbsolutePath();
                    // A new holder is built on every call, so helpers from separate get() calls
                    // never share one.
                    DelegatingScheduledService holder = new DelegatingScheduledService((Object) null, 10);
                    ConfigListener callback = config.callback;
                    boolean allowDataLoss = config.allowDataLossOnRecovery;
                    helper = new DatabaseOpenHelper(helperContext, absolutePath, holder, callback, allowDataLoss);
                } else {
                    Context helperContext = config.context;
                    String name = config.name;
                    DelegatingScheduledService holder = new DelegatingScheduledService((Object) null, 10);
                    ConfigListener callback = config.callback;
                    boolean allowDataLoss = config.allowDataLossOnRecovery;
                    helper = new DatabaseOpenHelper(helperContext, name, holder, callback, allowDataLoss);
                }

                // The write-ahead logging setting is applied after construction, to whichever
                // helper the branch built.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                result = helper;
                break;
            }
            case 3:
                // The URI is parsed from the holder's fileCompat path, and the query uses the
                // holder's context.
                result = new ContentQuery(((DatabaseHolder) this.source).context, Uri.parse(((DatabaseHolder) source).fileCompat.path));
                break;
            case 4:
                result = new DatabaseHolder(((StorageItem) source).context, (StorageItem) source);
                break;
            case 5:
                result = ((ContentQuery) source).context.getContentResolver();
                break;
            case 6:
            case 7:
            case 8:
                // Kinds 6, 7 and 8 share this branch, and getCertificateList tells them apart.
                result = this.getCertificateList();
                break;
            default: {
                MultiplexedConnection connection = (MultiplexedConnection) source;
                // getClass() only dereferences connection, so a null source fails here, before the
                // ping.
                connection.getClass();

                try {
                    // An IOException from the ping goes to failConnection instead of propagating,
                    // so get() still returns the unit result.
                    connection.getWriter().ping(2, 0, false);
                } catch (IOException e) {
                    connection.failConnection(e);
                }

                result = UnitResult.INSTANCE;
            }
        }

        return result;
    }

    public final List getCertificateList() {
        List result;
        // Kind 6 returns source itself, cast to a List.
        switch(this.kind) {
            case 6:
                result = (List) source;
                break;
            case 7:
                try {
                    // The provider may throw this checked exception without declaring it.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    result = (List) ((ValueProvider) this.source).get();
                } catch (SSLPeerUnverifiedException e) {
                    // For kind 7, an unverified peer yields an empty list instead of an exception.
                    result = (List) EmptyList.INSTANCE;
                }
                break;
            default:
                // Every other kind fetches an iterable and copies it into a list presized from its
                // size, casting each element to X509Certificate; an element of another certificate
                // type throws ClassCastException.
                Iterable certificates = (Iterable) ((ValueProvider) source).get();
                ArrayList x509Certificates = new ArrayList(IterableUtils.collectionSizeOrDefault(certificates));
                for (Certificate certificate : (Iterable<Certificate>) certificates) {
                    x509Certificates.add((X509Certificate) certificate);
                }

                result = x509Certificates;
        }

        return result;
    }
}
