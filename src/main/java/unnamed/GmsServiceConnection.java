/*
 * Connects a bound service to a GmsClient identified by connectionId. On connect it installs a
 * service broker under the client's broker lock and reports the bind. On disconnect it clears the
 * broker and posts a message to the client's handler.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public final class GmsServiceConnection implements ServiceConnection {
    public final int connectionId;
    public final GmsClient client;

    public GmsServiceConnection(GmsClient gmsClient, int i) {
        this.client = gmsClient;
        this.connectionId = i;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder is reported as a connection failure with code 16, and no broker is set.
        if (iBinder == null) {
            GmsClient.notifyConnectionFailed(this.client, 16);
            return;
        }
        synchronized (GmsClient.getServiceBrokerLock(this.client)) {
            // Use the local broker if the binder lives in this process, otherwise wrap it in a proxy
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            GmsClient.setServiceBroker(this.client, localInterface instanceof ServiceBroker ? (ServiceBroker) localInterface : new ServiceBrokerProxy(iBinder));
        }
        // Called after the lock is released, with 0, null and this connection's id.
        this.client.onServiceBound(0, null, this.connectionId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (GmsClient.getServiceBrokerLock(this.client)) {
            GmsClient.setServiceBroker(this.client, null);
        }
        GmsClient gmsClient = this.client;
        int i = this.connectionId;
        Handler handler = gmsClient.handler;
        // Message what 6 carries the connection id as arg1 and 1 as arg2; it is handled later on
        // the handler's thread, not here.
        handler.sendMessage(handler.obtainMessage(6, i, 1));
    }
}
