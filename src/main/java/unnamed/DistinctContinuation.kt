package unnamed

// Identity selector: every element is its own key.
internal val distinctSelector: suspend (Any?) -> Any? = { it }
