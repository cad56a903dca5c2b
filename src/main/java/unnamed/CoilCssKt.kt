package unnamed

// Reads the CSS stored under the "coil#css" key.
val l64.cssTag: String?
    get() = g("coil#css") as String?
