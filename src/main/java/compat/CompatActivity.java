/*
 * Keeps each CompatActivity in line with the shared ActivityDelegate.nightMode. onCreate registers
 * a weak reference to the activity's delegate wrapper and applies the current mode. onDestroy
 * takes that reference out again.
 */
package compat;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * An AppCompatActivity whose delegate is in ActivityDelegate.activeDelegates while it lives, so it
 * follows ActivityDelegate.nightMode.
 */
public abstract class CompatActivity extends AppCompatActivity {
    public ActivityDelegateImpl nightModeDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.nightModeDelegate = new ActivityDelegateImpl(getDelegate());
        // All activities share the list, so every change to it holds delegatesLock.
        synchronized (ActivityDelegate.delegatesLock) {
            ActivityDelegate.activeDelegates.add(new WeakReference<>(this.nightModeDelegate));
        }
        // Starts in the mode set so far.
        this.nightModeDelegate.applyNightMode(true, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        synchronized (ActivityDelegate.delegatesLock) {
            Iterator<WeakReference<ActivityDelegate>> it = ActivityDelegate.activeDelegates.iterator();
            while (it.hasNext()) {
                ActivityDelegate delegate = it.next().get();
                // Entries whose delegate has already been garbage-collected are removed as well,
                // so the list is pruned on every destroy.
                if (delegate == null || delegate == this.nightModeDelegate) {
                    it.remove();
                }
            }
        }
    }
}
