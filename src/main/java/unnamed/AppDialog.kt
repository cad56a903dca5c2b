package unnamed

/** The app's dialogs are material-dialogs' MaterialDialog. */
typealias AppDialog = com.afollestad.materialdialogs.MaterialDialog
