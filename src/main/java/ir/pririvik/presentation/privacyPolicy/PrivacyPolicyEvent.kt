/*
 * Two page-load signals the privacy policy WebView sends to PrivacyPolicyViewModel.
 */
package ir.pririvik.presentation.privacyPolicy

sealed class PrivacyPolicyEvent {
    object Loading : PrivacyPolicyEvent()
    object Loaded : PrivacyPolicyEvent()
}
