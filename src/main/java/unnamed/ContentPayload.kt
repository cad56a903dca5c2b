package unnamed

import java.util.UUID

/** Row-update payload of the contents list: the row of this content id is rebound from the view model's state. */
sealed class ContentPayload : UpdatePayload {
    data class Progress(val id: UUID) : ContentPayload()
}
