package unnamed

/** Request codes of the activity results AppActivity and MainActivity exchange. */
object RequestCodes {
    fun permissionRequest() = 1003
    fun recoverableSecurity() = 1004
    fun deleteFilesSdk30() = 1005
    fun updateFilesSdk30() = 1006
    fun delete30File() = deleteFilesSdk30()
    fun update30File() = updateFilesSdk30()
    fun webViewMultiple() = 1007
    fun webViewSingle() = 1008
}
