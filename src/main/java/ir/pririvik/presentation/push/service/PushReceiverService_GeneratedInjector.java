/*
 * Implemented by the component so Hilt_PushReceiverService can inject a PushReceiverService.
 */
package ir.pririvik.presentation.push.service;

public interface PushReceiverService_GeneratedInjector {
    void injectPushReceiverService(PushReceiverService pushReceiverService);
}
