/*
 * Loads and shows ads for a zone by walking a waterfall of ad-network zones. request checks the
 * zone's state in the zu6 registry; runWaterfall then reads the waterfall stored in the
 * ir.tapsell.plus.v store or fetches it from the server and registers it with zu6. chooseAdNetwork
 * then asks zu6 for one network at a time, retrying after each failure until one loads or zu6
 * returns null. show walks the loaded zones the same way through runShowWaterfall. Request state
 * lives in zu6 under the zone local id, while error texts from failed networks collect in
 * waterfallCache under the zone id.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import ir.tapsell.plus.TapsellPlusManager;
import ir.tapsell.plus.adNetworks.general.nativeAdType.GeneralNativeAdModel;
import ir.tapsell.plus.model.AdMobNativeAdModel;
import ir.tapsell.plus.model.AdNetworkEnum;
import ir.tapsell.plus.model.AdTypeEnum;
import ir.tapsell.plus.model.DefaultErrorModel;
import ir.tapsell.plus.model.RequestStateEnum;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;
import ir.tapsell.plus.model.TapsellPlusNativeAdModel;
import ir.tapsell.plus.model.WaterfallModel;
import ir.tapsell.plus.model.WaterfallRequestModel;
import ir.tapsell.plus.model.ZoneModel;
import ir.tapsell.plus.model.request.AdRequestParameters;
import ir.tapsell.plus.model.request.StandardBannerAdRequestParameters;
import ir.tapsell.plus.model.show.ShowParameter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WaterfallManager {
    /**
     * Maps a zone id to a map from each failed network's error a() to its d().
     * requestFromNetwork's error path fills it, and it is removed once a network succeeds or the
     * waterfall runs out, so each round starts empty.
     */
    public final Map waterfallCache = new HashMap<>();

    private static void notifyOpened(ShowParameter showParameter) {
        showParameter.getAdShowListener().onOpened(new TapsellPlusAdModel(showParameter.getZoneLocalId(), showParameter.getZoneId()));
    }

    private static void notifyRequestError(AdRequestParameters parameters, String message) {
        parameters.getAdRequestCallback().error(message);
    }

    private static void notifyShowError(ShowParameter showParameter, String message) {
        showParameter.getAdShowListener().onError(new TapsellPlusErrorModel(showParameter.getZoneLocalId(), showParameter.getZoneId(), message));
    }

    private static void notifyRewarded(ShowParameter showParameter) {
        showParameter.getAdShowListener().onRewarded(new TapsellPlusAdModel(showParameter.getZoneLocalId(), showParameter.getZoneId()));
    }

    private static void notifyClosed(ShowParameter showParameter) {
        showParameter.getAdShowListener().onClosed(new TapsellPlusAdModel(showParameter.getZoneLocalId(), showParameter.getZoneId()));
    }

    public void request(final Activity activity, final AdRequestParameters parameters) {
        ir.tapsell.plus.q.i(false, "WaterfallManager", "request() Called.");
        // The path depends on the state zu6 keeps for this zone local id.
        RequestStateEnum requestState = zu6.a().o(parameters.getZoneLocalId());
        switch (requestState) {
            // No live round, so a new waterfall round starts.
            case UNKNOWN:
            case SEND_REQUEST:
            case FINISHED:
                runWaterfall(activity, parameters);
                break;
            // A round is already running, so this call returns without any callback; results come
            // only from the running round.
            case IN_REQUEST:
                ir.tapsell.plus.q.n("WaterfallManager", "Previous Request is Still Trying ...");
                break;
            // An ad is already loaded, so it is answered again without any network request.
            case IS_READY:
            case DELIVERED:
                deliverAd(parameters);
                break;
        }
    }

    /**
     * respondWithAd marks the zone DELIVERED before it calls response.
     */
    public final void deliverAd(final AdRequestParameters parameters) {
        ir.tapsell.plus.x.f(() -> respondWithAd(parameters));
    }

    public final void runWaterfall(final Activity activity, final AdRequestParameters parameters) {
        ir.tapsell.plus.q.i(false, "WaterfallManager", "runWaterfall() Called.");
        // Null means either no stored waterfall or one that failed to parse.
        WaterfallModel waterfallModel = getWaterfallFromCache(parameters.getZoneId());
        if (waterfallModel != null) {
            // With a stored waterfall, a refresh starts and the stored copy is used at once, so
            // this round runs on the old waterfall and the refreshed one serves the next round.
            fetchWaterfallFromServer(parameters);
            applyWaterfall(activity, parameters, waterfallModel);
        } else {
            // With none stored, the success handler stores the waterfall before calling a(), so
            // the recursive runWaterfall finds it in the cache.
            getWaterfallFromServer(parameters, new yl6() {
                @Override
                public void a() {
                    // When do6.a(activity) holds, the round ends with an error instead of
                    // retrying.
                    if (do6.a(activity)) {
                        reportRequestError(parameters, "Get Waterfall Takes So Long, and Activity is Dead!");
                    } else {
                        runWaterfall(activity, parameters);
                    }
                }

                @Override
                public void b(String message) {
                    // Logged to eq6 at ERROR level, then reported, which also marks the zone
                    // FINISHED.
                    eq6.h().d(activity, "No Waterfall in Cache and Waterfall API has Error: " + message, ol6.ERROR);
                    reportRequestError(parameters, "No Waterfall in Cache and Waterfall API has Error: " + message);
                }
            });
        }
    }

    public final void fetchWaterfallFromServer(AdRequestParameters parameters) {
        ir.tapsell.plus.q.i(false, "WaterfallManager", "fetchWaterfallFromServer() Called.");
        // This yl6 overrides nothing, so the only effects are onWaterfallResponse storing the
        // fresh waterfall, or logFailure on error.
        getWaterfallFromServer(parameters, new yl6() {
        });
    }

    public final void applyWaterfall(Activity activity, AdRequestParameters parameters, WaterfallModel waterfallModel) {
        // Registered with zu6 first, because chooseAdNetwork reads its next zone from zu6.u.
        zu6.a().g(parameters.getZoneId(), parameters.getZoneLocalId(), waterfallModel);
        // IN_REQUEST is set before the walk, so a repeat request() during it is ignored.
        markInRequest(parameters.getZoneLocalId());
        chooseAdNetwork(activity, parameters);
    }

    public final void getWaterfallFromServer(AdRequestParameters parameters, yl6 callback) {
        ir.tapsell.plus.q.i(false, "WaterfallManager", "getWaterfallFromServer() Called.");
        WaterfallRequestModel waterfallRequest = buildWaterfallRequest(parameters);
        // Three outcomes: c stores the waterfall and then signals a(), while b passes the
        // throwable's message and a passes the error body's name to callback.b after logging.
        vn6.f(pn6.k().e(), parameters.getZoneId(), waterfallRequest, new ml6<WaterfallModel, DefaultErrorModel>() {
            @Override
            public void c(ey call, WaterfallModel response) {
                onWaterfallResponse(parameters.getZoneId(), response);
                callback.a();
            }

            @Override
            public void b(ey call, Throwable t) {
                logFailure(t.getMessage());
                callback.b(t.getMessage());
            }

            @Override
            public void a(ey call, DefaultErrorModel errorResponse) {
                logFailure(errorResponse.getName());
                callback.b(errorResponse.getName());
            }
        });
    }

    public final WaterfallModel getWaterfallFromCache(String zoneId) {
        ir.tapsell.plus.q.i(false, "WaterfallManager", "getWaterfallFromCache() Called.");
        try {
            String waterfallString = ir.tapsell.plus.v.d().j(zoneId);
            // Any exception in the lookup or the parse becomes null, which runWaterfall treats as
            // no cache.
            return (WaterfallModel) new nb2().k(waterfallString, WaterfallModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public final WaterfallRequestModel buildWaterfallRequest(AdRequestParameters parameters) {
        // The base fields come from oq6 and pn6.
        WaterfallRequestModel waterfallRequestModel = new WaterfallRequestModel(
                oq6.a().e(),
                pn6.k().i(),
                pn6.k().l(),
                pn6.k().a(),
                pn6.k().g().a(),
                pn6.k().g().c()
        );
        // Only standard banner requests carry a size, mapped from the banner type by xl6.e; every
        // other request type leaves it unset.
        if (parameters instanceof StandardBannerAdRequestParameters) {
            StandardBannerAdRequestParameters standardBannerAdRequestParameters = (StandardBannerAdRequestParameters) parameters;
            waterfallRequestModel.setSize(xl6.e(standardBannerAdRequestParameters.getBannerType()));
        }
        return waterfallRequestModel;
    }

    public void show(final Activity activity, final ShowParameter showParameter) {
        ir.tapsell.plus.q.i(false, "WaterfallManager", "show() Called.");
        runShowWaterfall(activity, showParameter);
    }

    /**
     * Picks the next loaded zone from zu6.v. Error callbacks from showFromAdNetwork store the
     * failure and call back here, so the walk repeats until v returns null and showFailure ends
     * it.
     */
    public final void runShowWaterfall(final Activity activity, final ShowParameter parameter) {
        ir.tapsell.plus.q.i(false, "WaterfallManager", "runWaterfallForShowAd() Called.");
        ZoneModel selectedZoneModel = zu6.a().v(parameter.getZoneLocalId());
        // Set before the null check, so even the failure callback carries the zone id from zu6.s.
        parameter.setZoneId(zu6.a().s(parameter.getZoneLocalId()));
        if (selectedZoneModel != null) {
            setZoneLoaded(parameter.getZoneLocalId(), selectedZoneModel.getZoneId());
            parameter.setZoneModel(selectedZoneModel);
            showFromAdNetwork(activity, parameter);
        } else {
            showFailure(parameter, "All Ad Networks Returned Error!");
        }
    }

    /**
     * f and e both update the zone and finish the show and differ only in whether the waterfall
     * report is sent; b does the same for native ads, casting the ad to GeneralNativeAdModel.
     */
    public final void showFromAdNetwork(final Activity activity, final ShowParameter parameter) {
        TapsellPlusManager.j().f(
                activity.getApplication(),
                parameter.getZoneModel().getName(),
                activity,
                parameter,
                parameter.getZoneModel().getZoneId(),
                parameter.getAdType(),
                new wu6() {
                    @Override
                    public void f(ss6 ad) {
                        updateZone(parameter.getZoneLocalId(), parameter.getZoneModel().getZoneId());
                        finishShow(parameter, false);
                    }

                    @Override
                    public void e(ss6 ad) {
                        updateZone(parameter.getZoneLocalId(), parameter.getZoneModel().getZoneId());
                        finishShow(parameter, true);
                    }

                    @Override
                    public void a(dr6 tapsellPlusErrorModel) {
                        ir.tapsell.plus.q.i(false, "WaterfallManager", "onError");
                        // The failure is recorded through zu6.k before the retry picks another
                        // zone.
                        storeError(parameter.getZoneLocalId(), tapsellPlusErrorModel);
                        runShowWaterfall(activity, parameter);
                    }

                    @Override
                    public void d(ss6 ad) {
                        // Notifies the close, then destroys the ad when it is rewarded video or
                        // interstitial.
                        reportShowClosed(parameter);
                    }

                    @Override
                    public void c(ss6 ad) {
                        reportShowRewardedFrom(parameter);
                    }

                    @Override
                    public void b(ss6 ad) {
                        updateZone(parameter.getZoneLocalId(), parameter.getZoneModel().getZoneId());
                        openNativeAd(parameter, (GeneralNativeAdModel) ad);
                    }

                });
    }

    public final void onWaterfallResponse(String zoneId, WaterfallModel response) {
        ir.tapsell.plus.q.i(false, "WaterfallManager", "onWaterfallResponse() Called.");
        nb2 gson = new nb2();
        // Stores the nb2.t serialization under the zone id, the same key getWaterfallFromCache
        // reads back with nb2.k.
        ir.tapsell.plus.v.d().m(zoneId, gson.t(response));
    }

    public final void setZoneConfig(String zoneLocalId, String zoneId) {
        zu6.a().n(zoneLocalId, zoneId);
    }

    public final void showFailure(final ShowParameter showParameter, final String message) {
        // FINISHED is set before the report and the listener call, so a new request made from the
        // error callback starts a fresh round.
        markFinished(showParameter.getZoneLocalId());
        reportShowWaterfall(showParameter.getZoneLocalId());
        ir.tapsell.plus.x.f(() -> notifyShowError(showParameter, message));
    }

    public void onZoneSelected(String zoneId, String selectedNetworkName) {
        // Marks IS_READY and records the chosen network name under the zone local id, then sends
        // the request waterfall report.
        prepareZone(zoneId, selectedNetworkName);
        reportWaterfall(zoneId);
    }

    public final void chooseAdNetwork(final Activity activity, final AdRequestParameters parameters) {
        ir.tapsell.plus.q.i(false, "WaterfallManager", "chooseAdNetworkToRequest() Called.");
        // zu6.u yields the next network zone, and null ends the walk.
        ZoneModel selectedZoneModel = zu6.a().u(parameters.getZoneLocalId());
        if (selectedZoneModel != null) {
            // The chosen zone id is recorded through zu6.n before the network request starts.
            setZoneConfig(parameters.getZoneLocalId(), selectedZoneModel.getZoneId());
            requestFromNetwork(activity, selectedZoneModel, parameters);
        } else {
            reportWaterfall(parameters.getZoneLocalId());
            String message = "All Ad Networks Returned Error!";
            // When q.c is set, the collected errors are appended; with one stored error, the
            // message becomes the base text, then " - ", then that map's nb2.t form.
            if (ir.tapsell.plus.q.c) {
                try {
                    // A serialization failure, or a null or empty result, leaves the plain
                    // message.
                    Map errorResponses = (Map) waterfallCache.get(parameters.getZoneId());
                    String jsonStringMap = new nb2().t(errorResponses);
                    if (jsonStringMap != null && !jsonStringMap.isEmpty()) {
                        message += " - " + jsonStringMap;
                    }
                } catch (Exception e) {
                    // keep the plain message
                }
            }
            reportRequestError(parameters, message);
            // Cleared only after the message is built, so the next round collects its errors
            // afresh.
            waterfallCache.remove(parameters.getZoneId());
        }
    }

    public final void requestFromNetwork(final Activity activity, ZoneModel selectedZoneModel, final AdRequestParameters parameters) {
        TapsellPlusManager.j().e(
                activity.getApplication(),
                activity,
                parameters,
                selectedZoneModel,
                new zt6() {
                    @Override
                    public void c(AdNetworkEnum adNetwork, String adId, String zoneLocalId) {
                        super.c(adNetwork, adId, zoneLocalId);
                        respondWithNativeAd(parameters, adId);
                    }

                    @Override
                    public void b(AdNetworkEnum adNetwork, String selectedNetworkName, String zoneLocalId) {
                        super.b(adNetwork, selectedNetworkName, zoneLocalId);
                        onZoneSelected(zoneLocalId, selectedNetworkName);
                        deliverAd(parameters);
                        waterfallCache.remove(parameters.getZoneId());
                    }

                    @Override
                    public void a(dr6 tapsellPlusErrorModel) {
                        // Errors are keyed on the zone id while states are keyed on the zone local
                        // id; a second error with the same a() key replaces the first.
                        Map errorResponses = (Map) waterfallCache.get(parameters.getZoneId());
                        if (errorResponses != null) {
                            errorResponses.put(tapsellPlusErrorModel.a(), tapsellPlusErrorModel.d());
                        } else {
                            errorResponses = new HashMap<>();
                            errorResponses.put(tapsellPlusErrorModel.a(), tapsellPlusErrorModel.d());
                            waterfallCache.put(parameters.getZoneId(), errorResponses);
                        }
                        // Stores the result in zu6 and re-enters chooseAdNetwork to try the next
                        // network.
                        onAdNetworkLoaded(parameters, activity, tapsellPlusErrorModel);
                    }
                });
    }

    public final void reportRequestError(final AdRequestParameters parameters, final String message) {
        // FINISHED is set before the callback is dispatched, so a request() from within error()
        // starts a new round instead of being ignored as IN_REQUEST.
        markFinished(parameters.getZoneLocalId());
        ir.tapsell.plus.x.f(() -> notifyRequestError(parameters, message));
    }

    public final void respondWithAd(final AdRequestParameters parameters) {
        // DELIVERED is set before response, so a repeat request() answers again from the loaded
        // ad.
        markDelivered(parameters.getZoneLocalId());
        parameters.getAdRequestCallback().response(new TapsellPlusAdModel(parameters.getZoneLocalId(), parameters.getZoneId()));
    }

    public final void respondWithNativeAd(final AdRequestParameters parameters, final String adId) {
        ir.tapsell.plus.x.f(() -> respondWithAdMobNative(parameters, adId));
    }

    public final void openNativeAd(ShowParameter parameter, GeneralNativeAdModel nativeAdData) {
        // Unlike the other show outcomes, onOpened is called directly here and not through x.f.
        markFinished(parameter.getZoneLocalId());
        reportShowWaterfall(parameter.getZoneLocalId());
        parameter.getAdShowListener().onOpened(new TapsellPlusNativeAdModel(parameter.getZoneLocalId(), parameter.getZoneId(), nativeAdData));
    }

    public final void prepareZone(String zoneId, String selectedNetworkName) {
        markReady(zoneId);
        setZoneMapping(zoneId, selectedNetworkName);
    }

    private static void respondWithAdMobNative(final AdRequestParameters parameters, String adId) {
        parameters.getAdRequestCallback().response(new AdMobNativeAdModel(parameters.getZoneLocalId(), parameters.getZoneId(), adId));
    }

    public final void finishShow(final ShowParameter parameter, boolean reportWaterfall) {
        // The zone ends FINISHED either way, and the report is sent only when reportWaterfall is
        // true, which happens only from the e callback.
        markFinished(parameter.getZoneLocalId());
        if (reportWaterfall) {
            reportShowWaterfall(parameter.getZoneLocalId());
        }

        ir.tapsell.plus.x.f(() -> notifyOpened(parameter));
    }

    public void destroyNativeBanner(String zoneId) {
        ir.tapsell.plus.q.i(false, "WaterfallManager", "destroyNativeBanner() Called.");
        // A zone with no zu6.t model is skipped without any call.
        ZoneModel zoneModel = zu6.a().t(zoneId);
        if (zoneModel != null) {
            ir.tapsell.plus.TapsellPlusManager.j().k(zoneId, zoneModel.getName());
        }
    }

    public void destroyStandardBanner(String zoneId, ViewGroup adContainer) {
        ir.tapsell.plus.q.i(false, "WaterfallManager", "destroyStandardBanner() Called.");
        ZoneModel zoneModel = zu6.a().t(zoneId);
        if (zoneModel != null) {
            TapsellPlusManager.j().l(zoneId, zoneModel.getName(), adContainer);
        }
    }

    public final void reportShowClosed(ShowParameter parameter) {
        ir.tapsell.plus.x.f(() -> notifyClosed(parameter));
        destroyNonBannerAd(parameter.getZoneLocalId(), parameter.getAdType());
    }

    public final void destroyNonBannerAd(String zoneId, AdTypeEnum adType) {
        ir.tapsell.plus.q.i(false, "WaterfallManager", "destroyNonBannerAd() Called.");
        // Only rewarded video and interstitial ads are destroyed on close; other ad types are left
        // as they are.
        if (adType.equals(AdTypeEnum.REWARDED_VIDEO) || adType.equals(AdTypeEnum.INTERSTITIAL)) {
            ZoneModel zoneModel = zu6.a().t(zoneId);
            if (zoneModel != null) {
                TapsellPlusManager.j().o(zoneId, zoneModel.getName());
            }
        }
    }

    public final void reportShowRewardedFrom(ShowParameter parameter) {
        ir.tapsell.plus.x.f(() -> notifyRewarded(parameter));
    }

    /**
     * Called from the network error path, not on success.
     */
    public void onAdNetworkLoaded(AdRequestParameters parameters, Activity activity, dr6 errorModel) {
        storeResult(parameters.getZoneLocalId(), errorModel);
        chooseAdNetwork(activity, parameters);
    }

    /**
     * Request-round results go to zu6.c, and show failures go to zu6.k below.
     */
    public final void storeResult(String zoneLocalId, dr6 result) {
        zu6.a().c(zoneLocalId, result);
    }

    public final void storeError(String zoneLocalId, dr6 result) {
        zu6.a().k(zoneLocalId, result);
    }

    public final void setZoneLoaded(String zoneLocalId, String zoneId) {
        zu6.a().p(zoneLocalId, zoneId);
    }

    public final void markInRequest(String requestId) {
        setRequestState(requestId, RequestStateEnum.IN_REQUEST);
    }

    public final void updateZone(String zoneLocalId, String zoneId) {
        zu6.a().r(zoneLocalId, zoneId);
    }

    public final void markReady(String requestId) {
        setRequestState(requestId, RequestStateEnum.IS_READY);
    }

    public final void markFinished(String requestId) {
        setRequestState(requestId, RequestStateEnum.FINISHED);
    }

    /**
     * Reads the zone's results from zu6.j and sends them with the zone name through jq6;
     * reportWaterfall does the same for request rounds through wn6.
     */
    public void reportShowWaterfall(String requestId) {
        LinkedHashMap zoneResults = zu6.a().j(requestId);
        new jq6().d(getZoneName(requestId), zoneResults);
    }

    public final void reportWaterfall(String requestId) {
        LinkedHashMap zoneResults = zu6.a().j(requestId);
        new wn6().d(getZoneName(requestId), zoneResults);
    }

    public final String getZoneName(String requestId) {
        return zu6.a().m(requestId);
    }

    public final void markDelivered(String requestId) {
        setRequestState(requestId, RequestStateEnum.DELIVERED);
    }

    /**
     * Each mark method funnels into zu6.d here.
     */
    public final void setRequestState(String requestId, RequestStateEnum requestStateEnum) {
        zu6.a().d(requestId, requestStateEnum);
    }

    public final void setZoneMapping(String zoneLocalId, String zoneId) {
        zu6.a().e(zoneLocalId, zoneId);
    }

    public final void logFailure(String message) {
        ir.tapsell.plus.q.d("WaterfallManager", "onWaterfallFailed: " + message);
    }
}
