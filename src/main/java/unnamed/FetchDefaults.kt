/*
 * Holds top-level default values for a download setup built on the Fetch library's enums,
 * alongside local state, sort order, namespace, logging and config types.
 */
package unnamed

import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority

public val defaultStatusFilter: NetworkType = NetworkType.ALL

public val defaultGlobalOff: NetworkType = NetworkType.GLOBAL_OFF

public val defaultPriority: Priority = Priority.NORMAL

public val defaultNetworkType: FetchState = FetchState.NONE

public val defaultExtra: com.tonyodev.fetch2.f = com.tonyodev.fetch2.f.NONE

public val defaultSortOrder: SortOrder = SortOrder.ASC

/**
 * Namespace provider built with a false flag and the fixed string "fetch2".
 */
public val defaultNamespace: NamespaceProvider = StaticNamespaceProvider(false, "fetch2")

public val defaultDuplicateStrategy: EnqueueAction = EnqueueAction.UPDATE_ACCORDINGLY

/**
 * Top-level vals are created once, so each access shares this one logger instance.
 */
public val defaultLogger: LogHandler = DefaultLogHandler()

public val defaultConfig: FetchConfig = DefaultFetchConfig()
