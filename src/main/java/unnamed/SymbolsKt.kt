/*
 * Defines shared marker values and boxing helpers; boxOrEmpty reuses EMPTY_NULL for null and
 * EMPTY_TRUE for true, wrapping any other value in a new Empty.
 */
package unnamed

public val REHASH: AngleWrapper = AngleWrapper("REHASH")


public val EMPTY_NULL: Empty = Empty(null)


public val EMPTY_TRUE: Empty = Empty(true)


public fun Any?.box(): Empty = boxOrEmpty()


public fun notImplemented(): Nothing {
  throwUnsupported()
}


public fun Any?.boxOrEmpty(): Empty {
  when (this) {
    null -> {
      return EMPTY_NULL
    }
    true -> {
      return EMPTY_TRUE
    }
    else -> {
      return Empty(this)
    }
  }
}


internal fun throwUnsupported(): Nothing {
  throw UnsupportedOperationException("not implemented")
}
