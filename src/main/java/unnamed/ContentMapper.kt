package unnamed

import ir.pririvik.learn.domain.model.content.ContentModel

/** Turns a lesson's contents into list rows. */
object ContentMapper {
    fun toContentItem(model: ContentModel) = ContentItem(id = model.id, type = model.type, model = model)
}
