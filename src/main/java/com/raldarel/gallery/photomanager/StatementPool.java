/*
 * Three loosely typed slots serve two unrelated uses, depending on the constructor. Built with a
 * Database, the pool hands out one lazily compiled statement at a time: acquireStatement claims
 * the shared statement when the inUse flag is free and otherwise compiles a fresh one.
 * releaseStatement frees the flag only when given that shared instance. Built with a Context,
 * inUse instead becomes an ArrayMap that caches wrappers for support menu items. The static
 * helpers and fillArray serve subclasses that expose entries by index through the abstract
 * accessors.
 */
package com.raldarel.gallery.photomanager;

import android.content.Context;
import android.util.ArrayMap;
import android.view.MenuItem;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StatementPool {
    /**
     * database holds a Database or a Context, and inUse holds an AtomicBoolean or an ArrayMap,
     * depending on the constructor. Calling a method meant for the other use fails its cast, for
     * example wrapMenuItem after the Database constructor.
     */
    public Object database;
    public Object inUse;
    public Object lazyStatement;

    public StatementPool(Database database) {
        NullChecks.checkNotNullParameter(database, "database");
        this.database = database;
        this.inUse = new AtomicBoolean(false);
        this.lazyStatement = new SafeLazy(new SwitchedSupplier(this, 1));
    }

    /**
     * Two sets are equal when they are the same reference, or when they have the same size and set
     * contains every element of obj. A NullPointerException or ClassCastException from containsAll
     * counts as unequal.
     */
    public static boolean setEquals(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set2 = (Set) obj;
            try {
                return set.size() == set2.size() && set.containsAll(set2);
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    /**
     * Removes every key that collection lacks through the key-set iterator and reports whether the
     * size changed. For example, keys {a, b, c} with collection {a} removes b and c and returns
     * true.
     */
    public static boolean retainKeys(Map map, Collection collection) {
        int size = map.size();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
            }
        }
        return size != map.size();
    }

    public final Statement acquireStatement() {
        ((Database) this.database).assertNotMainThread();
        // compareAndSet lets only one caller hold the shared statement at a time; other callers
        // each get a newly compiled statement, which releaseStatement then ignores.
        return ((AtomicBoolean) this.inUse).compareAndSet(false, true) ? (Statement) ((SafeLazy) this.lazyStatement).getValue() : compileStatement();
    }

    public abstract void clearEntries();

    public final Statement compileStatement() {
        String sql = getSql();
        Database db = (Database) this.database;
        db.getClass();
        NullChecks.checkNotNullParameter(sql, "sql");
        db.assertNotMainThread();
        db.assertNotSuspendingTransaction();
        return db.getOpenHelper().getWritableDatabase().compileStatement(sql);
    }

    public abstract TransitionListener createCursor();

    /**
     * Works like Collection.toArray(T[]). An array shorter than count is replaced by one of the
     * same component type; a longer one gets null at index count. With count 3 and length 5, slots
     * 0 to 2 are filled, slot 3 is nulled and slot 4 is untouched.
     */
    public final Object[] fillArray(int i, Object[] objArr) {
        int count = getCount();
        if (objArr.length < count) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), count);
        }
        for (int i2 = 0; i2 < count; i2++) {
            objArr[i2] = getValueAt(i2, i);
        }
        if (objArr.length > count) {
            objArr[count] = null;
        }
        return objArr;
    }

    public abstract Object getValueAt(int i, int i2);

    public abstract int getCount();

    public abstract int indexOf(Object obj);

    public abstract int lastIndexOf(Object obj);

    public abstract void removeAt(int i);

    public abstract void setValue(Object obj, Object obj2);

    public abstract Object setValueAt(int i, Object obj);

    public abstract String getSql();

    public final void releaseStatement(Statement statement) {
        NullChecks.checkNotNullParameter(statement, "statement");
        // The check is by identity, so only the shared lazy statement clears the flag.
        if (statement == ((SafeLazy) this.lazyStatement).getValue()) {
            ((AtomicBoolean) this.inUse).set(false);
        }
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
        // The menu cache is created on first use; after that, each support item maps to one reused
        // wrapper.
        if (((ArrayMap) this.inUse) == null) {
            this.inUse = new ArrayMap();
        }
        MenuItem menuItem2 = (MenuItem) ((ArrayMap) this.inUse).getOrDefault(supportMenuItem, null);
        if (menuItem2 == null) {
            menuItem2 = new MenuItemWrapper((Context) this.database, supportMenuItem);
            ((ArrayMap) this.inUse).put(supportMenuItem, menuItem2);
        }
        return menuItem2;
    }

    public StatementPool(Context context) {
        this.database = context;
    }
}
