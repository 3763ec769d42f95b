/*
 * Declares a mods type that adds nothing to ActionQueueViewModel and inherits all of its behavior.
 */
package app.mods;

import app.ads.ActionQueueViewModel;

public final class ModsAdapter extends ActionQueueViewModel {
}
