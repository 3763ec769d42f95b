/*
 * Keeps an arbitrary object inside a BaseBinder built with the IObjectWrapper interface name.
 */
package wrappers;

import binder.BaseBinder;

public final class ObjectWrapper extends BaseBinder {

    public final Object wrapped;

    public ObjectWrapper(final Object wrapped) {
        super("com.google.android.gms.dynamic.IObjectWrapper", 0);
        this.wrapped = wrapped;
    }

}
