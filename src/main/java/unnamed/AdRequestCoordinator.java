/*
 * Runs an ad request or a URL removal through a primary epa with a fallback epa, where any voa
 * failure of the primary result switches to the fallback. requestAd pairs requestHandler.b with
 * xpa.J5, removeUrl pairs requestHandler.c with M5, and every composition step takes the m0c
 * loader.
 */
package unnamed;

import android.os.Binder;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcdq;

import java.util.concurrent.ExecutionException;

public final class AdRequestCoordinator {
  public final m0c loader;
  public final loa requestHandler;
  public final clc serviceProvider;

  public AdRequestCoordinator(m0c loader, loa requestHandler, clc serviceProvider) {
    this.loader = loader;
    this.requestHandler = requestHandler;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Tries requestHandler.b first and falls back to the xpa service's J5, which gets the Binder
   * calling uid read when requestAd is called.
   */
  public final l0c requestAd(zzcdq request) {
    apa callback = new apa(request);
    loa handler = requestHandler;
    // Read here on the calling thread, because the fallback lambda may run later, when
    // Binder.getCallingUid would no longer report this caller.
    final int callingUid = Binder.getCallingUid();
    return runRequest(
        request,
        (arg) -> handler.b(arg),
        new epa() {
          @Override
          public final l0c a(zzcdq arg) {
            return ((xpa) serviceProvider.zzb()).J5(arg, callingUid);
          }
        },
        callback);
  }

  public final l0c removeUrl(zzcdq request) {
    // Runs only when is7.g rejects request.o; otherwise the result comes from zzb.h with a qma of
    // code 2.
    if (!is7.g(request.o)) {
      cpa executor = cpa.a;
      return runRequest(
          request,
          new epa() {
            @Override
            public final l0c a(zzcdq arg) {
              loa handler = requestHandler;
              // The xl8.d flag picks the key, field m when true and o otherwise, and M5 uses the
              // same choice.
              return handler.c(((Boolean) xl8.d.e()).booleanValue() ? arg.m : arg.o);
            }
          },
          new epa() {
            @Override
            public final l0c a(zzcdq arg) {
              return ((xpa) serviceProvider.zzb())
                  .M5(((Boolean) xl8.d.e()).booleanValue() ? arg.m : arg.o);
            }
          },
          executor);
    }
    return zzb.h(new qma(2, "Pool key missing from removeUrl call."));
  }

  public final l0c runRequest(zzcdq request, epa primaryLoader, epa fallbackLoader, ezb executor) {
    String url = request.i;
    zzt.zzp();
    boolean loadFromCache = com.google.android.gms.ads.internal.util.zzt.zzG(url);
    // When zzG accepts the url the primary loader never runs, and the voa(1) result goes straight
    // to the fallback; otherwise an ExecutionException is mapped through dpa.a.
    l0c primaryResult = loadFromCache
        ? zzb.h(new voa(1))
        : zzb.g(primaryLoader.a(request), ExecutionException.class, dpa.a, loader);
    l0c chained = qzb.D(primaryResult);
    chained = zzb.n(chained, executor, loader);
    // on a voa failure, fall back to the second loader
    return zzb.g(chained, voa.class, error -> zzb.n(fallbackLoader.a(request), executor, loader), loader);
  }
}
