package compat;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * One activity's AppCompat delegate, which applyNightMode puts into ActivityDelegate.nightMode.
 */
public final class ActivityDelegateImpl extends ActivityDelegate {
    public final AppCompatDelegate delegate;

    public ActivityDelegateImpl(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    // AppCompat applies the mode at once, recreating the activity when its configuration changes.
    public final void applyNightMode(boolean allowRecreation, boolean isLocal) {
        this.delegate.setLocalNightMode(nightMode);
    }
}
