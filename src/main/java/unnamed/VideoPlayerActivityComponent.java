/*
 * Declares a single method that injects a VideoPlayerActivity's dependencies.
 */
package unnamed;

import ir.pririvik.learn.presentation.player.VideoPlayerActivity;

public interface VideoPlayerActivityComponent {
    void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);
}
