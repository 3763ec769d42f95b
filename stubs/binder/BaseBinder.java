// Stand-in for the binder base class of the Play services client library (the Binder that
// answers an interface descriptor with itself), which is not available here.
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BaseBinder extends Binder implements IInterface {

    public final int kind;

    public BaseBinder(String descriptor, int kind) {
        this.kind = kind;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
