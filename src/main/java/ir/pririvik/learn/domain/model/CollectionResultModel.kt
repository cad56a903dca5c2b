/*
 * A list of items paired with a separate total item count.
 */
package ir.pririvik.learn.domain.model

import androidx.annotation.Keep

@Keep
data class CollectionResultModel<T>(
    val items: List<T>,
    val totalItems: Int
)
