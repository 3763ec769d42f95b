/*
 * Checks that ObjectWrapper, built around an object, answers its interface descriptor and returns
 * itself from queryLocalInterface, and that it keeps that same object in wrapped.
 */
package wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

    @Test
    public void binderCarriesObject() {
        Object held = new Object();
        ObjectWrapper wrapper = new ObjectWrapper(held);
        String descriptor = "com.google.android.gms.dynamic.IObjectWrapper";
        assertEquals(descriptor, wrapper.getInterfaceDescriptor());
        assertSame(wrapper, wrapper.queryLocalInterface(descriptor));
        assertSame(held, wrapper.wrapped);
    }
}
