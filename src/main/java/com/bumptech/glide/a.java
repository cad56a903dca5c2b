package com.bumptech.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * A {@link Glide.RequestOptionsFactory} that returns the configured options, or new default options
 * when none are set.
 */
class a implements Glide.RequestOptionsFactory {
  public RequestOptions a;

  @Override
  public RequestOptions build() {
    // Shared instance when set; null builds fresh defaults on every call.
    if (a != null) {
      return a;
    }

    return new RequestOptions();
  }
}
