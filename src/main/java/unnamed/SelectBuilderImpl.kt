/*
 * Select clause holding a late-initialized value; reading it before assignment throws.
 */
package unnamed

@UsageMarker
internal class SelectBuilderImpl<R> : SelectClause<R>() {
    lateinit var value: SelectedValue
}
