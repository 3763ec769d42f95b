package compat;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The night mode every CompatActivity follows, and the delegates of the activities alive now.
 */
public abstract class ActivityDelegate {
    public static int nightMode = AppCompatDelegate.MODE_NIGHT_UNSPECIFIED;
    public static final Object delegatesLock = new Object();
    public static final ArrayList<WeakReference<ActivityDelegate>> activeDelegates = new ArrayList<>();
}
