package unnamed

import android.content.Context
import coil.Coil
import coil.request.ImageRequest
import ir.pririvik.learn.domain.model.content.ContentModel

// Warms Coil's cache with the content's image, so its row shows it without a wait.
fun ContentModel.preload(context: Context) {
    Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(imageFilePath).build())
}
