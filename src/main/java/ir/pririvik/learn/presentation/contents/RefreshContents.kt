/*
 * Reloads one lesson for the contents screen as an extension of ContentsViewModel. It first saves
 * any supplied lesson id and action-detection flag in the state, then marks the state as
 * refreshing with the error cleared. Next it fetches the device details and the lesson and hands
 * the lesson to determineAction or onPermittedAction. Any exception ends the refresh and becomes
 * either a one-off UI event or an error model whose retry action calls refreshContents with the
 * same lesson id.
 */
package ir.pririvik.learn.presentation.contents

import ir.pririvik.framework.ui.UiText
import ir.pririvik.framework.ui.checkNetworkErrorState
import ir.pririvik.framework.ui.genericErrorState
import ir.pririvik.framework.ui.networkIoErrorState
import ir.pririvik.framework.ui.networkTimeoutErrorState
import ir.pririvik.framework.ui.serverErrorState
import ir.pririvik.framework.ui.unknownHostErrorState
import kotlinx.coroutines.flow.update
import unnamed.HttpErrorException
import unnamed.HttpException
import unnamed.NetworkException
import unnamed.UiEvent
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID

/**
 * A null argument keeps the value already in state; a non-null one is stored first, so the
 * fallbacks and retries below see it.
 */
internal suspend fun ContentsViewModel.refreshContentsBody(
    lessonId: UUID?,
    detectAction: Boolean?
) {

    if (lessonId != null) {
        _state.update { _state.value.copy(lessonId = lessonId) }
    }

    if (detectAction != null) {
        _state.update { _state.value.copy(detectAction = detectAction) }
    }

    // Clearing hasError before the request hides any earlier error while the new load runs.
    _state.update {
        _state.value.copy(
            isRefreshing = true,
            errorModel = _state.value.errorModel.copy(
                hasError = false
            )
        )
    }

    try {
        // The device key is read on every refresh and sent together with the lesson id.
        val deviceDetails = configurationsUseCases.getDeviceDetails()

        // If neither the argument nor the state holds a lesson id, the !! throws a
        // NullPointerException, which the catch below maps to the generic error state.
        val result = learnUseCases.getLesson(
            deviceKey = deviceDetails.deviceKey,
            lessonId = lessonId ?: _state.value.lessonId!!
        )

        // A true flag sends the lesson through determineAction; a false flag sends it straight to
        // onPermittedAction.
        if (detectAction ?: state.value.detectAction)
            determineAction(result)
        else
            onPermittedAction(result)
    } catch (exception: Exception) {
        // This function clears isRefreshing only on failure; on success that is left to the
        // handlers.
        _state.update {
            _state.value.copy(
                isRefreshing = false
            )
        }

        // Branches are tested in order, so the first matching type wins.
        when (exception) {
            is HttpException -> _uiEvent.send(
                UiEvent.ShowSnackbar(
                    UiText.StringResource(
                        exception.messageResId
                    )
                )
            )
            is HttpErrorException -> {

                // A 401 sends an Unauthorized event and sets no error model, so hasError stays
                // false.
                if (exception.code == 401) {
                    _uiEvent.send(UiEvent.Unauthorized)
                } else {
                    _state.update {
                        _state.value.copy(
                            errorModel = serverErrorState {
                                // The retry passes only the lesson id, not detectAction.
                                refreshContents(lessonId = lessonId ?: _state.value.lessonId)
                            }
                        )
                    }
                }
            }

            is NetworkException -> {
                _state.update {
                    _state.value.copy(
                        errorModel = checkNetworkErrorState {
                            refreshContents(lessonId = lessonId ?: _state.value.lessonId)
                        }
                    )
                }
            }

            is UnknownHostException -> {
                _state.update {
                    _state.value.copy(
                        errorModel = unknownHostErrorState {
                            refreshContents(lessonId = lessonId ?: _state.value.lessonId)
                        }
                    )
                }
            }

            // SocketTimeoutException is an IOException, so it has to be matched first
            is SocketTimeoutException -> {
                _state.update {
                    _state.value.copy(
                        errorModel = networkTimeoutErrorState {
                            refreshContents(lessonId = lessonId ?: _state.value.lessonId)
                        }
                    )
                }
            }

            is IOException -> {
                _state.update {
                    _state.value.copy(
                        errorModel = networkIoErrorState {
                            refreshContents(lessonId = lessonId ?: _state.value.lessonId)
                        }
                    )
                }
            }

            else -> {
                _state.update {
                    _state.value.copy(
                        errorModel = genericErrorState {
                            refreshContents(lessonId = lessonId ?: _state.value.lessonId)
                        }
                    )
                }
            }
        }
    }
}
