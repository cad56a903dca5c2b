/*
 * Builds a new MobstoreComponent on each get, pulling a Mobstore and a MobstoreConfig from its two
 * providers at that moment; a provider that returns another type fails the cast.
 */
package unnamed;

public final class MobstoreComponentFactory implements InstanceFactory<MobstoreComponent> {
    public final InstanceProvider mobstoreProvider;
    public final InstanceProvider mobstoreConfigurationProvider;

    public MobstoreComponentFactory(InstanceProvider mobstoreProvider, InstanceProvider mobstoreConfigurationProvider) {
        this.mobstoreProvider = mobstoreProvider;
        this.mobstoreConfigurationProvider = mobstoreConfigurationProvider;
    }

    @Override
    public final Object get() {
        return new MobstoreComponent(
                (Mobstore) this.mobstoreProvider.get(), (MobstoreConfig) this.mobstoreConfigurationProvider.get()
        );
    }
}
