/*
 * Concrete ActionQueueViewModel subclass that adds only a no-argument constructor.
 */
package app.ui.adapter;

import app.ads.ActionQueueViewModel;

public final class DefaultAdapter extends ActionQueueViewModel {
    public DefaultAdapter() {
    }
}
