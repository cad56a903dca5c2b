/*
 * Decides and applies GDPR consent for the registered ad networks. start restores the saved
 * consent. When none is saved, it uses a cached user location, or starts a LocationChecker when
 * that location is unknown. handleLocation then shows a consent dialog inside the EU, declines
 * when the location is unknown and approves otherwise. Each decision goes through applyConsent and
 * then calls a() on the listener if one is set, while a saved consent only calls the listener. One
 * process-wide instance is reached through getInstance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ir.tapsell.plus.model.AdNetworkEnum;

import java.util.Map;
import java.util.Set;

public class GdprManager implements EuLocationListener, GdprDialogListener {

    /**
     * Process-wide status shared by all callers; applyConsent and start overwrite it.
     */
    public static GdprStatus consentStatus = GdprStatus.GDPR_UNKNOWN;
    public static GdprManager instance;
    public ir.tapsell.plus.o listener;

    /**
     * Maps the int code fetched for PREF_GDPR_CONSENT through GdprStatusMapper; applyConsent
     * passes 2 for approved and 1 for declined under the same key.
     */
    public static GdprStatus getSavedConsent() {
        int consentCode = ir.tapsell.plus.v.d().a("PREF_GDPR_CONSENT");
        return GdprStatusMapper.getInstance().fromCode(consentCode);
    }

    public static void applyConsent(Context applicationContext, boolean consent) {
        if (consent) {
            consentStatus = GdprStatus.GDPR_APPROVED;
            ir.tapsell.plus.v.d().k("PREF_GDPR_CONSENT", 2);
            ConsentNotifier.getInstance().onConsentApproved(applicationContext);
            // Only the approve path also notifies ConsentNotifier. Both paths push the same
            // boolean to every network in AdNetworkRegistry.
            for (Map.Entry entry : (Set<Map.Entry>) AdNetworkRegistry.getInstance().getNetworks().entrySet()) {
                ((AdNetworkConsentHandler) entry.getValue()).setConsent(applicationContext, true);
            }
        } else {
            consentStatus = GdprStatus.GDPR_DECLINE;
            ir.tapsell.plus.v.d().k("PREF_GDPR_CONSENT", 1);
            for (Map.Entry entry : (Set<Map.Entry>) AdNetworkRegistry.getInstance().getNetworks().entrySet()) {
                ((AdNetworkConsentHandler) entry.getValue()).setConsent(applicationContext, false);
            }
        }
    }

    public static GdprManager getInstance() {
        // Checks first without a lock, so the lock in initInstance is taken only while no instance
        // exists; initInstance checks again under the lock.
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new GdprManager();
        }
    }

    public void requestLocationCheck(Activity act, GdprDialogListener callback) {
        new GdprDialog(act, callback).show();
    }

    public void start(Activity activity, ir.tapsell.plus.o listener) {
        this.setListener(listener);
        consentStatus = getSavedConsent();
        // Only an unknown saved status leads to a location decision. A known one skips straight to
        // the listener without re-applying consent to the networks.
        if (consentStatus == GdprStatus.GDPR_UNKNOWN) {
            UserLocation location = LocationChecker.getCachedLocation();
            if (location == UserLocation.UNKNOWN_LOCATION) {
                LocationChecker locationChecker = new LocationChecker(this);
                locationChecker.check(activity);
            } else {
                handleLocation(activity, location);
            }
        } else {
            if (getListener() != null) {
                getListener().a();
            }
        }
    }

    public void setConsent(Context context, boolean consent) {
        applyConsent(context, consent);
    }

    public final void handleLocation(Activity activity, UserLocation location) {
        try {
            if (location == UserLocation.INSIDE_EU) {
                // This manager is passed as the dialog's GdprDialogListener, whose onApproved and
                // onDeclined apply the choice and call the listener.
                GdprDialog gdprManager = new GdprDialog(activity, this);
                gdprManager.show();
            } else if (location == UserLocation.UNKNOWN_LOCATION) {
                applyConsent(activity, false);
                if (getListener() != null) {
                    getListener().a();
                }
            } else { // Assume outside EU for any other location status
                applyConsent(activity, true);
                if (getListener() != null) {
                    getListener().a();
                }
            }
        } catch (NullPointerException npe) {
            Log.e("GDPR", "activity destroyed and can not continue gdpr handling because of that gdpr set false");
            applyConsent(activity, false);
            if (getListener() != null) {
                this.getListener().a();
            }
        } catch (Exception ex) {
            Log.e("GDPR", "unexpected error occurred and can not continue gdpr handling because of that gdpr set false");
            applyConsent(activity, false);
            if (getListener() != null) {
                this.getListener().a();
            }
        }
    }

    public AdNetworkConsentHandler getAdNetwork(AdNetworkEnum adNetworkEnum) {
        return AdNetworkRegistry.getInstance().getNetwork(adNetworkEnum);
    }

    public void removeAdNetwork(AdNetworkEnum gdprNetworkEnum) {
        AdNetworkRegistry.getInstance().removeNetwork(gdprNetworkEnum);
    }

    public boolean hasConsent() {
        // Checks the saved code, not the static consentStatus.
        return getSavedConsent() == GdprStatus.GDPR_APPROVED;
    }

    @Override
    public void onApproved(Activity act) {
        applyConsent(act, true);
        if (getListener() != null) {
            getListener().a();
        }
    }

    @Override
    public void onDeclined(Activity act) {
        applyConsent(act, false);
        if (getListener() != null) {
            getListener().a();
        }
    }

    @Override
    public void onLocationUpdated(Activity activity, UserLocation referer) {
        Log.e("LOCStat", "in updating location: " + referer.name());
        handleLocation(activity, referer);
    }

    public final ir.tapsell.plus.o getListener() {
        return listener;
    }

    public final void setListener(ir.tapsell.plus.o listener) {
        this.listener = listener;
    }
}
