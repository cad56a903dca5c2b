/*
 * Turns tracked events into strings and writes them. encode hands the event's field map to the
 * enricher and then passes the same map to the encoder, and send writes that encoded result to the
 * sink.
 */
package unnamed;

import java.util.Map;

public final class EventPipeline implements EventSender {
    public final EventSink sink;
    public final EventEncoder encoder;
    public final EventEnricher enricher;

    public EventPipeline(EventSink eventSink, EventEncoder eventEncoder, EventEnricher eventEnricher, byte[] unusedBytes) {
        this.sink = eventSink;
        this.encoder = eventEncoder;
        this.enricher = eventEnricher;
    }

    @Override
    public final String encode(TrackedEvent event) {
        EventEncoder eventEncoder = this.encoder;
        Map fields = event.getFields();
        // Runs before encoding, so any change the enricher makes to this map shows in the output.
        this.enricher.enrich(fields);
        return eventEncoder.encode(fields);
    }

    @Override
    public final void send(TrackedEvent event) {
        this.sink.write(encode(event));
    }
}
