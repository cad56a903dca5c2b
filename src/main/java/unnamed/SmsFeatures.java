/*
 * Declares Play services Feature descriptors, each pairing a feature name with a long version, and
 * gathers all five into the features array in declaration order.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class SmsFeatures {
  public static final Feature smsCodeAutofill = new Feature("sms_code_autofill", 2L);

  public static final Feature smsCodeBrowser = new Feature("sms_code_browser", 2L);

  public static final Feature smsRetrieve = new Feature("sms_retrieve", 1L);

  /**
   * Version 3, the highest of the five.
   */
  public static final Feature userConsent = new Feature("user_consent", 3L);

  public static final Feature missedCallRetriever = new Feature("missed_call_retriever", 2L);

  /**
   * All available features.
   */
  public static final Feature[] features = {smsCodeAutofill, smsCodeBrowser, smsRetrieve, userConsent, missedCallRetriever};
}
