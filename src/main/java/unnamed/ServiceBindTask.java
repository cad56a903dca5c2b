/*
 * When executed, hands its Bundle and the inherited timestamp to the owner's MeasurementService,
 * failing through Checks.checkNotNull when the owner has no service.
 */
package unnamed;

import android.os.Bundle;

final class ServiceBindTask extends MeasurementTask {

    public final Bundle args;
    public final MeasurementClient owner;

    public ServiceBindTask(MeasurementClient owner, Bundle args) {
        super(owner, true);
        this.owner = owner;
        this.args = args;
    }

    @Override
    public final void execute() {
        ((MeasurementService) Checks.checkNotNull(MeasurementClient.getService(owner))).submitBundle(args, timestamp);
    }
}
