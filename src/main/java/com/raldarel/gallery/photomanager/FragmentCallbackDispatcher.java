/*
 * Passes fragment lifecycle events up a chain of fragment managers and out to registered
 * listeners, and also acts as a small adapter for an Animator or a result value. Each dispatch
 * method first sends the same event to the dispatcher of its manager's parent fragment's manager,
 * so ancestors hear an event before this manager's own entries do. It then walks this manager's
 * entry list, skipping disabled entries when the flag is true. Only the attached, created and
 * started events call a method on the entry's payload; the others touch the payload with getClass
 * alone.
 */
package com.raldarel.gallery.photomanager;

import android.animation.Animator;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerBase;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds two untyped values whose meaning depends on the constructor used. After the
 * FragmentManagerBase constructor, host is that FragmentManagerBase and callbacks is a list of
 * LifecycleCallbackEntry. After the two-argument constructor, apply and endAnimation each cast
 * callbacks to the type they need.
 */
public final class FragmentCallbackDispatcher implements AnimationController, ResultMapper {
    /**
     * The FragmentManagerBase whose mParent decides whether an event is also sent upward; every
     * dispatch method casts it to that type.
     */
    public final Object host;

    /**
     * A CopyOnWriteArrayList, so each loop walks a snapshot, and entries added or removed by a
     * listener during dispatch take effect only on the next event.
     */
    public final Object callbacks;
    /**
     * Stores both values uncast; the caller must pass a callbacks value of the type that apply or
     * endAnimation later casts to, or that call throws ClassCastException.
     */
    public FragmentCallbackDispatcher(Object obj, Object obj2) {
        this.host = obj;
        this.callbacks = obj2;
    }

    /**
     * Starts with an empty list; no method in this class adds an entry.
     */
    public FragmentCallbackDispatcher(FragmentManagerBase fragmentManager) {
        CopyOnWriteArrayList<LifecycleCallbackEntry> copyOnWriteArrayList = new CopyOnWriteArrayList<>();
        this.callbacks = copyOnWriteArrayList;
        this.host = fragmentManager;
    }

    public final void dispatchActivityCreated(boolean z) {
        Fragment fragment = ((FragmentManagerBase) this.host).mParent;
        if (fragment != null) {
            // The parent always gets true, so only its enabled entries hear about events from this
            // child. The parent then repeats the same step, so the event climbs until a
            // FragmentManagerBase has no mParent.
            fragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchActivityCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) it.next();
            // With z false every entry runs; with z true, as in any call made from a child
            // manager, only entries whose enabled flag is set run.
            if (!z || entry.enabled) {
                // No callback method is invoked here; getClass only throws NullPointerException if
                // the entry's payload is null.
                entry.payload.getClass();
            }
        }
    }

    /**
     * Same shape as dispatchActivityCreated: parent chain first, then local entries, with no
     * callback method called on the payload.
     */
    public final void dispatchCreate(boolean z) {
        Fragment fragment = ((FragmentManagerBase) this.host).mParent;
        if (fragment != null) {
            fragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchCreate(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) it.next();
            if (!z || entry.enabled) {
                entry.payload.getClass();
            }
        }
    }

    /**
     * Runs the chain from this manager up to the root before touching the local list; a null
     * mParent ends the upward step.
     */
    public final void dispatchDestroy(boolean z) {
        Fragment fragment = ((FragmentManagerBase) this.host).mParent;
        if (fragment != null) {
            fragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchDestroy(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) it.next();
            if (!z || entry.enabled) {
                entry.payload.getClass();
            }
        }
    }

    public final void dispatchDestroyView(boolean z) {
        Fragment fragment = ((FragmentManagerBase) this.host).mParent;
        if (fragment != null) {
            fragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchDestroyView(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) it.next();
            if (!z || entry.enabled) {
                entry.payload.getClass();
            }
        }
    }

    /**
     * Like the other events without a payload method, this one only reaches each selected payload
     * through getClass.
     */
    public final void dispatchDetach(boolean z) {
        Fragment fragment = ((FragmentManagerBase) this.host).mParent;
        if (fragment != null) {
            fragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchDetach(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) it.next();
            if (!z || entry.enabled) {
                entry.payload.getClass();
            }
        }
    }

    /**
     * The attached fragment is passed unchanged to every ancestor, so an ancestor's listener sees
     * the same fragment, not the child manager's parent.
     */
    public final void dispatchFragmentAttached(Fragment fragment, boolean z) {
        Fragment fragment2 = ((FragmentManagerBase) this.host).mParent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchFragmentAttached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) it.next();
            if (!z || entry.enabled) {
                // Called in list order; an exception from one listener stops the loop, and later
                // entries are not called.
                entry.payload.onFragmentAttached(fragment);
            }
        }
    }

    /**
     * Delivers onFragmentCreated to ancestors first and then to this manager's selected entries.
     */
    public final void dispatchFragmentCreated(Fragment fragment, boolean z) {
        Fragment fragment2 = ((FragmentManagerBase) this.host).mParent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchFragmentCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) it.next();
            if (!z || entry.enabled) {
                entry.payload.onFragmentCreated(fragment);
            }
        }
    }

    /**
     * The last of the three events that hand the fragment to the payload; with z true a disabled
     * entry is skipped.
     */
    public final void dispatchFragmentStarted(Fragment fragment, boolean z) {
        Fragment fragment2 = ((FragmentManagerBase) this.host).mParent;
        if (fragment2 != null) {
            fragment2.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchFragmentStarted(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) it.next();
            if (!z || entry.enabled) {
                entry.payload.onFragmentStarted(fragment);
            }
        }
    }

    /**
     * Pause, resume and save-state follow the same pattern and call no payload method.
     */
    public final void dispatchPause(boolean z) {
        Fragment fragment = ((FragmentManagerBase) this.host).mParent;
        if (fragment != null) {
            fragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchPause(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) it.next();
            if (!z || entry.enabled) {
                entry.payload.getClass();
            }
        }
    }

    public final void dispatchResume(boolean z) {
        Fragment fragment = ((FragmentManagerBase) this.host).mParent;
        if (fragment != null) {
            fragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchResume(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) it.next();
            if (!z || entry.enabled) {
                entry.payload.getClass();
            }
        }
    }

    public final void dispatchSaveState(boolean z) {
        Fragment fragment = ((FragmentManagerBase) this.host).mParent;
        if (fragment != null) {
            fragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchSaveState(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) it.next();
            if (!z || entry.enabled) {
                entry.payload.getClass();
            }
        }
    }

    /**
     * Needs host's mHostCallbacks to be non-null, since it is read before the upward dispatch.
     */
    public final void dispatchStart(boolean z) {
        FragmentManagerBase fragmentManager = (FragmentManagerBase) this.host;
        Context context = fragmentManager.mHostCallbacks.mContext;
        Fragment fragment = fragmentManager.mParent;
        if (fragment != null) {
            fragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchStart(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) it.next();
            if (!z || entry.enabled) {
                entry.payload.getClass();
            }
        }
    }

    public final void dispatchStop(boolean z) {
        FragmentManagerBase fragmentManager = (FragmentManagerBase) this.host;
        Context context = fragmentManager.mHostCallbacks.mContext;
        Fragment fragment = fragmentManager.mParent;
        if (fragment != null) {
            fragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchStop(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) it.next();
            if (!z || entry.enabled) {
                entry.payload.getClass();
            }
        }
    }

    /**
     * The upward call keeps the same event name, so each level runs dispatchViewDestroy rather
     * than dispatchDestroyView.
     */
    public final void dispatchViewDestroy(boolean z) {
        Fragment fragment = ((FragmentManagerBase) this.host).mParent;
        if (fragment != null) {
            fragment.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchViewDestroy(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.callbacks).iterator();
        while (it.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) it.next();
            if (!z || entry.enabled) {
                entry.payload.getClass();
            }
        }
    }

    /**
     * Ignores obj and returns callbacks cast to androidx.activity.result.OooO00o; a
     * ClassCastException follows if the dispatcher was built with another value.
     */
    @Override
    public final Object apply(Object obj) {
        return (androidx.activity.result.OooO00o) this.callbacks;
    }

    /**
     * Requires callbacks to hold an Animator; Animator.end jumps it to its end values and fires
     * its end listeners.
     */
    @Override // com.raldarel.gallery.photomanager.AnimationController
    public final void endAnimation() {
        ((Animator) this.callbacks).end();
    }
}
