// Stand-in for the Play Billing library's event logger: keeps the events it is given.
package billing;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingLogger {
    public final List<String> events = new CopyOnWriteArrayList<>();

    public void log(String event) {
        events.add(event);
    }
}
