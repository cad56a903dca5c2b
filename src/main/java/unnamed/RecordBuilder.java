/*
 * Fluent builder for Record that starts from its default instance. Each setter writes one field
 * into the inherited instance through a static Record setter and returns this.
 */
package unnamed;

public final class RecordBuilder extends MessageBuilder<Record, RecordBuilder> implements MessageOrBuilder {
    public RecordBuilder(RecordBuilderMarker marker) {
        super(Record.getDefaultInstance());
    }

    public final RecordBuilder setName(String name) {
        // After a build has set isBuilt, the first setter calls copyOnWrite and clears the flag,
        // so later setters in the chain skip it; every setter repeats this check.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Record.setName((Record) instance, name);
        return this;
    }

    public final RecordBuilder setCount(int count) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Record.setCount((Record) instance, count);
        return this;
    }

    public final RecordBuilder setPayload(RecordPayload payload) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Record.setPayload((Record) instance, payload);
        return this;
    }

    public final RecordBuilder setUrl(String url) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Record.setUrl((Record) instance, url);
        return this;
    }

    public final RecordBuilder setOffset(int offset) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        Record.setOffset((Record) instance, offset);
        return this;
    }
}
