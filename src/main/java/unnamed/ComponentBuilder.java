/*
 * Fluent builder for a ComponentGraph: the setters store the optional name and the context and
 * return this, and build passes the parent module, context and name to a new ComponentGraphImpl.
 */
package unnamed;

import android.content.Context;

final class ComponentBuilder implements ComponentGraphBuilder {
    public Context context;
    public String name;

    public final ParentComponent module;

    public ComponentBuilder(ParentComponent parentComponent, ComponentBuilderMarker marker) {
        this.module = parentComponent;
    }

    @Override
    public final ComponentGraphBuilder setName(String str) {
        this.name = str;
        return this;
    }

    @Override
    public final ComponentGraphBuilder setContext(Context context) {
        // getClass throws NullPointerException at once on a null context, rather than at build
        // time.
        context.getClass();
        this.context = context;
        return this;
    }

    @Override
    public final ComponentGraph build() {
        BuilderChecks.checkBuilderRequirement(this.context, Context.class);
        return new ComponentGraphImpl(this.module, this.context, this.name, null);
    }
}
