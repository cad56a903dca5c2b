/*
 * Declares a concrete error type that adds nothing beyond BasePlaybackError.
 */
package unnamed

class PlaybackFailure : BasePlaybackError()
