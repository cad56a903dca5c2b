/*
 * Result listener for download lists that also receives the whole list, one changed download and
 * its update reason.
 */
package unnamed

import com.tonyodev.fetch2.Download

public interface DownloadBatchListener : ResultListener<List<Download>>{
    public fun onUpdated(list:List<Download>,download:Download,reason: UpdateReason)
}
