package ir.pririvik.learn.domain.model

import unnamed.lr3

/**
 * totalItems is kept separately, so it need not equal items.size.
 */
@lr3
data class CollectionResultModel<T>(
    val items: List<T>,
    val totalItems: Int
)
