/*
 * Main screen activity that sets night mode to 1 before creation and then shows the activity_main
 * layout.
 */
package org.dortetec.audaters.view;

import android.os.Bundle;

import compat.ActivityDelegate;
import compat.ActivityDelegateImpl;
import compat.CompatActivity;

import gyshile.mutant.creatures.R;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class MainActivity extends CompatActivity
{
   @Override
   public final void onCreate(Bundle savedInstanceState)
   {
      // Switch the night mode to 1 and reapply it to every live delegate.
      int i = ActivityDelegate.nightMode;
      // Only an actual change triggers the re-application, so launches where the mode is already 1
      // skip the lock and the loop.
      if (i != 1)
      {
         ActivityDelegate.nightMode = 1;
         // Delegates are held through weak references. An entry whose delegate has been collected
         // returns null and is skipped.
         synchronized (ActivityDelegate.delegatesLock)
         {
            Iterator it = ((Iterable) ActivityDelegate.activeDelegates).iterator();
            while (it.hasNext())
            {
               ActivityDelegate delegate = (ActivityDelegate) ((WeakReference) it.next()).get();
               if (delegate != null)
               {
                  ActivityDelegateImpl m = (ActivityDelegateImpl) delegate;
                  m.applyNightMode(true, true);
               }
            }
         }
      }
      // The mode is set before super.onCreate so that this activity's own delegate starts with it.
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_main);
   }
}
