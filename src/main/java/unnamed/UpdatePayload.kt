package unnamed

/** A partial-update payload AdapterBase hands to ViewHolderBase.update. */
interface UpdatePayload
