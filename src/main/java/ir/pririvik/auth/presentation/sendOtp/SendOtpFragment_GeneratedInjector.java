/*
 * The fragment component implements this to inject SendOtpFragment.
 */
package ir.pririvik.auth.presentation.sendOtp;

/**
 * Hilt_SendOtpFragment calls this once, after casting the fragment's generated component to this
 * interface.
 */
public interface SendOtpFragment_GeneratedInjector {
  void injectSendOtpFragment(SendOtpFragment sendOtpFragment);
}
