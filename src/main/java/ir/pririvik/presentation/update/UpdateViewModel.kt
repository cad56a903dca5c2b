/*
 * Gives the update dialog AppViewModel's tracking, built from an injected Tracker, and adds
 * nothing of its own.
 */
package ir.pririvik.presentation.update

import dagger.hilt.android.lifecycle.HiltViewModel
import ir.pririvik.framework.ui.AppViewModel
import javax.inject.Inject
import org.matomo.sdk.Tracker

@HiltViewModel
class UpdateViewModel @Inject constructor(tracker: Tracker) : AppViewModel(tracker) {}
