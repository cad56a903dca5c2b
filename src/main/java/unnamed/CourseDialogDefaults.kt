package unnamed

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import ir.pririvik.learn.domain.model.teacher.CommunicationType
import ir.pririvik.learn.domain.model.teacher.CommunicationWayModel

/** The app's bottom-sheet dialogs are used with the library's defaults. */
fun MaterialDialog.applyDefaults(): MaterialDialog = this

/** What a teacher's contact way opens: the number to dial, or the app link. */
fun CommunicationWayModel.getValue(context: Context): String = when (type) {
    CommunicationType.WhatsApp -> "https://wa.me/${address.trimStart('+')}"
    CommunicationType.Instagram -> "https://instagram.com/$address"
    CommunicationType.Telegram -> "https://t.me/$address"
    else -> address
}
