/*
 * Defines a factory that turns an Input, which carries settings, a request, a call and a bind
 * step, into an optional Presenter.
 */
package unnamed

public interface ComponentFactory {
    public abstract fun createPresenter(input: ComponentFactory.Input): Presenter?

    public interface Input {
        public abstract val settings: ComponentSettings
        public abstract val request: ComponentRequest
        public abstract fun call(): ComponentCall
        public abstract fun bind(request: ComponentRequest): Presenter
    }

    public companion object
}
