package unnamed

import java.util.UUID

data class ContentItem(val id: UUID)
