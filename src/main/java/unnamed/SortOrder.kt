/*
 * Ascending or descending order, as taken by DownloadDatabase.getBySortOrder.
 */
package unnamed

enum class SortOrder {
    ASC,
    DESC
}
