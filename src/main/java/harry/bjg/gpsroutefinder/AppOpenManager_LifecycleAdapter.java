/*
 * Forwards lifecycle events to the wrapped AppOpenManager. Only ON_START does anything: it calls
 * onStart, but only when no logger is given or the logger approves the call. The onAny pass and
 * every other event are ignored.
 */
package harry.bjg.gpsroutefinder;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (logger == null || logger.approveCall("onStart", 1)) {
                this.mReceiver.onStart();
                return;
            }
            return;
        }
    }
}
